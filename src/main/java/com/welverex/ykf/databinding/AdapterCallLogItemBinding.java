/*
 * Holds typed references to the thirteen required child views of R.layout.adapter_call_log_item: a
 * CardView, two ImageViews, a LinearLayout and nine TextViews. inflate creates the tree detached,
 * optionally adds it to the given parent, then calls bind. bind looks up each id beneath the root
 * in declaration order. Only when all thirteen are present does the private constructor run;
 * otherwise the first absent id, turned into its resource name, is reported through a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class AdapterCallLogItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each typed field is filled from a generic lookup, so a view with the right id but an
   * incompatible class makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageCallModeIdentify;

  @NonNull
  public final ImageView imageToDetail;

  @NonNull
  public final LinearLayout linAgent;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvBusinessNumber;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallerLoc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvServicePerson;

  @NonNull
  public final TextView tvSkillGroup;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUsername;

  private AdapterCallLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageCallModeIdentify,
      @NonNull ImageView imageToDetail, @NonNull LinearLayout linAgent,
      @NonNull TextView tvAgentNum, @NonNull TextView tvBusinessNumber,
      @NonNull TextView tvCallStatus, @NonNull TextView tvCallerLoc, @NonNull TextView tvDate,
      @NonNull TextView tvServicePerson, @NonNull TextView tvSkillGroup, @NonNull TextView tvTel,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageCallModeIdentify = imageCallModeIdentify;
    this.imageToDetail = imageToDetail;
    this.linAgent = linAgent;
    this.tvAgentNum = tvAgentNum;
    this.tvBusinessNumber = tvBusinessNumber;
    this.tvCallStatus = tvCallStatus;
    this.tvCallerLoc = tvCallerLoc;
    this.tvDate = tvDate;
    this.tvServicePerson = tvServicePerson;
    this.tvSkillGroup = tvSkillGroup;
    this.tvTel = tvTel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater applies no layout params to the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without adding it. The addView below does the attaching when requested, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_call_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallLogItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the missing view. For example, with
    // tv_date absent, the first eight lookups succeed, id holds R.id.tv_date, and the last four
    // ids are never checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_call_mode_identify;
      ImageView imageCallModeIdentify = ViewBindings.findChildViewById(rootView, id);
      if (imageCallModeIdentify == null) {
        break missingId;
      }

      id = R.id.image_to_detail;
      ImageView imageToDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageToDetail == null) {
        break missingId;
      }

      id = R.id.lin_agent;
      LinearLayout linAgent = ViewBindings.findChildViewById(rootView, id);
      if (linAgent == null) {
        break missingId;
      }

      id = R.id.tv_agent_num;
      TextView tvAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNum == null) {
        break missingId;
      }

      id = R.id.tv_business_number;
      TextView tvBusinessNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessNumber == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_caller_loc;
      TextView tvCallerLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerLoc == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_service_person;
      TextView tvServicePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePerson == null) {
        break missingId;
      }

      id = R.id.tv_skill_group;
      TextView tvSkillGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillGroup == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Arguments are positional and nine of them are TextViews, so their order must follow the
      // constructor's parameter list exactly; a swap would still compile and bind the wrong views.
      return new AdapterCallLogItemBinding((ConstraintLayout) rootView, cardView,
          imageCallModeIdentify, imageToDetail, linAgent, tvAgentNum, tvBusinessNumber, tvCallStatus,
          tvCallerLoc, tvDate, tvServicePerson, tvSkillGroup, tvTel, tvUsername);
    }
    // Converts the int id into a readable package:type/entry string for the message. Because bind
    // throws here, a partly bound item is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
