// Stand-in for com.haibin:calendarview's CalendarView, which no registry serves: the app only
// names it as a view type in a layout no code drives, so it is a plain FrameLayout.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
