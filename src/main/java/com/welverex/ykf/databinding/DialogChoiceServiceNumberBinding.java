/*
 * Binds dialog_choice_service_number to a MaxHeightRecyclerView, a cancel text view and a view
 * held as plain View, under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which looks up the three ids in order and throws on the first one absent. The list field keeps
 * the project's MaxHeightRecyclerView type.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.welverex.ykf.common.view.MaxHeightRecyclerView;

/**
 * Binding for {@link R.layout} dialog_choice_service_number
 */
public final class DialogChoiceServiceNumberBinding implements ViewBinding
{
    /**
     * Root view
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ID: R.id.recyclerView
     */
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    /**
     * ID: R.id.tv_cancel
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * ID: R.id.view_hx
     */
    @NonNull
    public final View viewHx;

    /**
     * Only bind calls this, after all three lookups succeed.
     */
    private DialogChoiceServiceNumberBinding( @NonNull ConstraintLayout rootView, @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull View viewHx )
    {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.viewHx = viewHx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogChoiceServiceNumberBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates detached, without layout parameters from a parent.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static DialogChoiceServiceNumberBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Attach stays false; the parent only affects the root's layout parameters.
        View root = inflater.inflate( R.layout.dialog_choice_service_number, parent, false );
        if ( attachToParent )
        {
            // Runs only when attachToParent is true; a null parent throws here.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static DialogChoiceServiceNumberBinding bind( @NonNull View rootView )
    {
        int id;
        missingId:
        {
            // The view with this id must be a MaxHeightRecyclerView; a view of another type fails
            // the implicit cast with ClassCastException.
            id = R.id.recyclerView;
            MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById( rootView, id );
            if ( recyclerView != null )
            {
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById( rootView, id );
                if ( tvCancel != null )
                {
                    id = R.id.view_hx;
                    View viewHx = ViewBindings.findChildViewById( rootView, id );
                    if ( viewHx != null )
                    {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new DialogChoiceServiceNumberBinding( (ConstraintLayout) rootView, recyclerView, tvCancel, viewHx );
                    }
                }
            }
        }
        // id names the first lookup that returned null, for example view_hx when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
