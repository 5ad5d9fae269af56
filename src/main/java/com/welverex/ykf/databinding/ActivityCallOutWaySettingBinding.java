/*
 * Binds the activity_call_out_way_setting layout to typed fields: three image views, three text
 * views, the included title bar and several plain views. Control runs from either inflate overload
 * to bind, which resolves each id in turn under the root and, once all are found, builds the
 * instance through the private constructor. If any id is missing, bind stops at that one and
 * throws a NullPointerException naming its resource, so no instance with empty fields can exist.
 * getRoot returns the same root view that bind received.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * The constructor is private, so an instance is obtained only through inflate or bind and always
 * holds all of its views.
 */
public final class ActivityCallOutWaySettingBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTickAskEachTime;

  @NonNull
  public final ImageView imageTickNetCall;

  @NonNull
  public final ImageView imageTickSpecialLineCall;

  /**
   * Built from the child found under R.id.layout_top and wrapped by LayoutTitleCommonBinding.bind,
   * giving access to the views inside the included title layout.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvAskEachTime;

  @NonNull
  public final TextView tvNetCall;

  @NonNull
  public final TextView tvSpecialLineCall;

  /**
   * These last five fields are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View viewAskEachTime;

  @NonNull
  public final View viewAskEachTimeHx;

  @NonNull
  public final View viewNetCall;

  @NonNull
  public final View viewNetCallHx;

  @NonNull
  public final View viewSpecialLineCall;

  /**
   * Called only from bind after each lookup returned a view; parameters are positional, so a
   * swapped pair of same-typed arguments would compile but bind the wrong views.
   */
  private ActivityCallOutWaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTickAskEachTime, @NonNull ImageView imageTickNetCall,
      @NonNull ImageView imageTickSpecialLineCall, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull TextView tvAskEachTime, @NonNull TextView tvNetCall,
      @NonNull TextView tvSpecialLineCall, @NonNull View viewAskEachTime,
      @NonNull View viewAskEachTimeHx, @NonNull View viewNetCall, @NonNull View viewNetCallHx,
      @NonNull View viewSpecialLineCall) {
    this.rootView = rootView;
    this.imageTickAskEachTime = imageTickAskEachTime;
    this.imageTickNetCall = imageTickNetCall;
    this.imageTickSpecialLineCall = imageTickSpecialLineCall;
    this.layoutTop = layoutTop;
    this.tvAskEachTime = tvAskEachTime;
    this.tvNetCall = tvNetCall;
    this.tvSpecialLineCall = tvSpecialLineCall;
    this.viewAskEachTime = viewAskEachTime;
    this.viewAskEachTimeHx = viewAskEachTimeHx;
    this.viewNetCall = viewNetCall;
    this.viewNetCallHx = viewNetCallHx;
    this.viewSpecialLineCall = viewSpecialLineCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallOutWaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallOutWaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which
    // bind needs; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_call_out_way_setting, parent, false);
    // attachToParent true with a null parent makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallOutWaySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found; the first absent id in this order is the one reported.
    missingId: {
      id = R.id.image_tick_ask_each_time;
      ImageView imageTickAskEachTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTickAskEachTime == null) {
        break missingId;
      }

      id = R.id.image_tick_net_call;
      ImageView imageTickNetCall = ViewBindings.findChildViewById(rootView, id);
      if (imageTickNetCall == null) {
        break missingId;
      }

      id = R.id.image_tick_special_line_call;
      ImageView imageTickSpecialLineCall = ViewBindings.findChildViewById(rootView, id);
      if (imageTickSpecialLineCall == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View since it is the root of an included layout, then wrapped in its
      // own binding.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_ask_each_time;
      TextView tvAskEachTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAskEachTime == null) {
        break missingId;
      }

      id = R.id.tv_net_call;
      TextView tvNetCall = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCall == null) {
        break missingId;
      }

      id = R.id.tv_special_line_call;
      TextView tvSpecialLineCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLineCall == null) {
        break missingId;
      }

      id = R.id.view_ask_each_time;
      View viewAskEachTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAskEachTime == null) {
        break missingId;
      }

      id = R.id.view_ask_each_time_hx;
      View viewAskEachTimeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewAskEachTimeHx == null) {
        break missingId;
      }

      id = R.id.view_net_call;
      View viewNetCall = ViewBindings.findChildViewById(rootView, id);
      if (viewNetCall == null) {
        break missingId;
      }

      id = R.id.view_net_call_hx;
      View viewNetCallHx = ViewBindings.findChildViewById(rootView, id);
      if (viewNetCallHx == null) {
        break missingId;
      }

      id = R.id.view_special_line_call;
      View viewSpecialLineCall = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialLineCall == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCallOutWaySettingBinding((ConstraintLayout) rootView,
          imageTickAskEachTime, imageTickNetCall, imageTickSpecialLineCall, binding_layoutTop,
          tvAskEachTime, tvNetCall, tvSpecialLineCall, viewAskEachTime, viewAskEachTimeHx,
          viewNetCall, viewNetCallHx, viewSpecialLineCall);
    }
    // Converts the numeric id of the first missing view into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so a missing view surfaces at bind time, not later at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
