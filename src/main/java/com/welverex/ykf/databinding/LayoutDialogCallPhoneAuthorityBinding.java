/*
 * Binds the views of layout_dialog_call_phone_authority to typed fields: an EditText, a Guideline,
 * seven TextViews and two plain Views. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up all eleven children in a fixed order and returns a binding only when every
 * one is present. A binding keeps only final references, so it holds the same views for its whole
 * life; callers read and change those views through the public fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class LayoutDialogCallPhoneAuthorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. It is still a required child, so
   * bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountDownSeconds;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCheckCodeHx;

  @NonNull
  public final View viewTelHx;

  /**
   * Private: only bind calls it, after every argument has been found non-null.
   */
  private LayoutDialogCallPhoneAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCheckCode, @NonNull Guideline guideline, @NonNull TextView tvCancel,
      @NonNull TextView tvCountDownSeconds, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvSubmit, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View viewCheckCodeHx, @NonNull View viewTelHx) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.guideline = guideline;
    this.tvCancel = tvCancel;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvPhoneNo = tvPhoneNo;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewCheckCodeHx = viewCheckCodeHx;
    this.viewTelHx = viewTelHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCallPhoneAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCallPhoneAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.layout_dialog_call_phone_authority, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCallPhoneAuthorityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With eleven lookups, the order matters when diagnosing a failure. If tv_submit and
    // view_tel_hx are both missing, the break comes at tv_submit after six successes and only
    // tv_submit is named. Adding tv_submit then just moves the error to view_tel_hx.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_check_code_hx;
      View viewCheckCodeHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckCodeHx == null) {
        break missingId;
      }

      id = R.id.view_tel_hx;
      View viewTelHx = ViewBindings.findChildViewById(rootView, id);
      if (viewTelHx == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDialogCallPhoneAuthorityBinding((ConstraintLayout) rootView, etCheckCode,
          guideline, tvCancel, tvCountDownSeconds, tvGetCheckCode, tvPhoneNo, tvSubmit, tvTips,
          tvTitle, viewCheckCodeHx, viewTelHx);
    }
    // getResourceName gives the full package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
