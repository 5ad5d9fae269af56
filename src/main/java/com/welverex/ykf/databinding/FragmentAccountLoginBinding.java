/*
 * Binds R.layout.fragment_account_login to typed fields under a ConstraintLayout root: two
 * CheckBoxes, two EditTexts, the ImageView imageClear, the TextView tvForgetPwd, and the views
 * viewAccountLine and viewPwdLine. inflate builds the tree and delegates to bind. bind checks the
 * eight children by ID in order and throws with the name of the first missing ID; otherwise the
 * views are held in one immutable instance.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPwdVisibility;

  @NonNull
  public final CheckBox cbRememberPwd;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final View viewAccountLine;

  @NonNull
  public final View viewPwdLine;

  /**
   * Private constructor; bind supplies every argument only after each lookup has returned
   * non-null.
   */
  private FragmentAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPwdVisibility, @NonNull CheckBox cbRememberPwd,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull ImageView imageClear,
      @NonNull TextView tvForgetPwd, @NonNull View viewAccountLine, @NonNull View viewPwdLine) {
    this.rootView = rootView;
    this.cbPwdVisibility = cbPwdVisibility;
    this.cbRememberPwd = cbRememberPwd;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.imageClear = imageClear;
    this.tvForgetPwd = tvForgetPwd;
    this.viewAccountLine = viewAccountLine;
    this.viewPwdLine = viewPwdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach; parent only supplies layout params. The
    // explicit addView does the attach when requested, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported below.
    int id;
    // The order runs from cb_pwd_visibility to view_pwd_line. With et_account and et_pwd both
    // missing, only et_account is named, because the block exits at the first null.
    missingId: {
      id = R.id.cb_pwd_visibility;
      CheckBox cbPwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisibility == null) {
        break missingId;
      }

      id = R.id.cb_remember_pwd;
      CheckBox cbRememberPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberPwd == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.view_account_line;
      View viewAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountLine == null) {
        break missingId;
      }

      id = R.id.view_pwd_line;
      View viewPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdLine == null) {
        break missingId;
      }

      // Reached only if all eight lookups found a view; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentAccountLoginBinding((ConstraintLayout) rootView, cbPwdVisibility,
          cbRememberPwd, etAccount, etPwd, imageClear, tvForgetPwd, viewAccountLine, viewPwdLine);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing view_pwd_line
    // after seven successes yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
