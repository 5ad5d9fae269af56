/*
 * Binds the activity_filed_multi_choice_style layout, whose LinearLayout root holds a shared title
 * bar and one RecyclerView. Both inflate methods reduce to bind. bind checks the two required
 * children in order, builds the nested LayoutTitleCommonBinding for the title bar, and throws if
 * either child is absent.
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

/**
 * 字段多选
 *
 */
public final class ActivityFiledMultiChoiceStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding over the layout_top subtree is built in bind before recycler_multi_choice
   * is looked up.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerMultiChoice;

  private ActivityFiledMultiChoiceStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerMultiChoice) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerMultiChoice = recyclerMultiChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiledMultiChoiceStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiledMultiChoiceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the inflated root. attachToParent is
    // honoured by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filed_multi_choice_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiledMultiChoiceStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If layout_top is missing, the break leaves id set to it, and the error names layout_top
    // without searching for the recycler.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_multi_choice;
      RecyclerView recyclerMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMultiChoice == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityFiledMultiChoiceStyleBinding((LinearLayout) rootView, binding_layoutTop,
          recyclerMultiChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
