// Stand-in for com.haibin:calendarview's CalendarLayout, which no registry serves: the app only
// names it as a view type in a layout no code drives, so it is a plain vertical LinearLayout.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
