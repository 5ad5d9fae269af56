package com.welverex.ykf.call.bean

/**
 * 获取真实号码
 */
data class PrivateCallResBean(val tel_X: String?=null )
