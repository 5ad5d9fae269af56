/*
 * Binds the activity_call_remark layout, holding an editable text field, two text views, a plain
 * background view and the included title bar. inflate creates the view tree and hands its root to
 * bind, which looks up each child by id and constructs the instance only when all are present. A
 * missing id ends bind with a NullPointerException naming that resource.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityCallRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.et_remark; the view there must be an EditText or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvRemarkLengthTips;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewRemarkBg;

  /**
   * Reached only from bind once each lookup returned a view, so no argument is null.
   */
  private ActivityCallRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TextView tvRemarkLengthTips,
      @NonNull TextView tvSave, @NonNull View viewRemarkBg) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.layoutTop = layoutTop;
    this.tvRemarkLengthTips = tvRemarkLengthTips;
    this.tvSave = tvSave;
    this.viewRemarkBg = viewRemarkBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_call_remark, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that, after an early break, it identifies the first view
    // that could not be found.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View because it roots an included layout, and is then wrapped in
      // LayoutTitleCommonBinding.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_remark_length_tips;
      TextView tvRemarkLengthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLengthTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_remark_bg;
      View viewRemarkBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarkBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityCallRemarkBinding((ConstraintLayout) rootView, etRemark, binding_layoutTop,
          tvRemarkLengthTips, tvSave, viewRemarkBg);
    }
    // Reached only through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
