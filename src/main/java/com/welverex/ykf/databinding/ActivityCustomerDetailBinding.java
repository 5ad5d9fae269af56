/*
 * Holds typed references to the twenty-one views of activity_customer_detail, among them two
 * ConstraintLayout Groups, two RecyclerViews and a nested binding for the included title bar. The
 * inflate overloads create the tree and pass its root to bind, which looks each id up beneath the
 * root in the order of the fields. Only after all are found does bind build the binding through
 * the private constructor. A missing id ends the search at once with a NullPointerException, and
 * the root must be a LinearLayout for the final cast to succeed.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Group sets its visibility on every view it lists in the layout, so one call here shows or
   * hides that whole set; groupPersonOption works the same way for its own list.
   */
  @NonNull
  public final Group groupDefined;

  @NonNull
  public final Group groupPersonOption;

  /**
   * A nested binding rather than a View, giving typed access to the included title layout's
   * children.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerBasic;

  @NonNull
  public final RecyclerView recyclerDefineField;

  @NonNull
  public final TextView tvBasicInfoTitle;

  @NonNull
  public final TextView tvContactHistory;

  @NonNull
  public final TextView tvContactPlan;

  @NonNull
  public final TextView tvDefineFieldTitle;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvWorkOrder;

  @NonNull
  public final View viewBasicBottom;

  @NonNull
  public final View viewBasicInfoBg;

  @NonNull
  public final View viewBottomZw;

  @NonNull
  public final View viewDefineFieldBg;

  @NonNull
  public final View viewDefineFieldBottom;

  @NonNull
  public final View viewOptionBg;

  @NonNull
  public final View viewSx1;

  @NonNull
  public final View viewSx2;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewTopBottom;

  /**
   * Private, so every instance comes from bind with all twenty-one views already found; arguments
   * arrive in the same order bind passes them.
   */
  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupDefined, @NonNull Group groupPersonOption,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerBasic,
      @NonNull RecyclerView recyclerDefineField, @NonNull TextView tvBasicInfoTitle,
      @NonNull TextView tvContactHistory, @NonNull TextView tvContactPlan,
      @NonNull TextView tvDefineFieldTitle, @NonNull TextView tvPersonName,
      @NonNull TextView tvWorkOrder, @NonNull View viewBasicBottom, @NonNull View viewBasicInfoBg,
      @NonNull View viewBottomZw, @NonNull View viewDefineFieldBg,
      @NonNull View viewDefineFieldBottom, @NonNull View viewOptionBg, @NonNull View viewSx1,
      @NonNull View viewSx2, @NonNull View viewTopBg, @NonNull View viewTopBottom) {
    this.rootView = rootView;
    this.groupDefined = groupDefined;
    this.groupPersonOption = groupPersonOption;
    this.layoutTop = layoutTop;
    this.recyclerBasic = recyclerBasic;
    this.recyclerDefineField = recyclerDefineField;
    this.tvBasicInfoTitle = tvBasicInfoTitle;
    this.tvContactHistory = tvContactHistory;
    this.tvContactPlan = tvContactPlan;
    this.tvDefineFieldTitle = tvDefineFieldTitle;
    this.tvPersonName = tvPersonName;
    this.tvWorkOrder = tvWorkOrder;
    this.viewBasicBottom = viewBasicBottom;
    this.viewBasicInfoBg = viewBasicInfoBg;
    this.viewBottomZw = viewBottomZw;
    this.viewDefineFieldBg = viewDefineFieldBg;
    this.viewDefineFieldBottom = viewDefineFieldBottom;
    this.viewOptionBg = viewOptionBg;
    this.viewSx1 = viewSx1;
    this.viewSx2 = viewSx2;
    this.viewTopBg = viewTopBg;
    this.viewTopBottom = viewTopBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent, so inflate returns the layout's own root for
    // bind rather than the parent; the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, and the code after the
    // block turns it into the error message. Because the order is fixed, only the first missing
    // view is named: if tv_work_order is absent, the ten lookups before it succeed, id stays
    // R.id.tv_work_order, and the remaining lookups never run.
    missingId: {
      id = R.id.group_defined;
      Group groupDefined = ViewBindings.findChildViewById(rootView, id);
      if (groupDefined == null) {
        break missingId;
      }

      id = R.id.group_person_option;
      Group groupPersonOption = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonOption == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The included title layout's root is found as a plain View, then wrapped by
      // LayoutTitleCommonBinding.bind so its own children become typed fields.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_basic;
      RecyclerView recyclerBasic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBasic == null) {
        break missingId;
      }

      id = R.id.recycler_define_field;
      RecyclerView recyclerDefineField = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDefineField == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_title;
      TextView tvBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_history;
      TextView tvContactHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHistory == null) {
        break missingId;
      }

      id = R.id.tv_contact_plan;
      TextView tvContactPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPlan == null) {
        break missingId;
      }

      id = R.id.tv_define_field_title;
      TextView tvDefineFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineFieldTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_work_order;
      TextView tvWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrder == null) {
        break missingId;
      }

      id = R.id.view_basic_bottom;
      View viewBasicBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicBottom == null) {
        break missingId;
      }

      id = R.id.view_basic_info_bg;
      View viewBasicInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicInfoBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_zw;
      View viewBottomZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomZw == null) {
        break missingId;
      }

      id = R.id.view_define_field_bg;
      View viewDefineFieldBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDefineFieldBg == null) {
        break missingId;
      }

      id = R.id.view_define_field_bottom;
      View viewDefineFieldBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDefineFieldBottom == null) {
        break missingId;
      }

      id = R.id.view_option_bg;
      View viewOptionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionBg == null) {
        break missingId;
      }

      id = R.id.view_sx1;
      View viewSx1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSx1 == null) {
        break missingId;
      }

      id = R.id.view_sx2;
      View viewSx2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSx2 == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_top_bottom;
      View viewTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBottom == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every constructor argument is a real view
      // from this tree.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, groupDefined,
          groupPersonOption, binding_layoutTop, recyclerBasic, recyclerDefineField,
          tvBasicInfoTitle, tvContactHistory, tvContactPlan, tvDefineFieldTitle, tvPersonName,
          tvWorkOrder, viewBasicBottom, viewBasicInfoBg, viewBottomZw, viewDefineFieldBg,
          viewDefineFieldBottom, viewOptionBg, viewSx1, viewSx2, viewTopBg, viewTopBottom);
    }
    // Resolves the failed id to its full resource name, for example com.welverex.ykf:id/view_sx2,
    // so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding fails at the first bind with the missing
    // view's name, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
