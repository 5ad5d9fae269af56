/*
 * A presenter bound to IAddSimDefaultNumberView that adds no members beyond BasePresenter.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.ivew.IAddSimDefaultNumberView

class AddSimDefaultNumberPresenter : BasePresenter<IAddSimDefaultNumberView>()
