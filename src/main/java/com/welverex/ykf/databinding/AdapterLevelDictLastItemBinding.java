/*
 * Wraps the level dict last item layout, which must hold a CheckBox with id cb_tag and a View with
 * id view_click_area. The inflate methods create the tree and hand its root to bind, which looks
 * both up in that order and returns a binding or throws a NullPointerException naming the first
 * one missing.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class AdapterLevelDictLastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTag;

  /**
   * Typed as plain View, so any view type under view_click_area is accepted.
   */
  @NonNull
  public final View viewClickArea;

  private AdapterLevelDictLastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTag, @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.cbTag = cbTag;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLevelDictLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLevelDictLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only sets layout params; attaching follows when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_level_dict_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLevelDictLastItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cb_tag;
      CheckBox cbTag = ViewBindings.findChildViewById(rootView, id);
      if (cbTag == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a ConstraintLayout fails the
      // cast.
      return new AdapterLevelDictLastItemBinding((ConstraintLayout) rootView, cbTag,
          viewClickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
