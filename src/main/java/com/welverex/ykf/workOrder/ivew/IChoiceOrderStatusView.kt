/*
 * Callbacks reporting a loaded order status list, as integers, or its failure.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import java.util.ArrayList

interface IChoiceOrderStatusView : MvpView {

  fun getStatusListSuccess(l: ArrayList<Int>)

  fun getStatusListFailure()

}
