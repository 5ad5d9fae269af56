/*
 * Binds a customer list item with a card, a selection check box and four text views for identity,
 * name, source and nickname, all under a ConstraintLayout root. Construction goes only through
 * bind: the two inflate overloads create the tree from one layout resource and pass it on, while
 * code that already holds a tree calls bind directly. bind checks each id in order and, on
 * success, keeps the found views in final public fields.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class AdapterChoiceExistCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the view at this id must be a CardView or the assignment from the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  /**
   * This is the live check box from the tree, so reading isChecked here gives its current
   * on-screen state.
   */
  @NonNull
  public final CheckBox cbCheckPerson;

  @NonNull
  public final TextView tvCustomerIdentify;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerSource;

  @NonNull
  public final TextView tvNickname;

  private AdapterChoiceExistCustomerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CheckBox cbCheckPerson,
      @NonNull TextView tvCustomerIdentify, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerSource, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbCheckPerson = cbCheckPerson;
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
  public static AdapterChoiceExistCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceExistCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false whatever the caller passed, so the root is only ever
    // added by the addView call below and never twice.
    View root = inflater.inflate(R.layout.adapter_choice_exist_customer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoiceExistCustomerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in this order; with cb_check_person and tv_nickname both missing, the
      // exception names cb_check_person because it is checked first.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_check_person;
      CheckBox cbCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckPerson == null) {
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

      // Reached only when all six lookups succeeded, which is what lets the constructor take
      // non-null arguments.
      return new AdapterChoiceExistCustomerListItemBinding((ConstraintLayout) rootView, cardView,
          cbCheckPerson, tvCustomerIdentify, tvCustomerName, tvCustomerSource, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
