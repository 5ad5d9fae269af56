/*
 * Holds agent number and password for login; mode defaults to four.
 */
package com.welverex.ykf.login.bean

data class AccountLoginReqBean(
    val agent_num: String,
    val password: String,
    // 4:账号登录
    val mode: String = "4",
)
