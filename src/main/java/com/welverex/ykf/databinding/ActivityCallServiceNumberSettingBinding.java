/*
 * Binds the activity_call_service_number_setting layout to two fields: the included title bar and
 * a RecyclerView. Either inflate overload creates the layout and passes its root to bind, which
 * resolves both ids and then calls the private constructor. If either is absent, bind throws a
 * NullPointerException naming the missing resource, so a returned instance always has both fields
 * set.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityCallServiceNumberSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * Found under R.id.recyclerView; it has no adapter or layout manager set here, so the caller
   * must supply them before items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCallServiceNumberSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallServiceNumberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallServiceNumberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so bind receives the layout root; with
    // attachToParent true, parent must be non-null or the next addView call throws.
    View root = inflater.inflate(R.layout.activity_call_service_number_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallServiceNumberSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title is looked up first, so if both views are missing, the error names layout_top.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new ActivityCallServiceNumberSettingBinding((ConstraintLayout) rootView,
          binding_layoutTop, recyclerView);
    }
    // Only reached by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
