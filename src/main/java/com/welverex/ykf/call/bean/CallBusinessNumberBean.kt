/*
 * Holds nullable agent and city lists plus a mutable businessNumber.
 */
package com.welverex.ykf.call.bean

data class CallBusinessNumberBean(
    val agents: List<String>?=null,
    val cities: List<String>?=null,
    var businessNumber: String?=null
)
