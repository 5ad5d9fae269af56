package com.welverex.ykf.common.config

object WorkOrderPageType {



    /**
     * Values are not contiguous: 3 is unused, and OTHER is 6.
     */
    const val SUSPENDED = 0//已挂起
    const val UNCLAIMED = 1//未认领
    const val BACKLOG = 2//待办工单
    const val ALL = 4//全部工单
    const val CONTACT_HISTORY = 5//多次联系记录

    const val OTHER = 6//审批
}
