/*
 * Holds typed references to the views of the activity_base_two_option_with_popup layout: two
 * checkboxes with their companion views, a guideline, an included title bar, a height-capped
 * choice list, a shade view and a main list inside a pull-to-refresh container. The inflate
 * overloads inflate the layout and hand its root to bind, and callers with an existing tree call
 * bind directly. bind checks all eleven child ids in a fixed order and only then calls the private
 * constructor. Every instance therefore holds a non-null reference for each field.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welverex.ykf.R;
import com.welverex.ykf.common.view.MaxHeightRecyclerView;

public final class ActivityBaseTwoOptionWithPopupBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDate;

  @NonNull
  public final CheckBox cbType;

  /**
   * A guideline is a constraint helper and not a visible widget, yet bind still requires it: if it
   * is absent, binding fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Binding for the included title bar; its own child views are reached through this object.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Typed as the project's MaxHeightRecyclerView, so the view under recycler_choice must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerChoice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewShade;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewType;

  private ActivityBaseTwoOptionWithPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDate, @NonNull CheckBox cbType, @NonNull Guideline guideline,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull MaxHeightRecyclerView recyclerChoice,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View viewDate, @NonNull View viewShade, @NonNull View viewTopBg,
      @NonNull View viewType) {
    this.rootView = rootView;
    this.cbDate = cbDate;
    this.cbType = cbType;
    this.guideline = guideline;
    this.layoutTop = layoutTop;
    this.recyclerChoice = recyclerChoice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewDate = viewDate;
    this.viewShade = viewShade;
    this.viewTopBg = viewTopBg;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTwoOptionWithPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root in the
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTwoOptionWithPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the check below.
    // Passing true for attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_base_two_option_with_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTwoOptionWithPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block with id still holding the id that was not found.
    // Because the checks run in a fixed order, only the first missing view is named: if view_date
    // and view_type are both absent, the message names view_date.
    missingId: {
      id = R.id.cb_date;
      CheckBox cbDate = ViewBindings.findChildViewById(rootView, id);
      if (cbDate == null) {
        break missingId;
      }

      id = R.id.cb_type;
      CheckBox cbType = ViewBindings.findChildViewById(rootView, id);
      if (cbType == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar is bound as soon as its view is found, so any exception from that binding is
      // thrown before the later ids are checked.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_choice;
      MaxHeightRecyclerView recyclerChoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChoice == null) {
        break missingId;
      }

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

      id = R.id.view_date;
      View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_shade;
      View viewShade = ViewBindings.findChildViewById(rootView, id);
      if (viewShade == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_type;
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new ActivityBaseTwoOptionWithPopupBinding((ConstraintLayout) rootView, cbDate, cbType,
          guideline, binding_layoutTop, recyclerChoice, recyclerView, refreshLayout, viewDate,
          viewShade, viewTopBg, viewType);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
