/*
 * Wraps a non-null list of ProvinceBean entries, and the list has no default.
 */
package com.welverex.ykf.base.bean

data class Province(val province: List<ProvinceBean>)
