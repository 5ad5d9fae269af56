package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.customer.ivew.IChoiceContactDateView

/**
 * The date options are fixed in ChoiceContactDatePopupWindow (no endpoint lists them); the popup only
 * attaches and detaches this presenter.
 */
class ChoiceContactDatePresenter : BasePresenter<IChoiceContactDateView>()
