/*
 * Pairs a city's code and name with its districts; none nullable.
 */
package com.welverex.ykf.base.bean

data class CityBean(
    val cityCode: String, //市级编码
    val cityName: String, //市级名称
    val district: List<DistrictBean>
)
