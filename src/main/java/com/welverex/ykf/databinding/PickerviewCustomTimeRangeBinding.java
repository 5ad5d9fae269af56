/*
 * Gives typed access to a picker layout whose LinearLayout root holds six WheelView wheels, a
 * LinearLayout named timepicker and two TextViews, tvStartDate and tvEndDate. The inflate
 * overloads create the tree and hand its root to bind, which resolves all nine children by id and
 * builds the instance only when none is missing. Callers then work through the public fields, and
 * getRoot exposes the root for placing in a parent.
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

import com.contrarywind.view.WheelView;
import com.welverex.ykf.R;

public final class PickerviewCustomTimeRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  /**
   * tvEndDate and tvStartDate are plain TextViews; this class does not link them to the wheels, so
   * callers set and read their text.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final WheelView year;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private PickerviewCustomTimeRangeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent-derived layout parameters
    // apply; addView then attaches only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pickerview_custom_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeRangeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing breaks out with its id.
    int id;
    // Lookups run in field-name order, and tv_end_date is checked before tv_start_date, so a
    // layout missing both reports tv_end_date.
    missingId: {
      WheelView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        id = R.id.day;
        break missingId;
      }

      WheelView hour = ViewBindings.findChildViewById(rootView, R.id.hour);
      if (hour == null) {
        id = R.id.hour;
        break missingId;
      }

      WheelView min = ViewBindings.findChildViewById(rootView, R.id.min);
      if (min == null) {
        id = R.id.min;
        break missingId;
      }

      WheelView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        id = R.id.month;
        break missingId;
      }

      WheelView second = ViewBindings.findChildViewById(rootView, R.id.second);
      if (second == null) {
        id = R.id.second;
        break missingId;
      }

      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, R.id.timepicker);
      if (timepicker == null) {
        id = R.id.timepicker;
        break missingId;
      }

      TextView tvEndDate = ViewBindings.findChildViewById(rootView, R.id.tv_end_date);
      if (tvEndDate == null) {
        id = R.id.tv_end_date;
        break missingId;
      }

      TextView tvStartDate = ViewBindings.findChildViewById(rootView, R.id.tv_start_date);
      if (tvStartDate == null) {
        id = R.id.tv_start_date;
        break missingId;
      }

      WheelView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        id = R.id.year;
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast needs a LinearLayout root.
      return new PickerviewCustomTimeRangeBinding((LinearLayout) rootView, day, hour, min, month,
          second, timepicker, tvEndDate, tvStartDate, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, which ends in id/year when only the
    // year wheel is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
