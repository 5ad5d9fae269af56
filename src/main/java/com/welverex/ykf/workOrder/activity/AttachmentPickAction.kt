/*
 * Callback for picking an attachment: it sets up the cache file first, then opens the attachment
 * page with the attachment-choice request code.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.extensions.toAttachmentPage

/*附件选择*/
class AttachmentPickAction constructor(private val activity: CreateWorkOrderActivity) : (() -> Unit) {

    override fun invoke() {
        activity.initCacheFile()
        activity.toAttachmentPage(PageReqCode.choiceAttachmentReqCode)
    }
}
