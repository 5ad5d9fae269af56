package com.welverex.ykf.base.ivew

import com.talrator.kotlin.base.BaseListMvpView
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean

/**
 * 基础切换公司页面 Api 回调
 */
interface IBaseChoiceCompanyView : BaseListMvpView<TenantBean> {

    /**
     * 切换企业成功
     */
    fun exchangeCompanySuccess(bean: UserInfoResBean)

}
