package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.ivew.IChoiceCallTagView

/**
 * @Description: 标签库 选择标签
 */
class ChoiceCallTagPresenter : BasePresenter<IChoiceCallTagView>()
