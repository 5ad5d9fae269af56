/*
 * Holds typed references to the child views of the fragment_work_order_info layout, so callers can
 * reach each view through a field instead of looking it up by id. The inflate overloads build the
 * view tree and then hand its root to bind. bind looks up every required child under that root,
 * and the private constructor stores the results in final fields. A binding is therefore only
 * created when every listed view was found. The fields never change after construction, and
 * getRoot returns the same root view that bind received.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;

/**
 * The type Fragment work order info binding.
 */
public final class FragmentWorkOrderInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, and getRoot returns it; it is
   * not found by an id lookup like the other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOvertime;

  @NonNull
  public final ImageView imagePriority;

  @NonNull
  public final LinearLayout linAgent;

  @NonNull
  public final Placeholder phCallBasicBottom;

  @NonNull
  public final Placeholder phOrderInfoBottom;

  @NonNull
  public final RecyclerView recyclerWorkOrderInfo;

  /**
   * ShadowLayout comes from the yccardviewlib library. bind fetches it by id exactly as it fetches
   * the platform views, so its type must match the view declared in the layout.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvApprovalDate;

  @NonNull
  public final TextView tvApprovalDateLabel;

  @NonNull
  public final TextView tvApprovalProgress;

  @NonNull
  public final TextView tvApprovalProgressLabel;

  @NonNull
  public final TextView tvCreateAgentName;

  @NonNull
  public final TextView tvCreateAgentNum;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonNameLabel;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkOrderInfoTitle;

  @NonNull
  public final View viewBasicBg;

  @NonNull
  public final View viewHx;

  @NonNull
  public final View viewWorkOrderInfoBg;

  @NonNull
  public final View viewZw;

  private FragmentWorkOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOvertime, @NonNull ImageView imagePriority,
      @NonNull LinearLayout linAgent, @NonNull Placeholder phCallBasicBottom,
      @NonNull Placeholder phOrderInfoBottom, @NonNull RecyclerView recyclerWorkOrderInfo,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvApprovalDate,
      @NonNull TextView tvApprovalDateLabel, @NonNull TextView tvApprovalProgress,
      @NonNull TextView tvApprovalProgressLabel, @NonNull TextView tvCreateAgentName,
      @NonNull TextView tvCreateAgentNum, @NonNull TextView tvCreateDate, @NonNull TextView tvLeft,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoLabel, @NonNull TextView tvOrderType,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonNameLabel,
      @NonNull TextView tvRight, @NonNull TextView tvSingle, @NonNull TextView tvStatus,
      @NonNull TextView tvWorkOrderInfoTitle, @NonNull View viewBasicBg, @NonNull View viewHx,
      @NonNull View viewWorkOrderInfoBg, @NonNull View viewZw) {
    this.rootView = rootView;
    this.imageOvertime = imageOvertime;
    this.imagePriority = imagePriority;
    this.linAgent = linAgent;
    this.phCallBasicBottom = phCallBasicBottom;
    this.phOrderInfoBottom = phOrderInfoBottom;
    this.recyclerWorkOrderInfo = recyclerWorkOrderInfo;
    this.shadowLayout = shadowLayout;
    this.tvApprovalDate = tvApprovalDate;
    this.tvApprovalDateLabel = tvApprovalDateLabel;
    this.tvApprovalProgress = tvApprovalProgress;
    this.tvApprovalProgressLabel = tvApprovalProgressLabel;
    this.tvCreateAgentName = tvCreateAgentName;
    this.tvCreateAgentNum = tvCreateAgentNum;
    this.tvCreateDate = tvCreateDate;
    this.tvLeft = tvLeft;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderType = tvOrderType;
    this.tvPersonName = tvPersonName;
    this.tvPersonNameLabel = tvPersonNameLabel;
    this.tvRight = tvRight;
    this.tvSingle = tvSingle;
    this.tvStatus = tvStatus;
    this.tvWorkOrderInfoTitle = tvWorkOrderInfoTitle;
    this.viewBasicBg = viewBasicBg;
    this.viewHx = viewHx;
    this.viewWorkOrderInfoBg = viewWorkOrderInfoBg;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, which is also what inflate produced. A caller can hand it
    // to a fragment or add it to a parent.
    return rootView;
  }

  /**
   * Inflate fragment work order info binding.
   *
   * @param inflater the inflater
   * @return the fragment work order info binding
   */
  @NonNull
  public static FragmentWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to generate layout params from. Any
    // layout_width, layout_height or margins on the layout's root element are then dropped until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment work order info binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment work order info binding
   */
  @NonNull
  public static FragmentWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong tree. Passing the parent still lets the root's layout params be built
    // against it.
    View root = inflater.inflate(R.layout.fragment_work_order_info, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException before bind runs. Attaching here, after inflation, gives the same
    // result as letting the inflater attach the view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps a root that may already sit
    // in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Bind fragment work order info binding.
   *
   * @param rootView the root view
   * @return the fragment work order info binding
   */
  @NonNull
  public static FragmentWorkOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. After a break, it still names the view that
    // failed, and the error message is built from it.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks out, skipping the return at
    // the end of the block and falling through to the throw below it.
    missingId: {
      id = R.id.image_overtime;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment. If the layout uses a different view class for this id, the result is a
      // ClassCastException rather than a null.
      ImageView imageOvertime = ViewBindings.findChildViewById(rootView, id);
      if (imageOvertime == null) {
        // Stops at the first missing view; the lookups below it are never tried.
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

      id = R.id.ph_call_basic_bottom;
      Placeholder phCallBasicBottom = ViewBindings.findChildViewById(rootView, id);
      if (phCallBasicBottom == null) {
        break missingId;
      }

      id = R.id.ph_order_info_bottom;
      Placeholder phOrderInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (phOrderInfoBottom == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, and only the first missing id is reported. For example,
      // if both tv_left and view_zw are absent, the exception names tv_left, and the missing
      // view_zw only shows up once tv_left exists.
      id = R.id.recycler_work_order_info;
      RecyclerView recyclerWorkOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorkOrderInfo == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_approval_date;
      TextView tvApprovalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDate == null) {
        break missingId;
      }

      id = R.id.tv_approval_date_label;
      TextView tvApprovalDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDateLabel == null) {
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

      id = R.id.tv_create_agent_name;
      TextView tvCreateAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAgentName == null) {
        break missingId;
      }

      id = R.id.tv_create_agent_num;
      TextView tvCreateAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAgentNum == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      id = R.id.tv_person_name_label;
      TextView tvPersonNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_order_info_title;
      TextView tvWorkOrderInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_basic_bg;
      View viewBasicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicBg == null) {
        break missingId;
      }

      // The view field types need nothing beyond View, so only a null result can fail here; no
      // narrower cast is involved.
      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      id = R.id.view_work_order_info_bg;
      View viewWorkOrderInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrderInfoBg == null) {
        break missingId;
      }

      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast of rootView to ConstraintLayout
      // throws ClassCastException if the layout's root element is some other type.
      return new FragmentWorkOrderInfoBinding((ConstraintLayout) rootView, imageOvertime,
          imagePriority, linAgent, phCallBasicBottom, phOrderInfoBottom, recyclerWorkOrderInfo,
          shadowLayout, tvApprovalDate, tvApprovalDateLabel, tvApprovalProgress,
          tvApprovalProgressLabel, tvCreateAgentName, tvCreateAgentNum, tvCreateDate, tvLeft,
          tvOrderNo, tvOrderNoLabel, tvOrderType, tvPersonName, tvPersonNameLabel, tvRight, tvSingle,
          tvStatus, tvWorkOrderInfoTitle, viewBasicBg, viewHx, viewWorkOrderInfoBg, viewZw);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // the integer id into its readable "package:id/name" form, so the message shows the layout's
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that callers see a missing view the same way every
    // generated binding in this package reports it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
