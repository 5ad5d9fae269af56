/*
 * Throttles by one timestamp per listener instance, so a single listener set on several views
 * throttles them together.
 */
package com.talrator.kotlin.extensions

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 防止重复点击：只有距上次放行的点击超过[interval]([unit])后，才把点击交给[block]
 * The first click always passes.
 */
class ThrottleClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private val block: (view: View) -> Unit
) : View.OnClickListener {
    private var lastTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Strictly greater: with a 500 ms interval, a click exactly 500 ms after the last passed
        // one is dropped, and a dropped click leaves lastTime as it was.
        if (now - lastTime > unit.toMillis(interval)) {
            lastTime = now
            block(v)
        }
    }
}
