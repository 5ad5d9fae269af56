package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action : 我的页面
 */
interface IUserInfoView : MvpView {
}
