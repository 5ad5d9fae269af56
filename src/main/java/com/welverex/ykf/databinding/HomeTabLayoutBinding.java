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

/**
 * The type Home tab layout binding.
 */
public final class HomeTabLayoutBinding implements ViewBinding {
  /**
   * Binding for a single tab view. Both children are required, and bind fails on the first absent
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTab;

  @NonNull
  public final TextView tvTab;

  private HomeTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTab,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.imageTab = imageTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate home tab layout binding.
   *
   * @param inflater the inflater
   * @return the home tab layout binding
   */
  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate home tab layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the home tab layout binding
   */
  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is used only for layout params. With true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind home tab layout binding.
   *
   * @param rootView the root view
   * @return the home tab layout binding
   */
  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed lookup, so the message names that view's resource
    // rather than a bare number.
    missingId: {
      id = R.id.image_tab;
      ImageView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root of the given view tree is a
      // ConstraintLayout.
      return new HomeTabLayoutBinding((ConstraintLayout) rootView, imageTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
