/*
 * Wraps a single nullable number for a call-number check; it has no default, so it must be passed.
 */
package com.welverex.ykf.call.bean

data class VerifyCallNumberReqBean(
    val number: String?
)
