/*
 * Holds non-null references to the shadow layout, the tab bar and the pager of the activity_main
 * layout. inflate builds the view tree and passes it to bind. bind checks the three children in
 * order and builds the instance only when all of them exist; otherwise it throws, naming the first
 * missing id. The root is cast to ConstraintLayout, so binding a root of any other type fails with
 * ClassCastException.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;
import com.welverex.ykf.common.view.NoSlideViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final NoSlideViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowLayout shadowLayout,
      @NonNull TabLayout tabHome, @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.tabHome = tabHome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, so callers who attach
    // must pass a parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run shadow_layout, then tabHome, then viewPager. Because id is reassigned just
    // before each lookup, the exception reports only the first view absent in that order.
    missingId: {
      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, shadowLayout, tabHome, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
