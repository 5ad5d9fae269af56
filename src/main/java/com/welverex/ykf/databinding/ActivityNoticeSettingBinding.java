/*
 * Binds the activity_notice_setting layout to an ImageView, a nested title binding, a TextView and
 * a plain View. bind resolves those four ids beneath the root in a fixed order and builds the
 * object through the private constructor only when all are present. The inflate overloads inflate
 * the layout and feed its root into bind, which throws with the first missing id's name.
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

import com.welverex.ykf.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageWorkOrderRight;

  /**
   * Stores the binding created from the included title view, not the View returned by the lookup.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvWorkOrder;

  @NonNull
  public final View viewWorkOrderNotice;

  private ActivityNoticeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageWorkOrderRight, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull TextView tvWorkOrder, @NonNull View viewWorkOrderNotice) {
    this.rootView = rootView;
    this.imageWorkOrderRight = imageWorkOrderRight;
    this.layoutTop = layoutTop;
    this.tvWorkOrder = tvWorkOrder;
    this.viewWorkOrderNotice = viewWorkOrderNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping the constructor, with id naming the view that
    // could not be found.
    missingId: {
      // The image id is checked first; if only tv_work_order were absent, id would end at
      // R.id.tv_work_order after three lookups and view_work_order_notice would be skipped.
      id = R.id.image_work_order_right;
      ImageView imageWorkOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (imageWorkOrderRight == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapping happens only after the title view is confirmed non-null.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_work_order;
      TextView tvWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrder == null) {
        break missingId;
      }

      id = R.id.view_work_order_notice;
      View viewWorkOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrderNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, imageWorkOrderRight,
          binding_layoutTop, tvWorkOrder, viewWorkOrderNotice);
    }
    // Reached only via break; the numeric id is resolved to its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
