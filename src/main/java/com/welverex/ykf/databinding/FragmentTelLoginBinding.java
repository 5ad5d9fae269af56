/*
 * Binds the fragment_tel_login layout to its two EditText fields, a clear ImageView, two TextViews
 * and two plain Views. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the root to bind, or call bind on a root they already hold. bind resolves each
 * child in order and throws naming the first missing id. Otherwise it hands all seven to the
 * private constructor, so each public field refers to a view that was found inside the root's
 * tree.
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

public final class FragmentTelLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView tvCountDownSeconds;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final View viewCheckCodeLine;

  @NonNull
  public final View viewTelLine;

  private FragmentTelLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCheckCode,
      @NonNull EditText etTel, @NonNull ImageView imageClear, @NonNull TextView tvCountDownSeconds,
      @NonNull TextView tvGetCheckCode, @NonNull View viewCheckCodeLine,
      @NonNull View viewTelLine) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etTel = etTel;
    this.imageClear = imageClear;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvGetCheckCode = tvGetCheckCode;
    this.viewCheckCodeLine = viewCheckCodeLine;
    this.viewTelLine = viewTelLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it sets the root's layout parameters during inflation; the root is
   * attached only if attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static FragmentTelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tel_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelLoginBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.et_check_code;
      // The found view must really be an EditText; a view of another class under this id makes the
      // assignment throw ClassCastException instead of taking the missing-id path.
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

      // The layout root must be a ConstraintLayout for this cast; a root of another type throws
      // ClassCastException here.
      return new FragmentTelLoginBinding((ConstraintLayout) rootView, etCheckCode, etTel,
          imageClear, tvCountDownSeconds, tvGetCheckCode, viewCheckCodeLine, viewTelLine);
    }
    // The message carries the resource name, not the bare number; for example, if only et_tel is
    // absent, the name of et_tel appears in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
