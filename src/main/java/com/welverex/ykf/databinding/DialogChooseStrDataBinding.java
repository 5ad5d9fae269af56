/*
 * Binds dialog_choose_str_data to one WheelView and to a top section wrapped as a
 * LayoutBottomDialogTopBinding. bind finds the top section, builds the nested binding for it at
 * once, then looks up the wheel, so the nested bind runs before the wheel is checked.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.welverex.ykf.R;

/**
 * Binding for {@link R.layout} dialog_choose_str_data
 */
public final class DialogChooseStrDataBinding implements ViewBinding
{
    /**
     * Root view
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ID: R.id.top_layout
     */
    @NonNull
    public final LayoutBottomDialogTopBinding topLayout;
    /**
     * ID: R.id.wheel_option
     */
    @NonNull
    public final WheelView wheelOption;

    /**
     * Called only from bind, with the nested binding already built.
     */
    private DialogChooseStrDataBinding( @NonNull ConstraintLayout rootView, @NonNull LayoutBottomDialogTopBinding topLayout, @NonNull WheelView wheelOption )
    {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.wheelOption = wheelOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogChooseStrDataBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates without a parent; the root stays detached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static DialogChooseStrDataBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // The parent, when given, supplies layout parameters only.
        View root = inflater.inflate( R.layout.dialog_choose_str_data, parent, false );
        if ( attachToParent )
        {
            // A null parent with attachToParent true throws here.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static DialogChooseStrDataBinding bind( @NonNull View rootView )
    {
        int id;
        missingId:
        {
            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById( rootView, id );
            if ( topLayout != null )
            {
                // Bound before wheel_option is looked up, so a failure inside the nested bind
                // shows up even when wheel_option is present.
                LayoutBottomDialogTopBinding binding_topLayout = LayoutBottomDialogTopBinding.bind( topLayout );
                id = R.id.wheel_option;
                WheelView wheelOption = ViewBindings.findChildViewById( rootView, id );
                if ( wheelOption != null )
                {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new DialogChooseStrDataBinding( (ConstraintLayout) rootView, binding_topLayout, wheelOption );
                }
            }
        }
        // id is R.id.top_layout or R.id.wheel_option, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
