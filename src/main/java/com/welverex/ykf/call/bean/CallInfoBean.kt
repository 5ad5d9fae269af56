/*
 * Mutable holder for a call's phone number, type and customer details, all optional.
 */
package com.welverex.ykf.call.bean

data class CallInfoBean(
    var phone: String? = null,
    var callType: String? = null,
    var customerId: String? = null,
    var customerName: String? = null,
    var callAttributes: String? = null,
)
