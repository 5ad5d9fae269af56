/*
 * Holds one nullable total count, null by default when not supplied.
 */
package com.welverex.ykf.me.bean

data class MessageCountBean(
    val msg_total: Int? = null
)
