/*
 * Wraps the message list item layout: an MDotTextView, two TextViews and two plain Views. The
 * inflate methods build the tree and pass its root to bind. bind finds the five children by id in
 * a fixed order and returns a binding only when all are present, otherwise throwing with the first
 * missing id's name. Each field then points at a view inside the root returned by getRoot.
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
import com.welverex.ykf.base.weight.MDotTextView;

public final class AdapterMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MDotTextView, so the layout's dtv_type child must be that type or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final MDotTextView dtvType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomZw;

  private AdapterMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MDotTextView dtvType, @NonNull TextView tvDate, @NonNull TextView tvTips,
      @NonNull View viewBg, @NonNull View viewBottomZw) {
    this.rootView = rootView;
    this.dtvType = dtvType;
    this.tvDate = tvDate;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewBottomZw = viewBottomZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.dtv_type;
      MDotTextView dtvType = ViewBindings.findChildViewById(rootView, id);
      if (dtvType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_zw;
      View viewBottomZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomZw == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AdapterMessageListItemBinding((ConstraintLayout) rootView, dtvType, tvDate, tvTips,
          viewBg, viewBottomZw);
    }
    // Example: with view_bg missing, dtv_type, tv_date and tv_tips are found first, id keeps
    // R.id.view_bg and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
