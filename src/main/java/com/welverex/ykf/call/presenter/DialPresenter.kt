package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.ivew.IDialView

/**
 * @Description: 拨号盘
 */
class DialPresenter : BasePresenter<IDialView>()
