/*
 * Binds a person choice row: a ConstraintLayout root holding an icon image, a name text and a
 * plain View. bind locates all three by id, stopping at the first absent one, and the inflate
 * overloads are thin wrappers that create the tree before delegating to bind. The returned holder
 * keeps the root and the three views in final fields for the row's lifetime.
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

public final class AdapterChooseApprovalPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChoiceIcon;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Typed as plain View, so any widget class at this id satisfies the lookup; bind only checks
   * that the view is present.
   */
  @NonNull
  public final View viewHx;

  private AdapterChooseApprovalPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChoiceIcon, @NonNull TextView tvPersonName, @NonNull View viewHx) {
    this.rootView = rootView;
    this.imageChoiceIcon = imageChoiceIcon;
    this.tvPersonName = tvPersonName;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseApprovalPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseApprovalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_choose_approval_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseApprovalPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_choice_icon;
      ImageView imageChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageChoiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      return new AdapterChooseApprovalPersonBinding((ConstraintLayout) rootView, imageChoiceIcon,
          tvPersonName, viewHx);
    }
    // id still holds whichever of the three lookups failed, for example view_hx when the icon and
    // name were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
