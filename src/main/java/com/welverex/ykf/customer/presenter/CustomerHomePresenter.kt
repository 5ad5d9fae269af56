/*
 * Presenter for the customer home view, with no behaviour of its own.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.ivew.ICustomerHomeView

class CustomerHomePresenter : BasePresenter<ICustomerHomeView>()
