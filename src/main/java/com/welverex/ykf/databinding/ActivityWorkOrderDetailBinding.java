/*
 * Binds the activity_work_order_detail layout, which holds a title bar, a TabLayout, a plain
 * background view and a ViewPager. inflate builds the tree from that layout and hands it to bind.
 * bind looks the four ids up in the order layout_top, tab_order_detail, view_tab_bg,
 * vp_order_detail, and wraps the title bar in LayoutTitleCommonBinding. It constructs the instance
 * only after every lookup succeeds. The TabLayout and ViewPager are both exposed, but nothing in
 * this class links them to each other.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welverex.ykf.R;

/**
 * The private constructor means each instance came from bind, so all four public fields are
 * non-null.
 */
public final class ActivityWorkOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TabLayout tabOrderDetail;

  @NonNull
  public final View viewTabBg;

  @NonNull
  public final ViewPager vpOrderDetail;

  private ActivityWorkOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TabLayout tabOrderDetail,
      @NonNull View viewTabBg, @NonNull ViewPager vpOrderDetail) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tabOrderDetail = tabOrderDetail;
    this.viewTabBg = viewTabBg;
    this.vpOrderDetail = vpOrderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. A null
    // parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.activity_work_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tab_order_detail;
      // findChildViewById is generic and takes its type from this assignment. A view with this id
      // but of another type fails with ClassCastException here, not with the missing-view error.
      TabLayout tabOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderDetail == null) {
        break missingId;
      }

      id = R.id.view_tab_bg;
      View viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      id = R.id.vp_order_detail;
      ViewPager vpOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderDetail == null) {
        break missingId;
      }

      return new ActivityWorkOrderDetailBinding((ConstraintLayout) rootView, binding_layoutTop,
          tabOrderDetail, viewTabBg, vpOrderDetail);
    }
    // For example, if only vp_order_detail is missing, the first three lookups pass and id names
    // vp_order_detail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
