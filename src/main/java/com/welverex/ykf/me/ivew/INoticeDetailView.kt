/*
 * Adds nothing to MvpView; it only gives this screen its own view type.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface INoticeDetailView : MvpView {
}
