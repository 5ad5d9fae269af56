package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.AgentBean

interface IChoiceAllAgentView : MvpView {

    /**
     * The list is typed MutableList, so the receiver may modify it.
     */
    fun getAllAgentSuccess(list: MutableList<AgentBean>)

}
