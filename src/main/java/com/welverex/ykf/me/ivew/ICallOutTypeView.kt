/*
 * Callbacks for choosing how outgoing calls show a number. The two set callbacks carry no data,
 * and the two get callbacks deliver a ServiceNumberBean list or a NumberPoolBean list.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.base.bean.ServiceNumberBean

/**
 * @action :设置外呼外号方式
 */
interface ICallOutTypeView : MvpView {
    /**
     * 设置指定外号方式
     */
    fun setExplicitNumberSuccess()

    fun getExplicitNumberSuccess(l: List<ServiceNumberBean>)

    fun setAgentNumberPoolSuccess()

    fun getAgentNumberPoolSuccess(l: List<NumberPoolBean>)
}
