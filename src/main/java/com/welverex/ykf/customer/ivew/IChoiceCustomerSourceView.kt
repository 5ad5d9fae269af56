/*
 * View contract that receives the CustomerSourceBean list loaded by ChoiceCustomerSourcePresenter,
 * with no failure callback declared.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.customer.bean.CustomerSourceBean

interface IChoiceCustomerSourceView : MvpView {
    fun getCustomerSourceSuccess(list: List<CustomerSourceBean>)
}
