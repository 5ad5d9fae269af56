/*
 * Request body pairing an optional sea_id with a mutable list of customer strings, empty by
 * default.
 */
package com.welverex.ykf.customer.bean

data class ReceiveCustomerReqBean(val sea_id: String? = null, val customers: MutableList<String> = ArrayList<String>())
