/*
 * Binds the activity_notice_detail layout, whose root is a LinearLayout, to a nested title binding
 * and six TextViews. Both inflate overloads inflate that layout and pass its root to bind. bind
 * walks the seven required ids, starting with the included title, and calls the private
 * constructor only if every one resolves. A missing id stops the walk, and that id becomes the
 * message of the exception thrown.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, not a ConstraintLayout, which matches the cast bind applies
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvPublishDateLabel;

  @NonNull
  public final TextView tvPublishPerson;

  @NonNull
  public final TextView tvPublishPersonLabel;

  @NonNull
  public final TextView tvTitle;

  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TextView tvContent,
      @NonNull TextView tvPublishDate, @NonNull TextView tvPublishDateLabel,
      @NonNull TextView tvPublishPerson, @NonNull TextView tvPublishPersonLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvContent = tvContent;
    this.tvPublishDate = tvPublishDate;
    this.tvPublishDateLabel = tvPublishDateLabel;
    this.tvPublishPerson = tvPublishPerson;
    this.tvPublishPersonLabel = tvPublishPersonLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root; attachment, when
    // requested, follows by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping construction and leaving id set to the
    // view that was not found.
    missingId: {
      // The title lookup comes first here, so a tree missing both layout_top and tv_title reports
      // layout_top.
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The found View is wrapped in its own binding before the text lookups continue, and only
      // that wrapper is kept.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_publish_date_label;
      TextView tvPublishDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_publish_person;
      TextView tvPublishPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPerson == null) {
        break missingId;
      }

      id = R.id.tv_publish_person_label;
      TextView tvPublishPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the bound tree has a different
      // root type.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, binding_layoutTop, tvContent,
          tvPublishDate, tvPublishDateLabel, tvPublishPerson, tvPublishPersonLabel, tvTitle);
    }
    // getResourceName turns the failing numeric id into its qualified name, for example one ending
    // in id/tv_content, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
