/*
 * Fetches the explicit-number list and sets the chosen number through BaseService, then reports
 * each result to the bound view. The service is created lazily on first use, so mManager must be
 * ready before either method is called.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.me.ivew.ISetCallServiceNumberView

class SetCallServiceNumberPresenter:BasePresenter<ISetCallServiceNumberView>() {
    private val baseService:BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }
    //获取显示号码
    fun getServiceNumberList(isShow: Boolean = false) {
        // isShow is passed straight through to requestNetwork, and only a failed fetch reports its
        // code and network-error flag to the view.
        requestNetwork(baseService.explicitnumber(),isShow = isShow,onSuccess = {
            view.getServiceNumberSuccess(it)
        }, onError = { msg: String, code: Int, isNetWorkError: Boolean ->  view.getServiceNumberFail(msg,code,isNetWorkError)})
    }
    //设置显示号码
    fun setServiceNumber(b:ServiceNumberBean){
        // A bean with a null explicitNumber sends no request and gets no view callback.
        b.explicitNumber?.let {
            requestNetwork(baseService.setExplicitnumber(it), onSuccess = {
                view.setServiceNumberSuccess(b)
            })
        }
    }
}
