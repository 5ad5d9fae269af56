/*
 * Holds typed references to the views of the activity_base_search layout: a search box with its
 * background, clear and search icons, an included title bar, and a list inside a pull-to-refresh
 * container. Callers either inflate the layout through an inflate overload or pass an already
 * inflated tree to bind. Both routes end in bind, which finds every required view and builds the
 * instance through the private constructor. After that, the references are final and cannot
 * change.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welverex.ykf.R;

public final class ActivityBaseSearchBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View etBg;

  @NonNull
  public final EditText etCondition;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageSearchIcon;

  /**
   * Wraps the included title bar in its own binding, so its child views are reached as layoutTop
   * fields rather than through a bare View.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBaseSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View etBg,
      @NonNull EditText etCondition, @NonNull ImageView imageClear,
      @NonNull ImageView imageSearchIcon, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.etBg = etBg;
    this.etCondition = etCondition;
    this.imageClear = imageClear;
    this.imageSearchIcon = imageSearchIcon;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout params from a parent until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it, while attaching is done separately below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id still set to the view that failed. For example, if et_condition and image_clear are
    // both absent, the search stops at et_condition and only that name is reported.
    missingId: {
      id = R.id.et_bg;
      View etBg = ViewBindings.findChildViewById(rootView, id);
      if (etBg == null) {
        break missingId;
      }

      id = R.id.et_condition;
      EditText etCondition = ViewBindings.findChildViewById(rootView, id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_search_icon;
      ImageView imageSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // An exception thrown while binding the title bar leaves this method directly and does not
      // pass through the missing-view message below.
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityBaseSearchBinding((ConstraintLayout) rootView, etBg, etCondition,
          imageClear, imageSearchIcon, binding_layoutTop, recyclerView, refreshLayout);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
