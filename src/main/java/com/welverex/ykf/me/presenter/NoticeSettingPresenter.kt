/*
 * Binds INoticeSettingView to BasePresenter without adding any requests.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.ivew.INoticeSettingView

class NoticeSettingPresenter : BasePresenter<INoticeSettingView>() {
}
