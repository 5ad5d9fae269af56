/*
 * Holds typed references to the views of the activity_call_out_pattern layout, including a nested
 * binding for an included title layout. The inflate overloads create the root and pass it to bind,
 * which looks up each id under the root in field order and throws on the first one absent. The
 * view found under layout_top is passed to LayoutTitleCommonBinding.bind, so the layoutTop field
 * holds a binding object rather than a plain View. Each instance's references are set once in the
 * private constructor.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityCallOutPatternBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CardView cardViewAppDirectCall;

  @NonNull
  public final CardView cardViewPrivateLineCall;

  @NonNull
  public final CardView cardViewSimCall;

  @NonNull
  public final CardView cardViewSimCallOuter;

  @NonNull
  public final ConstraintLayout conAppDirectCall;

  @NonNull
  public final ConstraintLayout conPrivateLineCall;

  @NonNull
  public final ConstraintLayout conSimCall;

  @NonNull
  public final ConstraintLayout conSimCallOuter;

  /**
   * Not a View but the binding built from the view with id layout_top. The included layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final TextView tvAutoRecord;

  @NonNull
  public final TextView tvAutoRecordLabel;

  @NonNull
  public final TextView tvDefaultSimNumber;

  @NonNull
  public final TextView tvDefaultSimNumberLabel;

  @NonNull
  public final TextView tvSimTips;

  @NonNull
  public final TextView tvSimTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoicePath;

  @NonNull
  public final TextView tvVoicePathLabel;

  @NonNull
  public final View viewAutoRecord;

  @NonNull
  public final View viewAutoRecordHx;

  @NonNull
  public final View viewDefaultSimNumber;

  @NonNull
  public final View viewDefaultSimNumberHx;

  @NonNull
  public final View viewVoicePathHx;

  @NonNull
  public final View viewZw;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityCallOutPatternBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull CardView cardViewAppDirectCall, @NonNull CardView cardViewPrivateLineCall,
      @NonNull CardView cardViewSimCall, @NonNull CardView cardViewSimCallOuter,
      @NonNull ConstraintLayout conAppDirectCall, @NonNull ConstraintLayout conPrivateLineCall,
      @NonNull ConstraintLayout conSimCall, @NonNull ConstraintLayout conSimCallOuter,
      @NonNull LayoutTitleCommonBinding layoutTop, @NonNull TextView tvAutoRecord,
      @NonNull TextView tvAutoRecordLabel, @NonNull TextView tvDefaultSimNumber,
      @NonNull TextView tvDefaultSimNumberLabel, @NonNull TextView tvSimTips,
      @NonNull TextView tvSimTitle, @NonNull TextView tvTitle, @NonNull TextView tvVoicePath,
      @NonNull TextView tvVoicePathLabel, @NonNull View viewAutoRecord,
      @NonNull View viewAutoRecordHx, @NonNull View viewDefaultSimNumber,
      @NonNull View viewDefaultSimNumberHx, @NonNull View viewVoicePathHx, @NonNull View viewZw) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cardViewAppDirectCall = cardViewAppDirectCall;
    this.cardViewPrivateLineCall = cardViewPrivateLineCall;
    this.cardViewSimCall = cardViewSimCall;
    this.cardViewSimCallOuter = cardViewSimCallOuter;
    this.conAppDirectCall = conAppDirectCall;
    this.conPrivateLineCall = conPrivateLineCall;
    this.conSimCall = conSimCall;
    this.conSimCallOuter = conSimCallOuter;
    this.layoutTop = layoutTop;
    this.tvAutoRecord = tvAutoRecord;
    this.tvAutoRecordLabel = tvAutoRecordLabel;
    this.tvDefaultSimNumber = tvDefaultSimNumber;
    this.tvDefaultSimNumberLabel = tvDefaultSimNumberLabel;
    this.tvSimTips = tvSimTips;
    this.tvSimTitle = tvSimTitle;
    this.tvTitle = tvTitle;
    this.tvVoicePath = tvVoicePath;
    this.tvVoicePathLabel = tvVoicePathLabel;
    this.viewAutoRecord = viewAutoRecord;
    this.viewAutoRecordHx = viewAutoRecordHx;
    this.viewDefaultSimNumber = viewDefaultSimNumber;
    this.viewDefaultSimNumberHx = viewDefaultSimNumberHx;
    this.viewVoicePathHx = viewVoicePathHx;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityCallOutPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityCallOutPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent. The
    // parent, if any, only supplies layout params, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.activity_call_out_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated root goes through the same checks as one supplied from outside.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding all twenty-five ids, layout_top
   * included, or an exception is thrown.
   */
  @NonNull
  public static ActivityCallOutPatternBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block sends every failed lookup straight to the error path while id still holds
    // the id just tried. For example, if btn_sure and all four card views are found but
    // con_app_direct_call is not, id equals R.id.con_app_direct_call at the break, and the message
    // names it.
    missingId: {
      // Each id is stored before its lookup, and that ordering is what makes the error name the
      // right view.
      id = R.id.btn_sure;
      // The generic return is cast on assignment. A view with this id but the wrong class fails
      // with ClassCastException rather than taking the missing-id path.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cardView_app_direct_call;
      CardView cardViewAppDirectCall = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppDirectCall == null) {
        break missingId;
      }

      id = R.id.cardView_private_line_call;
      CardView cardViewPrivateLineCall = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrivateLineCall == null) {
        break missingId;
      }

      id = R.id.cardView_sim_call;
      CardView cardViewSimCall = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSimCall == null) {
        break missingId;
      }

      id = R.id.cardView_sim_call_outer;
      CardView cardViewSimCallOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSimCallOuter == null) {
        break missingId;
      }

      id = R.id.con_app_direct_call;
      ConstraintLayout conAppDirectCall = ViewBindings.findChildViewById(rootView, id);
      if (conAppDirectCall == null) {
        break missingId;
      }

      id = R.id.con_private_line_call;
      ConstraintLayout conPrivateLineCall = ViewBindings.findChildViewById(rootView, id);
      if (conPrivateLineCall == null) {
        break missingId;
      }

      id = R.id.con_sim_call;
      ConstraintLayout conSimCall = ViewBindings.findChildViewById(rootView, id);
      if (conSimCall == null) {
        break missingId;
      }

      id = R.id.con_sim_call_outer;
      ConstraintLayout conSimCallOuter = ViewBindings.findChildViewById(rootView, id);
      if (conSimCallOuter == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View. Only its presence is checked here, and its concrete type is
      // left to the nested binding.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. An exception thrown inside it escapes
      // directly instead of going through the missing-id path below.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.tv_auto_record;
      TextView tvAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecord == null) {
        break missingId;
      }

      id = R.id.tv_auto_record_label;
      TextView tvAutoRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_default_sim_number;
      TextView tvDefaultSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSimNumber == null) {
        break missingId;
      }

      id = R.id.tv_default_sim_number_label;
      TextView tvDefaultSimNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSimNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_sim_tips;
      TextView tvSimTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSimTips == null) {
        break missingId;
      }

      id = R.id.tv_sim_title;
      TextView tvSimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_path;
      TextView tvVoicePath = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePath == null) {
        break missingId;
      }

      id = R.id.tv_voice_path_label;
      TextView tvVoicePathLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePathLabel == null) {
        break missingId;
      }

      id = R.id.view_auto_record;
      View viewAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoRecord == null) {
        break missingId;
      }

      id = R.id.view_auto_record_hx;
      View viewAutoRecordHx = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoRecordHx == null) {
        break missingId;
      }

      id = R.id.view_default_sim_number;
      View viewDefaultSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultSimNumber == null) {
        break missingId;
      }

      id = R.id.view_default_sim_number_hx;
      View viewDefaultSimNumberHx = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultSimNumberHx == null) {
        break missingId;
      }

      id = R.id.view_voice_path_hx;
      View viewVoicePathHx = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePathHx == null) {
        break missingId;
      }

      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The nested binding, not the raw layout_top view,
      // is what gets stored, and the root cast throws ClassCastException if the root element is
      // not a ConstraintLayout.
      return new ActivityCallOutPatternBinding((ConstraintLayout) rootView, btnSure,
          cardViewAppDirectCall, cardViewPrivateLineCall, cardViewSimCall, cardViewSimCallOuter,
          conAppDirectCall, conPrivateLineCall, conSimCall, conSimCallOuter, binding_layoutTop,
          tvAutoRecord, tvAutoRecordLabel, tvDefaultSimNumber, tvDefaultSimNumberLabel, tvSimTips,
          tvSimTitle, tvTitle, tvVoicePath, tvVoicePathLabel, viewAutoRecord, viewAutoRecordHx,
          viewDefaultSimNumber, viewDefaultSimNumberHx, viewVoicePathHx, viewZw);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable message.
    // It throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees callers never get a binding with unset
    // references.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
