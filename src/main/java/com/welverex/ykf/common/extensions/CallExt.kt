/*
 * Call helpers: one opens the dialer, which does not place the call itself, and one maps numbers
 * into a two-way call request.
 */
package com.welverex.ykf.common.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.welverex.ykf.call.bean.DoubleCallReqBean

fun Activity.callByPhone(tel: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
    startActivity(intent)
}

/**
 * 构造双呼参数
 */
fun getDoubleCallBean(
    businessNumber: String,
    called: String,
    agentMobile: String,
    country_code: String? = null,
    expiration: Int? = null
): DoubleCallReqBean {
    // The agent's mobile becomes the calling side and the business number the virtual number;
    // country code and expiration stay null unless passed.
    return DoubleCallReqBean(
        calling = agentMobile,
        called = called,
        virtual_number = businessNumber,
        country_code = country_code,
        expiration = expiration
    )
}
