/*
 * Gives typed access to the customer list item layout: a CardView and five TextViews. The inflate
 * methods create the view tree from that layout and hand its root to bind. bind finds each child
 * by id in a fixed order and returns a binding only when all six exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class AdapterCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvCustomerIdentify;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerSource;

  @NonNull
  public final TextView tvNickname;

  private AdapterCustomerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvAgentName,
      @NonNull TextView tvCustomerIdentify, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerSource, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvAgentName = tvAgentName;
    this.tvCustomerIdentify = tvCustomerIdentify;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerSource = tvCustomerSource;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes layout params; the
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_customer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // cardView is checked first, so a layout lacking every child reports cardView in the error.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_customer_identify;
      TextView tvCustomerIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdentify == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_source;
      TextView tvCustomerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSource == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Runs only after all six children are found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new AdapterCustomerListItemBinding((ConstraintLayout) rootView, cardView, tvAgentName,
          tvCustomerIdentify, tvCustomerName, tvCustomerSource, tvNickname);
    }
    // Example: if tv_customer_source is absent, cardView and the three TextViews before it are
    // found, then id holds R.id.tv_customer_source, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
