/*
 * Wraps the list of field definitions in rows, which may be null.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderFiledListBean (
    val rows:List<WorkOrderFieldBean>?=null
)
