/*
 * Holds a non-null list of string ids, sent as a request.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderDictReqBean(val ids: List<String>)
