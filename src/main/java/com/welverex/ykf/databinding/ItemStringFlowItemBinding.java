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
 * The type Item string flow item binding.
 */
public final class ItemStringFlowItemBinding implements ViewBinding {
  /**
   * This layout has a bare TextView as its root, so both fields hold that one view.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFlowItem;

  private ItemStringFlowItemBinding(@NonNull TextView rootView, @NonNull TextView tvFlowItem) {
    this.rootView = rootView;
    this.tvFlowItem = tvFlowItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate item string flow item binding.
   *
   * @param inflater the inflater
   * @return the item string flow item binding
   */
  @NonNull
  public static ItemStringFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item string flow item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item string flow item binding
   */
  @NonNull
  public static ItemStringFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_string_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item string flow item binding.
   *
   * @param rootView the root view
   * @return the item string flow item binding
   */
  @NonNull
  public static ItemStringFlowItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation; this check makes a null argument fail here with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly instead of searched for; a non-TextView root throws
    // ClassCastException.
    TextView tvFlowItem = (TextView) rootView;

    return new ItemStringFlowItemBinding((TextView) rootView, tvFlowItem);
  }
}
