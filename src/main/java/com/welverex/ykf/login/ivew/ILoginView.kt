/*
 * Login view contract with no callbacks beyond those of MvpView.
 */
package com.welverex.ykf.login.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface ILoginView : MvpView {
}
