/*
 * Ties the choice_call_number_pool_item layout to typed references for its card, inner container
 * and two text views. Callers either hand an inflater to inflate, which builds the view tree and
 * forwards it to bind, or pass an existing tree straight to bind. bind resolves every required
 * child before it builds the object, so a returned binding never holds a null view, and its final
 * fields keep pointing at the views found at that moment.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Binding for {@link R.layout} choice_call_number_pool_item
 */
public final class ChoiceCallNumberPoolItemBinding implements ViewBinding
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
    public final ConstraintLayout linContainer;
    /**
     * ID: R.id.tv_number_pool_name
     */
    @NonNull
    public final TextView tvNumberPoolName;
    /**
     * ID: R.id.tv_number_strategy
     */
    @NonNull
    public final TextView tvNumberStrategy;

    /**
     * Private, so instances exist only through bind, after every view has already been found.
     */
    private ChoiceCallNumberPoolItemBinding( @NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout linContainer, @NonNull TextView tvNumberPoolName, @NonNull TextView tvNumberStrategy )
    {
        this.rootView = rootView;
        this.cardView = cardView;
        this.linContainer = linContainer;
        this.tvNumberPoolName = tvNumberPoolName;
        this.tvNumberStrategy = tvNumberStrategy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // The same view bind received, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ChoiceCallNumberPoolItemBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Null parent and false attach, so the root is created without layout parameters from any
        // parent and stays detached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static ChoiceCallNumberPoolItemBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Always inflates with attach false, even when attachToParent is true; the parent is
        // passed only so the root gets layout parameters from it, and attaching is done by hand
        // below.
        View root = inflater.inflate( R.layout.choice_call_number_pool_item, parent, false );
        if ( attachToParent )
        {
            // Reached only when attachToParent is true; with a null parent this call throws a
            // NullPointerException.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static ChoiceCallNumberPoolItemBinding bind( @NonNull View rootView )
    {
        int id;
        // Control leaves this labelled block by falling through whenever a lookup returns null,
        // and id still holds the id that failed.
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById( rootView, id );
            if ( cardView != null )
            {
                id = R.id.lin_container;
                ConstraintLayout linContainer = ViewBindings.findChildViewById( rootView, id );
                if ( linContainer != null )
                {
                    id = R.id.tv_number_pool_name;
                    TextView tvNumberPoolName = ViewBindings.findChildViewById( rootView, id );
                    if ( tvNumberPoolName != null )
                    {
                        id = R.id.tv_number_strategy;
                        TextView tvNumberStrategy = ViewBindings.findChildViewById( rootView, id );
                        if ( tvNumberStrategy != null )
                        {
                            // Throws ClassCastException if the root is not a ConstraintLayout.
                            return new ChoiceCallNumberPoolItemBinding( (ConstraintLayout) rootView, cardView, linContainer, tvNumberPoolName, tvNumberStrategy );
                        }
                    }
                }
            }
        }
        // Example: if tv_number_pool_name is missing, id stays R.id.tv_number_pool_name and the
        // message names that resource; since lookups stop at the first null, only the first
        // missing id in this order is reported.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
