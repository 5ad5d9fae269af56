/*
 * Paged list view of ServiceNumberBean items, plus callbacks for saving the explicit number and
 * receiving a number list.
 */
package com.welverex.ykf.me.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.base.bean.ServiceNumberBean

/**
 * @action : 设置来电号码
 */
interface IChoiceCallServiceNumberView : BaseListMvpView<ServiceNumberBean> {

    /**
     * 设置默认外号方式
     */
    fun setExplicitNumberSuccess()

    fun getExplicitNumberSuccess(l: List<ServiceNumberBean>)
}
