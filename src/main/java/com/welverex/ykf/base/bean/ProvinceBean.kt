/*
 * Entry with cityCode, cityName and a CityBean list; all three are non-null and have no defaults.
 */
package com.welverex.ykf.base.bean

data class ProvinceBean(val city: List<CityBean>, val cityCode: String, val cityName: String)
