/*
 * Binds the activity_sim_local_data layout, a ConstraintLayout holding a nested title binding and
 * a RecyclerView. bind checks layout_top first and recycler_sim_local second, stopping at the
 * first one not found. Only when both are found does it build the instance; both inflate methods
 * end in bind.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivitySimLocalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerSimLocal;

  private ActivitySimLocalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerSimLocal) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerSimLocal = recyclerSimLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimLocalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimLocalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout parameters to inflate. Attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sim_local_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimLocalDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // If layout_top is present but recycler_sim_local is not, this nested bind still runs before
      // the failure is reported.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_sim_local;
      RecyclerView recyclerSimLocal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSimLocal == null) {
        break missingId;
      }

      return new ActivitySimLocalDataBinding((ConstraintLayout) rootView, binding_layoutTop,
          recyclerSimLocal);
    }
    // Names only the first missing ID. With both views absent the message refers to layout_top,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
