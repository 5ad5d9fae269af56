/*
 * Connects the activity_work_order_filter layout to typed Java references so activity code can
 * reach its inputs, labels, buttons and divider views without repeated id lookups. Control runs
 * one way: either inflate overload builds the view tree and passes it to bind, bind looks up every
 * required child by id, and only when all are present does it call the private constructor. The
 * child at layout_top is wrapped in its own LayoutTitleCommonBinding rather than kept as a raw
 * view. Every field is final and set once, so an instance is a fixed snapshot of the views found
 * at bind time; a missing view fails the whole bind with an exception instead of yielding a partly
 * filled object.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;

/**
 * Holds one reference per required view in the filter screen. Instances can only come from bind,
 * either directly or through inflate, because the constructor is private.
 */
public final class ActivityWorkOrderFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields are the free-text inputs. Each of them has a matching label field
   * further down, for example etPhoneNumber and tvPhoneNumberLabel.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etWorkOrderNo;

  /**
   * A nested binding rather than a View, so callers reach the title layout's children through
   * layoutTop and that binding's own fields.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Typed to the library's ShadowLayout class. If the view with this id is some other class, bind
   * fails with a ClassCastException at the assignment, not with the missing-view exception.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Most TextView fields come in pairs, a value view plus one ending in Label, for example
   * tvCreator and tvCreatorLabel. tvReset and tvSure stand alone.
   */
  @NonNull
  public final TextView tvAttendAgent;

  @NonNull
  public final TextView tvAttendAgentLabel;

  @NonNull
  public final TextView tvCreateEndDate;

  @NonNull
  public final TextView tvCreateEndDateLabel;

  @NonNull
  public final TextView tvCreateStartDate;

  @NonNull
  public final TextView tvCreateStartDateLabel;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreatorLabel;

  @NonNull
  public final TextView tvEndEndDate;

  @NonNull
  public final TextView tvEndEndDateLabel;

  @NonNull
  public final TextView tvEndStartDateLabel;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusLabel;

  @NonNull
  public final TextView tvOvertimeOrder;

  @NonNull
  public final TextView tvOvertimeOrderLabel;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartEndDate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final TextView tvWorkOrderNoLabel;

  @NonNull
  public final TextView tvWorkOrderStep;

  @NonNull
  public final TextView tvWorkOrderStepLabel;

  @NonNull
  public final TextView tvWorkOrderType;

  @NonNull
  public final TextView tvWorkOrderTypeLabel;

  /**
   * The thirteen fields ending in Hx are declared as plain View, so bind accepts any view class
   * under their ids and callers can only use the View API on them without casting.
   */
  @NonNull
  public final View viewAttendAgentHx;

  @NonNull
  public final View viewCreateEndDateHx;

  @NonNull
  public final View viewCreateStartDateHx;

  @NonNull
  public final View viewCreatorHx;

  @NonNull
  public final View viewEndEndDateHx;

  @NonNull
  public final View viewEndStartDateHx;

  @NonNull
  public final View viewOrderStatusHx;

  @NonNull
  public final View viewOvertimeOrderHx;

  @NonNull
  public final View viewPhoneNumberHx;

  @NonNull
  public final View viewUsernameHx;

  @NonNull
  public final View viewWorkOrderNoHx;

  @NonNull
  public final View viewWorkOrderStepHx;

  @NonNull
  public final View viewWorkOrderTypeHx;

  /**
   * Every argument must be non-null; bind guarantees this by calling here only after all lookups
   * succeed. Many parameters share a type, so swapping two TextView arguments in the call inside
   * bind still compiles and silently wires the wrong views; keep the order identical to the field
   * list.
   */
  private ActivityWorkOrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull EditText etUsername,
      @NonNull EditText etWorkOrderNo, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvAttendAgent,
      @NonNull TextView tvAttendAgentLabel, @NonNull TextView tvCreateEndDate,
      @NonNull TextView tvCreateEndDateLabel, @NonNull TextView tvCreateStartDate,
      @NonNull TextView tvCreateStartDateLabel, @NonNull TextView tvCreator,
      @NonNull TextView tvCreatorLabel, @NonNull TextView tvEndEndDate,
      @NonNull TextView tvEndEndDateLabel, @NonNull TextView tvEndStartDateLabel,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusLabel,
      @NonNull TextView tvOvertimeOrder, @NonNull TextView tvOvertimeOrderLabel,
      @NonNull TextView tvPhoneNumberLabel, @NonNull TextView tvReset, @NonNull TextView tvStartEndDate,
      @NonNull TextView tvSure, @NonNull TextView tvUsernameLabel,
      @NonNull TextView tvWorkOrderNoLabel, @NonNull TextView tvWorkOrderStep,
      @NonNull TextView tvWorkOrderStepLabel, @NonNull TextView tvWorkOrderType,
      @NonNull TextView tvWorkOrderTypeLabel, @NonNull View viewAttendAgentHx,
      @NonNull View viewCreateEndDateHx, @NonNull View viewCreateStartDateHx,
      @NonNull View viewCreatorHx, @NonNull View viewEndEndDateHx, @NonNull View viewEndStartDateHx,
      @NonNull View viewOrderStatusHx, @NonNull View viewOvertimeOrderHx,
      @NonNull View viewPhoneNumberHx, @NonNull View viewUsernameHx,
      @NonNull View viewWorkOrderNoHx, @NonNull View viewWorkOrderStepHx,
      @NonNull View viewWorkOrderTypeHx) {
    // Plain one-to-one assignments. No view is copied or configured here, so the fields point at
    // the same objects that live in the inflated tree.
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etUsername = etUsername;
    this.etWorkOrderNo = etWorkOrderNo;
    this.layoutTop = layoutTop;
    this.shadowLayout = shadowLayout;
    this.tvAttendAgent = tvAttendAgent;
    this.tvAttendAgentLabel = tvAttendAgentLabel;
    this.tvCreateEndDate = tvCreateEndDate;
    this.tvCreateEndDateLabel = tvCreateEndDateLabel;
    this.tvCreateStartDate = tvCreateStartDate;
    this.tvCreateStartDateLabel = tvCreateStartDateLabel;
    this.tvCreator = tvCreator;
    this.tvCreatorLabel = tvCreatorLabel;
    this.tvEndEndDate = tvEndEndDate;
    this.tvEndEndDateLabel = tvEndEndDateLabel;
    this.tvEndStartDateLabel = tvEndStartDateLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusLabel = tvOrderStatusLabel;
    this.tvOvertimeOrder = tvOvertimeOrder;
    this.tvOvertimeOrderLabel = tvOvertimeOrderLabel;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvReset = tvReset;
    this.tvStartEndDate = tvStartEndDate;
    this.tvSure = tvSure;
    this.tvUsernameLabel = tvUsernameLabel;
    this.tvWorkOrderNoLabel = tvWorkOrderNoLabel;
    this.tvWorkOrderStep = tvWorkOrderStep;
    this.tvWorkOrderStepLabel = tvWorkOrderStepLabel;
    this.tvWorkOrderType = tvWorkOrderType;
    this.tvWorkOrderTypeLabel = tvWorkOrderTypeLabel;
    this.viewAttendAgentHx = viewAttendAgentHx;
    this.viewCreateEndDateHx = viewCreateEndDateHx;
    this.viewCreateStartDateHx = viewCreateStartDateHx;
    this.viewCreatorHx = viewCreatorHx;
    this.viewEndEndDateHx = viewEndEndDateHx;
    this.viewEndStartDateHx = viewEndStartDateHx;
    this.viewOrderStatusHx = viewOrderStatusHx;
    this.viewOvertimeOrderHx = viewOvertimeOrderHx;
    this.viewPhoneNumberHx = viewPhoneNumberHx;
    this.viewUsernameHx = viewUsernameHx;
    this.viewWorkOrderNoHx = viewWorkOrderNoHx;
    this.viewWorkOrderStepHx = viewWorkOrderStepHx;
    this.viewWorkOrderTypeHx = viewWorkOrderTypeHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind. Callers usually hand this to setContentView
    // or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot resolve
    // the root's layout_ attributes against a container, so the caller must supply layout params
    // if it later adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the layout's root, and bind would then
    // search the wrong view. Attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.activity_work_order_filter, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException. With false, parent is only used to build the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a ConstraintLayout or the cast at the end throws. Lookups run
   * in a fixed order, and only the first missing id is reported even when several are absent.
   * ViewBindings.findChildViewById searches below rootView and never matches rootView itself.
   */
  @NonNull
  public static ActivityWorkOrderFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A labeled block stands in for a goto: each break skips the return and lands on the error
    // code after the block, with id still holding the failing id. For example, if et_phone_number
    // is found but et_username is not, id equals R.id.et_username when control leaves the block.
    missingId: {
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_work_order_no;
      EditText etWorkOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etWorkOrderNo == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only used as the root for
      // LayoutTitleCommonBinding.bind, not stored directly.
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any id missing inside the title layout is reported by LayoutTitleCommonBinding.bind
      // itself. That exception propagates out of this method and names an id from that layout, not
      // from this one.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      // The generic lookup is inferred as ShadowLayout from the target type. A wrong view class
      // under this id throws ClassCastException here, before the null check runs.
      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_attend_agent;
      TextView tvAttendAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendAgent == null) {
        break missingId;
      }

      id = R.id.tv_attend_agent_label;
      TextView tvAttendAgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendAgentLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_end_date;
      TextView tvCreateEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndDate == null) {
        break missingId;
      }

      id = R.id.tv_create_end_date_label;
      TextView tvCreateEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_start_date;
      TextView tvCreateStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStartDate == null) {
        break missingId;
      }

      id = R.id.tv_create_start_date_label;
      TextView tvCreateStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator_label;
      TextView tvCreatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_end_date;
      TextView tvEndEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_end_date_label;
      TextView tvEndEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndEndDateLabel == null) {
        break missingId;
      }

      // Only the label is looked up under the end_start_date name. The value view bound nearby
      // uses the id tv_start_end_date, so match fields by the ids used here rather than by the
      // pattern of the other pairs.
      id = R.id.tv_end_start_date_label;
      TextView tvEndStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_label;
      TextView tvOrderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_overtime_order;
      TextView tvOvertimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeOrder == null) {
        break missingId;
      }

      id = R.id.tv_overtime_order_label;
      TextView tvOvertimeOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_label;
      TextView tvPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_end_date;
      TextView tvStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDate == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_username_label;
      TextView tvUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLabel == null) {
        break missingId;
      }

      id = R.id.tv_work_order_no_label;
      TextView tvWorkOrderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_work_order_step;
      TextView tvWorkOrderStep = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderStep == null) {
        break missingId;
      }

      id = R.id.tv_work_order_step_label;
      TextView tvWorkOrderStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderStepLabel == null) {
        break missingId;
      }

      id = R.id.tv_work_order_type;
      TextView tvWorkOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderType == null) {
        break missingId;
      }

      id = R.id.tv_work_order_type_label;
      TextView tvWorkOrderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderTypeLabel == null) {
        break missingId;
      }

      // The Hx lookups are untyped Views, so they fail only when the id is entirely absent, never
      // because of the view's class.
      id = R.id.view_attend_agent_hx;
      View viewAttendAgentHx = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendAgentHx == null) {
        break missingId;
      }

      id = R.id.view_create_end_date_hx;
      View viewCreateEndDateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateEndDateHx == null) {
        break missingId;
      }

      id = R.id.view_create_start_date_hx;
      View viewCreateStartDateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateStartDateHx == null) {
        break missingId;
      }

      id = R.id.view_creator_hx;
      View viewCreatorHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCreatorHx == null) {
        break missingId;
      }

      id = R.id.view_end_end_date_hx;
      View viewEndEndDateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewEndEndDateHx == null) {
        break missingId;
      }

      id = R.id.view_end_start_date_hx;
      View viewEndStartDateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewEndStartDateHx == null) {
        break missingId;
      }

      id = R.id.view_order_status_hx;
      View viewOrderStatusHx = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderStatusHx == null) {
        break missingId;
      }

      id = R.id.view_overtime_order_hx;
      View viewOvertimeOrderHx = ViewBindings.findChildViewById(rootView, id);
      if (viewOvertimeOrderHx == null) {
        break missingId;
      }

      id = R.id.view_phone_number_hx;
      View viewPhoneNumberHx = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumberHx == null) {
        break missingId;
      }

      id = R.id.view_username_hx;
      View viewUsernameHx = ViewBindings.findChildViewById(rootView, id);
      if (viewUsernameHx == null) {
        break missingId;
      }

      id = R.id.view_work_order_no_hx;
      View viewWorkOrderNoHx = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrderNoHx == null) {
        break missingId;
      }

      id = R.id.view_work_order_step_hx;
      View viewWorkOrderStepHx = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrderStepHx == null) {
        break missingId;
      }

      id = R.id.view_work_order_type_hx;
      View viewWorkOrderTypeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrderTypeHx == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order must mirror the
      // constructor's parameter list exactly; the compiler cannot catch two same-typed arguments
      // being swapped.
      return new ActivityWorkOrderFilterBinding((ConstraintLayout) rootView, etPhoneNumber,
          etUsername, etWorkOrderNo, binding_layoutTop, shadowLayout, tvAttendAgent,
          tvAttendAgentLabel, tvCreateEndDate, tvCreateEndDateLabel, tvCreateStartDate,
          tvCreateStartDateLabel, tvCreator, tvCreatorLabel, tvEndEndDate, tvEndEndDateLabel,
          tvEndStartDateLabel, tvOrderStatus, tvOrderStatusLabel, tvOvertimeOrder,
          tvOvertimeOrderLabel, tvPhoneNumberLabel, tvReset, tvStartEndDate, tvSure,
          tvUsernameLabel, tvWorkOrderNoLabel, tvWorkOrderStep, tvWorkOrderStepLabel,
          tvWorkOrderType, tvWorkOrderTypeLabel, viewAttendAgentHx, viewCreateEndDateHx,
          viewCreateStartDateHx, viewCreatorHx, viewEndEndDateHx, viewEndStartDateHx,
          viewOrderStatusHx, viewOvertimeOrderHx, viewPhoneNumberHx, viewUsernameHx,
          viewWorkOrderNoHx, viewWorkOrderStepHx, viewWorkOrderTypeHx);
    }
    // getResourceName returns the "package:type/entry" form. For example, a missing tv_sure is
    // reported as "com.welverex.ykf:id/tv_sure", which names the exact view to restore in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never return null, so a layout edit that
    // drops or renames a required view fails at startup of the screen rather than later at first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
