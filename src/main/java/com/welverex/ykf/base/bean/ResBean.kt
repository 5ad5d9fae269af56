/*
 * Maps a network attachment to a local AttachmentBean, passing only name, url and uid.
 */
package com.welverex.ykf.base.bean

fun NetAttachmentBean.toLocalAttachmentBean(): AttachmentBean {
    return AttachmentBean(null, name, null, null, url, false, null, uid)
}
