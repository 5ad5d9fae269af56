package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * The type Layout add attachment type item binding.
 */
public final class LayoutAddAttachmentTypeItemBinding implements ViewBinding {
  /**
   * Binding for one attachment-type item. All five views must exist below the root, or bind throws
   * before any instance is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RecyclerView recyclerAttachment;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private so every instance comes from bind with its views already checked. Parameter order must
   * stay in step with the fields and with the call in bind.
   */
  private LayoutAddAttachmentTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linTitle, @NonNull RecyclerView recyclerAttachment,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.linTitle = linTitle;
    this.recyclerAttachment = recyclerAttachment;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout add attachment type item binding.
   *
   * @param inflater the inflater
   * @return the layout add attachment type item binding
   */
  @NonNull
  public static LayoutAddAttachmentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout add attachment type item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout add attachment type item binding
   */
  @NonNull
  public static LayoutAddAttachmentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so bind always sees the
    // same unattached-or-attached root.
    View root = inflater.inflate(R.layout.layout_add_attachment_type_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout add attachment type item binding.
   *
   * @param rootView the root view
   * @return the layout add attachment type item binding
   */
  @NonNull
  public static LayoutAddAttachmentTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id naming the first missing
    // view in field order.
    missingId: {
      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.recycler_attachment;
      RecyclerView recyclerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttachment == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout, even when all
      // five ids were found.
      return new LayoutAddAttachmentTypeItemBinding((ConstraintLayout) rootView, linTitle,
          recyclerAttachment, tvTips, tvTitle, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
