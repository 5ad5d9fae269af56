/*
 * Empty view contract extending MvpView with no methods of its own.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface ISimLocalDataView : MvpView {
}
