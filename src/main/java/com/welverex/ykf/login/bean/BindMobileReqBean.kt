/*
 * Holds a mobile number and its SMS code as one request.
 */
package com.welverex.ykf.login.bean

data class BindMobileReqBean(
    val mobile: String,
    val sms: String
)
