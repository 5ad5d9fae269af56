/*
 * Adds nothing beyond requiring the view to be an ISearchView of the list type.
 */
package com.welverex.ykf.base.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.ivew.ISearchView

abstract class BaseSearchPresenter<L, LV : ISearchView<L>> : BaseListPresenter<L, LV>()
