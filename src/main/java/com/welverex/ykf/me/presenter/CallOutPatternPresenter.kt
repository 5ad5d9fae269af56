/*
 * Changes the agent's outbound call mode in two network steps. The stored call setting is updated
 * first, and a setAgentType command goes to the CTI service only after that update succeeds.
 * getAppSetting must succeed beforehand, because it caches the setting id that setAgentType needs.
 * The CTI request takes its agent number and tenant id from login preferences and its SIP number
 * from Config.
 */
package com.welverex.ykf.me.presenter

import cn.talrator.merchant.library.LoginPreferences
import com.google.gson.Gson
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.CtiReqBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.me.SettingService
import com.welverex.ykf.me.bean.CallSettingBean
import com.welverex.ykf.me.ivew.ICallOutPatternView
import com.garvaren.sdk.union400

class CallOutPatternPresenter : BasePresenter<ICallOutPatternView>() {

    private val settingService: SettingService by lazy {
        mManager.obtainRetrofitService<SettingService>(SettingService::class.java)
    }


    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService<BaseService>(BaseService::class.java)
    }

    private val loginPreferences by lazy { LoginPreferences.getPreferences() }
    private val agentNum by lazy { loginPreferences.getAgentNum() }// 坐席工号

    private val tenantId by lazy { loginPreferences.getTenantId() }// 租户ID

    /**
     * The id of the call setting record, set only in getAppSetting's success callback; it stays
     * null until then.
     */
    private var id: String? = null



    /**
     * 获取设置
     */
    fun getAppSetting() {
        // Errors are ignored, so a failed load leaves id null and setAgentType will refuse with a
        // toast.
        requestNetwork(settingService.callSetting(), onError = { _, _, _ ->
        }, onSuccess = { bean: CallSettingBean ->
            id = bean.id
        })

    }

    /**
     * 设置外呼模式
     */
    fun setAgentType(agentid: String, agentType: Int) {
        if (id == null) {
            getView().showToast("未获取到用户的设置信息，暂时不能设置外呼模式，请稍后重试")
            return
        }
        // The bean sent here carries only id and notifyCtiType. If this update fails, setCtiType
        // never runs and the CTI side is not changed.
        requestNetwork(
            settingService.modifyCallSetting(
                CallSettingBean(
                    id = id,
                    notifyCtiType = agentType
                )
            ), onSuccess = {
                setCtiType(agentid, agentType)
            })
    }


    private fun setCtiType(agentid: String, agentType: Int) {
        val bean = CtiReqBean(
            agenttype = agentType.toString(), tenantid = tenantId,
            command = "setAgentType",
            agentnum = agentNum,
            sipno = Config.sipNumber
        )
        // Logs the request as Gson-serialized JSON under the sipTrace tag before it is sent.
        union400.uni_udp_log("sipTrace", "dict:${Gson().toJson(bean)}")
        requestNetwork(baseService.ctiOption(bean),
            onSuccess = { getView().setAgentTypeSuccess() })
    }

}
