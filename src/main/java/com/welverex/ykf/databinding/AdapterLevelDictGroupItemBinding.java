/*
 * Wraps the level dict group item layout, which must contain an ImageView with id image_right and
 * a TextView with id tv_tag. Inflating builds the tree and passes its root to bind, which finds
 * both children in that order and returns a binding or throws naming the first one missing.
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

public final class AdapterLevelDictGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView tvTag;

  private AdapterLevelDictGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageRight, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLevelDictGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLevelDictGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.adapter_level_dict_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLevelDictGroupItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // image_right is checked before tv_tag, so if both are missing the error names image_right.
      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new AdapterLevelDictGroupItemBinding((ConstraintLayout) rootView, imageRight, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
