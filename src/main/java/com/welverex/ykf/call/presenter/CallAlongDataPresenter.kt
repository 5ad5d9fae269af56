/*
 * Presenter bound to ICallAlongDataView that declares no requests of its own.
 */
package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.ivew.ICallAlongDataView

class CallAlongDataPresenter : BasePresenter<ICallAlongDataView>() {
}
