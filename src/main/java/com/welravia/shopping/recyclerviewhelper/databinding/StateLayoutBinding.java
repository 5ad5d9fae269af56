/*
 * Wraps the views of the state layout resource in typed fields. Both inflate overloads inflate the
 * resource, add it to a parent if asked, and pass the result to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it cannot find.
 */
package com.welravia.shopping.recyclerviewhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.shopping.recyclerviewhelper.R;
import com.welravia.shopping.recyclerviewhelper.view.LoadingView;

public final class StateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout root;

  private StateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root field is the root view itself rather than a child lookup, so the inflated root
      // must be a LinearLayout or this cast fails.
      LinearLayout root = (LinearLayout) rootView;

      return new StateLayoutBinding((LinearLayout) rootView, imageView, loadingView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
