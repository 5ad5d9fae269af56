/*
 * Binds the fragment_customer_home layout, a ConstraintLayout with an ImageView, a TabLayout, a
 * TextView and a NoSlideViewPager. Both inflate overloads inflate the layout and forward the root
 * to bind. bind looks up the four views in that order, and the first absent one aborts binding
 * with its id's resource name. Once built, the binding holds fixed references for the life of the
 * object, and getRoot returns the top-level ConstraintLayout.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welverex.ykf.R;
import com.welverex.ykf.common.view.NoSlideViewPager;

public final class FragmentCustomerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabCustomerHome;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final NoSlideViewPager vpCustomerHome;

  /**
   * Private; bind calls it only after all four lookups succeed, so every public field is non-null.
   */
  private FragmentCustomerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TabLayout tabCustomerHome,
      @NonNull TextView tvAddCustomer, @NonNull NoSlideViewPager vpCustomerHome) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabCustomerHome = tabCustomerHome;
    this.tvAddCustomer = tvAddCustomer;
    this.vpCustomerHome = vpCustomerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the XML root's layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView below if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If imageView and tabCustomerHome are found but tv_add_customer is not, id holds
      // R.id.tv_add_customer when the block is left, and that is the id reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab_customer_home;
      TabLayout tabCustomerHome = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomerHome == null) {
        break missingId;
      }

      id = R.id.tv_add_customer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.vp_customer_home;
      NoSlideViewPager vpCustomerHome = ViewBindings.findChildViewById(rootView, id);
      if (vpCustomerHome == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of any type other than ConstraintLayout.
      return new FragmentCustomerHomeBinding((ConstraintLayout) rootView, imageView, tabCustomerHome,
          tvAddCustomer, vpCustomerHome);
    }
    // getResourceName gives package:type/entry, so the message ends in id/ followed by the missing
    // view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
