/*
 * Login presenter with no behavior of its own beyond BasePresenter.
 */
package com.welverex.ykf.login.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.login.ivew.ILoginView

class LoginPresenter : BasePresenter<ILoginView>() {
}
