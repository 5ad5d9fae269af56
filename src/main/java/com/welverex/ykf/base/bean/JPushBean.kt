/*
 * Push notification fields, with n_extras typed as PushReceiveBean; every field is nullable and
 * defaults to null.
 */
package com.welverex.ykf.base.bean

data class JPushBean(
    val _j_data_: String? = null,
    val msg_id: Long? = null,
    val n_content: String? = null,
    val n_extras: PushReceiveBean? = null,
    val n_title: String? = null,
    val rom_type: Int? = null,
    val show_type: Int? = null
)
