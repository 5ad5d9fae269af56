// Stand-in for Android-PickerView's listener (com.contrarywind:Android-PickerView, which no
// registry serves): told the time each time the user moves one of the picker's wheels.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
