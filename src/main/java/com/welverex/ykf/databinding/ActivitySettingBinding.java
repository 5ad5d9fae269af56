/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach each
 * one without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds every
 * required child by its ID and passes the results to the private constructor. Construction is all
 * or nothing: if any required view is absent, bind throws before an instance exists, so every
 * public field of a returned object refers to a real view. The fields are final and set once, and
 * the instance keeps no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Implements ViewBinding so that code working with any binding can get the root through getRoot
 * without knowing which layout it is.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout with a different root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupCall and the other three Group fields are ConstraintLayout helpers. Setting a Group's
   * visibility applies it to all the views the layout lists as its members, so a set of views can
   * be hidden through the group instead of one by one.
   */
  @NonNull
  public final Group groupCall;

  @NonNull
  public final Group groupCallOutWay;

  @NonNull
  public final Group groupExchangeCompany;

  @NonNull
  public final Group groupRemind;

  @NonNull
  public final ImageView imageCallOutWayRight;

  @NonNull
  public final ImageView imageCallRight;

  @NonNull
  public final ImageView imageExchangeRight;

  @NonNull
  public final ImageView imagePwdRight;

  @NonNull
  public final ImageView imageRemindRight;

  @NonNull
  public final ImageView imageUserInfoRight;

  /**
   * Holds a nested binding for the view found under R.id.layout_top, not the view itself, so the
   * included layout's own children are reached as fields of layoutTop.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvCallLabel;

  @NonNull
  public final TextView tvCallOutWayLabel;

  @NonNull
  public final TextView tvExchangeCompany;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvRemindLabel;

  @NonNull
  public final TextView tvUserInfoLabel;

  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewCallHx;

  @NonNull
  public final View viewCallOutWay;

  @NonNull
  public final View viewCallOutWayHx;

  @NonNull
  public final View viewExchangeCompany;

  @NonNull
  public final View viewPwd;

  @NonNull
  public final View viewPwdHx;

  @NonNull
  public final View viewRemind;

  @NonNull
  public final View viewRemindHx;

  @NonNull
  public final View viewUserInfo;

  @NonNull
  public final View viewUserInfoHx;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   * It only stores its arguments.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCall,
      @NonNull Group groupCallOutWay, @NonNull Group groupExchangeCompany,
      @NonNull Group groupRemind, @NonNull ImageView imageCallOutWayRight,
      @NonNull ImageView imageCallRight, @NonNull ImageView imageExchangeRight,
      @NonNull ImageView imagePwdRight, @NonNull ImageView imageRemindRight,
      @NonNull ImageView imageUserInfoRight, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull TextView tvCallLabel, @NonNull TextView tvCallOutWayLabel,
      @NonNull TextView tvExchangeCompany, @NonNull TextView tvLogout, @NonNull TextView tvPwdLabel,
      @NonNull TextView tvRemindLabel, @NonNull TextView tvUserInfoLabel, @NonNull View viewCall,
      @NonNull View viewCallHx, @NonNull View viewCallOutWay, @NonNull View viewCallOutWayHx,
      @NonNull View viewExchangeCompany, @NonNull View viewPwd, @NonNull View viewPwdHx,
      @NonNull View viewRemind, @NonNull View viewRemindHx, @NonNull View viewUserInfo,
      @NonNull View viewUserInfoHx) {
    this.rootView = rootView;
    this.groupCall = groupCall;
    this.groupCallOutWay = groupCallOutWay;
    this.groupExchangeCompany = groupExchangeCompany;
    this.groupRemind = groupRemind;
    this.imageCallOutWayRight = imageCallOutWayRight;
    this.imageCallRight = imageCallRight;
    this.imageExchangeRight = imageExchangeRight;
    this.imagePwdRight = imagePwdRight;
    this.imageRemindRight = imageRemindRight;
    this.imageUserInfoRight = imageUserInfoRight;
    this.layoutTop = layoutTop;
    this.tvCallLabel = tvCallLabel;
    this.tvCallOutWayLabel = tvCallOutWayLabel;
    this.tvExchangeCompany = tvExchangeCompany;
    this.tvLogout = tvLogout;
    this.tvPwdLabel = tvPwdLabel;
    this.tvRemindLabel = tvRemindLabel;
    this.tvUserInfoLabel = tvUserInfoLabel;
    this.viewCall = viewCall;
    this.viewCallHx = viewCallHx;
    this.viewCallOutWay = viewCallOutWay;
    this.viewCallOutWayHx = viewCallOutWayHx;
    this.viewExchangeCompany = viewExchangeCompany;
    this.viewPwd = viewPwd;
    this.viewPwdHx = viewPwdHx;
    this.viewRemind = viewRemind;
    this.viewRemindHx = viewRemindHx;
    this.viewUserInfo = viewUserInfo;
    this.viewUserInfoHx = viewUserInfoHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent is still
    // passed so that the root's layout attributes become layout parameters of the parent's type;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException here before any binding is made.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and never reset. When a lookup fails and control breaks
    // out of the labeled block, id still holds the ID of the view that was missing.
    int id;
    // Every failed lookup jumps out of this labeled block to one shared error path. Reaching the
    // return at its end means all 29 lookups succeeded.
    missingId: {
      id = R.id.group_call;
      // findChildViewById searches the root's children for the ID and returns the view typed by
      // the assignment. A view with the right ID but a different class fails here with a
      // ClassCastException instead of giving null.
      Group groupCall = ViewBindings.findChildViewById(rootView, id);
      if (groupCall == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both group_call_out_way and
      // view_pwd were absent, only group_call_out_way would be named in the exception.
      id = R.id.group_call_out_way;
      Group groupCallOutWay = ViewBindings.findChildViewById(rootView, id);
      if (groupCallOutWay == null) {
        break missingId;
      }

      id = R.id.group_exchange_company;
      Group groupExchangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (groupExchangeCompany == null) {
        break missingId;
      }

      id = R.id.group_remind;
      Group groupRemind = ViewBindings.findChildViewById(rootView, id);
      if (groupRemind == null) {
        break missingId;
      }

      id = R.id.image_call_out_way_right;
      ImageView imageCallOutWayRight = ViewBindings.findChildViewById(rootView, id);
      if (imageCallOutWayRight == null) {
        break missingId;
      }

      id = R.id.image_call_right;
      ImageView imageCallRight = ViewBindings.findChildViewById(rootView, id);
      if (imageCallRight == null) {
        break missingId;
      }

      id = R.id.image_exchange_right;
      ImageView imageExchangeRight = ViewBindings.findChildViewById(rootView, id);
      if (imageExchangeRight == null) {
        break missingId;
      }

      id = R.id.image_pwd_right;
      ImageView imagePwdRight = ViewBindings.findChildViewById(rootView, id);
      if (imagePwdRight == null) {
        break missingId;
      }

      id = R.id.image_remind_right;
      ImageView imageRemindRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRemindRight == null) {
        break missingId;
      }

      id = R.id.image_user_info_right;
      ImageView imageUserInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (imageUserInfoRight == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The view found for the included layout is turned into its own binding here, in the middle
      // of the sequence. If LayoutTitleCommonBinding.bind throws, that exception propagates and
      // the checks from tv_call_label onward never run.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_call_label;
      TextView tvCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLabel == null) {
        break missingId;
      }

      id = R.id.tv_call_out_way_label;
      TextView tvCallOutWayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOutWayLabel == null) {
        break missingId;
      }

      id = R.id.tv_exchange_company;
      TextView tvExchangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCompany == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_pwd_label;
      TextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_remind_label;
      TextView tvRemindLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_info_label;
      TextView tvUserInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoLabel == null) {
        break missingId;
      }

      id = R.id.view_call;
      View viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.view_call_hx;
      View viewCallHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCallHx == null) {
        break missingId;
      }

      id = R.id.view_call_out_way;
      View viewCallOutWay = ViewBindings.findChildViewById(rootView, id);
      if (viewCallOutWay == null) {
        break missingId;
      }

      id = R.id.view_call_out_way_hx;
      View viewCallOutWayHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCallOutWayHx == null) {
        break missingId;
      }

      id = R.id.view_exchange_company;
      View viewExchangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewExchangeCompany == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_pwd_hx;
      View viewPwdHx = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdHx == null) {
        break missingId;
      }

      id = R.id.view_remind;
      View viewRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewRemind == null) {
        break missingId;
      }

      id = R.id.view_remind_hx;
      View viewRemindHx = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindHx == null) {
        break missingId;
      }

      id = R.id.view_user_info;
      View viewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfo == null) {
        break missingId;
      }

      id = R.id.view_user_info_hx;
      View viewUserInfoHx = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfoHx == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as a ClassCastException and never as a missing ID.
      return new ActivitySettingBinding((ConstraintLayout) rootView, groupCall, groupCallOutWay,
          groupExchangeCompany, groupRemind, imageCallOutWayRight, imageCallRight,
          imageExchangeRight, imagePwdRight, imageRemindRight, imageUserInfoRight,
          binding_layoutTop, tvCallLabel, tvCallOutWayLabel, tvExchangeCompany, tvLogout,
          tvPwdLabel, tvRemindLabel, tvUserInfoLabel, viewCall, viewCallHx, viewCallOutWay,
          viewCallOutWayHx, viewExchangeCompany, viewPwd, viewPwdHx, viewRemind, viewRemindHx,
          viewUserInfo, viewUserInfoHx);
    }
    // getResourceName turns the numeric ID into its full package:type/name resource name, ending
    // in id/tv_logout when tv_logout was the first view not found, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
