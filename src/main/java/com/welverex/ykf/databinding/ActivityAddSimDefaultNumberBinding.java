/*
 * Gives typed access to the four ID'd views of the add-SIM-default-number screen: an edit field, a
 * clear icon, the shared title bar binding and a background view. inflate builds the tree from
 * R.layout.activity_add_sim_default_number and passes its root to bind. bind looks up each ID
 * under that root and throws if any is absent.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityAddSimDefaultNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSimDefaultNumber;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final View viewBg;

  private ActivityAddSimDefaultNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSimDefaultNumber, @NonNull ImageView imageClear,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etSimDefaultNumber = etSimDefaultNumber;
    this.imageClear = imageClear;
    this.layoutTop = layoutTop;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSimDefaultNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSimDefaultNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens in the next step. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_sim_default_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSimDefaultNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set just before each search. On a break, id therefore
    // names the first absent view, and that is the one reported.
    missingId: {
      id = R.id.et_sim_default_number;
      EditText etSimDefaultNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSimDefaultNumber == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar's views are reached through this nested binding, built from the view at
      // R.id.layout_top.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityAddSimDefaultNumberBinding((ConstraintLayout) rootView, etSimDefaultNumber,
          imageClear, binding_layoutTop, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
