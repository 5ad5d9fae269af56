/*
 * Number pool record with id, name, summary and allocation_policy; every field is nullable.
 */
package com.welverex.ykf.base.bean

data class NumberPoolBean(
    val allocation_policy: Int? = null,
    val id: String? = null,
    val name: String? = null,
    val summary: String? = null,
)
