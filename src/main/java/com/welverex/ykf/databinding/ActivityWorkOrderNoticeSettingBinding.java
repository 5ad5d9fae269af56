/*
 * Wraps the inflated work-order notice settings layout in an object holding one typed, non-null
 * reference for each required child view. Either inflate method builds the tree from
 * R.layout.activity_work_order_notice_setting and passes its root to bind. bind looks up each id
 * in a fixed order, nests a LayoutTitleCommonBinding for the layout_top view, and calls the
 * private constructor only when every view was found. A missing view ends bind with a
 * NullPointerException that names the resource, so a layout that drops or renames an id fails at
 * bind time rather than when a field is first used.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityWorkOrderNoticeSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by LayoutTitleCommonBinding.bind on the view found under
   * R.id.layout_top, not that raw view.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * The six toggles are assigned from a generic lookup, so a view with the matching id that is not
   * a ToggleButton makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ToggleButton toggleAll;

  @NonNull
  public final ToggleButton toggleChange;

  @NonNull
  public final ToggleButton toggleCollect;

  @NonNull
  public final ToggleButton toggleDistribute;

  @NonNull
  public final ToggleButton toggleReceived;

  @NonNull
  public final ToggleButton toggleTimeout;

  @NonNull
  public final TextView tvAllNotice;

  @NonNull
  public final TextView tvAllNoticeTips;

  @NonNull
  public final TextView tvChangeNotice;

  @NonNull
  public final TextView tvCollectNotice;

  @NonNull
  public final TextView tvDistributeNotice;

  @NonNull
  public final TextView tvReceivedNotice;

  @NonNull
  public final TextView tvTimeoutNotice;

  /**
   * These plain View fields accept any view class, so for them bind only requires that each id
   * exists beneath the root.
   */
  @NonNull
  public final View viewAllNoticeHx;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewChangeNoticeHx;

  @NonNull
  public final View viewCollectNoticeHx;

  @NonNull
  public final View viewDistributeNoticeHx;

  @NonNull
  public final View viewReceivedNoticeHx;

  @NonNull
  public final View viewTimeoutNoticeHx;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * keeps every field final and non-null.
   */
  private ActivityWorkOrderNoticeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull ToggleButton toggleAll,
      @NonNull ToggleButton toggleChange, @NonNull ToggleButton toggleCollect,
      @NonNull ToggleButton toggleDistribute, @NonNull ToggleButton toggleReceived,
      @NonNull ToggleButton toggleTimeout, @NonNull TextView tvAllNotice,
      @NonNull TextView tvAllNoticeTips, @NonNull TextView tvChangeNotice,
      @NonNull TextView tvCollectNotice, @NonNull TextView tvDistributeNotice,
      @NonNull TextView tvReceivedNotice, @NonNull TextView tvTimeoutNotice,
      @NonNull View viewAllNoticeHx, @NonNull View viewBg, @NonNull View viewChangeNoticeHx,
      @NonNull View viewCollectNoticeHx, @NonNull View viewDistributeNoticeHx,
      @NonNull View viewReceivedNoticeHx, @NonNull View viewTimeoutNoticeHx) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.toggleAll = toggleAll;
    this.toggleChange = toggleChange;
    this.toggleCollect = toggleCollect;
    this.toggleDistribute = toggleDistribute;
    this.toggleReceived = toggleReceived;
    this.toggleTimeout = toggleTimeout;
    this.tvAllNotice = tvAllNotice;
    this.tvAllNoticeTips = tvAllNoticeTips;
    this.tvChangeNotice = tvChangeNotice;
    this.tvCollectNotice = tvCollectNotice;
    this.tvDistributeNotice = tvDistributeNotice;
    this.tvReceivedNotice = tvReceivedNotice;
    this.tvTimeoutNotice = tvTimeoutNotice;
    this.viewAllNoticeHx = viewAllNoticeHx;
    this.viewBg = viewBg;
    this.viewChangeNoticeHx = viewChangeNoticeHx;
    this.viewCollectNoticeHx = viewCollectNoticeHx;
    this.viewDistributeNoticeHx = viewDistributeNoticeHx;
    this.viewReceivedNoticeHx = viewReceivedNoticeHx;
    this.viewTimeoutNoticeHx = viewTimeoutNoticeHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is still passed so the
    // inflater can build layout params for the root. Attaching by hand makes the call return the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_work_order_notice_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderNoticeSettingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and the block is left, it still
    // holds the id of the missing view.
    int id;
    // Any break skips the constructor call and falls through to the error path below. The label
    // shares its name with the String local there, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.layout_top;
      // Returns null when no view beneath rootView carries the id. The lookups run in declaration
      // order, so only the first missing id is reported.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs right after its view is found and before the remaining lookups, so if it throws, no
      // later id is checked.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.toggle_all;
      ToggleButton toggleAll = ViewBindings.findChildViewById(rootView, id);
      if (toggleAll == null) {
        break missingId;
      }

      id = R.id.toggle_change;
      ToggleButton toggleChange = ViewBindings.findChildViewById(rootView, id);
      if (toggleChange == null) {
        break missingId;
      }

      id = R.id.toggle_collect;
      ToggleButton toggleCollect = ViewBindings.findChildViewById(rootView, id);
      if (toggleCollect == null) {
        break missingId;
      }

      id = R.id.toggle_distribute;
      ToggleButton toggleDistribute = ViewBindings.findChildViewById(rootView, id);
      if (toggleDistribute == null) {
        break missingId;
      }

      id = R.id.toggle_received;
      ToggleButton toggleReceived = ViewBindings.findChildViewById(rootView, id);
      if (toggleReceived == null) {
        break missingId;
      }

      id = R.id.toggle_timeout;
      ToggleButton toggleTimeout = ViewBindings.findChildViewById(rootView, id);
      if (toggleTimeout == null) {
        break missingId;
      }

      id = R.id.tv_all_notice;
      TextView tvAllNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotice == null) {
        break missingId;
      }

      id = R.id.tv_all_notice_tips;
      TextView tvAllNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNoticeTips == null) {
        break missingId;
      }

      id = R.id.tv_change_notice;
      TextView tvChangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNotice == null) {
        break missingId;
      }

      id = R.id.tv_collect_notice;
      TextView tvCollectNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNotice == null) {
        break missingId;
      }

      id = R.id.tv_distribute_notice;
      TextView tvDistributeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributeNotice == null) {
        break missingId;
      }

      id = R.id.tv_received_notice;
      TextView tvReceivedNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedNotice == null) {
        break missingId;
      }

      id = R.id.tv_timeout_notice;
      TextView tvTimeoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutNotice == null) {
        break missingId;
      }

      id = R.id.view_all_notice_hx;
      View viewAllNoticeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewAllNoticeHx == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_change_notice_hx;
      View viewChangeNoticeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeNoticeHx == null) {
        break missingId;
      }

      id = R.id.view_collect_notice_hx;
      View viewCollectNoticeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectNoticeHx == null) {
        break missingId;
      }

      id = R.id.view_distribute_notice_hx;
      View viewDistributeNoticeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewDistributeNoticeHx == null) {
        break missingId;
      }

      id = R.id.view_received_notice_hx;
      View viewReceivedNoticeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewReceivedNoticeHx == null) {
        break missingId;
      }

      id = R.id.view_timeout_notice_hx;
      View viewTimeoutNoticeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeoutNoticeHx == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. Many parameters share a type,
      // so a swap in this argument list would still compile while binding the wrong views.
      return new ActivityWorkOrderNoticeSettingBinding((ConstraintLayout) rootView,
          binding_layoutTop, toggleAll, toggleChange, toggleCollect, toggleDistribute, toggleReceived,
          toggleTimeout, tvAllNotice, tvAllNoticeTips, tvChangeNotice, tvCollectNotice,
          tvDistributeNotice, tvReceivedNotice, tvTimeoutNotice, viewAllNoticeHx, viewBg,
          viewChangeNoticeHx, viewCollectNoticeHx, viewDistributeNoticeHx, viewReceivedNoticeHx,
          viewTimeoutNoticeHx);
    }
    // Turns the int id into a readable package:type/entry name. For example, if tv_all_notice is
    // absent, id holds R.id.tv_all_notice and the message ends with id/tv_all_notice. Because bind
    // throws here, callers never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
