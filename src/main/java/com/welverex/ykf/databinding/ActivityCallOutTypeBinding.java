/*
 * Gives typed access to the views of the activity_call_out_type layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which finds each required
 * child by id, wraps the included title view in a LayoutTitleCommonBinding, and passes all results
 * to the private constructor. Because bind throws before the constructor runs whenever an id is
 * absent, every public field of a returned instance refers to a found view. The root is kept
 * privately and is reached only through getRoot.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ns.yc.yccardviewlib.shadow.ShadowLayout;
import com.welverex.ykf.R;

/**
 * Instances come only from inflate or bind, since the constructor is private, and all fields are
 * final, so one binding stays tied to one view tree for its whole life.
 */
public final class ActivityCallOutTypeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; kept private so callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewExternalDisplayNumber;

  @NonNull
  public final CardView cardViewNumberPool;

  /**
   * A nested binding for the included title view rather than a raw View; bind builds it from the
   * child found under R.id.layout_top.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final LinearLayout linExternalDisplayNumber;

  @NonNull
  public final LinearLayout linNumberPool;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvExternalDisplayNumber;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNumberPool;

  /**
   * Held as a Button, so the view found under R.id.tv_single must be a Button or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvSingle;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; the
   * parameter order must match the call in bind exactly.
   */
  private ActivityCallOutTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewExternalDisplayNumber, @NonNull CardView cardViewNumberPool,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull LinearLayout linExternalDisplayNumber,
      @NonNull LinearLayout linNumberPool, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvBottomRight, @NonNull TextView tvExternalDisplayNumber,
      @NonNull TextView tvLeft, @NonNull TextView tvNumberPool, @NonNull Button tvSingle) {
    this.rootView = rootView;
    this.cardViewExternalDisplayNumber = cardViewExternalDisplayNumber;
    this.cardViewNumberPool = cardViewNumberPool;
    this.layoutTop = layoutTop;
    this.linExternalDisplayNumber = linExternalDisplayNumber;
    this.linNumberPool = linNumberPool;
    this.shadowLayout = shadowLayout;
    this.tvBottomRight = tvBottomRight;
    this.tvExternalDisplayNumber = tvExternalDisplayNumber;
    this.tvLeft = tvLeft;
    this.tvNumberPool = tvNumberPool;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallOutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so the inflater returns the inflated root itself, not
    // the parent; the parent only supplies layout parameters here, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_call_out_type, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallOutTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a view is missing and the block is left
    // early, id still names that view. Lookups run in a fixed order and only the first missing one
    // is reported; if both cardView_number_pool and tv_left are absent, the message names
    // cardView_number_pool.
    missingId: {
      id = R.id.cardView_external_display_number;
      CardView cardViewExternalDisplayNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExternalDisplayNumber == null) {
        break missingId;
      }

      id = R.id.cardView_number_pool;
      CardView cardViewNumberPool = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNumberPool == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View because it is the root of an included layout; the typed wrapper
      // is made from it on the next step.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.lin_external_display_number;
      LinearLayout linExternalDisplayNumber = ViewBindings.findChildViewById(rootView, id);
      if (linExternalDisplayNumber == null) {
        break missingId;
      }

      id = R.id.lin_number_pool;
      LinearLayout linNumberPool = ViewBindings.findChildViewById(rootView, id);
      if (linNumberPool == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_external_display_number;
      TextView tvExternalDisplayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalDisplayNumber == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_number_pool;
      TextView tvNumberPool = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPool == null) {
        break missingId;
      }

      id = R.id.tv_single;
      Button tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child lookup succeeded.
      return new ActivityCallOutTypeBinding((ConstraintLayout) rootView,
          cardViewExternalDisplayNumber, cardViewNumberPool, binding_layoutTop,
          linExternalDisplayNumber, linNumberPool, shadowLayout, tvBottomRight,
          tvExternalDisplayNumber, tvLeft, tvNumberPool, tvSingle);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its name in
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
