package com.welverex.ykf.login.bean

/**
 * @param type 1 注册验证码  2 忘记密码验证码
 */
data class GetCheckCodeReqBean(
    val phone_num: String,
    val tenant_id: String? = null,
    val sms: String? = null,
    val type: Int? = null,
)
