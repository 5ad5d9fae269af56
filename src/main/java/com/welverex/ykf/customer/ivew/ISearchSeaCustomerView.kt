/*
 * Search view over CustomerBean results that also reports a successful customer receive.
 */
package com.welverex.ykf.customer.ivew

import com.welverex.ykf.base.ivew.ISearchView
import com.welverex.ykf.customer.bean.CustomerBean

interface ISearchSeaCustomerView : ISearchView<CustomerBean> {
    fun receiveCustomerSuccess()
}
