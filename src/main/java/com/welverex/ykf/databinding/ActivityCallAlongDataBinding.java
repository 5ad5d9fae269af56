/*
 * Holds typed references to the two children of the activity_call_along_data layout, an included
 * title bar and a list, under a LinearLayout root. The inflate overloads end in bind, which finds
 * both views and only then builds the instance.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityCallAlongDataBinding implements ViewBinding {
  /**
   * Outermost view of the layout; a LinearLayout here rather than a ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerAlongData;

  private ActivityCallAlongDataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerAlongData) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerAlongData = recyclerAlongData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAlongDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAlongDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing true for attachToParent requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_call_along_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAlongDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this block with id set to it, so the first absent view is the
    // one reported: if layout_top is absent, recycler_along_data is never checked.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // An exception from binding the title bar is thrown directly and skips the missing-view
      // message.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_along_data;
      RecyclerView recyclerAlongData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlongData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityCallAlongDataBinding((LinearLayout) rootView, binding_layoutTop,
          recyclerAlongData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
