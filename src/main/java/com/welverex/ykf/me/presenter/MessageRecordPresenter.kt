/*
 * Binds IMessageRecordView to BasePresenter and adds no requests of its own.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.ivew.IMessageRecordView

class MessageRecordPresenter : BasePresenter<IMessageRecordView>() {
}
