/*
 * Visibility helpers: toggles, read-only checks, setters that write only on change, and a
 * throttled click listener.
 */
package com.talrator.kotlin.extensions

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * A false value gives GONE, not INVISIBLE.
 */
fun View.visible(visible:Boolean){
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A false value gives VISIBLE.
 */
fun View.invisible(invisible:Boolean){
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

inline val View.isVisible:Boolean
    get() = visibility == View.VISIBLE
inline val View.isInvisible:Boolean
    get() = visibility == View.INVISIBLE
inline val View.isGone:Boolean
    get() = visibility == View.GONE

fun View.setGone(){
    if (visibility!=View.GONE) visibility = View.GONE
}

fun View.setVisible(){
    if (visibility!=View.VISIBLE) visibility = View.VISIBLE
}

fun View.setInvisible(){
    if (visibility!=View.INVISIBLE) visibility = View.INVISIBLE
}

/**
 * 防止重复点击
 * 默认间隔500ms
 * [interval] 间隔
 * [unit] 时间单位
 */
fun View.throttleClick(
    interval: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (view: View) -> Unit
) {
    // This replaces any click listener already on the view.
    setOnClickListener(ThrottleClickListener(interval, unit, block))
}
