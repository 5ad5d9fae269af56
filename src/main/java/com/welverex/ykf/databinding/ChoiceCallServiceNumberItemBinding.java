/*
 * Binds choice_call_service_number_item to six typed views: a card, an inner ConstraintLayout and
 * four text views. inflate builds the tree from the layout resource and hands it to bind, and bind
 * can also be given a tree inflated elsewhere. Each lookup must succeed before the next one runs,
 * and only then is the binding constructed, so all six public fields are non-null from
 * construction onward. A missing view ends the call with an exception naming its id instead of
 * returning a partial binding.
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
 * Binding for {@link R.layout} choice_call_service_number_item
 */
public final class ChoiceCallServiceNumberItemBinding implements ViewBinding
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
     * ID: R.id.tv_area
     */
    @NonNull
    public final TextView tvArea;
    /**
     * ID: R.id.tv_call_limit
     */
    @NonNull
    public final TextView tvCallLimit;
    /**
     * ID: R.id.tv_call_today
     */
    @NonNull
    public final TextView tvCallToday;
    /**
     * ID: R.id.tv_service_number
     */
    @NonNull
    public final TextView tvServiceNumber;

    /**
     * Only bind calls this, from the innermost branch where all six lookups returned non-null
     * views.
     */
    private ChoiceCallServiceNumberItemBinding( @NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout linContainer, @NonNull TextView tvArea, @NonNull TextView tvCallLimit, @NonNull TextView tvCallToday, @NonNull TextView tvServiceNumber )
    {
        this.rootView = rootView;
        this.cardView = cardView;
        this.linContainer = linContainer;
        this.tvArea = tvArea;
        this.tvCallLimit = tvCallLimit;
        this.tvCallToday = tvCallToday;
        this.tvServiceNumber = tvServiceNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the root as the ConstraintLayout type that bind cast it to.
        return rootView;
    }

    @NonNull
    public static ChoiceCallServiceNumberItemBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates without a parent: the root gets no layout parameters from a parent and is left
        // unattached.
        return inflate( inflater, null, false );
    }

    @NonNull
    public static ChoiceCallServiceNumberItemBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent )
    {
        // The parent, when given, is used here only to produce layout parameters for the root;
        // attaching happens separately below.
        View root = inflater.inflate( R.layout.choice_call_service_number_item, parent, false );
        if ( attachToParent )
        {
            // attachToParent true requires a non-null parent, since this call would otherwise
            // throw.
            parent.addView( root );
        }
        return bind( root );
    }

    @NonNull
    public static ChoiceCallServiceNumberItemBinding bind( @NonNull View rootView )
    {
        int id;
        // Each nested if sets id before its lookup, so when control leaves this block id names the
        // view that was not found.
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
                    id = R.id.tv_area;
                    TextView tvArea = ViewBindings.findChildViewById( rootView, id );
                    if ( tvArea != null )
                    {
                        id = R.id.tv_call_limit;
                        TextView tvCallLimit = ViewBindings.findChildViewById( rootView, id );
                        if ( tvCallLimit != null )
                        {
                            id = R.id.tv_call_today;
                            TextView tvCallToday = ViewBindings.findChildViewById( rootView, id );
                            if ( tvCallToday != null )
                            {
                                // Last of the six lookups; reaching it means the five earlier
                                // views were all found.
                                id = R.id.tv_service_number;
                                TextView tvServiceNumber = ViewBindings.findChildViewById( rootView, id );
                                if ( tvServiceNumber != null )
                                {
                                    return new ChoiceCallServiceNumberItemBinding( (ConstraintLayout) rootView, cardView, linContainer, tvArea, tvCallLimit, tvCallToday, tvServiceNumber );
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full resource name in package:type/entry form, for example
        // ending in id/tv_call_today when that view is absent; the failure is signalled as a
        // NullPointerException rather than a null return.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }
}
