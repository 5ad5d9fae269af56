/*
 * Binds choice_company_item to its card, a LinearLayout container and two text views. inflate
 * turns the layout into a view tree and delegates to bind, which looks for each required id below
 * the root and builds the binding only when all are present. A missing view ends in an exception
 * naming its id, so a layout change that drops or renames one of these ids fails when bind runs.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Binding for {@link R.layout} choice_company_item
 */
public final class ChoiceCompanyItemBinding implements ViewBinding
{
    /**
     * Root view
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ID: R.id.cardView
     */
    @NonNull
    public final CardView cardView;
    /**
     * ID: R.id.lin_container
     */
    @NonNull
    public final LinearLayout linContainer;
    /**
     * ID: R.id.tv_account
     */
    @NonNull
    public final TextView tvAccount;
    /**
     * ID: R.id.tv_company_name
     */
    @NonNull
    public final TextView tvCompanyName;

    /**
     * Private; bind has already checked every argument for null before calling this.
     */
    private ChoiceCompanyItemBinding( @NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull LinearLayout linContainer, @NonNull TextView tvAccount, @NonNull TextView tvCompanyName )
    {
        this.rootView = rootView;
        this.cardView = cardView;
        this.linContainer = linContainer;
        this.tvAccount = tvAccount;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ChoiceCompanyItemBinding inflate( @NonNull LayoutInflater inflater )
    {
        // No parent, so the root is inflated detached and without layout parameters from a parent.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static ChoiceCompanyItemBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Attach is always false here; the parent only shapes the root's layout parameters.
        View root = inflater.inflate( R.layout.choice_company_item, parent, false );
        if ( attachToParent )
        {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static ChoiceCompanyItemBinding bind( @NonNull View rootView )
    {
        int id;
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById( rootView, id );
            if ( cardView != null )
            {
                id = R.id.lin_container;
                // Held as a LinearLayout here; if the view with this id is of another type, the
                // implicit cast on this assignment throws ClassCastException.
                LinearLayout linContainer = ViewBindings.findChildViewById( rootView, id );
                if ( linContainer != null )
                {
                    id = R.id.tv_account;
                    TextView tvAccount = ViewBindings.findChildViewById( rootView, id );
                    if ( tvAccount != null )
                    {
                        id = R.id.tv_company_name;
                        TextView tvCompanyName = ViewBindings.findChildViewById( rootView, id );
                        if ( tvCompanyName != null )
                        {
                            // The root is cast to ConstraintLayout; a root of another type throws
                            // ClassCastException here.
                            return new ChoiceCompanyItemBinding( (ConstraintLayout) rootView, cardView, linContainer, tvAccount, tvCompanyName );
                        }
                    }
                }
            }
        }
        // Example: with cardView and lin_container present but tv_account absent, id is
        // R.id.tv_account, tv_company_name is never looked up, and the message names tv_account.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
