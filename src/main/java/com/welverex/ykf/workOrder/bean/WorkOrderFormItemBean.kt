/*
 * Holds one form entry; `val` is typed Any?, so it accepts values of any type.
 */
package com.welverex.ykf.workOrder.bean

data class WorkOrderFormItemBean(
    var id: String? = null,
    var kind: Int? = null,
    var title: String? = null,
    var `val`: Any? = null,
    var level: String? = null,
    var fieldId: String? = null
)
