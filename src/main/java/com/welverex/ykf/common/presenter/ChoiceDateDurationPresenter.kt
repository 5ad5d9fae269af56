/*
 * Presenter for IChoiceDateDurationView that adds no members, so all its behavior comes from
 * BasePresenter.
 */
package com.welverex.ykf.common.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.common.ivew.IChoiceDateDurationView

class ChoiceDateDurationPresenter : BasePresenter<IChoiceDateDurationView>() {
}
