/*
 * Wraps a nullable list of CallTrackBean rows, null by default.
 */
package com.welverex.ykf.call.bean

data class AppNodeList(
    val rows: List<CallTrackBean>?=null
)
