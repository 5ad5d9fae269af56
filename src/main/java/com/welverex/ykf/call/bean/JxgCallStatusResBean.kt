package com.welverex.ykf.call.bean

/**
 * 静默录音
 */
data class JxgCallStatusResBean(
    val is_activate: Int?=null
)
