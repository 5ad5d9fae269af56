package com.welverex.ykf.call.bean

/**
 * country_code is "+86" unless a caller passes another value, including an explicit null.
 */
data class DoubleCallReqBean(
    val calling: String? = null,// 主叫号码
    val called: String? = null,// 被叫号码
    val virtual_number: String? = null,// 虚拟号码
    val country_code: String? = "+86",// 国家代码
    val city: String? = null,// 城市
    val is_record: String? = null,// 是否录音
    val expiration: Int? = null// 超时秒数
)
