/*
 * Binds the activity_sea_customer_list layout to ten typed fields: a RecyclerView, a
 * pull-to-refresh container, a shadow container, five TextViews, a plain View and a nested title
 * binding. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * ten ids in declaration order and invokes the private constructor only once every one is
 * non-null. The first id that cannot be found stops the search and is reported by resource name in
 * a thrown exception.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welverex.ykf.R;

public final class ActivitySeaCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearch;

  /**
   * Holds the binding made from the included title view rather than that view itself.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvChoiceAll;

  @NonNull
  public final TextView tvChoiceGet;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvSeaName;

  @NonNull
  public final View viewTopBg;

  private ActivitySeaCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearch, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvChoiceAll,
      @NonNull TextView tvChoiceGet, @NonNull TextView tvCountTips, @NonNull TextView tvSeaName,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shadowLayout = shadowLayout;
    this.tvChoiceAll = tvChoiceAll;
    this.tvChoiceGet = tvChoiceGet;
    this.tvCountTips = tvCountTips;
    this.tvSeaName = tvSeaName;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeaCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeaCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; when attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sea_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeaCustomerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result breaks out of this block past construction, leaving id at the lookup that
    // failed.
    missingId: {
      // Lookups run in field order; if et_search and layout_top are found but recyclerView is not,
      // id ends at R.id.recyclerView and the seven later ids are never searched.
      id = R.id.et_search;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view under this id that is not a TextView would fail with
      // ClassCastException.
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included title is wrapped only after its view is confirmed present, and the wrapper is
      // what the constructor receives.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_choice_all;
      TextView tvChoiceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceAll == null) {
        break missingId;
      }

      id = R.id.tv_choice_get;
      TextView tvChoiceGet = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceGet == null) {
        break missingId;
      }

      id = R.id.tv_count_tips;
      TextView tvCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTips == null) {
        break missingId;
      }

      id = R.id.tv_sea_name;
      TextView tvSeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaName == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type fails here
      // rather than with the missing-view message.
      return new ActivitySeaCustomerListBinding((ConstraintLayout) rootView, etSearch,
          binding_layoutTop, recyclerView, refreshLayout, shadowLayout, tvChoiceAll, tvChoiceGet,
          tvCountTips, tvSeaName, viewTopBg);
    }
    // getResourceName converts the failing numeric id into its qualified name, for example one
    // ending in id/tv_sea_name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
