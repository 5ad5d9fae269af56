package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action : 设置个人默认号码
 */
interface IAddSimDefaultNumberView : MvpView {
}
