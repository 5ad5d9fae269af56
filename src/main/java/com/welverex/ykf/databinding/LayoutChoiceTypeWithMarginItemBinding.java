/*
 * Binds the two required text views of layout_choice_type_with_margin_item to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind returns a binding only when
 * every lookup succeeds; otherwise it throws with the missing ID.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class LayoutChoiceTypeWithMarginItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutChoiceTypeWithMarginItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceTypeWithMarginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceTypeWithMarginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choice_type_with_margin_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. addView is called only after
      // inflation, never by the inflater itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceTypeWithMarginItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A missing et_content ends the search at once. tv_title is then not looked up, and the
    // message names et_content even if both are absent.
    missingId: {
      id = R.id.et_content;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutChoiceTypeWithMarginItemBinding((ConstraintLayout) rootView, etContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
