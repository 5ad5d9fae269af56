/*
 * Gives typed access to a row with an image and a text: inflate builds the row and bind resolves
 * both children by id before the private constructor stores them alongside the root. A layout
 * missing either id fails in bind with that id's resource name.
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

/**
 * Holds the views of R.layout.adapter_service_number_item, a service number row with a mark for the
 * configured number. Every field is non-null once the constructor has run.
 */
public final class AdapterServiceNumberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChoiceIcon;

  @NonNull
  public final TextView tvServiceNumber;

  /**
   * Private, so instances only come from bind after both lookups succeed.
   */
  private AdapterServiceNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChoiceIcon, @NonNull TextView tvServiceNumber) {
    this.rootView = rootView;
    this.imageChoiceIcon = imageChoiceIcon;
    this.tvServiceNumber = tvServiceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, since that would return the parent, not the row root bind
    // needs.
    View root = inflater.inflate(R.layout.adapter_service_number_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceNumberItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both ids are missing, the break happens here with id at R.id.image_choice_icon, so only
      // image_choice_icon is reported.
      id = R.id.image_choice_icon;
      ImageView imageChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageChoiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      return new AdapterServiceNumberItemBinding((ConstraintLayout) rootView, imageChoiceIcon,
          tvServiceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
