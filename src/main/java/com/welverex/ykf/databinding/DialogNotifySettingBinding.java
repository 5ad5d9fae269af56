/*
 * Binds the notification-setting dialog layout to typed fields: an icon, four text views and the
 * two views viewHx and viewSx, all under a ConstraintLayout root. inflate builds
 * R.layout.dialog_notify_setting and hands it to bind. bind resolves seven children in order and
 * stops at the first missing one with an exception carrying its resource name.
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

public final class DialogNotifySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNotifySettingIcon;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNotifySettingDescribe;

  @NonNull
  public final TextView tvNotifySettingTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewHx;

  @NonNull
  public final View viewSx;

  /**
   * Reachable only from bind, which passes views already checked for null; the fields are final
   * and set once.
   */
  private DialogNotifySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNotifySettingIcon, @NonNull TextView tvLeft,
      @NonNull TextView tvNotifySettingDescribe, @NonNull TextView tvNotifySettingTitle,
      @NonNull TextView tvRight, @NonNull View viewHx, @NonNull View viewSx) {
    this.rootView = rootView;
    this.imageNotifySettingIcon = imageNotifySettingIcon;
    this.tvLeft = tvLeft;
    this.tvNotifySettingDescribe = tvNotifySettingDescribe;
    this.tvNotifySettingTitle = tvNotifySettingTitle;
    this.tvRight = tvRight;
    this.viewHx = viewHx;
    this.viewSx = viewSx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is left without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent for layout params. When
    // attachToParent is true, the explicit addView attaches the root, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported below.
    int id;
    // Lookup order matters only for reporting: with tv_left and tv_right both absent, only tv_left
    // is named.
    missingId: {
      id = R.id.image_notify_setting_icon;
      ImageView imageNotifySettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageNotifySettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_notify_setting_describe;
      TextView tvNotifySettingDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySettingDescribe == null) {
        break missingId;
      }

      id = R.id.tv_notify_setting_title;
      TextView tvNotifySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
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

      // The cast holds only if the root element of dialog_notify_setting is a ConstraintLayout;
      // otherwise a ClassCastException is thrown.
      return new DialogNotifySettingBinding((ConstraintLayout) rootView, imageNotifySettingIcon,
          tvLeft, tvNotifySettingDescribe, tvNotifySettingTitle, tvRight, viewHx, viewSx);
    }
    // id names the lookup that failed, since it is assigned just before each findChildViewById
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
