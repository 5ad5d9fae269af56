/*
 * Gives typed access to the views of the contact plan item layout. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and either returns a binding holding them or throws naming the first missing one. The
 * constructor is private and only bind calls it, so every field of a live binding is non-null.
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

public final class AdapterContactPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvContactContent;

  @NonNull
  public final TextView tvCustomerDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private AdapterContactPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvContactContent,
      @NonNull TextView tvCustomerDetail, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvContactContent = tvContactContent;
    this.tvCustomerDetail = tvCustomerDetail;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_ sizes
    // apply only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // attaching stays with the next lines; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_contact_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactPlanItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_contact_content;
      TextView tvContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContent == null) {
        break missingId;
      }

      id = R.id.tv_customer_detail;
      TextView tvCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDetail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterContactPlanItemBinding((ConstraintLayout) rootView, cardView,
          tvContactContent, tvCustomerDetail, tvDate, tvName);
    }
    // Example: with tv_date absent, the three earlier lookups pass, id holds R.id.tv_date and the
    // message ends with a name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
