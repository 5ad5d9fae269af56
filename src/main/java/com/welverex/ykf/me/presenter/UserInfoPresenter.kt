/*
 * Presenter bound to IUserInfoView that adds no members of its own.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.me.ivew.IUserInfoView

class UserInfoPresenter:BasePresenter<IUserInfoView>()
