/*
 * Exposes the three text views of an inflated bar layout as typed fields. Both inflate paths end
 * in bind, which checks tv_cancel, tv_sure and tv_title below the root in that order. Only then
 * does it build the binding, whose fields are set once and never reassigned.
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

/**
 * Holds the views of R.layout.layout_bottom_dialog_top, the top bar of the bottom choice dialogs:
 * cancel, title and confirm. Every field is non-null once the constructor has run.
 */
public final class LayoutBottomDialogTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the root and the three views it found.
   */
  private LayoutBottomDialogTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is the layout's own root; adding it to parent is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind expects the layout root itself to be a ConstraintLayout; a different root type fails
      // this cast with ClassCastException.
      return new LayoutBottomDialogTopBinding((ConstraintLayout) rootView, tvCancel, tvSure,
          tvTitle);
    }
    // id still holds the last id tried, so when tv_sure is the first missing view, getResourceName
    // turns R.id.tv_sure into a name like package:id/tv_sure for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
