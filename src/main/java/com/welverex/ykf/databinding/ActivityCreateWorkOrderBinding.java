/*
 * Looks up every view of the activity_create_work_order layout once and keeps each in a final
 * field, so callers get typed references instead of repeated findViewById calls. Either inflate
 * overload builds the tree from R.layout.activity_create_work_order and hands its root to bind;
 * bind can also be called directly on a root that already exists. bind searches below the root for
 * each id in a fixed order and calls the private constructor only when all twenty-five are found,
 * so none of the looked-up fields of a finished binding is null. The first id that is not found
 * stops the search, and bind throws a NullPointerException naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;

/**
 * Instances come only from bind, because the constructor is private; every public field is final,
 * so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityCreateWorkOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group passes its visibility on to every view it lists in the layout, so one
   * visibility change on this field shows or hides all of those views together.
   */
  @NonNull
  public final Group groupApprovalPerson;

  /**
   * Held as a nested binding rather than a plain View, so the included title layout's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerWorkOrderInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvApprovalPerson;

  @NonNull
  public final TextView tvApprovalPersonLabel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameLabel;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderTypeLabel;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvPriorityLabel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWorkOrderInfoTitle;

  @NonNull
  public final View viewApprovalPerson;

  @NonNull
  public final View viewBasicBg;

  @NonNull
  public final View viewBottomZw;

  @NonNull
  public final View viewCustomerNameHx;

  @NonNull
  public final View viewDefineFieldBottom;

  @NonNull
  public final View viewOrderType;

  @NonNull
  public final View viewOrderTypeHx;

  @NonNull
  public final View viewPriority;

  @NonNull
  public final View viewPriorityHx;

  @NonNull
  public final View viewWorkOrderInfoBg;

  /**
   * Stores each argument unchanged; bind passes them in exactly this parameter order, so adding a
   * view means changing this signature, the field list and the return in bind together.
   */
  private ActivityCreateWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupApprovalPerson, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerWorkOrderInfo, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvApprovalPerson,
      @NonNull TextView tvApprovalPersonLabel, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNameLabel, @NonNull TextView tvOrderType,
      @NonNull TextView tvOrderTypeLabel, @NonNull TextView tvPriority,
      @NonNull TextView tvPriorityLabel, @NonNull TextView tvSubmit,
      @NonNull TextView tvWorkOrderInfoTitle, @NonNull View viewApprovalPerson,
      @NonNull View viewBasicBg, @NonNull View viewBottomZw, @NonNull View viewCustomerNameHx,
      @NonNull View viewDefineFieldBottom, @NonNull View viewOrderType,
      @NonNull View viewOrderTypeHx, @NonNull View viewPriority, @NonNull View viewPriorityHx,
      @NonNull View viewWorkOrderInfoBg) {
    this.rootView = rootView;
    this.groupApprovalPerson = groupApprovalPerson;
    this.layoutTop = layoutTop;
    this.recyclerWorkOrderInfo = recyclerWorkOrderInfo;
    this.scrollView = scrollView;
    this.shadowLayout = shadowLayout;
    this.tvApprovalPerson = tvApprovalPerson;
    this.tvApprovalPersonLabel = tvApprovalPersonLabel;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameLabel = tvCustomerNameLabel;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeLabel = tvOrderTypeLabel;
    this.tvPriority = tvPriority;
    this.tvPriorityLabel = tvPriorityLabel;
    this.tvSubmit = tvSubmit;
    this.tvWorkOrderInfoTitle = tvWorkOrderInfoTitle;
    this.viewApprovalPerson = viewApprovalPerson;
    this.viewBasicBg = viewBasicBg;
    this.viewBottomZw = viewBottomZw;
    this.viewCustomerNameHx = viewCustomerNameHx;
    this.viewDefineFieldBottom = viewDefineFieldBottom;
    this.viewOrderType = viewOrderType;
    this.viewOrderTypeHx = viewOrderTypeHx;
    this.viewPriority = viewPriority;
    this.viewPriorityHx = viewPriorityHx;
    this.viewWorkOrderInfoBg = viewWorkOrderInfoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived LayoutParams and is attached nowhere;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent then only supplies
    // the root's LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_create_work_order, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWorkOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and tells the code after the block which view was missing. Lookups run in
    // the order below, so only the first missing id is reported: if tv_submit is absent, the
    // thirteen lookups before it succeed, id is left as R.id.tv_submit, and the message names that
    // view.
    missingId: {
      id = R.id.group_approval_person;
      Group groupApprovalPerson = ViewBindings.findChildViewById(rootView, id);
      if (groupApprovalPerson == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Found as a plain View because it is the root of an included layout; the next step wraps it
      // with LayoutTitleCommonBinding.bind so the title bar's children are typed as well.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_work_order_info;
      RecyclerView recyclerWorkOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorkOrderInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_approval_person;
      TextView tvApprovalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalPerson == null) {
        break missingId;
      }

      id = R.id.tv_approval_person_label;
      TextView tvApprovalPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalPersonLabel == null) {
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

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_type_label;
      TextView tvOrderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_priority_label;
      TextView tvPriorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_work_order_info_title;
      TextView tvWorkOrderInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_approval_person;
      View viewApprovalPerson = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovalPerson == null) {
        break missingId;
      }

      id = R.id.view_basic_bg;
      View viewBasicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_zw;
      View viewBottomZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomZw == null) {
        break missingId;
      }

      id = R.id.view_customer_name_hx;
      View viewCustomerNameHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerNameHx == null) {
        break missingId;
      }

      id = R.id.view_define_field_bottom;
      View viewDefineFieldBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDefineFieldBottom == null) {
        break missingId;
      }

      id = R.id.view_order_type;
      View viewOrderType = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderType == null) {
        break missingId;
      }

      id = R.id.view_order_type_hx;
      View viewOrderTypeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTypeHx == null) {
        break missingId;
      }

      id = R.id.view_priority;
      View viewPriority = ViewBindings.findChildViewById(rootView, id);
      if (viewPriority == null) {
        break missingId;
      }

      id = R.id.view_priority_hx;
      View viewPriorityHx = ViewBindings.findChildViewById(rootView, id);
      if (viewPriorityHx == null) {
        break missingId;
      }

      id = R.id.view_work_order_info_bg;
      View viewWorkOrderInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrderInfoBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument is a
      // real view.
      return new ActivityCreateWorkOrderBinding((ConstraintLayout) rootView, groupApprovalPerson,
          binding_layoutTop, recyclerWorkOrderInfo, scrollView, shadowLayout, tvApprovalPerson,
          tvApprovalPersonLabel, tvCustomerName, tvCustomerNameLabel, tvOrderType, tvOrderTypeLabel,
          tvPriority, tvPriorityLabel, tvSubmit, tvWorkOrderInfoTitle, viewApprovalPerson,
          viewBasicBg, viewBottomZw, viewCustomerNameHx, viewDefineFieldBottom, viewOrderType,
          viewOrderTypeHx, viewPriority, viewPriorityHx, viewWorkOrderInfoBg);
    }
    // Turns the numeric id into its full resource name, such as com.welverex.ykf:id/tv_submit, so
    // the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout and this binding that disagree fail at the first bind, instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
