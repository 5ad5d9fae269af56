/*
 * Wraps the multi choice item layout, which must contain an ImageView with id image_choice and a
 * TextView with id tv_option_name. The inflate methods build the tree and give its root to bind,
 * which finds both children in that order and returns a binding, or throws a NullPointerException
 * naming the first missing id.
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

public final class AdapterMultiChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChoice;

  @NonNull
  public final TextView tvOptionName;

  private AdapterMultiChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChoice, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.imageChoice = imageChoice;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_multi_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiChoiceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.image_choice;
      ImageView imageChoice = ViewBindings.findChildViewById(rootView, id);
      if (imageChoice == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must itself be a ConstraintLayout or
      // the cast throws.
      return new AdapterMultiChoiceItemBinding((ConstraintLayout) rootView, imageChoice,
          tvOptionName);
    }
    // If both children are missing, id still holds R.id.image_choice, because the block is left at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
