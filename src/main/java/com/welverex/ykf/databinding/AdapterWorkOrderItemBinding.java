/*
 * Gives typed access to the twenty-two views of a work-order card row laid out in a
 * ConstraintLayout, including the Group, Barrier and Placeholder helpers that ConstraintLayout
 * uses for visibility and positioning. A binding is made either by inflate, which always ends in
 * bind, or by calling bind directly on an existing row view. bind walks the ids in a set order and
 * keeps the current one in a single variable, so the first failed lookup can be reported by name.
 * A binding object therefore never holds a missing view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * A view binding class for the layout R.layout.adapter_work_order_item
 */
public final class AdapterWorkOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Visibility set on this Group is applied to each view it references, which can override
   * visibility set on those views one by one.
   */
  @NonNull
  public final Group groupOrderInfo;

  @NonNull
  public final ImageView imageOvertime;

  @NonNull
  public final ImageView imagePriority;

  @NonNull
  public final LinearLayout linAgent;

  /**
   * A Placeholder positions whatever view is set as its content; it is still a required child, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Placeholder phBottom;

  /**
   * A Barrier has no content of its own; its position follows the views it references, and this
   * field allows changing those references from code.
   */
  @NonNull
  public final Barrier statusBarrier;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvApprovalProgress;

  @NonNull
  public final TextView tvApprovalProgressLabel;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateDateLabel;

  @NonNull
  public final TextView tvCreatePersonLabel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewHx;

  /**
   * Private: instances come only from bind, so every argument is the result of a successful
   * lookup.
   */
  private AdapterWorkOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupOrderInfo, @NonNull ImageView imageOvertime,
      @NonNull ImageView imagePriority, @NonNull LinearLayout linAgent,
      @NonNull Placeholder phBottom, @NonNull Barrier statusBarrier, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentNum, @NonNull TextView tvApprovalProgress,
      @NonNull TextView tvApprovalProgressLabel, @NonNull TextView tvCreateDate,
      @NonNull TextView tvCreateDateLabel, @NonNull TextView tvCreatePersonLabel,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNameLabel,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoLabel, @NonNull TextView tvOrderType,
      @NonNull TextView tvReceive, @NonNull TextView tvStatus, @NonNull View viewBg,
      @NonNull View viewHx) {
    this.rootView = rootView;
    this.groupOrderInfo = groupOrderInfo;
    this.imageOvertime = imageOvertime;
    this.imagePriority = imagePriority;
    this.linAgent = linAgent;
    this.phBottom = phBottom;
    this.statusBarrier = statusBarrier;
    this.tvAgentName = tvAgentName;
    this.tvAgentNum = tvAgentNum;
    this.tvApprovalProgress = tvApprovalProgress;
    this.tvApprovalProgressLabel = tvApprovalProgressLabel;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateDateLabel = tvCreateDateLabel;
    this.tvCreatePersonLabel = tvCreatePersonLabel;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameLabel = tvCustomerNameLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderType = tvOrderType;
    this.tvReceive = tvReceive;
    this.tvStatus = tvStatus;
    this.viewBg = viewBg;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, typed narrower than View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static AdapterWorkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is created without LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the row itself, so bind receives the row root, not the
    // parent; the parent only shapes LayoutParams, and attachToParent true needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_work_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_order_info;
      // First lookup: a root that is not a ViewGroup yields null here, because only rootView's
      // descendants are searched, and bind then throws naming group_order_info.
      Group groupOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderInfo == null) {
        break missingId;
      }

      id = R.id.image_overtime;
      ImageView imageOvertime = ViewBindings.findChildViewById(rootView, id);
      if (imageOvertime == null) {
        break missingId;
      }

      id = R.id.image_priority;
      ImageView imagePriority = ViewBindings.findChildViewById(rootView, id);
      if (imagePriority == null) {
        break missingId;
      }

      id = R.id.lin_agent;
      LinearLayout linAgent = ViewBindings.findChildViewById(rootView, id);
      if (linAgent == null) {
        break missingId;
      }

      id = R.id.ph_bottom;
      Placeholder phBottom = ViewBindings.findChildViewById(rootView, id);
      if (phBottom == null) {
        break missingId;
      }

      id = R.id.status_barrier;
      // The assignment casts the found view to Barrier; a view of another class under
      // status_barrier throws ClassCastException instead of taking the missing-view path.
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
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

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_create_date_label;
      TextView tvCreateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_person_label;
      TextView tvCreatePersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      // If two descendants shared this id, the one under the earlier child of rootView would be
      // returned, since children are searched in index order.
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_label;
      TextView tvCustomerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameLabel == null) {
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

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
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

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded; the root cast to ConstraintLayout throws
      // ClassCastException if the layout's root element is of another type.
      return new AdapterWorkOrderItemBinding((ConstraintLayout) rootView, groupOrderInfo,
          imageOvertime, imagePriority, linAgent, phBottom, statusBarrier, tvAgentName, tvAgentNum,
          tvApprovalProgress, tvApprovalProgressLabel, tvCreateDate, tvCreateDateLabel,
          tvCreatePersonLabel, tvCustomerName, tvCustomerNameLabel, tvOrderNo, tvOrderNoLabel,
          tvOrderType, tvReceive, tvStatus, viewBg, viewHx);
    }
    // After a break, id is the last id tried; for example, with tv_receive and view_bg both
    // missing, tv_receive comes first in the order and ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never get a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
