/*
 * Reads and sets the explicit number through BaseService, which is obtained from mManager on first
 * use. A read hands its result to getExplicitNumberSuccess, while a set only calls
 * setExplicitNumberSuccess, so the view gets no echo of the number it sent.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.me.ivew.IChoiceCallServiceNumberView

class ChoiceCallServiceNumberPresenter : BaseListPresenter<ServiceNumberBean, IChoiceCallServiceNumberView>() {

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    fun getExplicitnumber() {
        requestNetwork(baseService.explicitnumber(), onSuccess = {
            view.getExplicitNumberSuccess(it)
        })
    }

    fun setExplicitNumber(number: String) {
        requestNetwork(baseService.setExplicitnumber(number), onSuccess = {
            view.setExplicitNumberSuccess()
        })
    }
}
