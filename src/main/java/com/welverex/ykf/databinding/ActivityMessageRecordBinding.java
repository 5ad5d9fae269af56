/*
 * Binds the activity_message_record layout: a LinearLayout root holding a nested title bar, a
 * TabLayout and a ViewPager. Unlike a flat binding, bind looks up the layout_top child as a plain
 * View and wraps it in its own LayoutTitleCommonBinding, so callers reach the title bar's views
 * through layoutTop. If a child is missing, bind throws with that id's name; otherwise the private
 * constructor stores all three.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welverex.ykf.R;

public final class ActivityMessageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; its root is the view found under layout_top.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TabLayout tabMessage;

  @NonNull
  public final ViewPager vpMessage;

  private ActivityMessageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TabLayout tabMessage,
      @NonNull ViewPager vpMessage) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tabMessage = tabMessage;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root use parent's layout params without being attached
    // yet; the attach step below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Bound straight after its null check and before tab_message is looked up, so this nested
      // bind runs even when a later lookup then fails.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tab_message;
      TabLayout tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.vp_message;
      ViewPager vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMessageRecordBinding((LinearLayout) rootView, binding_layoutTop, tabMessage,
          vpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
