/*
 * Holds typed references to the image and text views of one inflated list item whose root is a
 * ConstraintLayout, so adapter code can reach them without repeated id lookups. Both inflate
 * overloads end in bind, which resolves each child by id and builds the holder only if all are
 * found. The fields are final, so one holder stays tied to the view tree it was bound to.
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

public final class AdapterCallTagGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView tvTag;

  /**
   * Private so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private AdapterCallTagGroupItemBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterCallTagGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallTagGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent shape the root's layout
    // params without adding it; the add then happens explicitly, and parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.adapter_call_tag_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallTagGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      return new AdapterCallTagGroupItemBinding((ConstraintLayout) rootView, imageRight, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
