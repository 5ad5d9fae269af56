/*
 * Gives typed access to the three buttons, the number field and the nested title binding of the
 * activity_sim_call_test layout, whose root is a LinearLayout. Both inflate methods end in bind,
 * which finds each required view by ID and builds an instance only if all five are present. If any
 * is absent, bind throws and names the first missing ID.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivitySimCallTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnOpenAutoRecord;

  @NonNull
  public final Button btnQuerySimInfo;

  @NonNull
  public final EditText etNumber;

  /**
   * A nested binding built from the view found under layout_top, so the included layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  private ActivitySimCallTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnOpenAutoRecord, @NonNull Button btnQuerySimInfo,
      @NonNull EditText etNumber, @NonNull LayoutTitleCommonBinding layoutTop) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnOpenAutoRecord = btnOpenAutoRecord;
    this.btnQuerySimInfo = btnQuerySimInfo;
    this.etNumber = etNumber;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimCallTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimCallTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sim_call_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimCallTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_open_auto_record;
      Button btnOpenAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAutoRecord == null) {
        break missingId;
      }

      // This ID is btn_querySimInfo in mixed case, unlike the snake_case IDs around it. The lookup
      // must match the layout's ID exactly.
      id = R.id.btn_querySimInfo;
      Button btnQuerySimInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnQuerySimInfo == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Turns the found view into its own binding before the constructor call, because the field
      // stores a LayoutTitleCommonBinding and not a View.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      // The cast to LinearLayout means a layout whose root is another class fails here with a
      // ClassCastException.
      return new ActivitySimCallTestBinding((LinearLayout) rootView, btnCall, btnOpenAutoRecord,
          btnQuerySimInfo, etNumber, binding_layoutTop);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null, for
    // example et_number if the input field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
