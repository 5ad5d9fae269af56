/*
 * Binds the views of the work-order approval layout: a Group, the shared title bar, a
 * RecyclerView, a NestedScrollView, and the next-approval text views and view. inflate builds the
 * tree from R.layout.activity_approval_work_order and passes its root to bind. bind resolves each
 * of the seven IDs in order and throws on the first one missing, so a returned binding always has
 * every field set.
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

import com.welverex.ykf.R;

public final class ActivityApprovalWorkOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together. It is
   * looked up like any other child and must be present.
   */
  @NonNull
  public final Group groupNextApproval;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Only a reference is stored; nothing here sets an adapter or layout manager, so callers must do
   * that before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerWorkOrderInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNextApproval;

  @NonNull
  public final TextView tvNextApprovalLabel;

  @NonNull
  public final View viewNextApproval;

  /**
   * Called only from bind, with all seven looked-up views plus the root.
   */
  private ActivityApprovalWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNextApproval, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerWorkOrderInfo, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvNextApproval, @NonNull TextView tvNextApprovalLabel,
      @NonNull View viewNextApproval) {
    this.rootView = rootView;
    this.groupNextApproval = groupNextApproval;
    this.layoutTop = layoutTop;
    this.recyclerWorkOrderInfo = recyclerWorkOrderInfo;
    this.scrollView = scrollView;
    this.tvNextApproval = tvNextApproval;
    this.tvNextApprovalLabel = tvNextApprovalLabel;
    this.viewNextApproval = viewNextApproval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityApprovalWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from the container,
    // yet inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_approval_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalWorkOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the error code. id keeps the last ID
    // assigned, which is the one that failed.
    missingId: {
      id = R.id.group_next_approval;
      Group groupNextApproval = ViewBindings.findChildViewById(rootView, id);
      if (groupNextApproval == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own binding, so its children are reached through
      // layoutTop.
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

      id = R.id.tv_next_approval;
      TextView tvNextApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvNextApproval == null) {
        break missingId;
      }

      id = R.id.tv_next_approval_label;
      TextView tvNextApprovalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextApprovalLabel == null) {
        break missingId;
      }

      id = R.id.view_next_approval;
      View viewNextApproval = ViewBindings.findChildViewById(rootView, id);
      if (viewNextApproval == null) {
        break missingId;
      }

      return new ActivityApprovalWorkOrderBinding((ConstraintLayout) rootView, groupNextApproval,
          binding_layoutTop, recyclerWorkOrderInfo, scrollView, tvNextApproval, tvNextApprovalLabel,
          viewNextApproval);
    }
    // Example: if group_next_approval is missing, the very first check breaks and its name is
    // reported, even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
