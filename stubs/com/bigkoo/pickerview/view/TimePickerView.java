// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, which no
// registry serves). The builder's layout is inflated into a container (getDialogContainerLayout(),
// a FrameLayout child placed at the bottom of a full-size FrameLayout) and handed to the
// CustomListener. The WheelViews with the ids year, month, day, hour, min and second are filled with
// 1900-2100, 1-12, the month's days, 0-23, 0-59 and 0-59, shown or hidden by setType, styled by the
// builder and set to setDate's date (now if none). Moving a wheel updates the day range and tells
// the change listener; returnData() reports the picked date (fields without a wheel, or hidden, keep
// the date's values) to the OnTimeSelectListener, with a null view. As a dialog (isDialog) the
// picker lives in a Dialog with a transparent window; otherwise show() lays it over the Activity's
// content on the outside colour. A tap outside the container dismisses it when outSideCancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    /** year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        if (options.layoutRes != 0) {
            View layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(layout);
            if (options.customListener != null) {
                options.customListener.customLayout(layout);
            }
        }
        initWheels(context);
        setDate(options.date);
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            rootView.setBackgroundColor(options.outSideColor);
        }
    }

    private void initWheels(Context context) {
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View view = id == 0 ? null : contentContainer.findViewById(id);
            if (!(view instanceof WheelView)) {
                continue;
            }
            WheelView wheel = (WheelView) view;
            wheels[i] = wheel;
            wheel.setCyclic(false);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setAdapter(new NumberAdapter(MIN[i], MAX[i], i == 0 ? "%d" : "%02d"));
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = MIN[field] + index;
                if (field <= 1) {
                    fitDays();
                }
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
    }

    /** Shows the given date on the wheels; null means now. */
    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        values[0] = Math.max(MIN[0], Math.min(c.get(Calendar.YEAR), MAX[0]));
        values[1] = c.get(Calendar.MONTH) + 1;
        values[2] = c.get(Calendar.DAY_OF_MONTH);
        values[3] = c.get(Calendar.HOUR_OF_DAY);
        values[4] = c.get(Calendar.MINUTE);
        values[5] = c.get(Calendar.SECOND);
        fitDays();
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(values[i] - MIN[i]);
            }
        }
    }

    /** Narrows the day wheel to the chosen month's length, moving the day back if it is past it. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = Math.min(values[2], days);
        WheelView dayWheel = wheels[2];
        if (dayWheel != null && dayWheel.getAdapter() != null && dayWheel.getAdapter().getItemsCount() != days) {
            dayWheel.setAdapter(new NumberAdapter(1, days, "%02d"));
            dayWheel.setCurrentItem(values[2] - 1);
        }
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null && options.context instanceof Activity) {
            ((ViewGroup) ((Activity) options.context).findViewById(android.R.id.content)).addView(rootView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog holding the picker, or null when it was not built as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private static final class NumberAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;
        private final String format;

        NumberAdapter(int min, int max, String format) {
            this.min = min;
            this.max = max;
            this.format = format;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o == null ? -1 : o - min;
        }

        @Override
        public String getItemText(int index) {
            return String.format(format, min + index);
        }
    }
}
