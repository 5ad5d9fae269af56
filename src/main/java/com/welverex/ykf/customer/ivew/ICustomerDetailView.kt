/*
 * View contract for customer detail, which can arrive either as a field list or as one
 * CustomerDetailBean.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.customer.bean.CustomerDetailBean

interface ICustomerDetailView : MvpView {
    fun getDetailSuccess(list: List<CustomerFieldBean>)
    fun getDetailBeanSuccess(bean: CustomerDetailBean)
}
