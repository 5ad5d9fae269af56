/*
 * On Android 12 and later, receives call-state changes through the TelephonyCallback API, logs
 * each one and posts the raw int state to EventBus under the tag "refreshPhoneState".
 */
package com.welverex.ykf.call.listener

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.elvishew.xlog.XLog
import org.simple.eventbus.EventBus

/**
 * 这是手机呼叫状态监听器
 */
@RequiresApi(Build.VERSION_CODES.S)
class MyCallStateListener : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        XLog.i("callStateChange state>>$state")
        EventBus.getDefault().post(state,"refreshPhoneState")
    }
}
