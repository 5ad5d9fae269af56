/*
 * Binds the fifteen views of a work-order list row, fourteen children under a ConstraintLayout
 * root, to final fields that callers read directly. inflate produces the row from its layout and
 * passes it to bind. bind resolves the children one id at a time in a fixed order and either
 * constructs the binding with all of them or throws for the first id it cannot find.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * A view binding class for the layout R.layout.adapter_work_order_list_item
 */
public final class AdapterWorkOrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePriority;

  /**
   * Only the container is bound; anything inside it without a field of its own has to be reached
   * through this LinearLayout.
   */
  @NonNull
  public final LinearLayout linCreate;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvApprovalProgress;

  @NonNull
  public final TextView tvApprovalProgressLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvStatus;

  /**
   * viewBg, viewBottom and viewHx are bound as plain View, so only View methods such as visibility
   * or background are available without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHx;

  private AdapterWorkOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePriority, @NonNull LinearLayout linCreate,
      @NonNull TextView tvAgentNum, @NonNull TextView tvApprovalProgress,
      @NonNull TextView tvApprovalProgressLabel, @NonNull TextView tvDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoLabel, @NonNull TextView tvOrderType,
      @NonNull TextView tvPersonName, @NonNull TextView tvStatus, @NonNull View viewBg,
      @NonNull View viewBottom, @NonNull View viewHx) {
    this.rootView = rootView;
    this.imagePriority = imagePriority;
    this.linCreate = linCreate;
    this.tvAgentNum = tvAgentNum;
    this.tvApprovalProgress = tvApprovalProgress;
    this.tvApprovalProgressLabel = tvApprovalProgressLabel;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderType = tvOrderType;
    this.tvPersonName = tvPersonName;
    this.tvStatus = tvStatus;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no LayoutParams from a container are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only in the next step, so the row is
    // added to parent at most once, and a null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.adapter_work_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkOrderListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_priority;
      // Each lookup's result is cast to the variable's type on assignment; if a view of another
      // class is found where an ImageView is expected, it throws ClassCastException, not the
      // missing-view exception.
      ImageView imagePriority = ViewBindings.findChildViewById(rootView, id);
      if (imagePriority == null) {
        break missingId;
      }

      id = R.id.lin_create;
      LinearLayout linCreate = ViewBindings.findChildViewById(rootView, id);
      if (linCreate == null) {
        break missingId;
      }

      id = R.id.tv_agent_num;
      TextView tvAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNum == null) {
        break missingId;
      }

      id = R.id.tv_approval_progress;
      TextView tvApprovalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalProgress == null) {
        break missingId;
      }

      id = R.id.tv_approval_progress_label;
      TextView tvApprovalProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // tv_date is checked sixth; if it and any later id were absent, only tv_date would be named.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_label;
      TextView tvOrderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed; the ConstraintLayout cast requires that
      // root type.
      return new AdapterWorkOrderListItemBinding((ConstraintLayout) rootView, imagePriority,
          linCreate, tvAgentNum, tvApprovalProgress, tvApprovalProgressLabel, tvDate, tvOrderNo,
          tvOrderNoLabel, tvOrderType, tvPersonName, tvStatus, viewBg, viewBottom, viewHx);
    }
    // id keeps the last id assigned before the break, which is the one that failed;
    // getResourceName turns it into the readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example ending in
    // id/view_hx if only view_hx was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
