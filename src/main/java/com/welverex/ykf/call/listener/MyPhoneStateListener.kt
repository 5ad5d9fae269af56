/*
 * Forwards call-state changes from the older PhoneStateListener API to EventBus under the same
 * "refreshPhoneState" tag as MyCallStateListener, so subscribers get an int state from either; the
 * phone number is only logged.
 */
package com.welverex.ykf.call.listener

import android.telephony.PhoneStateListener
import com.elvishew.xlog.XLog
import org.simple.eventbus.EventBus

/**
 * 这是电话状态监听器
 */
class MyPhoneStateListener : PhoneStateListener() {

    /**
     * 呼叫状态监听器
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        XLog.i("$state>>MyPhoneStateListener callStateChange>>$phoneNumber")
        EventBus.getDefault().post(state,"refreshPhoneState")
    }

}
