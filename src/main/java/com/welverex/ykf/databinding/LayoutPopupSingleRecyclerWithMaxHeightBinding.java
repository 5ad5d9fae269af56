/*
 * Wraps the popup body so callers get its single MaxHeightRecyclerView without searching the tree.
 * inflate creates the layout and passes it to bind. bind looks up recycler_view_popup and either
 * builds the instance through the private constructor or throws a NullPointerException naming that
 * id.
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

import com.welverex.ykf.R;
import com.welverex.ykf.common.view.MaxHeightRecyclerView;

/**
 * Holds the views of R.layout.layout_popup_single_recycler_with_max_height, the body of a filter
 * popup: one list that stops growing at its maximum height. Every field is non-null once the
 * constructor has run.
 */
public final class LayoutPopupSingleRecyclerWithMaxHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaxHeightRecyclerView, so a view of another class under recycler_view_popup fails the
   * lookup with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerViewPopup;

  private LayoutPopupSingleRecyclerWithMaxHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView recyclerViewPopup) {
    this.rootView = rootView;
    this.recyclerViewPopup = recyclerViewPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupSingleRecyclerWithMaxHeightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupSingleRecyclerWithMaxHeightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so the return value is this layout's root, while a supplied parent still
    // provides the layout params.
    View root = inflater.inflate(R.layout.layout_popup_single_recycler_with_max_height, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupSingleRecyclerWithMaxHeightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_popup;
      MaxHeightRecyclerView recyclerViewPopup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopup == null) {
        break missingId;
      }

      // With one lookup the labeled block has two exits: this return when the list is found, or
      // the break to the lines below.
      return new LayoutPopupSingleRecyclerWithMaxHeightBinding((ConstraintLayout) rootView,
          recyclerViewPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
