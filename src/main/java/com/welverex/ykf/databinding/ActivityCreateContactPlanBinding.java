/*
 * Binds the activity_create_contact_plan layout: an editable contact-content field, customer-name
 * and contact-date texts with their labels, a submit text, a shadow container, three plain views,
 * and the shared title bar. inflate builds the tree and passes it to bind. bind resolves each
 * required child by id and wraps layout_top in its own LayoutTitleCommonBinding. It then either
 * returns a fully populated instance or throws naming the first missing id.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;

public final class ActivityCreateContactPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText rather than TextView, so its content is editable; every other text field
   * here is a TextView.
   */
  @NonNull
  public final EditText etContactContent;

  /**
   * Nested binding for the included title bar; its views are reached as layoutTop's fields, not
   * directly on this class.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvContactContentLabel;

  @NonNull
  public final TextView tvContactDateName;

  @NonNull
  public final TextView tvContactDateNameLabel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameLabel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * viewHx1 to viewHx3 are typed only as View, so any subclass-specific call on them needs a cast.
   */
  @NonNull
  public final View viewHx1;

  @NonNull
  public final View viewHx2;

  @NonNull
  public final View viewHx3;

  /**
   * Private; bind is the only caller, so every stored view has passed a null check.
   */
  private ActivityCreateContactPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactContent, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvContactContentLabel,
      @NonNull TextView tvContactDateName, @NonNull TextView tvContactDateNameLabel,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNameLabel,
      @NonNull TextView tvSubmit, @NonNull View viewHx1, @NonNull View viewHx2,
      @NonNull View viewHx3) {
    this.rootView = rootView;
    this.etContactContent = etContactContent;
    this.layoutTop = layoutTop;
    this.shadowLayout = shadowLayout;
    this.tvContactContentLabel = tvContactContentLabel;
    this.tvContactDateName = tvContactDateName;
    this.tvContactDateNameLabel = tvContactDateNameLabel;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameLabel = tvCustomerNameLabel;
    this.tvSubmit = tvSubmit;
    this.viewHx1 = viewHx1;
    this.viewHx2 = viewHx2;
    this.viewHx3 = viewHx3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateContactPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateContactPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; false keeps the inflater from
    // attaching, so root is the layout's own root view and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_create_contact_plan, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateContactPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups follow this fixed order, so if et_contact_content and view_hx3 are both absent, only
    // et_contact_content is reported.
    missingId: {
      id = R.id.et_contact_content;
      EditText etContactContent = ViewBindings.findChildViewById(rootView, id);
      if (etContactContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found, before shadow_layout and the rest are
      // looked up; the result, not the raw view, is what the constructor stores.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_content_label;
      TextView tvContactContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_contact_date_name;
      TextView tvContactDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDateName == null) {
        break missingId;
      }

      id = R.id.tv_contact_date_name_label;
      TextView tvContactDateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDateNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_label;
      TextView tvCustomerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_hx1;
      View viewHx1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHx1 == null) {
        break missingId;
      }

      id = R.id.view_hx2;
      View viewHx2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHx2 == null) {
        break missingId;
      }

      id = R.id.view_hx3;
      View viewHx3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHx3 == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (six TextViews, three Views), so this
      // order must match the constructor's parameter order or views end up in the wrong fields
      // without any compile error.
      return new ActivityCreateContactPlanBinding((ConstraintLayout) rootView, etContactContent,
          binding_layoutTop, shadowLayout, tvContactContentLabel, tvContactDateName,
          tvContactDateNameLabel, tvCustomerName, tvCustomerNameLabel, tvSubmit, viewHx1, viewHx2,
          viewHx3);
    }
    // id here is the view that was missing; getResourceName turns it into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
