/*
 * Groups three nullable password strings, origin, password and retype, into one request.
 */
package com.welverex.ykf.me.bean

data class ModifyPwdReqBean(
    val origin: String? = null,
    val password: String? = null,
    val retype: String? = null
)
