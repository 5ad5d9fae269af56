/*
 * Binds the activity_test layout, exposing a SwipeMenuRecyclerView and a TextView under a
 * ConstraintLayout root. The inflate methods end in bind, which looks up recycler_test and then
 * tv_content. It builds the instance only when both are found; otherwise it throws and names the
 * first missing ID.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerTest;

  @NonNull
  public final TextView tvContent;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeMenuRecyclerView recyclerTest, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.recyclerTest = recyclerTest;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_test;
      // SwipeMenuRecyclerView is looked up like any other view. If the view with this ID has a
      // different class, the assignment fails with a ClassCastException instead of giving null.
      SwipeMenuRecyclerView recyclerTest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTest == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after both lookups, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityTestBinding((ConstraintLayout) rootView, recyclerTest, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
