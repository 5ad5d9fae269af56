// Stand-in for Android-PickerView's listener (com.contrarywind:Android-PickerView, which no
// registry serves): told the picked time when TimePickerView.returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
