/*
 * Groups option item beans in a mutable rows list, serializable once its items are too.
 */
package com.welverex.ykf.workOrder.bean

import java.io.Serializable

data class WorkOrderOptionBean(
    var rows: MutableList<WorkOrderOptionItemBean>? = null
) : Serializable
