/*
 * Gives typed access to a row with an image, a text and a separate plain view: inflate creates the
 * row, bind resolves the three children by id, and the private constructor stores them with the
 * root. Any missing id stops bind with an exception naming that id.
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
 * Holds the views of R.layout.adapter_service_number_item1, a service number row with a tick for
 * the configured number and a divider below. Every field is non-null once the constructor has run.
 */
public final class AdapterServiceNumberItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTickAskEachTime;

  @NonNull
  public final TextView tvServiceNumber;

  /**
   * Typed as plain View, so any view class carrying view_hx passes the lookup.
   */
  @NonNull
  public final View viewHx;

  private AdapterServiceNumberItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTickAskEachTime, @NonNull TextView tvServiceNumber,
      @NonNull View viewHx) {
    this.rootView = rootView;
    this.imageTickAskEachTime = imageTickAskEachTime;
    this.tvServiceNumber = tvServiceNumber;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceNumberItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceNumberItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call because an attaching inflate returns the parent, while
    // bind must get the row root.
    View root = inflater.inflate(R.layout.adapter_service_number_item1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceNumberItem1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_tick_ask_each_time;
      // The found view is cast to ImageView on assignment, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      ImageView imageTickAskEachTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTickAskEachTime == null) {
        break missingId;
      }

      id = R.id.tv_service_number;
      TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumber == null) {
        break missingId;
      }

      // If only view_hx is missing, the two views already found are dropped and the message names
      // view_hx.
      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      return new AdapterServiceNumberItem1Binding((ConstraintLayout) rootView, imageTickAskEachTime,
          tvServiceNumber, viewHx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
