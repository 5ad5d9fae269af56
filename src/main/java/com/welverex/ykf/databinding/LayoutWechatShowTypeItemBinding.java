/*
 * Gives typed access to an item layout whose ConstraintLayout root holds three TextViews and one
 * plain View. The inflate overloads build the view tree and pass its root to bind, which resolves
 * every child by id and returns an instance only when all four exist, so no field is null
 * afterwards.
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

public final class LayoutWechatShowTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewHx is typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewHx;

  private LayoutWechatShowTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMail, @NonNull TextView tvRemark, @NonNull TextView tvTitle,
      @NonNull View viewHx) {
    this.rootView = rootView;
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
  public static LayoutWechatShowTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes from the XML are not turned into layout
    // parameters, so the caller must supply them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatShowTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wechat_show_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatShowTypeItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing breaks out with its id.
    int id;
    // Lookups run tv_mail, tv_remark, tv_title, view_hx; if tv_remark and view_hx are both absent
    // the exception names tv_remark.
    missingId: {
      TextView tvMail = ViewBindings.findChildViewById(rootView, R.id.tv_mail);
      if (tvMail == null) {
        id = R.id.tv_mail;
        break missingId;
      }

      TextView tvRemark = ViewBindings.findChildViewById(rootView, R.id.tv_remark);
      if (tvRemark == null) {
        id = R.id.tv_remark;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View viewHx = ViewBindings.findChildViewById(rootView, R.id.view_hx);
      if (viewHx == null) {
        id = R.id.view_hx;
        break missingId;
      }

      return new LayoutWechatShowTypeItemBinding((ConstraintLayout) rootView, tvMail, tvRemark,
          tvTitle, viewHx);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
