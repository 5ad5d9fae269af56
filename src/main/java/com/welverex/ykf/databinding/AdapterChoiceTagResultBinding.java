/*
 * Binds a tag result item with a separator text and a tag text under a ConstraintLayout root.
 * Callers inflate through either overload or hand an existing tree to bind, which returns the
 * holder or throws a NullPointerException naming the first id it could not find.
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

public final class AdapterChoiceTagResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvTag;

  private AdapterChoiceTagResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSeparator, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvSeparator = tvSeparator;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChoiceTagResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceTagResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_choice_tag_result, parent, false);
    // addView uses the layout params produced by inflating against parent, so the root keeps the
    // sizes set in its layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoiceTagResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_separator is checked before tv_tag, so when both are missing the message names
      // tv_separator.
      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new AdapterChoiceTagResultBinding((ConstraintLayout) rootView, tvSeparator, tvTag);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id,
    // and that exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
