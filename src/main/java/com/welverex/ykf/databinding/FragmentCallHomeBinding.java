/*
 * Holds typed references to the views of the fragment_call_home layout, so callers need no id
 * lookups or casts. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up a FloatingView, an ImageView, a TabLayout and a NoSlideViewPager by id, stopping at the
 * first one that is absent. The fields are final and set once in the constructor, and getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welverex.ykf.R;
import com.welverex.ykf.base.weight.FloatingView;
import com.welverex.ykf.common.view.NoSlideViewPager;

public final class FragmentCallHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingView flView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabCallHome;

  @NonNull
  public final NoSlideViewPager vpCallHome;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked for null.
   */
  private FragmentCallHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingView flView, @NonNull ImageView imageView, @NonNull TabLayout tabCallHome,
      @NonNull NoSlideViewPager vpCallHome) {
    this.rootView = rootView;
    this.flView = flView;
    this.imageView = imageView;
    this.tabCallHome = tabCallHome;
    this.vpCallHome = vpCallHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_call_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If flView is found but imageView is not, id still holds
      // R.id.imageView when the block is left, so that is the id reported.
      id = R.id.flView;
      FloatingView flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab_call_home;
      TabLayout tabCallHome = ViewBindings.findChildViewById(rootView, id);
      if (tabCallHome == null) {
        break missingId;
      }

      id = R.id.vp_call_home;
      NoSlideViewPager vpCallHome = ViewBindings.findChildViewById(rootView, id);
      if (vpCallHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentCallHomeBinding((ConstraintLayout) rootView, flView, imageView,
          tabCallHome, vpCallHome);
    }
    // getResourceName returns the full package:type/entry form, ending for example in
    // id/imageView, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
