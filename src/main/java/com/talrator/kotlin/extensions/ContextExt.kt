/*
 * Adds Context shortcuts for screen metrics and dp/sp/px conversion, each delegating to
 * QMUIDisplayHelper with the receiver as context. It also adds resource lookup through
 * ContextCompat and a check for an available network.
 */
package com.talrator.kotlin.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import cn.talrator.utils.app.QMUIDisplayHelper

/**
 * 屏幕宽度
 */
val Context.screenWidth get() = QMUIDisplayHelper.getScreenWidth(this)

/**
 * 屏幕高度
 */
val Context.screenHeight get() = QMUIDisplayHelper.getScreenHeight(this)

/**
 * 状态栏高度
 */
val Context.statusBarHeight get() = QMUIDisplayHelper.getStatusBarHeight(this)

/**
 * 底部导航高度
 */
val Context.navMenuHeight get() = QMUIDisplayHelper.getNavMenuHeight(this)

/**
 * 屏幕密度
 */
val Context.density get() = QMUIDisplayHelper.getDensity(this)

//dp转px
fun Context.dp2px(dp: Int) = QMUIDisplayHelper.dp2px(this, dp)

//sp转px
fun Context.sp2px(sp: Int) = QMUIDisplayHelper.sp2px(this, sp)

//px转dp
fun Context.px2dp(px: Int) = QMUIDisplayHelper.px2dp(this, px)

//px转sp
fun Context.px2sp(px: Int) = QMUIDisplayHelper.px2sp(this, px)

/**
 * Takes a color resource id, not a color value, and returns the resolved ARGB int.
 */
fun Context.getColorX(color: Int): Int = ContextCompat.getColor(this, color)

/**
 * The result is nullable, as with ContextCompat.getDrawable, so callers must handle null.
 */
fun Context.getDrawableX(drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/**
 * 查询网络连接
 */
fun Context.isNetConnected(): Boolean {
    val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no default network is active, so that case falls through to
    // false.
    val networkInfo = manager.activeNetworkInfo
    if (null != networkInfo) {
        // The result equals isAvailable; the when just maps it to the same Boolean.
        val available = networkInfo!!.isAvailable
        return when (available) {
            true -> true;
            else -> false
        }
    }

    return false
}
