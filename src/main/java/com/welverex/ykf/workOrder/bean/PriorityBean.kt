/*
 * Names a priority level, and its type defaults to 1 when not given.
 */
package com.welverex.ykf.workOrder.bean

data class PriorityBean(val name: String, val type: Int = 1)
