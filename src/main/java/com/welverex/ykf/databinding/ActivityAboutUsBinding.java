/*
 * Holds typed references to every view in the about-us layout that has an ID, so callers avoid
 * repeated findViewById lookups. Instances come only from the static factories. inflate builds the
 * view tree from R.layout.activity_about_us and hands its root to bind. bind looks up each ID
 * under that root and fails fast on the first one it cannot find. The object keeps no state beyond
 * these final references, all of which point into the single hierarchy returned by getRoot().
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Every reference is final and set once in the private constructor, so a binding stays tied to the
 * hierarchy it was built from; inflating again produces a new, separate set of views.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Top of the hierarchy. bind fills it by casting the passed view to ConstraintLayout, so the
   * layout's top-level element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that other views constrain against; each is held here
   * like any other child and must exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrierContactUs;

  @NonNull
  public final Barrier barrierSecret;

  @NonNull
  public final Barrier barrierServiceVersion;

  @NonNull
  public final Barrier barrierUpdateVersion;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageSecretRight;

  @NonNull
  public final ImageView imageServiceRight;

  @NonNull
  public final ImageView imageVersionUpdateRight;

  /**
   * This is the binding object for the included title layout, not a raw view. bind wraps the view
   * found at R.id.layout_top, so that layout's children are reached through this field.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvContactUsTel;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvServiceVersion;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View updateVersionRedDot;

  @NonNull
  public final View viewContactUs;

  @NonNull
  public final View viewContactUsHx;

  @NonNull
  public final View viewSecret;

  @NonNull
  public final View viewSecretHx;

  @NonNull
  public final View viewService;

  @NonNull
  public final View viewServiceHx;

  @NonNull
  public final View viewUpdateVersion;

  @NonNull
  public final View viewVersionUpdateHx;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContactUs, @NonNull Barrier barrierSecret,
      @NonNull Barrier barrierServiceVersion, @NonNull Barrier barrierUpdateVersion,
      @NonNull ImageView imageIcon, @NonNull ImageView imageSecretRight,
      @NonNull ImageView imageServiceRight, @NonNull ImageView imageVersionUpdateRight,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TextView tvAppName,
      @NonNull TextView tvContactUs, @NonNull TextView tvContactUsTel, @NonNull TextView tvSecret,
      @NonNull TextView tvServiceVersion, @NonNull TextView tvUpdateVersion,
      @NonNull TextView tvVersion, @NonNull View updateVersionRedDot, @NonNull View viewContactUs,
      @NonNull View viewContactUsHx, @NonNull View viewSecret, @NonNull View viewSecretHx,
      @NonNull View viewService, @NonNull View viewServiceHx, @NonNull View viewUpdateVersion,
      @NonNull View viewVersionUpdateHx) {
    this.rootView = rootView;
    this.barrierContactUs = barrierContactUs;
    this.barrierSecret = barrierSecret;
    this.barrierServiceVersion = barrierServiceVersion;
    this.barrierUpdateVersion = barrierUpdateVersion;
    this.imageIcon = imageIcon;
    this.imageSecretRight = imageSecretRight;
    this.imageServiceRight = imageServiceRight;
    this.imageVersionUpdateRight = imageVersionUpdateRight;
    this.layoutTop = layoutTop;
    this.tvAppName = tvAppName;
    this.tvContactUs = tvContactUs;
    this.tvContactUsTel = tvContactUsTel;
    this.tvSecret = tvSecret;
    this.tvServiceVersion = tvServiceVersion;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvVersion = tvVersion;
    this.updateVersionRedDot = updateVersionRedDot;
    this.viewContactUs = viewContactUs;
    this.viewContactUsHx = viewContactUsHx;
    this.viewSecret = viewSecret;
    this.viewSecretHx = viewSecretHx;
    this.viewService = viewService;
    this.viewServiceHx = viewServiceHx;
    this.viewUpdateVersion = viewUpdateVersion;
    this.viewVersionUpdateHx = viewVersionUpdateHx;
  }

  /**
   * Returns the ConstraintLayout captured in the constructor, the view every other field lives
   * under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_about_us and binds it. Passing parent lets the inflater build
   * layout params for the root from that container even though attaching is deferred. Setting
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own top view rather
    // than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just added to parent, since its lookups only
    // search under root.
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView in a fixed order and builds the binding. rootView
   * must be the ConstraintLayout top of this layout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id is written just before each lookup, so when a break leaves the block it still holds the
    // ID that failed.
    int id;
    // Labeled block: any break jumps past the return to the error code below, which avoids a
    // nested chain of null checks.
    missingId: {
      id = R.id.barrier_contact_us;
      Barrier barrierContactUs = ViewBindings.findChildViewById(rootView, id);
      if (barrierContactUs == null) {
        break missingId;
      }

      id = R.id.barrier_secret;
      Barrier barrierSecret = ViewBindings.findChildViewById(rootView, id);
      if (barrierSecret == null) {
        break missingId;
      }

      id = R.id.barrier_service_version;
      Barrier barrierServiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (barrierServiceVersion == null) {
        break missingId;
      }

      id = R.id.barrier_update_version;
      Barrier barrierUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (barrierUpdateVersion == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_secret_right;
      ImageView imageSecretRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSecretRight == null) {
        break missingId;
      }

      id = R.id.image_service_right;
      ImageView imageServiceRight = ViewBindings.findChildViewById(rootView, id);
      if (imageServiceRight == null) {
        break missingId;
      }

      id = R.id.image_version_update_right;
      ImageView imageVersionUpdateRight = ViewBindings.findChildViewById(rootView, id);
      if (imageVersionUpdateRight == null) {
        break missingId;
      }

      // The included title layout is found as a plain View first and then wrapped in its own
      // binding.
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us_tel;
      TextView tvContactUsTel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsTel == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_service_version;
      TextView tvServiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.update_version_red_dot;
      View updateVersionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionRedDot == null) {
        break missingId;
      }

      id = R.id.view_contact_us;
      View viewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.view_contact_us_hx;
      View viewContactUsHx = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUsHx == null) {
        break missingId;
      }

      id = R.id.view_secret;
      View viewSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewSecret == null) {
        break missingId;
      }

      id = R.id.view_secret_hx;
      View viewSecretHx = ViewBindings.findChildViewById(rootView, id);
      if (viewSecretHx == null) {
        break missingId;
      }

      id = R.id.view_service;
      View viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      id = R.id.view_service_hx;
      View viewServiceHx = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceHx == null) {
        break missingId;
      }

      id = R.id.view_update_version;
      View viewUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateVersion == null) {
        break missingId;
      }

      id = R.id.view_version_update_hx;
      View viewVersionUpdateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewVersionUpdateHx == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded, so no field of the new binding is null.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, barrierContactUs,
          barrierSecret, barrierServiceVersion, barrierUpdateVersion, imageIcon, imageSecretRight,
          imageServiceRight, imageVersionUpdateRight, binding_layoutTop, tvAppName, tvContactUs,
          tvContactUsTel, tvSecret, tvServiceVersion, tvUpdateVersion, tvVersion, updateVersionRedDot,
          viewContactUs, viewContactUsHx, viewSecret, viewSecretHx, viewService, viewServiceHx,
          viewUpdateVersion, viewVersionUpdateHx);
    }
    // Turns the failing int ID into its full resource name, of the form package:id/entry, for the
    // message. Example: if both tv_secret and tv_version are missing, the tv_secret check runs
    // first and breaks, so only tv_secret is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
