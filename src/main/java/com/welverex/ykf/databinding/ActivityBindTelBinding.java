/*
 * Holds typed references to the views of the activity_bind_tel layout: phone number and check-code
 * input fields with their underline views, a clear image, get-code and countdown texts, skip and
 * confirm texts, a heading and an included title bar. An instance exists only after bind has found
 * all eleven child views, whether bind is called directly or through an inflate overload. The
 * fields are final, so a binding always refers to the one view tree it was built from.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityBindTelBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView imageClear;

  /**
   * Binding of the included title bar, built in bind from the view under layout_top.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final TextView tvCountDownSeconds;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewCheckCodeLine;

  @NonNull
  public final View viewTelLine;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * argument has been checked for null.
   */
  private ActivityBindTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCheckCode, @NonNull EditText etTel, @NonNull ImageView imageClear,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TextView tvBindTitle,
      @NonNull TextView tvCountDownSeconds, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvSkip, @NonNull TextView tvSure, @NonNull View viewCheckCodeLine,
      @NonNull View viewTelLine) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etTel = etTel;
    this.imageClear = imageClear;
    this.layoutTop = layoutTop;
    this.tvBindTitle = tvBindTitle;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvSkip = tvSkip;
    this.tvSure = tvSure;
    this.viewCheckCodeLine = viewCheckCodeLine;
    this.viewTelLine = viewTelLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params for the root; adding to it
    // happens in the next step. attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_bind_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. The checks stop at the first missing view: if both et_tel and tv_sure are absent,
    // only et_tel is reported.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar is bound before the remaining lookups, so an exception thrown while binding
      // it escapes before tv_bind_title and the later views are checked.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down_seconds;
      TextView tvCountDownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSeconds == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_check_code_line;
      View viewCheckCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckCodeLine == null) {
        break missingId;
      }

      id = R.id.view_tel_line;
      View viewTelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTelLine == null) {
        break missingId;
      }

      // All eleven views were found by this point. The root must still be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityBindTelBinding((ConstraintLayout) rootView, etCheckCode, etTel, imageClear,
          binding_layoutTop, tvBindTitle, tvCountDownSeconds, tvGetCheckCode, tvSkip, tvSure,
          viewCheckCodeLine, viewTelLine);
    }
    // Turns the failing id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
