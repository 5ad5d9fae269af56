/*
 * Binds dialog_choose_province to three WheelView pickers and to a top section exposed as its own
 * LayoutBottomDialogTopBinding. bind finds city, district and province, then finds the top
 * section's root view and passes it to LayoutBottomDialogTopBinding.bind. That nested bind runs
 * only after the three wheels have been found, and the resulting object is stored in place of a
 * plain view.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.welverex.ykf.R;

/**
 * Binding for {@link R.layout} dialog_choose_province
 */
public final class DialogChooseProvinceBinding implements ViewBinding
{
    /**
     * Root view
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * ID: R.id.city
     */
    @NonNull
    public final WheelView city;
    /**
     * ID: R.id.district
     */
    @NonNull
    public final WheelView district;
    /**
     * ID: R.id.province
     */
    @NonNull
    public final WheelView province;
    /**
     * ID: R.id.top_layout
     */
    @NonNull
    public final LayoutBottomDialogTopBinding topLayout;

    /**
     * Private; bind supplies the three wheels and the nested binding already built.
     */
    private DialogChooseProvinceBinding( @NonNull LinearLayout rootView, @NonNull WheelView city, @NonNull WheelView district, @NonNull WheelView province, @NonNull LayoutBottomDialogTopBinding topLayout )
    {
        this.rootView = rootView;
        this.city = city;
        this.district = district;
        this.province = province;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static DialogChooseProvinceBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates with no parent, leaving the root detached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static DialogChooseProvinceBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Attach is always false; the parent only shapes layout parameters.
        View root = inflater.inflate( R.layout.dialog_choose_province, parent, false );
        if ( attachToParent )
        {
            // Throws if parent is null while attachToParent is true.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static DialogChooseProvinceBinding bind( @NonNull View rootView )
    {
        int id;
        missingId:
        {
            id = R.id.city;
            WheelView city = ViewBindings.findChildViewById( rootView, id );
            if ( city != null )
            {
                id = R.id.district;
                WheelView district = ViewBindings.findChildViewById( rootView, id );
                if ( district != null )
                {
                    id = R.id.province;
                    WheelView province = ViewBindings.findChildViewById( rootView, id );
                    if ( province != null )
                    {
                        id = R.id.top_layout;
                        // Found as a plain View because it is wrapped in a nested binding rather
                        // than stored with its own view type.
                        View topLayout = ViewBindings.findChildViewById( rootView, id );
                        if ( topLayout != null )
                        {
                            // Runs last here; anything the nested bind throws leaves this method
                            // unchanged.
                            LayoutBottomDialogTopBinding binding_topLayout = LayoutBottomDialogTopBinding.bind( topLayout );
                            // Throws ClassCastException if the root is not a LinearLayout.
                            return new DialogChooseProvinceBinding( (LinearLayout) rootView, city, district, province, binding_topLayout );
                        }
                    }
                }
            }
        }
        // Reports only a missing id from this layout's own lookups; ids checked by the nested bind
        // are not part of this message.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
