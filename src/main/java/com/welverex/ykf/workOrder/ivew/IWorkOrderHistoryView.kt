/*
 * View contract with no callbacks of its own, only those inherited from MvpView.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface IWorkOrderHistoryView : MvpView {
}
