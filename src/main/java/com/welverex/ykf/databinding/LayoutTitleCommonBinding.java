/*
 * Maps the shared title bar's views to typed fields: inflate creates the bar and hands its root to
 * bind. bind finds btnRight, imageBack, imageRight, tvRight and tvTitle by id in that order and
 * returns them wrapped with the root. If any is missing, it throws NullPointerException naming the
 * first absent id. Callers then change texts, icons and visibility directly through the public
 * fields.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Holds the views of R.layout.layout_title_common, the title bar included by most screens: back
 * icon, title, and the right-hand button, icon and text, which start hidden. Every field is
 * non-null once the constructor has run.
 */
public final class LayoutTitleCommonBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, for example to hide the whole bar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRight,
      @NonNull ImageView imageBack, @NonNull ImageView imageRight, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.imageBack = imageBack;
    this.imageRight = imageRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar's XML layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attach stays false so the returned
    // view is the bar itself, which bind expects.
    View root = inflater.inflate(R.layout.layout_title_common, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order decides which id is reported when several are missing: a layout lacking both
    // image_right and tv_title fails naming image_right, since tv_title is never checked.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the title layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutTitleCommonBinding((ConstraintLayout) rootView, btnRight, imageBack,
          imageRight, tvRight, tvTitle);
    }
    // The resource name, of the form package:id/entry, is resolved only on failure, so a
    // successful bind costs no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
