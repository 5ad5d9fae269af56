package com.welverex.ykf.call.bean

/**
 *  来电号码信息
 */
data class MobileLocation(
    /**
     *  手机号
     */
    val code:String?=null,
    /**
     *  手机号归属的省份
     */
    val province:String?=null,
    /**
     *  手机号归属的城市
     */
    val city:String?=null
)
