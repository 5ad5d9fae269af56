/*
 * View contract with one callback that fires when a mail has been sent.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface ISendMailView : MvpView {
    fun sendMailSuccess()
}
