/*
 * Holds typed references to every view with an id in the activity_call layout, so callers can
 * reach them without repeated lookups. A layout is either inflated through one of the inflate
 * overloads, which pass the new root to bind, or an existing root is passed to bind directly. bind
 * looks up each required id under the root in field order and builds the binding only when all
 * twenty-six are found. Otherwise it throws, naming the first missing id. Each instance's
 * references are set once in the private constructor and never change.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Implementing ViewBinding lets generic code ask for getRoot without knowing which concrete layout
 * it holds.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * The inflated or bound root. It is private and exposed only through getRoot, whose return type
   * is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cbContacts;

  @NonNull
  public final Button cbContactsInfo;

  @NonNull
  public final Button cbKeypad;

  @NonNull
  public final CheckBox cbMute;

  @NonNull
  public final CheckBox cbSpeaker;

  @NonNull
  public final ConstraintLayout conOptionPanel;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once. It is looked up and held like any other child.
   */
  @NonNull
  public final Group groupAddContacts;

  @NonNull
  public final Group groupContactsInfo;

  /**
   * A Guideline is a layout helper that is not drawn; other views constrain against it, and it is
   * held here as a typed reference like the rest.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView imageCallBg;

  @NonNull
  public final ImageView imageHangUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCallAttribution;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvContactsInfo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvHideKeypad;

  @NonNull
  public final TextView tvInputKey;

  @NonNull
  public final TextView tvKeypad;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final View viewMute;

  @NonNull
  public final View viewSpeaker;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull Button cbContacts,
      @NonNull Button cbContactsInfo, @NonNull Button cbKeypad, @NonNull CheckBox cbMute,
      @NonNull CheckBox cbSpeaker, @NonNull ConstraintLayout conOptionPanel,
      @NonNull Group groupAddContacts, @NonNull Group groupContactsInfo,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView imageCallBg,
      @NonNull ImageView imageHangUp, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCallAttribution, @NonNull TextView tvCallStatus,
      @NonNull TextView tvContacts, @NonNull TextView tvContactsInfo,
      @NonNull TextView tvCustomerName, @NonNull TextView tvHideKeypad,
      @NonNull TextView tvInputKey, @NonNull TextView tvKeypad, @NonNull TextView tvMute,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSpeaker,
      @NonNull Guideline verticalGuideline, @NonNull View viewMute, @NonNull View viewSpeaker) {
    this.rootView = rootView;
    this.cbContacts = cbContacts;
    this.cbContactsInfo = cbContactsInfo;
    this.cbKeypad = cbKeypad;
    this.cbMute = cbMute;
    this.cbSpeaker = cbSpeaker;
    this.conOptionPanel = conOptionPanel;
    this.groupAddContacts = groupAddContacts;
    this.groupContactsInfo = groupContactsInfo;
    this.horizontalGuideline = horizontalGuideline;
    this.imageCallBg = imageCallBg;
    this.imageHangUp = imageHangUp;
    this.recyclerView = recyclerView;
    this.tvCallAttribution = tvCallAttribution;
    this.tvCallStatus = tvCallStatus;
    this.tvContacts = tvContacts;
    this.tvContactsInfo = tvContactsInfo;
    this.tvCustomerName = tvCustomerName;
    this.tvHideKeypad = tvHideKeypad;
    this.tvInputKey = tvInputKey;
    this.tvKeypad = tvKeypad;
    this.tvMute = tvMute;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSpeaker = tvSpeaker;
    this.verticalGuideline = verticalGuideline;
    this.viewMute = viewMute;
    this.viewSpeaker = viewSpeaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attaching is done by the explicit addView below. This way bind receives the
    // layout's own root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root still goes through the same id checks as a view supplied from
    // outside.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all twenty-six ids, or an
   * exception is thrown.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if cb_contacts through tv_keypad are all found but
    // tv_mute is not, id equals R.id.tv_mute at the break, and the message names that view.
    missingId: {
      // Each id is stored in the shared variable before its lookup, and that order is what makes
      // the error point at the right view.
      id = R.id.cb_contacts;
      // The generic return is cast on assignment. A view that has this id but the wrong class
      // fails with ClassCastException instead of taking the missing-id path.
      Button cbContacts = ViewBindings.findChildViewById(rootView, id);
      if (cbContacts == null) {
        break missingId;
      }

      id = R.id.cb_contacts_info;
      Button cbContactsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbContactsInfo == null) {
        break missingId;
      }

      id = R.id.cb_keypad;
      Button cbKeypad = ViewBindings.findChildViewById(rootView, id);
      if (cbKeypad == null) {
        break missingId;
      }

      id = R.id.cb_mute;
      CheckBox cbMute = ViewBindings.findChildViewById(rootView, id);
      if (cbMute == null) {
        break missingId;
      }

      id = R.id.cb_speaker;
      CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeaker == null) {
        break missingId;
      }

      id = R.id.con_option_panel;
      ConstraintLayout conOptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (conOptionPanel == null) {
        break missingId;
      }

      id = R.id.group_add_contacts;
      Group groupAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (groupAddContacts == null) {
        break missingId;
      }

      id = R.id.group_contacts_info;
      Group groupContactsInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupContactsInfo == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.image_call_bg;
      ImageView imageCallBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCallBg == null) {
        break missingId;
      }

      id = R.id.image_hang_up;
      ImageView imageHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imageHangUp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_call_attribution;
      TextView tvCallAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAttribution == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_contacts_info;
      TextView tvContactsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_hide_keypad;
      TextView tvHideKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvHideKeypad == null) {
        break missingId;
      }

      id = R.id.tv_input_key;
      TextView tvInputKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInputKey == null) {
        break missingId;
      }

      id = R.id.tv_keypad;
      TextView tvKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvKeypad == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.view_mute;
      View viewMute = ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.view_speaker;
      View viewSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeaker == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCallBinding((ConstraintLayout) rootView, cbContacts, cbContactsInfo,
          cbKeypad, cbMute, cbSpeaker, conOptionPanel, groupAddContacts, groupContactsInfo,
          horizontalGuideline, imageCallBg, imageHangUp, recyclerView, tvCallAttribution,
          tvCallStatus, tvContacts, tvContactsInfo, tvCustomerName, tvHideKeypad, tvInputKey,
          tvKeypad, tvMute, tvPhoneNumber, tvSpeaker, verticalGuideline, viewMute, viewSpeaker);
    }
    // getResourceName turns the numeric id back into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
