/*
 * Groups four nullable user fields, name, mail, mobile and nickname, into one request.
 */
package com.welverex.ykf.me.bean

data class ModifyUserInfoReqBean(
    val agent_name: String? = null,
    val mail: String? = null,
    val mobile: String? = null,
    val nickname: String? = null
)
