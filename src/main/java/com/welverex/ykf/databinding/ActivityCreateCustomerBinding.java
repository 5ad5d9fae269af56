/*
 * Binds the activity_create_customer layout: two RecyclerViews for basic and defined fields with
 * their titles, background and bottom views, a NestedScrollView, a ConstraintLayout Group named
 * group_defined, a submit text, a shadow container and the shared title bar. inflate passes the
 * new tree to bind. bind finds each required child by id in a fixed order, wraps layout_top as a
 * LayoutTitleCommonBinding, and hands everything to the private constructor. A single missing
 * child makes bind throw, so a returned binding always has every field set.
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

public final class ActivityCreateCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * callers can show or hide that set in one call.
   */
  @NonNull
  public final Group groupDefined;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Neither RecyclerView is configured here; the caller must give each a layout manager and
   * adapter before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerBasic;

  @NonNull
  public final RecyclerView recyclerDefineField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvBasicInfoTitle;

  @NonNull
  public final TextView tvDefineFieldTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * viewBasicBottom through viewDefineFieldBottom are typed only as View, so they support just
   * View methods without a cast.
   */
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

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityCreateCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefined, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerBasic, @NonNull RecyclerView recyclerDefineField,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvBasicInfoTitle, @NonNull TextView tvDefineFieldTitle,
      @NonNull TextView tvSubmit, @NonNull View viewBasicBottom, @NonNull View viewBasicInfoBg,
      @NonNull View viewBottomZw, @NonNull View viewDefineFieldBg,
      @NonNull View viewDefineFieldBottom) {
    this.rootView = rootView;
    this.groupDefined = groupDefined;
    this.layoutTop = layoutTop;
    this.recyclerBasic = recyclerBasic;
    this.recyclerDefineField = recyclerDefineField;
    this.scrollView = scrollView;
    this.shadowLayout = shadowLayout;
    this.tvBasicInfoTitle = tvBasicInfoTitle;
    this.tvDefineFieldTitle = tvDefineFieldTitle;
    this.tvSubmit = tvSubmit;
    this.viewBasicBottom = viewBasicBottom;
    this.viewBasicInfoBg = viewBasicInfoBg;
    this.viewBottomZw = viewBottomZw;
    this.viewDefineFieldBg = viewDefineFieldBg;
    this.viewDefineFieldBottom = viewDefineFieldBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters of the parent's type; attachToRoot
    // is false so the call returns the layout root, which is added to parent below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_create_customer, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // With several views missing, only the first in this order is reported; e.g. with
      // group_defined and tv_submit both absent the message names group_defined.
      id = R.id.group_defined;
      Group groupDefined = ViewBindings.findChildViewById(rootView, id);
      if (groupDefined == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wraps the title bar right after its lookup; the constructor receives this nested binding,
      // not the raw view.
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

      // This id is camel-case unlike the others, so the lookup matches only an XML id written
      // exactly as scrollView.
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

      id = R.id.tv_basic_info_title;
      TextView tvBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_define_field_title;
      TextView tvDefineFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineFieldTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // Positional arguments with repeated types (three TextViews, five Views, two RecyclerViews)
      // must follow the constructor's parameter order; a swap compiles but binds the wrong views.
      return new ActivityCreateCustomerBinding((ConstraintLayout) rootView, groupDefined,
          binding_layoutTop, recyclerBasic, recyclerDefineField, scrollView, shadowLayout,
          tvBasicInfoTitle, tvDefineFieldTitle, tvSubmit, viewBasicBottom, viewBasicInfoBg,
          viewBottomZw, viewDefineFieldBg, viewDefineFieldBottom);
    }
    // Runs only after a break, with id set to the missing view; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
