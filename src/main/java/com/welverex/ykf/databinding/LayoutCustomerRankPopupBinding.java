/*
 * Binds the views of layout_customer_rank_popup to typed fields: three RadioButtons, a RadioGroup
 * and a plain View. The inflate overloads build the tree and pass its root to bind. bind checks
 * five required children in a fixed order and either returns the binding or throws, naming the
 * first absent one. All references are final.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class LayoutCustomerRankPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAsc;

  @NonNull
  public final RadioButton rbDesc;

  @NonNull
  public final RadioButton rbNoRank;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final View viewTopTriangle;

  private LayoutCustomerRankPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbAsc, @NonNull RadioButton rbDesc, @NonNull RadioButton rbNoRank,
      @NonNull RadioGroup rg, @NonNull View viewTopTriangle) {
    this.rootView = rootView;
    this.rbAsc = rbAsc;
    this.rbDesc = rbDesc;
    this.rbNoRank = rbNoRank;
    this.rg = rg;
    this.viewTopTriangle = viewTopTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerRankPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerRankPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, so bind always receives the layout root. That
    // root must be a ConstraintLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.layout_customer_rank_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerRankPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order rb_asc, rb_desc, rb_no_rank, rg, view_top_triangle. If both rb_desc
    // and rg are absent, the break happens at rb_desc and only that name is reported.
    missingId: {
      id = R.id.rb_asc;
      RadioButton rbAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbAsc == null) {
        break missingId;
      }

      id = R.id.rb_desc;
      RadioButton rbDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbDesc == null) {
        break missingId;
      }

      id = R.id.rb_no_rank;
      RadioButton rbNoRank = ViewBindings.findChildViewById(rootView, id);
      if (rbNoRank == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.view_top_triangle;
      View viewTopTriangle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTriangle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is some other type.
      return new LayoutCustomerRankPopupBinding((ConstraintLayout) rootView, rbAsc, rbDesc,
          rbNoRank, rg, viewTopTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
