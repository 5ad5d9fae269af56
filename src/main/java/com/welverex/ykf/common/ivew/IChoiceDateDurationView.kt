/*
 * Declares an MVP view contract that adds no members to MvpView.
 */
package com.welverex.ykf.common.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface IChoiceDateDurationView : MvpView {
}
