/*
 * Holds typed references to every view of the activity_call_setting layout, so callers can reach
 * them without doing their own lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and passes the root to bind, or from bind directly on an already
 * inflated root. bind looks up each required id in a fixed order beneath the root and wraps the
 * layout_top view in a LayoutTitleCommonBinding. Only then does it run the private constructor; if
 * any lookup returns null, it throws an exception naming that id instead. Every field is final and
 * set once, so an instance reflects the tree as it stood when bind ran.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class ActivityCallSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root view to that class,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the four Group fields below are ConstraintLayout Groups: changing a Group's
   * visibility applies to every view the layout lists as its member, so one call shows or hides
   * them all together.
   */
  @NonNull
  public final Group groupCallOutWay;

  @NonNull
  public final Group groupCallServiceNumber;

  @NonNull
  public final Group groupCallTerribleVibrate;

  @NonNull
  public final Group groupCellular;

  @NonNull
  public final Group groupVibrate;

  @NonNull
  public final ImageView imageCallOutWay;

  /**
   * Not a raw View: bind wraps the included title layout in its own binding class, so the title's
   * inner views are reached through this field's members.
   */
  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  /**
   * This and the next three ToggleButtons are only exposed here; no listener or checked state is
   * set by this class, so click handling and initial state belong to the caller.
   */
  @NonNull
  public final ToggleButton toggleCallTerribleVibrate;

  @NonNull
  public final ToggleButton toggleCellular;

  @NonNull
  public final ToggleButton toggleKeyTone;

  @NonNull
  public final ToggleButton toggleVibrate;

  @NonNull
  public final TextView tvCallOutWay;

  @NonNull
  public final TextView tvCallServiceNumber;

  @NonNull
  public final TextView tvCallServiceNumberLabel;

  @NonNull
  public final TextView tvCallTerribleVibrate;

  @NonNull
  public final TextView tvCellularNotice;

  @NonNull
  public final TextView tvCellularTips;

  @NonNull
  public final TextView tvKeyTone;

  @NonNull
  public final TextView tvVibrate;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCallOutWay;

  @NonNull
  public final View viewCallOutWayHx;

  @NonNull
  public final View viewCallServiceNumber;

  @NonNull
  public final View viewCallServiceNumberHx;

  @NonNull
  public final View viewCallTerribleVibrateHx;

  @NonNull
  public final View viewCellularHx;

  @NonNull
  public final View viewKeyToneHx;

  @NonNull
  public final View viewVibrateHx;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. Parameter
   * order must match the argument order of the new call in bind; many parameters share a type
   * (five Groups, eight TextViews, nine Views), so a swap would still compile and silently bind
   * the wrong view to a field.
   */
  private ActivityCallSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCallOutWay, @NonNull Group groupCallServiceNumber,
      @NonNull Group groupCallTerribleVibrate, @NonNull Group groupCellular,
      @NonNull Group groupVibrate, @NonNull ImageView imageCallOutWay,
      @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull ToggleButton toggleCallTerribleVibrate, @NonNull ToggleButton toggleCellular,
      @NonNull ToggleButton toggleKeyTone, @NonNull ToggleButton toggleVibrate,
      @NonNull TextView tvCallOutWay, @NonNull TextView tvCallServiceNumber,
      @NonNull TextView tvCallServiceNumberLabel, @NonNull TextView tvCallTerribleVibrate,
      @NonNull TextView tvCellularNotice, @NonNull TextView tvCellularTips,
      @NonNull TextView tvKeyTone, @NonNull TextView tvVibrate, @NonNull View viewBg,
      @NonNull View viewCallOutWay, @NonNull View viewCallOutWayHx,
      @NonNull View viewCallServiceNumber, @NonNull View viewCallServiceNumberHx,
      @NonNull View viewCallTerribleVibrateHx, @NonNull View viewCellularHx,
      @NonNull View viewKeyToneHx, @NonNull View viewVibrateHx) {
    this.rootView = rootView;
    this.groupCallOutWay = groupCallOutWay;
    this.groupCallServiceNumber = groupCallServiceNumber;
    this.groupCallTerribleVibrate = groupCallTerribleVibrate;
    this.groupCellular = groupCellular;
    this.groupVibrate = groupVibrate;
    this.imageCallOutWay = imageCallOutWay;
    this.layoutTop = layoutTop;
    this.toggleCallTerribleVibrate = toggleCallTerribleVibrate;
    this.toggleCellular = toggleCellular;
    this.toggleKeyTone = toggleKeyTone;
    this.toggleVibrate = toggleVibrate;
    this.tvCallOutWay = tvCallOutWay;
    this.tvCallServiceNumber = tvCallServiceNumber;
    this.tvCallServiceNumberLabel = tvCallServiceNumberLabel;
    this.tvCallTerribleVibrate = tvCallTerribleVibrate;
    this.tvCellularNotice = tvCellularNotice;
    this.tvCellularTips = tvCellularTips;
    this.tvKeyTone = tvKeyTone;
    this.tvVibrate = tvVibrate;
    this.viewBg = viewBg;
    this.viewCallOutWay = viewCallOutWay;
    this.viewCallOutWayHx = viewCallOutWayHx;
    this.viewCallServiceNumber = viewCallServiceNumber;
    this.viewCallServiceNumberHx = viewCallServiceNumberHx;
    this.viewCallTerribleVibrateHx = viewCallTerribleVibrateHx;
    this.viewCellularHx = viewCellularHx;
    this.viewKeyToneHx = viewKeyToneHx;
    this.viewVibrateHx = viewVibrateHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind as rootView, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is placed into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so that the root gets layout
    // params built from it, and attaching is done by addView just below. If attachToParent is
    // true, parent must be non-null, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout holding all the ids below;
   * the lookup order decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityCallSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // which skips the constructor call and falls through to the throw. Example: if group_cellular
    // is absent, the three group lookups before it succeed, id holds R.id.group_cellular at the
    // break, and no later id is checked.
    missingId: {
      id = R.id.group_call_out_way;
      // The result is cast to the declared local type on assignment, so the layout element with
      // this id must be a Group or a subclass, or a ClassCastException is raised here rather than
      // the missing-view message.
      Group groupCallOutWay = ViewBindings.findChildViewById(rootView, id);
      if (groupCallOutWay == null) {
        break missingId;
      }

      id = R.id.group_call_service_number;
      Group groupCallServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupCallServiceNumber == null) {
        break missingId;
      }

      id = R.id.group_call_terrible_vibrate;
      Group groupCallTerribleVibrate = ViewBindings.findChildViewById(rootView, id);
      if (groupCallTerribleVibrate == null) {
        break missingId;
      }

      id = R.id.group_cellular;
      Group groupCellular = ViewBindings.findChildViewById(rootView, id);
      if (groupCellular == null) {
        break missingId;
      }

      id = R.id.group_vibrate;
      Group groupVibrate = ViewBindings.findChildViewById(rootView, id);
      if (groupVibrate == null) {
        break missingId;
      }

      id = R.id.image_call_out_way;
      ImageView imageCallOutWay = ViewBindings.findChildViewById(rootView, id);
      if (imageCallOutWay == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Kept as a plain View because it is wrapped in a binding on the next step rather than
      // stored directly.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so LayoutTitleCommonBinding.bind is applied to the
      // title subtree even if a later id in this method turns out to be missing.
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.toggle_call_terrible_vibrate;
      ToggleButton toggleCallTerribleVibrate = ViewBindings.findChildViewById(rootView, id);
      if (toggleCallTerribleVibrate == null) {
        break missingId;
      }

      id = R.id.toggle_cellular;
      ToggleButton toggleCellular = ViewBindings.findChildViewById(rootView, id);
      if (toggleCellular == null) {
        break missingId;
      }

      id = R.id.toggle_key_tone;
      ToggleButton toggleKeyTone = ViewBindings.findChildViewById(rootView, id);
      if (toggleKeyTone == null) {
        break missingId;
      }

      id = R.id.toggle_vibrate;
      ToggleButton toggleVibrate = ViewBindings.findChildViewById(rootView, id);
      if (toggleVibrate == null) {
        break missingId;
      }

      id = R.id.tv_call_out_way;
      TextView tvCallOutWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOutWay == null) {
        break missingId;
      }

      id = R.id.tv_call_service_number;
      TextView tvCallServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallServiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_call_service_number_label;
      TextView tvCallServiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallServiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_call_terrible_vibrate;
      TextView tvCallTerribleVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTerribleVibrate == null) {
        break missingId;
      }

      id = R.id.tv_cellular_notice;
      TextView tvCellularNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCellularNotice == null) {
        break missingId;
      }

      id = R.id.tv_cellular_tips;
      TextView tvCellularTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCellularTips == null) {
        break missingId;
      }

      id = R.id.tv_key_tone;
      TextView tvKeyTone = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTone == null) {
        break missingId;
      }

      id = R.id.tv_vibrate;
      TextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_call_out_way;
      View viewCallOutWay = ViewBindings.findChildViewById(rootView, id);
      if (viewCallOutWay == null) {
        break missingId;
      }

      id = R.id.view_call_out_way_hx;
      View viewCallOutWayHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCallOutWayHx == null) {
        break missingId;
      }

      id = R.id.view_call_service_number;
      View viewCallServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCallServiceNumber == null) {
        break missingId;
      }

      id = R.id.view_call_service_number_hx;
      View viewCallServiceNumberHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCallServiceNumberHx == null) {
        break missingId;
      }

      id = R.id.view_call_terrible_vibrate_hx;
      View viewCallTerribleVibrateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCallTerribleVibrateHx == null) {
        break missingId;
      }

      id = R.id.view_cellular_hx;
      View viewCellularHx = ViewBindings.findChildViewById(rootView, id);
      if (viewCellularHx == null) {
        break missingId;
      }

      id = R.id.view_key_tone_hx;
      View viewKeyToneHx = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyToneHx == null) {
        break missingId;
      }

      id = R.id.view_vibrate_hx;
      View viewVibrateHx = ViewBindings.findChildViewById(rootView, id);
      if (viewVibrateHx == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root of another type passes every lookup
      // and then fails with ClassCastException instead of the missing-view message.
      return new ActivityCallSettingBinding((ConstraintLayout) rootView, groupCallOutWay,
          groupCallServiceNumber, groupCallTerribleVibrate, groupCellular, groupVibrate,
          imageCallOutWay, binding_layoutTop, toggleCallTerribleVibrate, toggleCellular,
          toggleKeyTone, toggleVibrate, tvCallOutWay, tvCallServiceNumber,
          tvCallServiceNumberLabel, tvCallTerribleVibrate, tvCellularNotice, tvCellularTips,
          tvKeyTone, tvVibrate, viewBg, viewCallOutWay, viewCallOutWayHx, viewCallServiceNumber,
          viewCallServiceNumberHx, viewCallTerribleVibrateHx, viewCellularHx, viewKeyToneHx,
          viewVibrateHx);
    }
    // Reached only through a break; id holds the first id, in lookup order, that was not found,
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message carries the resolved
    // resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
