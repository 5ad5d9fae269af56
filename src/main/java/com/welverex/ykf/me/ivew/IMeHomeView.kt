/*
 * Callbacks for the home screen, each delivering one kind of loaded data: the MessageCountBean
 * counts, the user's ProfileBean, the ServiceNumberBean list or the NumberPoolBean list.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.login.bean.ProfileBean
import com.welverex.ykf.me.bean.MessageCountBean

/**
 * @action : 主页
 */
interface IMeHomeView : MvpView {
    /**
     * 获取消息数
     */
    fun getMsgCountSuccess(b: MessageCountBean)

    /**
     *获取个人信息
     */
    fun getUserInfoSuccess(b: ProfileBean)

    /**
     * 获取默认外号方式
     */
    fun getExplicitNumberSuccess(l: List<ServiceNumberBean>)
    fun getAgentNumberPoolSuccess(l: List<NumberPoolBean>)
}
