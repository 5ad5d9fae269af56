/*
 * Immutable set of calling number, virtual number, numeric type and identifying code, each
 * optional.
 */
package com.welverex.ykf.call.bean

data class CallPhoneAuthorityReqBean(
    val calling: String? = null,
    val virtual_number: String? = null,
    val type: Int? = null,
    val identifying_code: String? = null,
)
