package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action : 提醒设置
 */
interface INoticeSettingView : MvpView {
}
