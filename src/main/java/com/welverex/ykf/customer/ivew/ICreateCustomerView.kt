/*
 * View contract for a customer form. It receives field definitions through two separate callbacks
 * and gets the CustomerDetailBean back after either an add or an update. It also receives a parsed
 * Province.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.customer.bean.CustomerDetailBean

interface ICreateCustomerView : MvpView {
    fun getDetailSuccess(list: List<CustomerFieldBean>)
    fun addCustomerSuccess(reqBean: CustomerDetailBean)
    fun updateCustomerSuccess(reqBean: CustomerDetailBean)
    fun parseProvinceSuccess(province: Province)
    fun getCustomerFieldSuccess(list: List<CustomerFieldBean>)

}
