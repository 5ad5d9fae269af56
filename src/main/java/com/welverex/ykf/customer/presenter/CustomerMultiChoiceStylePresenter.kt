/*
 * Presenter for the multi-choice style view; it adds nothing to its base.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.ivew.ICustomerMultiChoiceStyleView

class CustomerMultiChoiceStylePresenter : BasePresenter<ICustomerMultiChoiceStyleView>()
