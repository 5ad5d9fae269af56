/*
 * Wraps a single optional integer status that is null by default.
 */
package com.welverex.ykf.me.bean

data class ReadMsgReqBean(
    val status: Int? = null,
)
