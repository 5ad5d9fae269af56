/*
 * Binds the views of layout_choice_type_item to typed fields. The inflate overloads build the tree
 * and hand its root to bind, which finds three required children and either returns the binding or
 * throws. References are final, so a binding always points at the same views.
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

public final class LayoutChoiceTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHx;

  private LayoutChoiceTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etContent, @NonNull TextView tvTitle, @NonNull View viewHx) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the check below, so
    // bind always gets the layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_choice_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If et_content and tv_title are found but view_hx is not, id still holds R.id.view_hx at the
    // break, and its resource name goes into the message.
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

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      return new LayoutChoiceTypeItemBinding((ConstraintLayout) rootView, etContent, tvTitle,
          viewHx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
