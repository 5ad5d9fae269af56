/*
 * Paged list view of NumberPoolBean items, plus callbacks for saving the agent number pool and
 * receiving a pool list.
 */
package com.welverex.ykf.me.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.base.bean.NumberPoolBean

/**
 * @action :设置外呼外号方式
 */
interface IChoiceNumberPoolView : BaseListMvpView<NumberPoolBean> {
    /**
     * 设置指定外号方式
     */
    fun setAgentNumberPoolSuccess()

    fun getAgentNumberPoolSuccess(l: List<NumberPoolBean>)
}
