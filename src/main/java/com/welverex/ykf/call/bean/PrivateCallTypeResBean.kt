package com.welverex.ykf.call.bean

/**
 * 获取直拨/虚拟号
 */
data class PrivateCallTypeResBean(val type:Int?=null)
