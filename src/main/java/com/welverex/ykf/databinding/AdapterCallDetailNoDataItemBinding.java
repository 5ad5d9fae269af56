/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups and the binding's
 * only state is that root.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welverex.ykf.R;

public final class AdapterCallDetailNoDataItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterCallDetailNoDataItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallDetailNoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallDetailNoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, so a null
    // parent is allowed only without attaching.
    View root = inflater.inflate(R.layout.adapter_call_detail_no_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child ids to look up, a null root is the only case checked here. The cast then
   * requires the inflated root to be a TextView, or it throws ClassCastException.
   */
  @NonNull
  public static AdapterCallDetailNoDataItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterCallDetailNoDataItemBinding((TextView) rootView);
  }
}
