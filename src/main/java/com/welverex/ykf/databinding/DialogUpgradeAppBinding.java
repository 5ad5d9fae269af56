/*
 * Exposes the views of R.layout.dialog_upgrade_app: three ImageViews, a RecyclerView, three
 * TextViews and viewBg under a ConstraintLayout root. The inflate overloads build the tree and
 * pass it to bind. bind resolves all eight children by ID in a fixed order, throwing on the first
 * that is absent, and returns them as one immutable set of final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class DialogUpgradeAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBtnBg;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this, after checking every view for null, so no field is null.
   */
  private DialogUpgradeAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBtnBg,
      @NonNull ImageView imageCancel, @NonNull ImageView imageTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUpgrade,
      @NonNull TextView tvUpgradeTitle, @NonNull TextView tvVersion, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imageBtnBg = imageBtnBg;
    this.imageCancel = imageCancel;
    this.imageTop = imageTop;
    this.recyclerView = recyclerView;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvVersion = tvVersion;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only yields layout params for the
    // root. When attachToParent is true, addView attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported below.
    int id;
    // Eight lookups run in this order. If image_top and view_bg are both missing, only image_top
    // is reported, because the block exits there.
    missingId: {
      id = R.id.image_btn_bg;
      ImageView imageBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnBg == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      // The ID here is R.id.recyclerView, spelled in camelCase unlike its neighbours.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all eight lookups; the cast needs the layout's root element to be a
      // ConstraintLayout.
      return new DialogUpgradeAppBinding((ConstraintLayout) rootView, imageBtnBg, imageCancel,
          imageTop, recyclerView, tvUpgrade, tvUpgradeTitle, tvVersion, viewBg);
    }
    // id holds whatever was assigned just before the failing lookup, for example R.id.tv_version
    // if the first six succeed and it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
