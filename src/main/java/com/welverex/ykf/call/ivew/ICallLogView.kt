/*
 * List view contract typed to CallLogBean rows, filled by CallLogPresenter.
 */
package com.welverex.ykf.call.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.call.bean.CallLogBean

interface ICallLogView : BaseListMvpView<CallLogBean>
