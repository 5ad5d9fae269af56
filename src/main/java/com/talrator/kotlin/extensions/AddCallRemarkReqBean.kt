/*
 * Holds one optional test string, null when the caller omits it.
 */
package com.talrator.kotlin.extensions

data class AddCallRemarkReqBean(
    val testData: String? = null
)
