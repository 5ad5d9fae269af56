/*
 * Binds the activity_forget_pwd layout, a ConstraintLayout with two CheckBoxes, five EditTexts, a
 * nested title bar binding, eleven TextViews and five plain Views, each exposed as a final public
 * field. inflate(inflater) forwards to the three-argument inflate, which inflates the layout
 * detached, optionally adds it to the parent, and hands the result to bind. bind looks up all
 * twenty-four children in declaration order and builds the binding only if every one exists. The
 * first absent id ends the search and is reported in a NullPointerException.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * 忘记密码
 *
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are declared as CheckBox, so the views with these ids must be CheckBox instances
   * or subclasses. A different widget under the same id fails with ClassCastException in bind
   * rather than with the missing-view exception.
   */
  @NonNull
  public final CheckBox cbPwdVisibility;

  @NonNull
  public final CheckBox cbSurePwdVisibility;

  /**
   * The five input fields are plain EditText references; this class neither reads nor writes their
   * content, so text handling is left to whoever holds the binding.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSurePwd;

  @NonNull
  public final EditText etTel;

  /**
   * LayoutTitleCommonBinding.bind builds this from the layout_top container, so it is ready as
   * soon as this binding exists.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvCountDownSeconds;

  @NonNull
  public final TextView tvForgetPwdLabel;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvGetCheckCodeLabel;

  @NonNull
  public final TextView tvGetPwdLabel;

  @NonNull
  public final TextView tvPwdInvalidTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSurePwdInvalidTips;

  @NonNull
  public final TextView tvSurePwdLabel;

  @NonNull
  public final TextView tvTelLabel;

  /**
   * The five trailing Views are typed only as View, so any widget class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View viewAccountLine;

  @NonNull
  public final View viewCheckCodeLine;

  @NonNull
  public final View viewPwdLine;

  @NonNull
  public final View viewSurePwdLine;

  @NonNull
  public final View viewTelLine;

  /**
   * Takes every reference already resolved and non-null; because it is private, instances come
   * only from bind, which enforces that.
   */
  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPwdVisibility, @NonNull CheckBox cbSurePwdVisibility,
      @NonNull EditText etAccount, @NonNull EditText etCheckCode, @NonNull EditText etPwd,
      @NonNull EditText etSurePwd, @NonNull EditText etTel, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvCountDownSeconds,
      @NonNull TextView tvForgetPwdLabel, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvGetCheckCodeLabel, @NonNull TextView tvGetPwdLabel,
      @NonNull TextView tvPwdInvalidTips, @NonNull TextView tvSubmit,
      @NonNull TextView tvSurePwdInvalidTips, @NonNull TextView tvSurePwdLabel,
      @NonNull TextView tvTelLabel, @NonNull View viewAccountLine, @NonNull View viewCheckCodeLine,
      @NonNull View viewPwdLine, @NonNull View viewSurePwdLine, @NonNull View viewTelLine) {
    // The assignments only store the lookups and change no view, so creating a binding leaves the
    // tree's state as it was.
    this.rootView = rootView;
    this.cbPwdVisibility = cbPwdVisibility;
    this.cbSurePwdVisibility = cbSurePwdVisibility;
    this.etAccount = etAccount;
    this.etCheckCode = etCheckCode;
    this.etPwd = etPwd;
    this.etSurePwd = etSurePwd;
    this.etTel = etTel;
    this.layoutTop = layoutTop;
    this.tvAccountLabel = tvAccountLabel;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvForgetPwdLabel = tvForgetPwdLabel;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvGetCheckCodeLabel = tvGetCheckCodeLabel;
    this.tvGetPwdLabel = tvGetPwdLabel;
    this.tvPwdInvalidTips = tvPwdInvalidTips;
    this.tvSubmit = tvSubmit;
    this.tvSurePwdInvalidTips = tvSurePwdInvalidTips;
    this.tvSurePwdLabel = tvSurePwdLabel;
    this.tvTelLabel = tvTelLabel;
    this.viewAccountLine = viewAccountLine;
    this.viewCheckCodeLine = viewCheckCodeLine;
    this.viewPwdLine = viewPwdLine;
    this.viewSurePwdLine = viewSurePwdLine;
    this.viewTelLine = viewTelLine;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed more narrowly than
   * ViewBinding requires, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters are applied and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when attaching. If
    // attachToParent is true with a null parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All twenty-four lookups share this labeled block, and a break from any of them jumps to the
    // error path with id holding that lookup's resource id. So a layout missing both et_tel and
    // tv_submit reports only et_tel, the earlier of the two.
    missingId: {
      id = R.id.cb_pwd_visibility;
      CheckBox cbPwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisibility == null) {
        break missingId;
      }

      id = R.id.cb_sure_pwd_visibility;
      CheckBox cbSurePwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbSurePwdVisibility == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_sure_pwd;
      EditText etSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (etSurePwd == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is created right after its container is found and before the eleven
      // TextView lookups, so a failure raised inside it stops bind at this point.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_account_label;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_down_seconds;
      TextView tvCountDownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSeconds == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd_label;
      TextView tvForgetPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code_label;
      TextView tvGetCheckCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_get_pwd_label;
      TextView tvGetPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_pwd_invalid_tips;
      TextView tvPwdInvalidTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdInvalidTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_sure_pwd_invalid_tips;
      TextView tvSurePwdInvalidTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePwdInvalidTips == null) {
        break missingId;
      }

      id = R.id.tv_sure_pwd_label;
      TextView tvSurePwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_tel_label;
      TextView tvTelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTelLabel == null) {
        break missingId;
      }

      id = R.id.view_account_line;
      View viewAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountLine == null) {
        break missingId;
      }

      id = R.id.view_check_code_line;
      View viewCheckCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckCodeLine == null) {
        break missingId;
      }

      id = R.id.view_pwd_line;
      View viewPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdLine == null) {
        break missingId;
      }

      id = R.id.view_sure_pwd_line;
      View viewSurePwdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSurePwdLine == null) {
        break missingId;
      }

      id = R.id.view_tel_line;
      View viewTelLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTelLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Argument order mirrors the constructor parameters,
      // so adding a view means extending the fields, the constructor and this call consistently.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, cbPwdVisibility,
          cbSurePwdVisibility, etAccount, etCheckCode, etPwd, etSurePwd, etTel, binding_layoutTop,
          tvAccountLabel, tvCountDownSeconds, tvForgetPwdLabel, tvGetCheckCode, tvGetCheckCodeLabel,
          tvGetPwdLabel, tvPwdInvalidTips, tvSubmit, tvSurePwdInvalidTips, tvSurePwdLabel,
          tvTelLabel, viewAccountLine, viewCheckCodeLine, viewPwdLine, viewSurePwdLine,
          viewTelLine);
    }
    // This is reached only after a break; getResourceName expands the numeric id into its
    // package:type/name form, so the message ends in an entry such as id/et_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
