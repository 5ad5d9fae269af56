/*
 * Pairs an optional id with an item text, and both default to null.
 */
package com.welverex.ykf.workOrder.bean

data class MultiLevelOptionBean(
    val id: String? = null,
    val item: String? = null
)
