/*
 * View contract that receives one SimCallLogBean when a call-log query succeeds.
 */
package com.welverex.ykf.call.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.call.bean.SimCallLogBean

interface ISimCallView : MvpView {
    fun queryCallLogSuccess(it: SimCallLogBean)
}
