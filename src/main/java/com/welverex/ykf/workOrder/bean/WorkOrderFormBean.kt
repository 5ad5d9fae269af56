/*
 * Wraps the form item rows in a reassignable list that may be null.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderFormBean (
    var rows:List<WorkOrderFormItemBean>?=null
)
