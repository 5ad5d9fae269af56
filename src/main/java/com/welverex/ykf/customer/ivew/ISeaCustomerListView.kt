/*
 * List view of CustomerBean items that adds callbacks for a successful customer receive and for a
 * SeaBean total with a receive flag.
 */
package com.welverex.ykf.customer.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.SeaBean

interface ISeaCustomerListView : BaseListMvpView<CustomerBean> {
    fun receiveCustomerSuccess()
    fun getSeaTotalSuccess(bean: SeaBean, isReceiveCustomer: Boolean)

}
