package com.welverex.ykf.customer.activity

import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.toAttachmentPage

class CreateCustomerActivityOpenAttachmentPage(private val activity: CreateCustomerActivity): () -> Unit {
    override fun invoke() {
        // Code PageReqCode.choiceAttachmentReqCode identifies this launch; change it together with
        // whatever reads it.
        activity.toAttachmentPage(PageReqCode.choiceAttachmentReqCode)
    }
}
