// Stand-in for Android-PickerView's option holder (com.contrarywind:Android-PickerView, which no
// registry serves): what TimePickerBuilder collects and TimePickerView is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public boolean outSideCancelable = true;
    public float lineSpacingMultiplier = 1.6f;
    public int textSizeContent = 18;
    public int outSideColor = 0x60000000;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public Calendar date;
}
