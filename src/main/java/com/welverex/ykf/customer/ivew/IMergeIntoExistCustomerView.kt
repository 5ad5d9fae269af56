/*
 * Search view over CustomerBean results whose bind callback carries both a customer id and the
 * customer bean.
 */
package com.welverex.ykf.customer.ivew

import com.welverex.ykf.base.ivew.ISearchView
import com.welverex.ykf.customer.bean.CustomerBean

interface IMergeIntoExistCustomerView : ISearchView<CustomerBean> {
    fun bindCustomerSuccess(customer_id: String, customerInfo: CustomerBean)

}
