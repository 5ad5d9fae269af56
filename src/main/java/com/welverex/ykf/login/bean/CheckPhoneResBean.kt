package com.welverex.ykf.login.bean

/**
 * @param mobile  绑定的手机号
 */
data class CheckPhoneResBean(
    val mobile: String?=null,
)
