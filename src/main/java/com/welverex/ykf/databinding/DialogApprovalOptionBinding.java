/*
 * Binds dialog_approval_option, whose LinearLayout root holds a RecyclerView, a cancel text view
 * and a view held as plain View. inflate creates the tree and passes it to bind, which checks the
 * three ids in turn and throws on the first one absent. The root is returned by getRoot with its
 * LinearLayout type.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Binding for {@link R.layout} dialog_approval_option
 */
public final class DialogApprovalOptionBinding implements ViewBinding
{
    /**
     * Root view
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * ID: R.id.recycler_approval
     */
    @NonNull
    public final RecyclerView recyclerApproval;
    /**
     * ID: R.id.tv_cancel
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * ID: R.id.view_hx2
     */
    @NonNull
    public final View viewHx2;

    /**
     * Reached only from bind, once all three views are found.
     */
    private DialogApprovalOptionBinding( @NonNull LinearLayout rootView, @NonNull RecyclerView recyclerApproval, @NonNull TextView tvCancel, @NonNull View viewHx2 )
    {
        this.rootView = rootView;
        this.recyclerApproval = recyclerApproval;
        this.tvCancel = tvCancel;
        this.viewHx2 = viewHx2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogApprovalOptionBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static DialogApprovalOptionBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // The parent is only for layout parameters; attaching is a separate step.
        View root = inflater.inflate( R.layout.dialog_approval_option, parent, false );
        if ( attachToParent )
        {
            // A null parent with attachToParent true throws here.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static DialogApprovalOptionBinding bind( @NonNull View rootView )
    {
        int id;
        missingId:
        {
            id = R.id.recycler_approval;
            RecyclerView recyclerApproval = ViewBindings.findChildViewById( rootView, id );
            if ( recyclerApproval != null )
            {
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById( rootView, id );
                if ( tvCancel != null )
                {
                    // viewHx2 is held as a plain View, so a view of any type with this id passes
                    // the lookup.
                    id = R.id.view_hx2;
                    View viewHx2 = ViewBindings.findChildViewById( rootView, id );
                    if ( viewHx2 != null )
                    {
                        // Throws ClassCastException if the root is not a LinearLayout.
                        return new DialogApprovalOptionBinding( (LinearLayout) rootView, recyclerApproval, tvCancel, viewHx2 );
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null, so the message names the first missing
        // view.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
