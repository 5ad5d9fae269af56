/*
 * Callbacks for loading a ServiceNumberBean list and saving one number. A load failure carries the
 * message, a code and a network-error flag.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.base.bean.ServiceNumberBean

/**
 * @action : 设置来电号码
 */
interface ISetCallServiceNumberView : MvpView {

    fun getServiceNumberSuccess(l:List<ServiceNumberBean>)

    fun setServiceNumberSuccess(b: ServiceNumberBean)

    fun getServiceNumberFail(msg: String, code: Int, isNetError: Boolean)
}
