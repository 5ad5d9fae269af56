/*
 * View contract with a single success callback that carries CustomerLevelBean entries; it declares
 * no failure callback of its own.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.customer.bean.CustomerLevelBean

interface IChoiceCustomerLevelView : MvpView {
    /**获取星级列表*/
    fun getCustomerLevelSuccess(list: List<CustomerLevelBean>)
}
