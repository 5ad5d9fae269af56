/*
 * Passes a click on to doClick only if more than one second has passed since the last accepted
 * click; clicks inside that window are dropped.
 */
package com.welravia.shopping.recyclerviewhelper.utils;

import android.view.View;

public abstract class ThrottleClickListener implements View.OnClickListener {

    private Long lastTime = 0L;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        long interval = now - lastTime;
        if (interval > Config.UNIT.toMillis(Config.INTERVAL)) {
            lastTime = now;
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
