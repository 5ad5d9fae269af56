/*
 * Binds an inflated item layout holding one image view and one text view, and exposes both as
 * fields. Inflating goes through bind. It looks up image_clear and then tv_attachment_name below
 * the root, and throws naming the first one it cannot find.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Holds the views of R.layout.layout_attachment_item, one attachment: its name, which opens it, and
 * the icon that removes it. Every field is non-null once the constructor has run.
 */
public final class LayoutAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView tvAttachmentName;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private LayoutAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClear, @NonNull TextView tvAttachmentName) {
    this.rootView = rootView;
    this.imageClear = imageClear;
    this.tvAttachmentName = tvAttachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_attachment_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      return new LayoutAttachmentItemBinding((ConstraintLayout) rootView, imageClear,
          tvAttachmentName);
    }
    // Example: a layout with image_clear but no tv_attachment_name leaves id at
    // R.id.tv_attachment_name, and the message names it by its full resource name, as
    // package:id/tv_attachment_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
