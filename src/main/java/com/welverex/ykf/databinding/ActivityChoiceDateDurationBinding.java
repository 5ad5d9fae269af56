/*
 * Gives typed access to the views of the activity_choice_date_duration layout: a calendar with its
 * container, back and today images, a top bar, and text views for year, month, today and the start
 * and end date and time. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. If any child is missing, bind throws instead of returning, so a binding object only
 * exists with every field set.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welverex.ykf.R;

public final class ActivityChoiceDateDurationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot so the caller can pass it to
   * setContentView or add it to another container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageToday;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linEndTime;

  @NonNull
  public final LinearLayout linStartTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check before
   * it is stored.
   */
  private ActivityChoiceDateDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView imageBack, @NonNull ImageView imageToday,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout linEndTime,
      @NonNull LinearLayout linStartTime, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvMonth, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvToday, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.imageBack = imageBack;
    this.imageToday = imageToday;
    this.layoutTop = layoutTop;
    this.linEndTime = linEndTime;
    this.linStartTime = linStartTime;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvMonth = tvMonth;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not applied and the
   * caller is responsible for attaching getRoot().
   */
  @NonNull
  public static ActivityChoiceDateDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceDateDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters of the parent's type, but
    // attachToRoot is false so the call returns the layout root itself; attaching is then done
    // separately below.
    View root = inflater.inflate(R.layout.activity_choice_date_duration, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceDateDurationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checks stop at the first null: with both calendar_view and tv_year absent, the block exits
    // at calendar_view and only that id is reported.
    missingId: {
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_today;
      ImageView imageToday = ViewBindings.findChildViewById(rootView, id);
      if (imageToday == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lin_end_time;
      LinearLayout linEndTime = ViewBindings.findChildViewById(rootView, id);
      if (linEndTime == null) {
        break missingId;
      }

      id = R.id.lin_start_time;
      LinearLayout linStartTime = ViewBindings.findChildViewById(rootView, id);
      if (linStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new ActivityChoiceDateDurationBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, imageBack, imageToday, layoutTop, linEndTime, linStartTime, tvEndDate,
          tvEndTime, tvMonth, tvStartDate, tvStartTime, tvToday, tvYear);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // expands it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
