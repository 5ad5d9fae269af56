/*
 * List view contract whose rows are WorkOrderBean items, adding nothing to BaseListMvpView.
 */
package com.welverex.ykf.workOrder.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.workOrder.bean.WorkOrderBean

interface ICustomerWorkOrderListView : BaseListMvpView<WorkOrderBean>
