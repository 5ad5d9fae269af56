/*
 * Gives typed access to the thirteen required views of the customer contact plan item layout: ten
 * TextViews, four of them labels, and three plain views. Inflating builds the tree and passes its
 * root to bind, which checks the ids one by one in the order of the constructor's parameters and
 * stops at the first gap. A binding therefore exists only when every listed child was found, and
 * each field then points at a view inside the root returned by getRoot.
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

public final class AdapterCustomerContactPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContactContent;

  @NonNull
  public final TextView tvContactContentLabel;

  @NonNull
  public final TextView tvContactDate;

  @NonNull
  public final TextView tvContactDateLabel;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateDateLabel;

  @NonNull
  public final TextView tvCreatePerson;

  @NonNull
  public final TextView tvCreatePersonLabel;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed only as View, so just View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHx;

  private AdapterCustomerContactPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContactContent, @NonNull TextView tvContactContentLabel,
      @NonNull TextView tvContactDate, @NonNull TextView tvContactDateLabel,
      @NonNull TextView tvCreateDate, @NonNull TextView tvCreateDateLabel,
      @NonNull TextView tvCreatePerson, @NonNull TextView tvCreatePersonLabel,
      @NonNull TextView tvPersonName, @NonNull TextView tvStatus, @NonNull View viewBg,
      @NonNull View viewBottom, @NonNull View viewHx) {
    this.rootView = rootView;
    this.tvContactContent = tvContactContent;
    this.tvContactContentLabel = tvContactContentLabel;
    this.tvContactDate = tvContactDate;
    this.tvContactDateLabel = tvContactDateLabel;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateDateLabel = tvCreateDateLabel;
    this.tvCreatePerson = tvCreatePerson;
    this.tvCreatePersonLabel = tvCreatePersonLabel;
    this.tvPersonName = tvPersonName;
    this.tvStatus = tvStatus;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, the view a caller places in a list or
    // parent.
    return rootView;
  }

  @NonNull
  public static AdapterCustomerContactPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout params are not set
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerContactPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens below, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.adapter_customer_contact_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerContactPlanItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, starting with tv_contact_content.
      id = R.id.tv_contact_content;
      TextView tvContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContent == null) {
        break missingId;
      }

      id = R.id.tv_contact_content_label;
      TextView tvContactContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_contact_date;
      TextView tvContactDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDate == null) {
        break missingId;
      }

      id = R.id.tv_contact_date_label;
      TextView tvContactDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_create_date_label;
      TextView tvCreateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_person;
      TextView tvCreatePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePerson == null) {
        break missingId;
      }

      id = R.id.tv_create_person_label;
      TextView tvCreatePersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // From here the children are plain Views, so any view type with these ids passes, while a
      // child under one of the TextView ids above that is not a TextView fails with
      // ClassCastException when assigned.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; rootView must itself be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new AdapterCustomerContactPlanItemBinding((ConstraintLayout) rootView, tvContactContent,
          tvContactContentLabel, tvContactDate, tvContactDateLabel, tvCreateDate, tvCreateDateLabel,
          tvCreatePerson, tvCreatePersonLabel, tvPersonName, tvStatus, viewBg, viewBottom, viewHx);
    }
    // Example: if only view_hx is absent, the twelve earlier lookups pass, id keeps R.id.view_hx,
    // and getResourceName yields a name of the form package:id/view_hx for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
