/*
 * Binds dialog_choice_add_customer_mode to eight views: a ConstraintLayout Group, four text views
 * and three views held as plain View. inflate builds the tree and passes it to bind, which looks
 * up the ids one after another in a fixed order and constructs the binding only after all eight
 * are found. The Group is looked up like any other child, so it must carry its id in the layout
 * just as the text views do. Any missing id stops binding with an exception that names it, and no
 * later ids are checked.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Binding for {@link R.layout} dialog_choice_add_customer_mode
 */
public final class DialogChoiceAddCustomerModeBinding implements ViewBinding
{
    /**
     * Root view
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ID: R.id.group_add_to_exist_customer
     */
    @NonNull
    public final Group groupAddToExistCustomer;
    /**
     * ID: R.id.tv_add_new_customer
     */
    @NonNull
    public final TextView tvAddNewCustomer;
    /**
     * ID: R.id.tv_add_to_exist_customer
     */
    @NonNull
    public final TextView tvAddToExistCustomer;
    /**
     * ID: R.id.tv_add_to_old_customer
     */
    @NonNull
    public final TextView tvAddToOldCustomer;
    /**
     * ID: R.id.tv_cancel
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * ID: R.id.view_hx1
     */
    @NonNull
    public final View viewHx1;
    /**
     * ID: R.id.view_hx2
     */
    @NonNull
    public final View viewHx2;
    /**
     * ID: R.id.view_hx3
     */
    @NonNull
    public final View viewHx3;

    /**
     * Private, and called only from bind's innermost branch, where each of the eight arguments is
     * non-null.
     */
    private DialogChoiceAddCustomerModeBinding( @NonNull ConstraintLayout rootView, @NonNull Group groupAddToExistCustomer, @NonNull TextView tvAddNewCustomer, @NonNull TextView tvAddToExistCustomer, @NonNull TextView tvAddToOldCustomer, @NonNull TextView tvCancel, @NonNull View viewHx1, @NonNull View viewHx2, @NonNull View viewHx3 )
    {
        this.rootView = rootView;
        this.groupAddToExistCustomer = groupAddToExistCustomer;
        this.tvAddNewCustomer = tvAddNewCustomer;
        this.tvAddToExistCustomer = tvAddToExistCustomer;
        this.tvAddToOldCustomer = tvAddToOldCustomer;
        this.tvCancel = tvCancel;
        this.viewHx1 = viewHx1;
        this.viewHx2 = viewHx2;
        this.viewHx3 = viewHx3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the ConstraintLayout root that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static DialogChoiceAddCustomerModeBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates with no parent and no attach, leaving the root detached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static DialogChoiceAddCustomerModeBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // The parent, if any, supplies layout parameters only; attaching happens below.
        View root = inflater.inflate( R.layout.dialog_choice_add_customer_mode, parent, false );
        if ( attachToParent )
        {
            // Runs only when attachToParent is true and throws if parent is null.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static DialogChoiceAddCustomerModeBinding bind( @NonNull View rootView )
    {
        int id;
        missingId:
        {
            // Group is a ConstraintLayout helper; setting its visibility applies to the views it
            // references, so this field can show or hide several views at once.
            id = R.id.group_add_to_exist_customer;
            Group groupAddToExistCustomer = ViewBindings.findChildViewById( rootView, id );
            if ( groupAddToExistCustomer != null )
            {
                id = R.id.tv_add_new_customer;
                TextView tvAddNewCustomer = ViewBindings.findChildViewById( rootView, id );
                if ( tvAddNewCustomer != null )
                {
                    id = R.id.tv_add_to_exist_customer;
                    TextView tvAddToExistCustomer = ViewBindings.findChildViewById( rootView, id );
                    if ( tvAddToExistCustomer != null )
                    {
                        id = R.id.tv_add_to_old_customer;
                        TextView tvAddToOldCustomer = ViewBindings.findChildViewById( rootView, id );
                        if ( tvAddToOldCustomer != null )
                        {
                            id = R.id.tv_cancel;
                            TextView tvCancel = ViewBindings.findChildViewById( rootView, id );
                            if ( tvCancel != null )
                            {
                                // The three view_hx ids are held as plain View, so a view of any
                                // type with these ids satisfies their lookups.
                                id = R.id.view_hx1;
                                View viewHx1 = ViewBindings.findChildViewById( rootView, id );
                                if ( viewHx1 != null )
                                {
                                    id = R.id.view_hx2;
                                    View viewHx2 = ViewBindings.findChildViewById( rootView, id );
                                    if ( viewHx2 != null )
                                    {
                                        id = R.id.view_hx3;
                                        View viewHx3 = ViewBindings.findChildViewById( rootView, id );
                                        // Eighth and last lookup; reaching it means the seven
                                        // earlier views were all found.
                                        if ( viewHx3 != null )
                                        {
                                            // Throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new DialogChoiceAddCustomerModeBinding( (ConstraintLayout) rootView, groupAddToExistCustomer, tvAddNewCustomer, tvAddToExistCustomer, tvAddToOldCustomer, tvCancel, viewHx1, viewHx2, viewHx3 );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four lookups succeed but tv_cancel is absent, id is
        // R.id.tv_cancel, view_hx1 through view_hx3 are never looked up, and the message names
        // tv_cancel.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
