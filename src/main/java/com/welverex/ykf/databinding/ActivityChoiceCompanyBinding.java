/*
 * Binds the activity_choice_company layout, whose root is a LinearLayout holding the shared title
 * bar and a RecyclerView. Either inflate overload inflates the layout and calls bind on the root.
 * bind finds layout_top, wraps it in LayoutTitleCommonBinding, then finds recyclerView, and throws
 * naming the first id that is missing.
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

public final class ActivityChoiceCompanyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings, because bind
   * casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, with both lookups already non-null.
   */
  private ActivityChoiceCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent only supplies layout params, and addView
    // below needs it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that id; layout_top is looked up first, so it
    // is the one reported when both views are missing.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapped before recyclerView is looked up, so the title binding is built even if the list
      // lookup then fails.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of another type passes them
      // and then throws ClassCastException.
      return new ActivityChoiceCompanyBinding((LinearLayout) rootView, binding_layoutTop,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id goes into the message in place of its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
