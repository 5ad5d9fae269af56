/*
 * Binds the activity_modify_user_name layout to four typed fields: an EditText, an ImageView, a
 * plain View and a nested binding for an included title view. The inflate overloads build the tree
 * and delegate to bind. bind searches below the root for each id in turn and constructs the object
 * only when all four are found; otherwise it throws with the name of the first absent id.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityModifyUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final View viewBg;

  private ActivityModifyUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUsername, @NonNull ImageView imageClear,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.imageClear = imageClear;
    this.layoutTop = layoutTop;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; parent only
    // supplies layout params, and attaching happens next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUserNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the error: with et_username present and image_clear missing, id stays at
      // R.id.image_clear and neither layout_top nor view_bg is looked up.
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included title is bound only once its view is known to exist, and the wrapper rather
      // than the raw View is passed on.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ActivityModifyUserNameBinding((ConstraintLayout) rootView, etUsername, imageClear,
          binding_layoutTop, viewBg);
    }
    // Only reached by a break, so id still names the lookup that failed and is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
