/*
 * Holds typed references to the views of the send-message screen so callers can use them without
 * repeated id lookups. inflate builds R.layout.activity_send_message and hands the tree to bind;
 * bind can also be called on a tree that is already inflated. bind finds each required child in a
 * fixed order, wraps the included header in its own binding class, and passes everything to the
 * private constructor, which only stores the references.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivitySendMessageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included header, built by bind from the view found under R.id.layout_top.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final LinearLayout linChoiceTemplate;

  @NonNull
  public final TextView tvChoiceTemplate;

  @NonNull
  public final TextView tvChoiceTemplateLabel;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendMsgLabel;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewContentBottom;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewTopBottom;

  /**
   * Private, so instances come only from bind after every reference has been checked against null.
   */
  private ActivitySendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull LinearLayout linChoiceTemplate,
      @NonNull TextView tvChoiceTemplate, @NonNull TextView tvChoiceTemplateLabel,
      @NonNull TextView tvMessageContent, @NonNull TextView tvPersonName,
      @NonNull TextView tvReceivePhone, @NonNull TextView tvSend, @NonNull TextView tvSendMsgLabel,
      @NonNull View viewContentBg, @NonNull View viewContentBottom, @NonNull View viewTopBg,
      @NonNull View viewTopBottom) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.linChoiceTemplate = linChoiceTemplate;
    this.tvChoiceTemplate = tvChoiceTemplate;
    this.tvChoiceTemplateLabel = tvChoiceTemplateLabel;
    this.tvMessageContent = tvMessageContent;
    this.tvPersonName = tvPersonName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvSend = tvSend;
    this.tvSendMsgLabel = tvSendMsgLabel;
    this.viewContentBg = viewContentBg;
    this.viewContentBottom = viewContentBottom;
    this.viewTopBg = viewTopBg;
    this.viewTopBottom = viewTopBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not the parent; parent is
    // still passed so the root's layout_* attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_send_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; works on any view whose subtree contains all thirteen ids below.
   */
  @NonNull
  public static ActivitySendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that
    // findChildViewById could not find; later ids are not checked.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining lookups
      // run.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.lin_choice_template;
      LinearLayout linChoiceTemplate = ViewBindings.findChildViewById(rootView, id);
      if (linChoiceTemplate == null) {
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

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_msg_label;
      TextView tvSendMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsgLabel == null) {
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

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_top_bottom;
      View viewTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBottom == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivitySendMessageBinding((ConstraintLayout) rootView, binding_layoutTop,
          linChoiceTemplate, tvChoiceTemplate, tvChoiceTemplateLabel, tvMessageContent, tvPersonName,
          tvReceivePhone, tvSend, tvSendMsgLabel, viewContentBg, viewContentBottom, viewTopBg,
          viewTopBottom);
    }
    // Reached only through a break. For example, if tv_receive_phone is absent, id still holds
    // R.id.tv_receive_phone, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that drops any of these ids fails at bind time rather than on later
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
