/*
 * Search view over CustomerBean results that is also told when a chosen customer has been bound,
 * and is given that customer back.
 */
package com.welverex.ykf.customer.ivew

import com.welverex.ykf.base.ivew.ISearchView
import com.welverex.ykf.customer.bean.CustomerBean

interface IChoiceExistCustomerView : ISearchView<CustomerBean> {
    fun bindCustomerSuccess(customerInfo: CustomerBean)
}
