/*
 * Binds an inflated row layout to four typed child views: an edit field, two text views and a
 * plain View. inflate creates the tree and defers to bind. bind resolves et_content,
 * tv_et_length_tips, tv_title and view_hx below the root before constructing the binding, so
 * callers get either a full binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Holds the views of R.layout.layout_multi_line_type_item, a multi-line text row of a form with its
 * length counter and divider. Every field is non-null once the constructor has run.
 */
public final class LayoutMultiLineTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvEtLengthTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any view type carrying id view_hx.
   */
  @NonNull
  public final View viewHx;

  /**
   * Private, so no binding exists without bind having found all four views.
   */
  private LayoutMultiLineTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvEtLengthTips, @NonNull TextView tvTitle,
      @NonNull View viewHx) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvEtLengthTips = tvEtLengthTips;
    this.tvTitle = tvTitle;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiLineTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiLineTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root, which bind requires; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_multi_line_type_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiLineTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_et_length_tips;
      TextView tvEtLengthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEtLengthTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMultiLineTypeItemBinding((ConstraintLayout) rootView, etContent,
          tvEtLengthTips, tvTitle, viewHx);
    }
    // If et_content is missing, the first check breaks with id equal to R.id.et_content, and the
    // message names it as package:id/et_content; the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
