/*
 * View contract that receives the SeaBean list loaded by ChoiceCustomerSeaSourcePresenter.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.customer.bean.SeaBean

interface IChoiceCustomerSeaSourceView : MvpView {
    fun getCustomerSeaSourceSuccess(list: List<SeaBean>)

}
