/*
 * One callback delivering the full AgentBean list on success.
 */
package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.AgentBean

interface IChoiceAllAgentView : MvpView {

    fun getAllAgentSuccess(list: List<AgentBean>)

}
