/*
 * Binds the activity_modify_tel layout to typed final fields: two EditTexts, an ImageView, six
 * TextViews, two plain Views and a nested binding for an included title view. Both inflate
 * overloads build the view tree from that layout and hand its root to bind, which can also be
 * called directly on a tree that is already inflated. bind looks up each required id beneath the
 * root in a fixed order and calls the private constructor only when all twelve are found. The
 * first id that is absent ends the search with an exception naming it.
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

public final class ActivityModifyTelBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout because bind casts the view it is given to that
   * type; getRoot returns this same instance.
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
   * Holds the binding built from the included title view rather than the bare View found under
   * layout_top.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final TextView tvCountDownSeconds;

  @NonNull
  public final TextView tvCurrentTel;

  @NonNull
  public final TextView tvCurrentTelLabel;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewCheckCodeLine;

  @NonNull
  public final View viewTelLine;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; each
   * field is assigned once here and never reassigned.
   */
  private ActivityModifyTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCheckCode, @NonNull EditText etTel, @NonNull ImageView imageClear,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TextView tvBindTitle,
      @NonNull TextView tvCountDownSeconds, @NonNull TextView tvCurrentTel,
      @NonNull TextView tvCurrentTelLabel, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvSure, @NonNull View viewCheckCodeLine, @NonNull View viewTelLine) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etTel = etTel;
    this.imageClear = imageClear;
    this.layoutTop = layoutTop;
    this.tvBindTitle = tvBindTitle;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvCurrentTel = tvCurrentTel;
    this.tvCurrentTelLabel = tvCurrentTelLabel;
    this.tvGetCheckCode = tvGetCheckCode;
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
  public static ActivityModifyTelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against when the
    // layout is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while attachToRoot false
    // makes inflate return the layout's own root rather than parent, which bind requires;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_modify_tel, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyTelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block past the constructor call and lands on
    // the error path, with id still holding the id that failed.
    missingId: {
      // Lookups run in field order, so with et_check_code present and et_tel absent, id is left at
      // R.id.et_tel and the remaining ten ids are never searched.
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
      // The title is wrapped only after its view is confirmed present, and the resulting binding
      // is what the constructor receives.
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

      id = R.id.tv_current_tel;
      TextView tvCurrentTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTel == null) {
        break missingId;
      }

      id = R.id.tv_current_tel_label;
      TextView tvCurrentTelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTelLabel == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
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

      // The cast assumes the root is a ConstraintLayout; a tree with another root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityModifyTelBinding((ConstraintLayout) rootView, etCheckCode, etTel,
          imageClear, binding_layoutTop, tvBindTitle, tvCountDownSeconds, tvCurrentTel,
          tvCurrentTelLabel, tvGetCheckCode, tvSure, viewCheckCodeLine, viewTelLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its qualified
    // resource name, for example one ending in id/et_tel, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at binding time rather than at the first
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
