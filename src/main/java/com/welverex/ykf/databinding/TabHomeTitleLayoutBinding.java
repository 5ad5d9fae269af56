/*
 * Gives typed access to a tab title layout: a ConstraintLayout root holding a TextView and a plain
 * View. inflate builds the tree and passes it to bind, which returns an instance only when both
 * children are found and otherwise throws NullPointerException naming the missing id's resource.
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

public final class TabHomeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * viewHx is exposed as a bare View, so callers can change only generic properties such as
   * visibility.
   */
  @NonNull
  public final View viewHx;

  private TabHomeTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View viewHx) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout attributes are dropped, so the caller sets layout
    // parameters when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_home_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeTitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing breaks out with its id.
    int id;
    // tv_tab_title is checked first, so a layout missing both children reports tv_tab_title.
    missingId: {
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, R.id.tv_tab_title);
      if (tvTabTitle == null) {
        id = R.id.tv_tab_title;
        break missingId;
      }

      View viewHx = ViewBindings.findChildViewById(rootView, R.id.view_hx);
      if (viewHx == null) {
        id = R.id.view_hx;
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new TabHomeTitleLayoutBinding((ConstraintLayout) rootView, tvTabTitle, viewHx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
