/*
 * Search view contract over CustomerBean results that adds nothing to ISearchView.
 */
package com.welverex.ykf.customer.ivew

import com.welverex.ykf.base.ivew.ISearchView
import com.welverex.ykf.customer.bean.CustomerBean

interface ISearchCustomerView : ISearchView<CustomerBean>
