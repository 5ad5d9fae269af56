/*
 * List view contract for SeaBean items that adds nothing to BaseListMvpView.
 */
package com.welverex.ykf.customer.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.customer.bean.SeaBean

interface ISeaListView : BaseListMvpView<SeaBean>
