package com.welverex.ykf.base.bean

/**
 * 城市数据模型
 */
data class DistrictBean(
    val cityCode: String,
    val cityName: String
)
