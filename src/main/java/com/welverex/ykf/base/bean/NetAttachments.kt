/*
 * Serializable holder of attachment entries; it serializes because NetAttachmentBean is
 * Serializable too.
 */
package com.welverex.ykf.base.bean

import java.io.Serializable

data class NetAttachments(
    val files: List<NetAttachmentBean>? = null,
) : Serializable
