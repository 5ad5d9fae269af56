/*
 * Binds the activity_choice_call_service_number layout: a Button, the shared title bar and a
 * RecyclerView. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up the three ids in order, wraps layout_top in LayoutTitleCommonBinding and builds the instance;
 * it throws naming the first id it cannot find.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityChoiceCallServiceNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityChoiceCallServiceNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.layoutTop = layoutTop;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCallServiceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCallServiceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent only supplies layout params here, and a
    // true attachToParent with a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_choice_call_service_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing id leaves the root already attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCallServiceNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_sure is checked first: if it is missing, the loop over later ids never runs and the
      // message names btn_sure even when other ids are absent too.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // layout_top is wrapped right away, before recycler_list is checked, so the title binding is
      // built even if the list lookup then fails.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a different root type
      // surfaces as ClassCastException here.
      return new ActivityChoiceCallServiceNumberBinding((ConstraintLayout) rootView, btnSure,
          binding_layoutTop, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id holding the missing view's id, which getResourceName turns
    // into a readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
