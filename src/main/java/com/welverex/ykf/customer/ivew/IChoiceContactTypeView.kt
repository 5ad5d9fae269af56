/*
 * View contract fed by ChoiceContactTypePresenter: option types on success, or a no-argument
 * failure callback.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.OptionTypeBean

interface IChoiceContactTypeView : MvpView {
    fun getTypeListSuccess(list: List<OptionTypeBean>)
    fun getTypeListFailure()
}
