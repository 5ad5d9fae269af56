/*
 * Binds the activity_modify_mail layout, giving non-null access to an EditText, an ImageView, a
 * nested title bar binding and a plain View. inflate inflates the tree, optionally attaches it,
 * then hands it to bind. bind checks the four children in the order et_username, image_clear,
 * layout_top, view_bg, and wraps the title bar child through LayoutTitleCommonBinding.bind before
 * the last lookup. If any child is absent, bind throws a NullPointerException naming that id
 * rather than returning a partial binding.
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

public final class ActivityModifyMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Typed only as View, so any widget under view_bg satisfies the lookup; callers that need a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View viewBg;

  private ActivityModifyMailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityModifyMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyMailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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
      // The nested bind runs before view_bg is checked, so it has already run by the time a
      // missing view_bg aborts the binding.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityModifyMailBinding((ConstraintLayout) rootView, etUsername, imageClear,
          binding_layoutTop, viewBg);
    }
    // Only the first absent id in lookup order reaches the message. For example, if image_clear
    // and view_bg are both missing, the message names image_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
