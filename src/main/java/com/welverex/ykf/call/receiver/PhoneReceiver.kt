/*
 * Passes phone call state changes on to the app's event bus. Each phone-state broadcast has its
 * state extra read, logged and posted under the "refreshPhoneState" tag, so a subscriber only
 * receives it if it listens on that same tag.
 */
package com.welverex.ykf.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import cn.talrator.merchant.library.MyApplication
import com.elvishew.xlog.XLog
import com.welverex.ykf.call.listener.MyCallStateListener
import com.welverex.ykf.call.listener.MyPhoneStateListener
import org.simple.eventbus.EventBus

/**
 * 获取通话信息
 */
class PhoneReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent?) {
        // The safe call makes a null intent fail this comparison, so null or unrelated broadcasts
        // are ignored.
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent?.action) {
            //如果是来电或者挂断
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            XLog.e("onReceive state>>${state}")
            // The raw state string is posted without conversion, for example the value of
            // TelephonyManager.EXTRA_STATE_RINGING for an incoming call.
            EventBus.getDefault().post(state, "refreshPhoneState")
        }
    }


    private fun registerTelCallbackListener() {
        XLog.e("registerTelCallbackListener")
        val mTelephonyManager =
            MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            mTelephonyManager.registerTelephonyCallback(
                MyApplication.getInstance().mainExecutor,
                MyCallStateListener()
            )
        } else {
            mTelephonyManager.listen(
                MyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE
            )
        }
    }

}
