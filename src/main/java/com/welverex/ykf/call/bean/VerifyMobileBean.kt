/*
 * Holds a nullable flag; it has no default, so null must be passed explicitly when absent.
 */
package com.welverex.ykf.call.bean

data class VerifyMobileBean(
    val flag: Boolean?
)
