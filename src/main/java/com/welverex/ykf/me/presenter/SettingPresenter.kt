/*
 * Logs out in two steps: a server logout through SettingService, then, only if that succeeds, a
 * CTI agentLogout through BaseService. The view's exit runs after the CTI call whether it succeeds
 * or fails. If the server logout fails, this class never calls exit. The class also fetches the
 * tenant list for a phone number.
 */
package com.welverex.ykf.me.presenter

import cn.talrator.merchant.library.LoginPreferences
import com.google.gson.Gson
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.base.bean.CtiReqBean
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.me.SettingService
import com.welverex.ykf.me.ivew.ISettingView
import com.garvaren.sdk.union400

class SettingPresenter:BasePresenter<ISettingView>() {
    private val settingService:SettingService by lazy { mManager.obtainRetrofitService(SettingService::class.java) }
    private val baseService:BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }

    //请求登出
    fun logout(tenant_id:String,agent_id: String) {
        // The CTI logout runs only after this server logout succeeds.
        requestNetwork(settingService.logout(BaseReqBean(agent_id =agent_id,tenant_id = tenant_id)),onSuccess = {
            //cti登出
            ctiLoginOut(agent_id)

        })
    }
    //cti登出
    private fun ctiLoginOut(agent_id: String) {

         // The CTI request reads the agent number and tenant id from stored login preferences, not
         // from the arguments given to logout.
         val agentNum = LoginPreferences.getPreferences().getAgentNum()
         val tenantId = LoginPreferences.getPreferences().getTenantId()
         val bean = CtiReqBean(command = "agentLogout",
            tenantid = tenantId,
            agentnum =  agentNum)
        // Logs the request's JSON form under the sipTrace tag before it is sent.
        union400.uni_udp_log("sipTrace","dict:"+ Gson().toJson(bean))
        // Three false flags are passed by position before the named callbacks, so their order must
        // match requestNetwork's parameters.
        requestNetwork(baseService.ctiOption(bean), false, false, false,
            onError = fun(_: String, _: Int, _: Boolean) {//cti登出失败也需要退出
                mMvpView.exit()
            },
            onSuccess = {//登出成功 退出
                mMvpView.exit()
            },)
    }
    //请求租户列表
    fun requestTenantList(tel:String) {
        requestNetwork(baseService.getTenantList(tel), onSuccess = {
            mMvpView.getTenantListSuccess(it)
        })
    }
}
