/*
 * Wraps R.layout.adapter_call_key_item, whose ConstraintLayout root holds one Button with id
 * image_dial_key. bind checks that the button exists beneath the root and otherwise fails with a
 * NullPointerException naming the id.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class AdapterCallKeyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button imageDialKey;

  private AdapterCallKeyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button imageDialKey) {
    this.rootView = rootView;
    this.imageDialKey = imageDialKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after a detached inflate, so the returned binding always
    // wraps the key item root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_call_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallKeyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_dial_key;
      // The found view is assigned to a Button, so a view of another type under this id throws
      // ClassCastException here instead of yielding null.
      Button imageDialKey = ViewBindings.findChildViewById(rootView, id);
      if (imageDialKey == null) {
        break missingId;
      }

      return new AdapterCallKeyItemBinding((ConstraintLayout) rootView, imageDialKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
