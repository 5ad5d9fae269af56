/*
 * Turns the item layout into typed view references: both inflate overloads build the view tree and
 * pass its root to bind, which finds each required child by id before the private constructor
 * stores them. A layout lacking any of the three ids fails inside bind, not at the first use of a
 * field.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Holds the views of R.layout.adapter_sea_customer_list_item, a customer of a public sea: the name,
 * the claim button and the check box used in multi-select mode. Every field is non-null once the
 * constructor has run.
 */
public final class AdapterSeaCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckPerson;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  private AdapterSeaCustomerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckPerson, @NonNull TextView tvGet, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheckPerson = cbCheckPerson;
    this.tvGet = tvGet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSeaCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeaCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here because an attaching inflate returns the parent, while
    // bind needs the layout root; it is done by hand below instead.
    View root = inflater.inflate(R.layout.adapter_sea_customer_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeaCustomerListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If tv_get and tv_name are both absent, the break at tv_get leaves id at R.id.tv_get, so
      // the message names tv_get only.
      id = R.id.cb_check_person;
      CheckBox cbCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckPerson == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new AdapterSeaCustomerListItemBinding((ConstraintLayout) rootView, cbCheckPerson,
          tvGet, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
