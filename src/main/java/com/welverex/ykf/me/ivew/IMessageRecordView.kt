package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action : 提醒记录
 */
interface IMessageRecordView : MvpView {
}
