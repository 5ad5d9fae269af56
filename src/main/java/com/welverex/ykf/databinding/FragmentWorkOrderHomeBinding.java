/*
 * Binds the fragment_work_order_home layout to its TabLayout, a title TextView, a plain View and a
 * ViewPager, all under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind, which resolves the four children in order and throws naming the first missing id. The
 * private constructor runs only when all four are found, so every field is non-null. Nothing here
 * links the tab layout to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welverex.ykf.R;

public final class FragmentWorkOrderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabWorkOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomZw;

  /**
   * This is the androidx.viewpager ViewPager, so the view with this id must be a ViewPager or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vpWorkOrder;

  private FragmentWorkOrderHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabWorkOrder, @NonNull TextView tvTitle, @NonNull View viewBottomZw,
      @NonNull ViewPager vpWorkOrder) {
    this.rootView = rootView;
    this.tabWorkOrder = tabWorkOrder;
    this.tvTitle = tvTitle;
    this.viewBottomZw = viewBottomZw;
    this.vpWorkOrder = vpWorkOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters only; attaching happens through addView after
   * inflation, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentWorkOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in the order tab_work_order, tv_title, view_bottom_zw, vp_work_order; if
      // tv_title and vp_work_order are both missing, the message names tv_title.
      id = R.id.tab_work_order;
      TabLayout tabWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabWorkOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_zw;
      View viewBottomZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomZw == null) {
        break missingId;
      }

      id = R.id.vp_work_order;
      ViewPager vpWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpWorkOrder == null) {
        break missingId;
      }

      return new FragmentWorkOrderHomeBinding((ConstraintLayout) rootView, tabWorkOrder, tvTitle,
          viewBottomZw, vpWorkOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
