/*
 * Password-reset fields, all nullable with null defaults, so any may be omitted.
 */
package com.welverex.ykf.login.bean

data class ForgetPwdReqBean(
    val agent_num: String? = null,
    val password: String? = null,
    val confirm: String? = null,
    val sms: String? = null
)
