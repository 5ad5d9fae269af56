/*
 * Binds the views of layout_mail_show_type_item to typed fields: four TextViews and one plain
 * View. The inflate overloads build the tree and pass its root to bind, which looks up each child
 * in turn and throws on the first that is absent. References are final and are set only by the
 * private constructor.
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

public final class LayoutMailShowTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, not an ImageView. The layout's image_mail element must therefore be a
   * TextView or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView imageMail;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHx;

  private LayoutMailShowTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageMail, @NonNull TextView tvMail, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle, @NonNull View viewHx) {
    this.rootView = rootView;
    this.imageMail = imageMail;
    this.tvMail = tvMail;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailShowTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; adding the root to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailShowTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. Attaching follows only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_mail_show_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailShowTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if image_mail, tv_mail and tv_remark are present but tv_title is absent, the break
    // leaves id at R.id.tv_title, and view_hx is never looked up.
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

      return new LayoutMailShowTypeItemBinding((ConstraintLayout) rootView, imageMail, tvMail,
          tvRemark, tvTitle, viewHx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
