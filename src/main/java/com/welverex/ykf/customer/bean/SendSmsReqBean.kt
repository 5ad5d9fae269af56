/*
 * Request body for sending an SMS through a template to numbers.
 */
package com.welverex.ykf.customer.bean

data class SendSmsReqBean(
    val numbers: String? = null,
    val sms_template_id: String? = null,
    val template_content: String? = null,
    val type: Int = 0
)
