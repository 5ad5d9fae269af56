/*
 * Template record carrying an id, title, content and signature text.
 */
package com.welverex.ykf.customer.bean

data class SmsMailTemplateBean(
    val content: String? = null,
    val id: String? = null,
    val signature: String? = null,
    val title: String? = null
)
