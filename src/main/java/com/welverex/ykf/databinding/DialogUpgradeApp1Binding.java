/*
 * Wraps the layout R.layout.dialog_upgrade_app_1: a cancel ImageView, three text views and viewHx
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind finds the five children
 * by ID and either returns them as one immutable object or throws on the first absent one.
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

public final class DialogUpgradeApp1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final View viewHx;

  /**
   * Private: instances exist only once bind has found all five views.
   */
  private DialogUpgradeApp1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCancel, @NonNull TextView tvInstall,
      @NonNull TextView tvUpgradeContent, @NonNull TextView tvUpgradeTitle, @NonNull View viewHx) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.tvInstall = tvInstall;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeApp1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeApp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if present, only supplies layout
    // params. The explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_app_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeApp1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported below.
    int id;
    // Five lookups run in the order image_cancel, tv_install, tv_upgrade_content,
    // tv_upgrade_title, view_hx, and the first null ends them.
    missingId: {
      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      return new DialogUpgradeApp1Binding((ConstraintLayout) rootView, imageCancel, tvInstall,
          tvUpgradeContent, tvUpgradeTitle, viewHx);
    }
    // For a layout lacking only view_hx, all four earlier lookups pass and id is R.id.view_hx when
    // its name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
