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
 * The layout root of R.layout.layout_no_attachment_show is itself the TextView shown in read-only
 * screens when there is no attachment, so this binding has no child fields and bind does no id
 * lookups.
 */
public final class LayoutNoAttachmentShowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so instances only come from bind; the root is the only view this binding holds.
   */
  private LayoutNoAttachmentShowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAttachmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAttachmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view keeps the parent's LayoutParams and hands bind
    // the layout root, not the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_no_attachment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAttachmentShowBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null root would pass the cast
    // below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this throws ClassCastException.
    return new LayoutNoAttachmentShowBinding((TextView) rootView);
  }
}
