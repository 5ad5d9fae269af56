/*
 * Holds typed, non-null references to the nine views of the activity_login layout, so callers
 * don't repeat id lookups. Callers get an instance either from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind on a root that is already inflated. bind looks up
 * each required child in a fixed order and calls the private constructor only after all of them
 * are found, so every instance holds all nine views; if one is absent it throws instead of
 * returning a partial binding. The root must be a ConstraintLayout, because bind casts it.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.welverex.ykf.common.view.NoSlideViewPager;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout linAgree;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSwitchLoginWay;

  @NonNull
  public final NoSlideViewPager vpContent;

  /**
   * Private, so bind is the only caller, and by then bind has checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView imageLogo, @NonNull LinearLayout linAgree, @NonNull TextView tvAnd,
      @NonNull TextView tvLogin, @NonNull TextView tvSecret, @NonNull TextView tvService,
      @NonNull TextView tvSwitchLoginWay, @NonNull NoSlideViewPager vpContent) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.imageLogo = imageLogo;
    this.linAgree = linAgree;
    this.tvAnd = tvAnd;
    this.tvLogin = tvLogin;
    this.tvSecret = tvSecret;
    this.tvService = tvService;
    this.tvSwitchLoginWay = tvSwitchLoginWay;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // so those params from the layout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so during inflation parent only supplies
    // layout params; attaching happens separately below, and that step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the id that
    // was being looked up. Example: if cb_agree is found but image_logo is missing, id is left as
    // R.id.image_logo, the message names image_logo, and the later views are never checked.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.lin_agree;
      LinearLayout linAgree = ViewBindings.findChildViewById(rootView, id);
      if (linAgree == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_switch_login_way;
      TextView tvSwitchLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginWay == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoSlideViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgree, imageLogo, linAgree,
          tvAnd, tvLogin, tvSecret, tvService, tvSwitchLoginWay, vpContent);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
