/*
 * Stores one column's contents as a mutable list of option item beans.
 */
package com.welverex.ykf.workOrder.bean

import java.io.Serializable

data class WorkOrderOptionColumnContentBean(
    val fields: MutableList<WorkOrderOptionItemBean>? = null
) : Serializable
