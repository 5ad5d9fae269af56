/*
 * Holds typed references to the views of the confirm dialog layout. Both inflate overloads build
 * the tree from R.layout.dialog_confirm_layout and pass it to bind. bind looks up six children by
 * ID in a fixed order and throws on the first one that is absent; otherwise it packs them with the
 * root into one immutable object.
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

public final class DialogConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSingleSure;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewHx;

  @NonNull
  public final View viewSx;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogConfirmLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSingleSure, @NonNull TextView tvSure, @NonNull TextView tvTips,
      @NonNull View viewHx, @NonNull View viewSx) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSingleSure = tvSingleSure;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.viewHx = viewHx;
    this.viewSx = viewSx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only uses parent, when given, to build the
    // root's layout params. Attaching is done separately below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_single_sure;
      TextView tvSingleSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSure == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      id = R.id.view_sx;
      View viewSx = ViewBindings.findChildViewById(rootView, id);
      if (viewSx == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new DialogConfirmLayoutBinding((ConstraintLayout) rootView, tvCancel, tvSingleSure,
          tvSure, tvTips, viewHx, viewSx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_cancel and tv_single_sure are found but tv_sure is not, id still holds R.id.tv_sure
    // here, so the message carries that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
