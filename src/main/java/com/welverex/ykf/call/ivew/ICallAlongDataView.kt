/*
 * Declares a view contract that adds no methods beyond MvpView.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface ICallAlongDataView : MvpView {
}
