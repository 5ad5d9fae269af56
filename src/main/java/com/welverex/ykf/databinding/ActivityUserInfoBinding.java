/*
 * Wraps the view tree of the activity_user_info layout in an object whose public fields hold each
 * required child view. Callers either use an inflate overload, which inflates the layout and then
 * delegates to bind, or call bind directly on a tree inflated elsewhere. bind looks up every
 * required id in a fixed sequence and builds the instance only when all are found. The first
 * missing id aborts with a NullPointerException naming it. The title bar found under layout_top is
 * wrapped in its own LayoutTitleCommonBinding rather than stored as a bare view.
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
 * Instances exist only through bind, since the constructor is private, so every public field is
 * non-null once a caller holds one. All fields are final and never reassigned after construction.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePersonMailRight;

  @NonNull
  public final ImageView imagePersonNameRight;

  @NonNull
  public final ImageView imagePersonTelRight;

  /**
   * Nested binding for the included title bar, built by LayoutTitleCommonBinding.bind on the view
   * found under layout_top, so the title bar's own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCompanyInfoTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameLabel;

  @NonNull
  public final TextView tvPersonInfoTitle;

  @NonNull
  public final TextView tvPersonMail;

  @NonNull
  public final TextView tvPersonMailLabel;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonNameLabel;

  @NonNull
  public final TextView tvPersonTel;

  @NonNull
  public final TextView tvPersonTelLabel;

  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewPersonMail;

  @NonNull
  public final View viewPersonName;

  @NonNull
  public final View viewPersonTel;

  @NonNull
  public final View viewZw;

  /**
   * Private so that only bind creates instances, and only after it has checked every argument for
   * null; it just stores the references in the order they are passed.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePersonMailRight, @NonNull ImageView imagePersonNameRight,
      @NonNull ImageView imagePersonTelRight, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvAccountName,
      @NonNull TextView tvCompanyInfoTitle, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyNameLabel, @NonNull TextView tvPersonInfoTitle,
      @NonNull TextView tvPersonMail, @NonNull TextView tvPersonMailLabel,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonNameLabel,
      @NonNull TextView tvPersonTel, @NonNull TextView tvPersonTelLabel, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewPersonMail, @NonNull View viewPersonName,
      @NonNull View viewPersonTel, @NonNull View viewZw) {
    this.rootView = rootView;
    this.imagePersonMailRight = imagePersonMailRight;
    this.imagePersonNameRight = imagePersonNameRight;
    this.imagePersonTelRight = imagePersonTelRight;
    this.layoutTop = layoutTop;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountName = tvAccountName;
    this.tvCompanyInfoTitle = tvCompanyInfoTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameLabel = tvCompanyNameLabel;
    this.tvPersonInfoTitle = tvPersonInfoTitle;
    this.tvPersonMail = tvPersonMail;
    this.tvPersonMailLabel = tvPersonMailLabel;
    this.tvPersonName = tvPersonName;
    this.tvPersonNameLabel = tvPersonNameLabel;
    this.tvPersonTel = tvPersonTel;
    this.tvPersonTelLabel = tvPersonTelLabel;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewPersonMail = viewPersonMail;
    this.viewPersonName = viewPersonName;
    this.viewPersonTel = viewPersonTel;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned view is the top of the bound tree, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflated
    // root itself is what comes back. Attaching is done below with addView instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared. For example, if both tv_person_mail and
    // view_zw are absent, the break at tv_person_mail fires first and only that name is reported.
    missingId: {
      id = R.id.image_person_mail_right;
      // findChildViewById returns null rather than throwing when the id is absent beneath
      // rootView, which is what lets each step test the result and break.
      ImageView imagePersonMailRight = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonMailRight == null) {
        break missingId;
      }

      id = R.id.image_person_name_right;
      ImageView imagePersonNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonNameRight == null) {
        break missingId;
      }

      id = R.id.image_person_tel_right;
      ImageView imagePersonTelRight = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonTelRight == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Binding the nested title bar here, before the later ids are checked, means any exception
      // it raises surfaces ahead of a missing view further down this list.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_company_info_title;
      TextView tvCompanyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_label;
      TextView tvCompanyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_person_info_title;
      TextView tvPersonInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_mail;
      TextView tvPersonMail = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMail == null) {
        break missingId;
      }

      id = R.id.tv_person_mail_label;
      TextView tvPersonMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMailLabel == null) {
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

      id = R.id.tv_person_tel;
      TextView tvPersonTel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTel == null) {
        break missingId;
      }

      id = R.id.tv_person_tel_label;
      TextView tvPersonTelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTelLabel == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_person_mail;
      View viewPersonMail = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonMail == null) {
        break missingId;
      }

      id = R.id.view_person_name;
      View viewPersonName = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonName == null) {
        break missingId;
      }

      id = R.id.view_person_tel;
      View viewPersonTel = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonTel == null) {
        break missingId;
      }

      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, imagePersonMailRight,
          imagePersonNameRight, imagePersonTelRight, binding_layoutTop, tvAccountLabel,
          tvAccountName, tvCompanyInfoTitle, tvCompanyName, tvCompanyNameLabel, tvPersonInfoTitle,
          tvPersonMail, tvPersonMailLabel, tvPersonName, tvPersonNameLabel, tvPersonTel,
          tvPersonTelLabel, viewBg1, viewBg2, viewPersonMail, viewPersonName, viewPersonTel, viewZw);
    }
    // id still holds the failing lookup, so getResourceName turns it into a readable name such as
    // com.welverex.ykf:id/view_zw for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name. For example, when the
    // view_bg2 lookup failed, the prefix is followed by view_bg2's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
