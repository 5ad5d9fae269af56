/*
 * Callback that records the chosen priority on the activity and shows its name in the priority
 * view.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.workOrder.bean.PriorityBean

class PrioritySelected constructor(private val activity: CreateWorkOrderActivity) :
    ((PriorityBean) -> Unit) {

    override fun invoke(priority: PriorityBean) {
        activity.currentPriority = priority
        activity.binding.tvPriority.text = priority.name
    }
}
