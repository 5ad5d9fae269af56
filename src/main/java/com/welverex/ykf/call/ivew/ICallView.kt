/*
 * Callbacks for receiving a page of customers as a BaseListEntity, and for closing the page.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.customer.bean.CustomerBean

interface ICallView : MvpView {
    fun getExitCustomerSuccess(it: BaseListEntity<CustomerBean>)
    fun finishPage()
}
