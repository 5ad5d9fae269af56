/*
 * Describes a serializable attachment that counts as local by default and gets the current time in
 * milliseconds as its default uid.
 */
package com.welverex.ykf.base.bean

import android.net.Uri
import java.io.Serializable

/**
 * description: 附件
 */
data class AttachmentBean(
    val uri: Uri? = null,
    val displayName: String? = null,
    val size: Long? = null,
    val mimeType: String? = null,
    var url: String? = null,
    var isLocal: Boolean = true,
    var path: String? = null,
    var uid: Long? = System.currentTimeMillis(),
) : Serializable {
    fun overSize(): Boolean {
        // The limit is 10 MiB (10,485,760 bytes); a null size counts as 0, so it returns false.
        return (size ?: 0) > 1024 * 1024 * 10
    }

}
