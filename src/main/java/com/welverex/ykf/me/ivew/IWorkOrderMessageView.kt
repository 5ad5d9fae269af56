/*
 * Paged MessageBean list view, plus readMsgSuccess, which returns the marked bean with its list
 * position.
 */
package com.welverex.ykf.me.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.me.bean.MessageBean

/**
 * @action : 消息页面
 */
interface IWorkOrderMessageView : BaseListMvpView<MessageBean> {
    fun readMsgSuccess(b: MessageBean, pos: Int)
}
