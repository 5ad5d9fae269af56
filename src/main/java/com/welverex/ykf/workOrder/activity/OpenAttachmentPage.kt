/*
 * Opens the attachment page for the approval activity, calling initCacheFile first and passing the
 * attachment choice request code so the result can be matched.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.extensions.toAttachmentPage

/**
 * 打开附件页面
 */
internal class OpenAttachmentPage(
    private val activity: ApprovalWorkOrderActivity
) : () -> Unit {
    override fun invoke() {
        activity.initCacheFile()
        activity.toAttachmentPage(PageReqCode.choiceAttachmentReqCode)
    }
}
