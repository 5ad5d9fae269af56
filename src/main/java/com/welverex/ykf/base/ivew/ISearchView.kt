/*
 * Search view: the list view contract for type L, adding no members.
 */
package com.welverex.ykf.base.ivew

import com.talrator.kotlin.base.BaseListMvpView

interface ISearchView<L> : BaseListMvpView<L>
