/*
 * View contract with no callbacks beyond those MvpView itself declares.
 */
package com.welverex.ykf.workOrder.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface ICreateWorkOrderMultiChoiceStyleView : MvpView {

}
