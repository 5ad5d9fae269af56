/*
 * Holds direct references to the children of the fragment_me_home layout so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws
 * naming it. Otherwise it passes all of them to the private constructor. Because only bind calls
 * that constructor, every public field is set to a view that was actually found, which is what the
 * @NonNull marks promise.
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
 * An instance is tied to a single inflated view tree, and each field points into that tree, so a
 * binding belongs to the root it was bound from and is not reused across inflations.
 */
public final class FragmentMeHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, it is final and set once in the constructor from the view bind found
   * under the root by the matching id.
   */
  @NonNull
  public final ConstraintLayout conMeContent;

  @NonNull
  public final ImageView imageAboutRight;

  @NonNull
  public final ImageView imageMessageRight;

  @NonNull
  public final ImageView imageModifyServiceNumberIcon;

  @NonNull
  public final ImageView imageSettingRight;

  @NonNull
  public final TextView tvAboutLabel;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameIcon;

  @NonNull
  public final TextView tvServiceNumber;

  @NonNull
  public final TextView tvServiceNumberLabel;

  @NonNull
  public final TextView tvSettingLabel;

  /**
   * The plain View fields accept a view of any class for their ids, while the typed fields need
   * the found view to be of the declared class or a subclass.
   */
  @NonNull
  public final View viewAbout;

  @NonNull
  public final View viewAboutTips;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewMessageTips;

  @NonNull
  public final View viewServiceNumberClickArea;

  @NonNull
  public final View viewSetting;

  @NonNull
  public final View viewUserInfoClickArea;

  private FragmentMeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMeContent, @NonNull ImageView imageAboutRight,
      @NonNull ImageView imageMessageRight, @NonNull ImageView imageModifyServiceNumberIcon,
      @NonNull ImageView imageSettingRight, @NonNull TextView tvAboutLabel,
      @NonNull TextView tvAccount, @NonNull TextView tvCompany, @NonNull TextView tvMessageLabel,
      @NonNull TextView tvName, @NonNull TextView tvNameIcon, @NonNull TextView tvServiceNumber,
      @NonNull TextView tvServiceNumberLabel, @NonNull TextView tvSettingLabel,
      @NonNull View viewAbout, @NonNull View viewAboutTips, @NonNull View viewMessage,
      @NonNull View viewMessageTips, @NonNull View viewServiceNumberClickArea,
      @NonNull View viewSetting, @NonNull View viewUserInfoClickArea) {
    this.rootView = rootView;
    this.conMeContent = conMeContent;
    this.imageAboutRight = imageAboutRight;
    this.imageMessageRight = imageMessageRight;
    this.imageModifyServiceNumberIcon = imageModifyServiceNumberIcon;
    this.imageSettingRight = imageSettingRight;
    this.tvAboutLabel = tvAboutLabel;
    this.tvAccount = tvAccount;
    this.tvCompany = tvCompany;
    this.tvMessageLabel = tvMessageLabel;
    this.tvName = tvName;
    this.tvNameIcon = tvNameIcon;
    this.tvServiceNumber = tvServiceNumber;
    this.tvServiceNumberLabel = tvServiceNumberLabel;
    this.tvSettingLabel = tvSettingLabel;
    this.viewAbout = viewAbout;
    this.viewAboutTips = viewAboutTips;
    this.viewMessage = viewMessage;
    this.viewMessageTips = viewMessageTips;
    this.viewServiceNumberClickArea = viewServiceNumberClickArea;
    this.viewSetting = viewSetting;
    this.viewUserInfoClickArea = viewUserInfoClickArea;
  }

  /**
   * Returns the root that was passed to bind or created by inflate, so this is the view a caller
   * places on screen, for example as a fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching by delegating with null and false, so the root's
   * layout_* attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentMeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach always false, so it only supplies layout
   * parameters for the root; attaching, when asked for, is done afterwards with addView.
   */
  @NonNull
  public static FragmentMeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me_home, parent, false);
    // Attaching happens before bind, so the returned binding's root is already in the parent;
    // passing true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated fragment_me_home root, including one inflated elsewhere, and
   * checks its children in a fixed order.
   */
  @NonNull
  public static FragmentMeHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the error below.
    int id;
    // Each lookup overwrites id before its test, so the order matters: if tv_account and
    // view_setting are both absent, tv_account is checked first and is the one reported.
    missingId: {
      id = R.id.con_me_content;
      // findChildViewById returns the variable's type, so if the id matches a view of another
      // class the assignment throws ClassCastException instead of breaking out.
      ConstraintLayout conMeContent = ViewBindings.findChildViewById(rootView, id);
      if (conMeContent == null) {
        break missingId;
      }

      id = R.id.image_about_right;
      ImageView imageAboutRight = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutRight == null) {
        break missingId;
      }

      id = R.id.image_message_right;
      ImageView imageMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageRight == null) {
        break missingId;
      }

      id = R.id.image_modify_service_number_icon;
      ImageView imageModifyServiceNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageModifyServiceNumberIcon == null) {
        break missingId;
      }

      id = R.id.image_setting_right;
      ImageView imageSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingRight == null) {
        break missingId;
      }

      id = R.id.tv_about_label;
      TextView tvAboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutLabel == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_message_label;
      TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_icon;
      TextView tvNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_number_label;
      TextView tvServiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_setting_label;
      TextView tvSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLabel == null) {
        break missingId;
      }

      id = R.id.view_about;
      View viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_about_tips;
      View viewAboutTips = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutTips == null) {
        break missingId;
      }

      id = R.id.view_message;
      View viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.view_message_tips;
      View viewMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageTips == null) {
        break missingId;
      }

      id = R.id.view_service_number_click_area;
      View viewServiceNumberClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceNumberClickArea == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_user_info_click_area;
      View viewUserInfoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfoClickArea == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentMeHomeBinding((ConstraintLayout) rootView, conMeContent, imageAboutRight,
          imageMessageRight, imageModifyServiceNumberIcon, imageSettingRight, tvAboutLabel,
          tvAccount, tvCompany, tvMessageLabel, tvName, tvNameIcon, tvServiceNumber,
          tvServiceNumberLabel, tvSettingLabel, viewAbout, viewAboutTips, viewMessage,
          viewMessageTips, viewServiceNumberClickArea, viewSetting, viewUserInfoClickArea);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child therefore fails here at bind time instead of later, at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
