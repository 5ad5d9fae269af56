/*
 * Request body for sending an email: recipient, subject, content, attachments, and the chosen
 * template and signature ids.
 */
package com.welverex.ykf.customer.bean

import com.welverex.ykf.base.bean.NetAttachmentBean

data class SendMailReqBean(
    var content: String? = null,
    var files: List<NetAttachmentBean>? = null,
    var mail_signature_id: String? = null,
    var mail_template_id: String? = null,
    var subject: String? = null,
    var to: String? = null
)
