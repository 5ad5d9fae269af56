/*
 * Serializable attachment entry with uid, name and url, all nullable.
 */
package com.welverex.ykf.base.bean

import java.io.Serializable

data class NetAttachmentBean(
    val uid: Long? = null,
    val name: String? = null,
    val url: String? = null,
) : Serializable
