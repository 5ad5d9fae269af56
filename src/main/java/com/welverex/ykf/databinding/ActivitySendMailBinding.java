/*
 * Holds typed references to the views of the send-mail screen so callers can reach them without
 * their own id lookups. Callers get an instance from inflate, which builds
 * R.layout.activity_send_mail and then hands the new tree to bind, or from bind directly on a tree
 * that is already inflated. bind finds each required child by id in a fixed order, wraps the
 * included header in its own binding class, and passes the results to the private constructor,
 * which only stores them. After construction the object keeps no other state, and its fields never
 * change.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivitySendMailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout, so the root of
   * the layout must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMailContent;

  @NonNull
  public final EditText etMailSubject;

  /**
   * A binding object for the included header rather than a plain view; bind builds it from the
   * view found under R.id.layout_top.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final LinearLayout linChoiceTemplate;

  @NonNull
  public final RecyclerView recyclerAttachment;

  @NonNull
  public final TextView tvChoiceSignature;

  @NonNull
  public final TextView tvChoiceTemplate;

  @NonNull
  public final TextView tvChoiceTemplateLabel;

  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvMailContentLabel;

  @NonNull
  public final TextView tvMailSubject;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSignatureTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadAdjustTitle;

  @NonNull
  public final View viewBasicBg;

  @NonNull
  public final View viewBasicBottom;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewContentBottom;

  @NonNull
  public final View viewSignature;

  @NonNull
  public final View viewUploadAdjustBg;

  @NonNull
  public final View viewUploadAdjustBottom;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor copies references and does no lookups of its own.
   */
  private ActivitySendMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMailContent, @NonNull EditText etMailSubject,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull LinearLayout linChoiceTemplate,
      @NonNull RecyclerView recyclerAttachment, @NonNull TextView tvChoiceSignature,
      @NonNull TextView tvChoiceTemplate, @NonNull TextView tvChoiceTemplateLabel,
      @NonNull TextView tvMailAccount, @NonNull TextView tvMailContentLabel,
      @NonNull TextView tvMailSubject, @NonNull TextView tvPersonName, @NonNull TextView tvSend,
      @NonNull TextView tvSignatureTitle, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadAdjustTitle, @NonNull View viewBasicBg,
      @NonNull View viewBasicBottom, @NonNull View viewContentBg, @NonNull View viewContentBottom,
      @NonNull View viewSignature, @NonNull View viewUploadAdjustBg,
      @NonNull View viewUploadAdjustBottom) {
    this.rootView = rootView;
    this.etMailContent = etMailContent;
    this.etMailSubject = etMailSubject;
    this.layoutTop = layoutTop;
    this.linChoiceTemplate = linChoiceTemplate;
    this.recyclerAttachment = recyclerAttachment;
    this.tvChoiceSignature = tvChoiceSignature;
    this.tvChoiceTemplate = tvChoiceTemplate;
    this.tvChoiceTemplateLabel = tvChoiceTemplateLabel;
    this.tvMailAccount = tvMailAccount;
    this.tvMailContentLabel = tvMailContentLabel;
    this.tvMailSubject = tvMailSubject;
    this.tvPersonName = tvPersonName;
    this.tvSend = tvSend;
    this.tvSignatureTitle = tvSignatureTitle;
    this.tvUpload = tvUpload;
    this.tvUploadAdjustTitle = tvUploadAdjustTitle;
    this.viewBasicBg = viewBasicBg;
    this.viewBasicBottom = viewBasicBottom;
    this.viewContentBg = viewContentBg;
    this.viewContentBottom = viewContentBottom;
    this.viewSignature = viewSignature;
    this.viewUploadAdjustBg = viewUploadAdjustBg;
    this.viewUploadAdjustBottom = viewUploadAdjustBottom;
  }

  /**
   * Returns the same object that was passed to bind, so getRoot() is what a caller hands to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the caller must place getRoot() in a window or container
   * itself, for example through setContentView.
   */
  @NonNull
  public static ActivitySendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true would
    // return the parent instead of the new root, and bind needs the new root. Passing parent still
    // lets the root's layout_* attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_send_mail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it works on any view whose subtree holds all the ids below, such as a
   * layout an activity has already set.
   */
  @NonNull
  public static ActivitySendMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it. id is
    // assigned before every lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.et_mail_content;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; the first null ends the lookups, so later ids are never checked.
      EditText etMailContent = ViewBindings.findChildViewById(rootView, id);
      if (etMailContent == null) {
        break missingId;
      }

      id = R.id.et_mail_subject;
      EditText etMailSubject = ViewBindings.findChildViewById(rootView, id);
      if (etMailSubject == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // looked up.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.lin_choice_template;
      LinearLayout linChoiceTemplate = ViewBindings.findChildViewById(rootView, id);
      if (linChoiceTemplate == null) {
        break missingId;
      }

      id = R.id.recycler_attachment;
      RecyclerView recyclerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachment == null) {
        break missingId;
      }

      id = R.id.tv_choice_signature;
      TextView tvChoiceSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceSignature == null) {
        break missingId;
      }

      id = R.id.tv_choice_template;
      TextView tvChoiceTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTemplate == null) {
        break missingId;
      }

      id = R.id.tv_choice_template_label;
      TextView tvChoiceTemplateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTemplateLabel == null) {
        break missingId;
      }

      id = R.id.tv_mail_account;
      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccount == null) {
        break missingId;
      }

      id = R.id.tv_mail_content_label;
      TextView tvMailContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMailContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_mail_subject;
      TextView tvMailSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvMailSubject == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_signature_title;
      TextView tvSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_adjust_title;
      TextView tvUploadAdjustTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAdjustTitle == null) {
        break missingId;
      }

      id = R.id.view_basic_bg;
      View viewBasicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicBg == null) {
        break missingId;
      }

      id = R.id.view_basic_bottom;
      View viewBasicBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicBottom == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_content_bottom;
      View viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      id = R.id.view_signature;
      View viewSignature = ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      id = R.id.view_upload_adjust_bg;
      View viewUploadAdjustBg = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadAdjustBg == null) {
        break missingId;
      }

      id = R.id.view_upload_adjust_bottom;
      View viewUploadAdjustBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadAdjustBottom == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, which happens only after every lookup has passed.
      return new ActivitySendMailBinding((ConstraintLayout) rootView, etMailContent, etMailSubject,
          binding_layoutTop, linChoiceTemplate, recyclerAttachment, tvChoiceSignature,
          tvChoiceTemplate, tvChoiceTemplateLabel, tvMailAccount, tvMailContentLabel, tvMailSubject,
          tvPersonName, tvSend, tvSignatureTitle, tvUpload, tvUploadAdjustTitle, viewBasicBg,
          viewBasicBottom, viewContentBg, viewContentBottom, viewSignature, viewUploadAdjustBg,
          viewUploadAdjustBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, if et_mail_content is present but et_mail_subject is
    // absent, id still holds R.id.et_mail_subject, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that drops any of
    // these ids fails here at bind time rather than on later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
