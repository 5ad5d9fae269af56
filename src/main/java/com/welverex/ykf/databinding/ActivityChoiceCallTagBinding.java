/*
 * Binds the activity_choice_call_tag layout: the shared title bar and two RecyclerViews, one with
 * id recyclerView and one with id recyclerView_tag_result. inflate creates the tree and hands it
 * to bind. bind looks the three ids up in order, wraps layout_top in LayoutTitleCommonBinding and
 * throws with the name of the first missing id. The two lists share a type, so only the field
 * names tell them apart.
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

public final class ActivityChoiceCallTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTagResult;

  /**
   * Only bind calls this. recyclerView and recyclerViewTagResult have the same type, so swapping
   * the two arguments would compile and bind each field to the other list.
   */
  private ActivityChoiceCallTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTagResult) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.recyclerViewTagResult = recyclerViewTagResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCallTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCallTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_call_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCallTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the id just tried; layout_top is
    // checked first and recyclerView_tag_result last.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title binding is created before either list is looked up, so it is built even if a
      // list id then turns out to be missing.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_tag_result;
      RecyclerView recyclerViewTagResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTagResult == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityChoiceCallTagBinding((ConstraintLayout) rootView, binding_layoutTop,
          recyclerView, recyclerViewTagResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
