/*
 * Holds direct references to the views of the activity_dial layout, so callers need no repeated
 * lookups. Both inflate methods end in bind, and callers can also pass an already inflated tree to
 * bind directly. bind resolves each required id in a fixed order and wraps the layout_top subtree
 * in its own LayoutTitleCommonBinding. Only after every lookup succeeds does it build the
 * instance; a missing view aborts binding with an exception naming that view's resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.welverex.ykf.call.view.DailEditText;

/**
 * 拨号界面
 */
public final class ActivityDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DailEditText etDail;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageDailDel;

  @NonNull
  public final ImageView imageNetCall;

  @NonNull
  public final ImageView imagePhoneCall;

  /**
   * This is a nested binding rather than a raw view: bind builds it from the view with id
   * layout_top, and that layout's child references are reached through it.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNetCall;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final View viewHx1;

  @NonNull
  public final View viewHx2;

  @NonNull
  public final View viewTelBg;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of these views is missing.
   */
  private ActivityDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailEditText etDail, @NonNull Guideline guideline,
      @NonNull ImageView imageDailDel, @NonNull ImageView imageNetCall,
      @NonNull ImageView imagePhoneCall, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNetCall,
      @NonNull TextView tvPhoneCall, @NonNull View viewHx1, @NonNull View viewHx2,
      @NonNull View viewTelBg) {
    this.rootView = rootView;
    this.etDail = etDail;
    this.guideline = guideline;
    this.imageDailDel = imageDailDel;
    this.imageNetCall = imageNetCall;
    this.imagePhoneCall = imagePhoneCall;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvNetCall = tvNetCall;
    this.tvPhoneCall = tvPhoneCall;
    this.viewHx1 = viewHx1;
    this.viewHx2 = viewHx2;
    this.viewTelBg = viewTelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout parameters are applied and the root comes back
    // detached, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so root stays the layout's own top
    // view instead of the parent. The parent only supplies layout parameters, and addView below
    // needs it non-null.
    View root = inflater.inflate(R.layout.activity_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view and skips the rest. For example, if et_dail exists but guideline does not, the error
    // names guideline.
    missingId: {
      id = R.id.et_dail;
      DailEditText etDail = ViewBindings.findChildViewById(rootView, id);
      if (etDail == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_dail_del;
      ImageView imageDailDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDailDel == null) {
        break missingId;
      }

      id = R.id.image_net_call;
      ImageView imageNetCall = ViewBindings.findChildViewById(rootView, id);
      if (imageNetCall == null) {
        break missingId;
      }

      id = R.id.image_phone_call;
      ImageView imagePhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoneCall == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any failure inside LayoutTitleCommonBinding.bind surfaces here, before recyclerView and
      // the later views are looked up.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_net_call;
      TextView tvNetCall = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCall == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.view_hx1;
      View viewHx1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHx1 == null) {
        break missingId;
      }

      id = R.id.view_hx2;
      View viewHx2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHx2 == null) {
        break missingId;
      }

      id = R.id.view_tel_bg;
      View viewTelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTelBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityDialBinding((ConstraintLayout) rootView,
          etDail, guideline, imageDailDel,
          imageNetCall, imagePhoneCall, binding_layoutTop, recyclerView, tvNetCall, tvPhoneCall,
          viewHx1, viewHx2, viewTelBg);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
