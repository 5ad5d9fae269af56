/*
 * Wraps the views of the state tips layout resource in typed fields: an image, its container, a
 * loading view, a tip text view and the root. The inflate overloads inflate the resource, add it
 * to a parent if asked, then call bind. bind checks each required child by id in order and throws,
 * naming the first one it cannot find.
 */
package com.welravia.shopping.recyclerviewhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.shopping.recyclerviewhelper.R;
import com.welravia.shopping.recyclerviewhelper.view.LoadingView;

public final class StateTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linImageContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTips;

  private StateTipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linImageContainer, @NonNull LoadingView loadingView,
      @NonNull LinearLayout root, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linImageContainer = linImageContainer;
    this.loadingView = loadingView;
    this.root = root;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added to parent here only when requested,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.state_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so breaking out of this block leaves id set to
    // the view that was not found, for example tv_tips when only the text view is absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lin_image_container;
      LinearLayout linImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linImageContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root binding is the root view cast to LinearLayout, not a child lookup, so it cannot
      // be missing but the root must be that type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new StateTipsLayoutBinding((LinearLayout) rootView, imageView, linImageContainer,
          loadingView, root, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
