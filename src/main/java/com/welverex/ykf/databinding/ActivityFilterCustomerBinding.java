/*
 * Binds the activity_filter_customer layout: a ConstraintLayout holding a title bar, a
 * RecyclerView, a ShadowLayout from the yccardviewlib library and two TextViews. Callers get it
 * from either inflate overload or from bind on an existing tree. bind resolves the five children
 * in the order layout_top, recycler_customer_field, shadow_layout, tv_reset, tv_sure. It throws a
 * NullPointerException carrying the resource name of the first child it cannot find.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;

/**
 * 客户筛选
 *
 */
public final class ActivityFilterCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerCustomerField;

  /**
   * This field is typed as ShadowLayout, so the view with id shadow_layout must be that class or a
   * subclass. Otherwise the assignment from findChildViewById in bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  private ActivityFilterCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull RecyclerView recyclerCustomerField,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerCustomerField = recyclerCustomerField;
    this.shadowLayout = shadowLayout;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view; the
    // parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_filter_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any exception raised while binding the title bar's children stops bind here, before the
      // recycler, shadow and button lookups.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recycler_customer_field;
      RecyclerView recyclerCustomerField = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCustomerField == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityFilterCustomerBinding((ConstraintLayout) rootView, binding_layoutTop,
          recyclerCustomerField, shadowLayout, tvReset, tvSure);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly the required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
