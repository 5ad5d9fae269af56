/*
 * View contract that receives either a list of integers on success or a bare failure signal.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import java.util.ArrayList

interface IChoiceContactDateView : MvpView {
    fun getDateListSuccess(list: ArrayList<Int>)
    fun getDateListFailure()
}
