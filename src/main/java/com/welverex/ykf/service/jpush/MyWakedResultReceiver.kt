/*
 * Receives JPush wake-up callbacks in both onWake overloads and only hands each to the superclass,
 * adding no behavior.
 */
package com.welverex.ykf.service.jpush

import android.content.Context

import cn.jpush.android.service.WakedResultReceiver

/**
 * 唤醒激活回调
 * */
class MyWakedResultReceiver : WakedResultReceiver(){
    override fun onWake(context: Context?, code: Int) {
        super.onWake(context, code)
    }

    override fun onWake(code: Int) {
        super.onWake(code)
    }
}
