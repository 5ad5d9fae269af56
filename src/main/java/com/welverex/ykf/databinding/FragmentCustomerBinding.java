/*
 * Binds the fragment_customer layout: a ConstraintLayout holding a TabLayout and a ViewPager.
 * inflate creates the tree and hands its root to bind. bind resolves both views by id, building
 * the binding only when neither is missing and otherwise throwing with the id's resource name. The
 * references are final and never change after construction.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welverex.ykf.R;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabCustomer;

  @NonNull
  public final ViewPager vpCustomer;

  /**
   * Reachable only from bind, so tabCustomer and vpCustomer are set to views that were found.
   */
  private FragmentCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabCustomer, @NonNull ViewPager vpCustomer) {
    this.rootView = rootView;
    this.tabCustomer = tabCustomer;
    this.vpCustomer = vpCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree on its own; the caller must attach getRoot to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching;
    // attachment happens in the next step only when asked.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tab_customer is looked up before vp_customer, so if both are absent the exception names
      // tab_customer.
      id = R.id.tab_customer;
      TabLayout tabCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomer == null) {
        break missingId;
      }

      id = R.id.vp_customer;
      ViewPager vpCustomer = ViewBindings.findChildViewById(rootView, id);
      if (vpCustomer == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout.
      return new FragmentCustomerBinding((ConstraintLayout) rootView, tabCustomer, vpCustomer);
    }
    // Maps the id left by the failed lookup to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
