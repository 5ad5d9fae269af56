/*
 * Binds the views of layout_mail_show_type_item_second to typed fields: three TextViews and a
 * plain View, with no title view. The inflate overloads build the tree and pass its root to bind.
 * bind returns a binding when all four children are found; otherwise it throws, naming the first
 * missing one.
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

public final class LayoutMailShowTypeItemSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the element with ID image_mail must be a TextView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView imageMail;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View viewHx;

  private LayoutMailShowTypeItemSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageMail, @NonNull TextView tvMail, @NonNull TextView tvRemark,
      @NonNull View viewHx) {
    this.rootView = rootView;
    this.imageMail = imageMail;
    this.tvMail = tvMail;
    this.tvRemark = tvRemark;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailShowTypeItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailShowTypeItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.layout_mail_show_type_item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailShowTypeItemSecondBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Four lookups run in a fixed order. If only view_hx is missing, the first three succeed and
    // the message names view_hx.
    missingId: {
      id = R.id.image_mail;
      TextView imageMail = ViewBindings.findChildViewById(rootView, id);
      if (imageMail == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutMailShowTypeItemSecondBinding((ConstraintLayout) rootView, imageMail, tvMail,
          tvRemark, viewHx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
