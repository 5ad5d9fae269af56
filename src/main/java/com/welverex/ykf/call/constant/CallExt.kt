/*
 * Helpers for placing calls: one builds an Intent with the call details and opens CallActivity,
 * and the other dials a SIP number through the SDK manager using the configured domain and port.
 */
package com.welverex.ykf.call.constant

import android.app.Activity
import android.content.Intent
import com.welverex.ykf.call.activity.CallActivity
import com.welverex.ykf.common.config.Config
import com.garvaren.sdk.union400
import com.garvaren.sdkcb.UNISDKManager

/**
 * Only non-null details are added as extras, so CallActivity finds those keys missing rather than
 * holding null values; callType is always set.
 */
fun Activity.toCallActivity(callType:String,phone:String?=null,customerId:String?=null,customerName:String?=null,call_id:Int?=null){
    union400.uni_network_change()
    val intent=Intent()
    intent.putExtra("callType",callType)
    phone?.let {
        intent.putExtra("callNumber",it)
    }
    customerId?.let {
        intent.putExtra("customerId",it)
    }
    customerName?.let {
        intent.putExtra("customerName",it)
    }
    call_id?.let {
        intent.putExtra("callId",call_id)
    }
    intent.setClass(this,CallActivity::class.java)
    startActivity(intent)
}

/**
 * 发出电话
 */
fun String.sipCallOut(): Int {
    union400.uni_codec_set_priority("G729/8000/1",136)
    return UNISDKManager.getUnisdkManager().makeCall(this,  Config.sipDomain,Config.sipPort.toString())
}
