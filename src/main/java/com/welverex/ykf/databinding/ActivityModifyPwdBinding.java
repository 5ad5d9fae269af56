/*
 * Gives non-null typed access to the twenty-one children of the activity_modify_pwd layout: three
 * CheckBoxes, three EditTexts, a nested title bar binding, nine TextViews and four plain Views,
 * under a ConstraintLayout root. inflate builds the tree and defers to bind. bind looks up every
 * child in alphabetical id order, wraps layout_top in LayoutTitleCommonBinding, and only then
 * calls the private constructor. A single missing child stops the whole binding with a
 * NullPointerException naming its id, so a caller never sees a partly filled instance. Views are
 * only held here; no listeners or text handling are set up.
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

public final class ActivityModifyPwdBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CheckBox fields share name stems with the three EditText fields below (old_pwd, pwd,
   * sure_pwd), but this class only stores them and links nothing between them.
   */
  @NonNull
  public final CheckBox cbOldPwdVisibility;

  @NonNull
  public final CheckBox cbPwdVisibility;

  @NonNull
  public final CheckBox cbSurePwdVisibility;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSurePwd;

  /**
   * Nested binding built from the view under layout_top; callers reach the title bar's own views
   * through it.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Nine TextView fields follow. Each lookup is assigned to a TextView variable in bind, so if the
   * layout gives one of these ids a widget type that is not a TextView, binding fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvCurrentAccountLabel;

  @NonNull
  public final TextView tvGetPwdLabel;

  @NonNull
  public final TextView tvModifyPwdTitle;

  @NonNull
  public final TextView tvOldPwdLabel;

  @NonNull
  public final TextView tvPwdInvalidTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSurePwdInvalidTips;

  @NonNull
  public final TextView tvSurePwdLabel;

  /**
   * These four are bound only as View, so any widget type placed under these ids in the layout
   * satisfies them.
   */
  @NonNull
  public final View viewOldPwdLine;

  @NonNull
  public final View viewPwdLine;

  @NonNull
  public final View viewSurePwdLine;

  @NonNull
  public final View viewZw;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type (nine
   * TextViews, four Views), so two of them swapped would still compile and would quietly put views
   * in the wrong fields.
   */
  private ActivityModifyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOldPwdVisibility, @NonNull CheckBox cbPwdVisibility,
      @NonNull CheckBox cbSurePwdVisibility, @NonNull EditText etOldPwd, @NonNull EditText etPwd,
      @NonNull EditText etSurePwd, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull TextView tvCurrentAccount, @NonNull TextView tvCurrentAccountLabel,
      @NonNull TextView tvGetPwdLabel, @NonNull TextView tvModifyPwdTitle,
      @NonNull TextView tvOldPwdLabel, @NonNull TextView tvPwdInvalidTips,
      @NonNull TextView tvSubmit, @NonNull TextView tvSurePwdInvalidTips,
      @NonNull TextView tvSurePwdLabel, @NonNull View viewOldPwdLine, @NonNull View viewPwdLine,
      @NonNull View viewSurePwdLine, @NonNull View viewZw) {
    this.rootView = rootView;
    this.cbOldPwdVisibility = cbOldPwdVisibility;
    this.cbPwdVisibility = cbPwdVisibility;
    this.cbSurePwdVisibility = cbSurePwdVisibility;
    this.etOldPwd = etOldPwd;
    this.etPwd = etPwd;
    this.etSurePwd = etSurePwd;
    this.layoutTop = layoutTop;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvCurrentAccountLabel = tvCurrentAccountLabel;
    this.tvGetPwdLabel = tvGetPwdLabel;
    this.tvModifyPwdTitle = tvModifyPwdTitle;
    this.tvOldPwdLabel = tvOldPwdLabel;
    this.tvPwdInvalidTips = tvPwdInvalidTips;
    this.tvSubmit = tvSubmit;
    this.tvSurePwdInvalidTips = tvSurePwdInvalidTips;
    this.tvSurePwdLabel = tvSurePwdLabel;
    this.viewOldPwdLine = viewOldPwdLine;
    this.viewPwdLine = viewPwdLine;
    this.viewSurePwdLine = viewSurePwdLine;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step below stays under the caller's control; that
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Twenty lookups run in the order written, each one reassigning id first. The first null
    // breaks out and leaves id naming that view. For example, if tv_submit and view_zw are both
    // absent, the message names tv_submit, since view_zw is never reached.
    missingId: {
      id = R.id.cb_old_pwd_visibility;
      CheckBox cbOldPwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbOldPwdVisibility == null) {
        break missingId;
      }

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

      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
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

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapped right after its null check, before tv_current_account is looked up, so the nested
      // bind has already run if a later lookup then fails.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_current_account_label;
      TextView tvCurrentAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_get_pwd_label;
      TextView tvGetPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd_title;
      TextView tvModifyPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd_label;
      TextView tvOldPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwdLabel == null) {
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

      id = R.id.view_old_pwd_line;
      View viewOldPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPwdLine == null) {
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

      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the root to be a
      // ConstraintLayout, and the argument order mirrors the constructor's.
      return new ActivityModifyPwdBinding((ConstraintLayout) rootView, cbOldPwdVisibility,
          cbPwdVisibility, cbSurePwdVisibility, etOldPwd, etPwd, etSurePwd, binding_layoutTop,
          tvCurrentAccount, tvCurrentAccountLabel, tvGetPwdLabel, tvModifyPwdTitle, tvOldPwdLabel,
          tvPwdInvalidTips, tvSubmit, tvSurePwdInvalidTips, tvSurePwdLabel, viewOldPwdLine,
          viewPwdLine, viewSurePwdLine, viewZw);
    }
    // getResourceName turns the failing int id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
