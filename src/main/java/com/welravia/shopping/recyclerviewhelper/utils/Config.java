/*
 * Throttle window for ThrottleClickListener: an interval of 1000 in milliseconds.
 */
package com.welravia.shopping.recyclerviewhelper.utils;

import java.util.concurrent.TimeUnit;

class Config {
    static final TimeUnit UNIT = TimeUnit.MILLISECONDS;
    static final long INTERVAL = 1000;
}
