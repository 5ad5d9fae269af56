/*
 * Pairs an id with a summary text; both default to null.
 */
package com.welverex.ykf.call.bean

data class AddCallRemarkReqBean(
    val id: String?=null,
    val summary: String?=null
)
