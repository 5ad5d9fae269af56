package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welverex.ykf.R;

/**
 * The type Item call tag flow item binding.
 */
public final class ItemCallTagFlowItemBinding implements ViewBinding {
  /**
   * The layout's root is the TextView itself, so rootView and tvFlowItem always refer to the same
   * object.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFlowItem;

  private ItemCallTagFlowItemBinding(@NonNull TextView rootView, @NonNull TextView tvFlowItem) {
    this.rootView = rootView;
    this.tvFlowItem = tvFlowItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate item call tag flow item binding.
   *
   * @param inflater the inflater
   * @return the item call tag flow item binding
   */
  @NonNull
  public static ItemCallTagFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item call tag flow item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item call tag flow item binding
   */
  @NonNull
  public static ItemCallTagFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_tag_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item call tag flow item binding.
   *
   * @param rootView the root view
   * @return the item call tag flow item binding
   */
  @NonNull
  public static ItemCallTagFlowItemBinding bind(@NonNull View rootView) {
    // An explicit check because @NonNull is not enforced at runtime. There are no child lookups
    // here, so no missing-id error can occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tvFlowItem = (TextView) rootView;

    return new ItemCallTagFlowItemBinding((TextView) rootView, tvFlowItem);
  }
}
