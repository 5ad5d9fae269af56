/*
 * Holds a mutable list of column contents, which are themselves Serializable beans.
 */
package com.welverex.ykf.workOrder.bean

import java.io.Serializable

data class WorkOrderOptionColumnBean(
    val rows: MutableList<WorkOrderOptionColumnContentBean>? = null
) : Serializable
