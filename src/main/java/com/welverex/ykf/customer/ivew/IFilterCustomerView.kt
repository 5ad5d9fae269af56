/*
 * View contract for a customer filter screen, which gets option data, a parsed Province and field
 * definitions through separate callbacks.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.bean.SeaBean

interface IFilterCustomerView : MvpView {
    /**
     * Sea, level and source lists arrive together in one callback rather than in three separate
     * ones.
     */
    fun getFilterDataSuccess(
        seaList: List<SeaBean>,
        levelList: List<CustomerLevelBean>,
        sourceList: List<CustomerSourceBean>
    )

    fun parseProvinceSuccess(province: Province)
    fun getCustomerFieldSuccess(list: List<CustomerFieldBean>)

}
