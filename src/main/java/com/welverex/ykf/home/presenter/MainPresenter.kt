/*
 * Main-screen presenter that drives startup work through delayed timers and chained network
 * requests, reporting results to IMainView and to global Config fields. Re-login runs as a chain:
 * getYKFDomainWithTenantAccount, then reLogin, then requestCompanyInfo, which saves the user and
 * reports login success. CTI login waits five seconds, logs in, and only after a successful login
 * sets the agent state to busy. The agent type it sends comes from Config.currentCallPattern,
 * which getAppSetting sets, so the settings reply has to land before that timer fires to take
 * effect.
 */
package com.welverex.ykf.home.presenter

import android.text.TextUtils

import cn.jpush.android.api.JPushInterface
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.utils.app.MD5

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.BaseReqBean
import com.welverex.ykf.base.bean.CtiReqBean
import com.welverex.ykf.base.bean.HomeModuleBean
import com.welverex.ykf.common.config.CallPattern
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getPwd
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.common.extensions.loginSuccess
import com.welverex.ykf.home.MainService
import com.welverex.ykf.home.ivew.IMainView
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.SettingService
import com.garvaren.sdk.union400
import com.garvaren.sdkcb.UNISDKManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MainPresenter : BasePresenter<IMainView>() {

    /**
     * Each service is created on first use from mManager and then reused for the presenter's
     * lifetime.
     */
    private val mainService: MainService by lazy { mManager.obtainRetrofitService(MainService::class.java) }
    private val baseService: BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }
    private val settingService: SettingService by lazy { mManager.obtainRetrofitService(SettingService::class.java) }

    private val loginPreferences: LoginPreferences by lazy { LoginPreferences.getPreferences() }

    //cti参数
    private val agentNum: String by lazy { loginPreferences.getAgentNum() }
    /**
     * Like agentNum above, these credentials are read from preferences on first access and then
     * cached, so later changes in LoginPreferences are not picked up by this presenter.
     */
    private val agentPwd: String by lazy { loginPreferences.getPwd() }
    private val tenantId: String by lazy { loginPreferences.getTenantId() }

    fun initSip() {
        addDispose(
                Observable.just("1")
                        .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            // This is a single check after two seconds on the main thread. If the
                            // SIP stack still has not reported success, it is initialized once
                            // more, with no further retry.
                            if (!Config.sipInitSuccess) {
                                XLog.tag("UNISDKLocal").w("重新初始化sip")
                                UNISDKManager.initUNISDKManager();
                            }
                        }
        )
    }

    /**
     * The push alias is the MD5 of the current access token and is applied after a three-second
     * delay on the main thread.
     */
    fun setAlias() {
        addDispose(
                Observable.just(MD5.encode(LoginPreferences.getPreferences().accessToken))
                        .delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            XLog.i("极光RegistrationID：${JPushInterface.getRegistrationID(mMvpView.getContext())}")
                            XLog.i("极光设置别名：${it}")
                            // The post-increment passes the current Config.pushSequence and then
                            // bumps it, so each setAlias call carries a distinct sequence number.
                            JPushInterface.setAlias(mMvpView.getContext().applicationContext, Config.pushSequence++, it)
                        }
        )
    }

    /**
     * The domain lookup uses the tenant_account stored in "userInfo", not these parameters, which
     * only go on to reLogin. If the user or profile is missing, Kotlin's nullable toString sends
     * the text "null".
     */
    fun getYKFDomainWithTenantAccount(tenant_id: String, agent_id: String) {
        val user = LoginPreferences.getPreferences().getObject("userInfo", UserInfoResBean::class.java)
        requestNetwork(baseService.getYKFDomain(user?.profile?.tenant_account.toString()),
                isShowToast = false,
                onError = { msg, _, _ ->
                    mMvpView.closeProgress()
                    mMvpView.showToast(if (!TextUtils.isEmpty(msg)) msg else "xtboss/getYkfDomain接口错误")
                },
                onSuccess = {
                    mMvpView.getTenantDomainSuccess(it)
                    reLogin(tenant_id, agent_id)
                })
    }

    /**
     * 判断重新登陆
     */
    private fun reLogin(tenant_id: String, agent_id: String) {
        // Both outcomes end the chain. Success continues to requestCompanyInfo, while failure
        // closes the progress and still reports authority success so the screen can proceed.
        requestNetwork(mainService.secondLogin(BaseReqBean(tenant_id = tenant_id, agent_id = agent_id)),
                isClose = false,
                onError = { _, _, _ ->
                    XLog.d("二次登陆失败")
                    mMvpView.closeProgress()
                    getView().getAuthoritySuccess()
                },
                onSuccess = {
                    requestCompanyInfo(it)
                })
    }

    /**
     * The reply is not waited on, and a missing flag is stored as false.
     */
    private fun isCtiPull() {
        val uniAllInfo = baseService.isCtiPull()
        requestNetwork(uniAllInfo,
                isShow = false,
                isShowToast = false,
                onSuccess = {
                    XLog.d("isCtiPull>>" + it)
                    Config.isCtiPull = it.isCtiPull ?: false
                })
    }


    /**
     * 获取坐席展示虚拟号
     */
    fun getAgentShowNumber() {
        // A missing show_number is stored as false.
        requestNetwork(mainService.agentShowNumber(),
                onSuccess = {
                    Config.show_number = it.show_number ?: false
                })
    }

    // cti登陆
    fun ctiLogin() {
        // Runs without being waited on. Config.isCtiPull is set whenever that reply arrives,
        // independent of the delayed login below.
        isCtiPull()
        // The agent type is computed when the timer fires, so it reflects whatever call pattern is
        // current five seconds after this call.
        addDispose(
                Observable.just(1)
                        .delay(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            // These codes mirror notifyCtiType in getAppSetting. For example,
                            // simCall sends "7", and privateLineCall falls to the else branch and
                            // sends "1".
                            val busyType = when (Config.currentCallPattern) {
                                CallPattern.appDirectCall -> 6
                                CallPattern.simCall -> 7
                                else -> 1
                            }.toString()


                            val bean = CtiReqBean(
                                agentpwd = agentPwd,
                                agenttype = busyType,
                                tenantid = tenantId,
                                agentnum = agentNum,
                                command = "agentLogin",
                                sipno = Config.sipNumber
                            )
                            // the agent password is masked before the request is written to the trace log
                            val logTree = Gson().toJsonTree(bean).asJsonObject
                            // Any primitive field whose text equals the password is masked, so a
                            // different field with the same value, such as agentnum, would also
                            // show as "***". The bean sent to the server is unchanged.
                            logTree.entrySet()
                                    .filter { it.value.isJsonPrimitive && it.value.asString == agentPwd }
                                    .forEach { it.setValue(JsonPrimitive("***")) }
                            union400.uni_udp_log("sipTrace", "dict:" + Gson().toJson(logTree))
                            // The busy state is only requested once this login succeeds; a failure
                            // is just logged.
                            requestNetwork(baseService.ctiOption(bean),
                                    isShow = false,
                                    isShowToast = false,
                                    onError = { _, _, _ ->
                                        XLog.e("cti login error")
                                    },
                                    onSuccess = {
                                        setCtiStatus()
                                    })
                        }
        )
    }


    /**
     * This bean carries no password, so it is logged without masking.
     */
    private fun setCtiStatus() {
        val bean = CtiReqBean(
                agentstate = "busy",
                tenantid = tenantId,
                agentnum = agentNum,
                command = "agentSetState"
        )
        union400.uni_udp_log("sipTrace", "dict:" + Gson().toJson(bean))
        requestNetwork(baseService.ctiOption(bean),
                isShow = false,
                isShowToast = false,
                onSuccess = {
                    XLog.d("cti设置状态成功：${it}")
                })
    }

    /**
     * 获取权限信息
     */
    fun getAuthority() {
        // The list is cleared before the request, so after a failure it stays empty and the view
        // is still notified.
        Config.authorityList.clear()
        requestNetwork(mainService.moduleTree(),
                onError = { _, _, _ ->
                    getView().getAuthoritySuccess()
                },
                onSuccess = { it ->
                    organizeAuthority(it)
                    getView().getAuthoritySuccess()
                    XLog.d("权限信息：" + Config.authorityList)
                })

    }

    // collects the non-empty paths of the module tree, children included
    private fun organizeAuthority(l: List<HomeModuleBean>) {
        for (it in l) {
            // In effect this holds when path is non-null and non-empty.
            if (it.path?.length != null && it.path?.length ?: 0 > 0) {
                Config.authorityList.add(it.path)
            }
            // Traversal is depth-first with the parent first. For example, A("a") with children
            // B("b") and C("") adds "a" and then "b".
            val list = it.childs
            if (list?.isNotEmpty() == true) {
                organizeAuthority(list)
            }
        }
    }


    /**
     * 获取app设置
     */
    fun getAppSetting() {
        // Missing switches default to 0 and a missing call type defaults to 6.
        requestNetwork(settingService.callSetting(),
                onSuccess = {
                    Config.keyToneVoice = it.notifyCallButton ?: 0
                    Config.callCellularWarn = it.notifyCallData ?: 0
                    Config.callConnectVibrate = it.notifyCallShake ?: 0
                    Config.currentCallPatternValue = it.notifyCtiType ?: 6
                    Config.currentCallPattern = when (Config.currentCallPatternValue) {
                        // For example, 7 maps to simCall, while an unknown value such as 3 falls
                        // back to appDirectCall even though currentCallPatternValue keeps 3.
                        1 -> CallPattern.privateLineCall
                        6 -> CallPattern.appDirectCall
                        7 -> CallPattern.simCall
                        else -> CallPattern.appDirectCall
                    }
                })
    }


    private fun requestCompanyInfo(userInfo: UserInfoResBean) {
        // A null token is sent as an empty string. Both branches save the user and report login
        // success; only a successful reply overwrites companyname and mail.
        requestNetwork(baseService.getUserBasicInfo(userInfo.token
                ?: ""),
                onError = { _, _, _ ->
                    LoginPreferences.getPreferences().loginSuccess(userInfo)
                    mMvpView.loginSuccess(userInfo)
                },
                onSuccess = {
                    userInfo.profile?.companyname = it.tenant_name
                    userInfo.profile?.mail = it.mail
                    LoginPreferences.getPreferences().loginSuccess(userInfo)
                    mMvpView.loginSuccess(userInfo)
                })
    }

    /**
     * 检测新版本
     */
    fun checkVersion() {
        // The version result is passed straight to the view, and errors use requestNetwork's
        // default handling.
        requestNetwork(baseService.checkVersion(),
                onSuccess = {
                    mMvpView.checkVersionSuccess(it)
                })
    }


}
