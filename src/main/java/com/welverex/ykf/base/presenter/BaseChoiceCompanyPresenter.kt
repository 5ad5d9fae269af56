/*
 * Switches the user's active tenant. It asks the backend to exchange tenants, then fetches the new
 * tenant's basic info to fill in the profile before handing the user info to the view. When the
 * switch was not started from login, it also sends an agentLogout command for the agent and tenant
 * that were active before the switch.
 */
package com.welverex.ykf.base.presenter

import cn.talrator.merchant.library.LoginPreferences
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.base.bean.CtiReqBean
import com.welverex.ykf.base.ivew.IBaseChoiceCompanyView
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.garvaren.sdk.union400

class BaseChoiceCompanyPresenter : BaseListPresenter<TenantBean, IBaseChoiceCompanyView>() {
    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    /***
     * 切换企业接口
     */
    fun exchangeCompany(agent_id: String, tenant_id: String, fromLogin: Boolean = true) {
        // Built from preferences before the exchange request starts, so the logout targets the
        // agent and tenant that were active beforehand.
        val ctiReqBean = CtiReqBean(
                agentnum = LoginPreferences.getPreferences().getAgentNum(),
                command = "agentLogout",
                tenantid = LoginPreferences.getPreferences().getTenantId()
        )
        // This error handler only closes the progress indicator; the CTI logout runs only after a
        // successful exchange.
        requestNetwork(baseService.exchangeTenant(BaseReqBean(tenant_id = tenant_id, agent_id = agent_id)), onError = { _, code, _ ->
            mMvpView?.closeProgress()
        }, onSuccess = {

            requestCompanyInfo(it)
            if (!fromLogin)
                ctiOut(ctiReqBean)
        })
    }

    private fun ctiOut(ctiReqBean: CtiReqBean) {
        union400.uni_udp_log("sipTrace", "ctiOut dict:${Gson().toJson(ctiReqBean)}")
        requestNetwork(baseService.ctiOption(ctiReqBean), onSuccess = {
            XLog.d("切换企业，cti logout成功")
        })
    }

    private fun requestCompanyInfo(userInfo: UserInfoResBean) {
        // A null token is sent as an empty string. The view gets exchangeCompanySuccess either
        // way; on failure the company name and mail are blanked instead of filled.
        requestNetwork(baseService.getUserBasicInfo(userInfo.token
                ?: ""), onSuccess = {
            userInfo.profile?.companyname = it.tenant_name
            userInfo.profile?.mail = it.mail
            mMvpView?.exchangeCompanySuccess(userInfo)
        }, onError = { _, _, _ ->
            userInfo.profile?.companyname = ""
            userInfo.profile?.mail = ""
            mMvpView?.exchangeCompanySuccess(userInfo)
        })
    }
}
