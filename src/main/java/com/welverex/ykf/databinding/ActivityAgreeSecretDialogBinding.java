/*
 * Bundles typed references to the views of the agree-secret dialog layout: two ConstraintLayout
 * sections, a MaxHeightScrollView and ten text views. inflate creates the tree from
 * R.layout.activity_agree_secret_dialog and binds its root. bind finds each of the thirteen IDs
 * under that root in declaration order. It either returns a fully filled binding or throws, naming
 * the first absent ID. All references are final and share one view hierarchy.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.welverex.ykf.base.weight.MaxHeightScrollView;

public final class ActivityAgreeSecretDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conSecret and conSureSecret are nested ConstraintLayouts, distinct from rootView even though
   * they share its type. bind finds them by ID, not by position.
   */
  @NonNull
  public final ConstraintLayout conSecret;

  @NonNull
  public final ConstraintLayout conSureSecret;

  /**
   * Typed as MaxHeightScrollView, so the view at R.id.scrollView must be that class; a view of
   * another class would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvSecretClause;

  @NonNull
  public final TextView tvSecretSummarize;

  @NonNull
  public final TextView tvSureAgree;

  @NonNull
  public final TextView tvSureContent;

  @NonNull
  public final TextView tvSureDisagree;

  @NonNull
  public final TextView tvSureTitle;

  @NonNull
  public final TextView tvThanksLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, and only once all thirteen views have been found.
   */
  private ActivityAgreeSecretDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSecret, @NonNull ConstraintLayout conSureSecret,
      @NonNull MaxHeightScrollView scrollView, @NonNull TextView tvAgree,
      @NonNull TextView tvDisagree, @NonNull TextView tvSecretClause,
      @NonNull TextView tvSecretSummarize, @NonNull TextView tvSureAgree,
      @NonNull TextView tvSureContent, @NonNull TextView tvSureDisagree,
      @NonNull TextView tvSureTitle, @NonNull TextView tvThanksLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conSecret = conSecret;
    this.conSureSecret = conSureSecret;
    this.scrollView = scrollView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvSecretClause = tvSecretClause;
    this.tvSecretSummarize = tvSecretSummarize;
    this.tvSureAgree = tvSureAgree;
    this.tvSureContent = tvSureContent;
    this.tvSureDisagree = tvSureDisagree;
    this.tvSureTitle = tvSureTitle;
    this.tvThanksLabel = tvThanksLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityAgreeSecretDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeSecretDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root. If attachToParent is
    // set, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_agree_secret_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeSecretDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id then still holds
    // the failed ID, because it is assigned before each search.
    missingId: {
      id = R.id.con_secret;
      ConstraintLayout conSecret = ViewBindings.findChildViewById(rootView, id);
      if (conSecret == null) {
        break missingId;
      }

      id = R.id.con_sure_secret;
      ConstraintLayout conSureSecret = ViewBindings.findChildViewById(rootView, id);
      if (conSureSecret == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_secret_clause;
      TextView tvSecretClause = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretClause == null) {
        break missingId;
      }

      id = R.id.tv_secret_summarize;
      TextView tvSecretSummarize = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretSummarize == null) {
        break missingId;
      }

      id = R.id.tv_sure_agree;
      TextView tvSureAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvSureAgree == null) {
        break missingId;
      }

      id = R.id.tv_sure_content;
      TextView tvSureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSureContent == null) {
        break missingId;
      }

      id = R.id.tv_sure_disagree;
      TextView tvSureDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvSureDisagree == null) {
        break missingId;
      }

      id = R.id.tv_sure_title;
      TextView tvSureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSureTitle == null) {
        break missingId;
      }

      id = R.id.tv_thanks_label;
      TextView tvThanksLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAgreeSecretDialogBinding((ConstraintLayout) rootView, conSecret,
          conSureSecret, scrollView, tvAgree, tvDisagree, tvSecretClause, tvSecretSummarize,
          tvSureAgree, tvSureContent, tvSureDisagree, tvSureTitle, tvThanksLabel, tvTitle);
    }
    // Example: with tv_sure_title and tv_title both absent, the tv_sure_title check runs first, so
    // its full resource name is the one that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always thrown, never returned, so a caller either gets every view or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
