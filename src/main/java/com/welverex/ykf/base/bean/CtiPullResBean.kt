/*
 * Wraps one nullable isCtiPull flag, which is null when omitted.
 */
package com.welverex.ykf.base.bean

data class CtiPullResBean(
    val isCtiPull: Boolean? = null
)
