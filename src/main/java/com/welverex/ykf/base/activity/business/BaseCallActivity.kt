/*
 * Abstract base activity that starts outbound calls along one of several routes and handles the
 * presenter callbacks for each route. call() rejects blank numbers, then either dials through the
 * system dialer, places a SIM call that is first recorded locally and uploaded, or asks the
 * presenter to verify the number, after which reqVerifyNumberSuccess picks a double-call,
 * private-number or SIP path from Config. Call state is kept in shared singletons (Config,
 * SimCallConfig, CallForeService), not in the activity, so other components can read what these
 * methods write. Each step that needs a runtime permission puts its work inside the callBack of a
 * PermissionUtil request that is then built. After a SIM call, requestCallLogPermission leads to
 * queryCallLogSuccess, then an upload, then either a voice-file query or deletion of the local
 * record.
 */
package com.welverex.ykf.base.activity.business

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.app.AppManager
import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions

import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.formatSeconds
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.CtiResBean
import com.welverex.ykf.base.ivew.IBaseCallView
import com.welverex.ykf.base.presenter.BaseCallPresenter
import com.welverex.ykf.call.activity.CallActivity
import com.welverex.ykf.call.bean.CallInfoBean
import com.welverex.ykf.call.bean.DoubleCallReqBean
import com.welverex.ykf.call.bean.DoubleCallResBean
import com.welverex.ykf.call.bean.ExplicitNumberByCallNumberBean
import com.welverex.ykf.call.bean.JxgCallStatusResBean
import com.welverex.ykf.call.bean.PrivateCallResBean
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.bean.SimCallReqBean
import com.welverex.ykf.call.bean.VerifyMobileBean
import com.welverex.ykf.call.constant.SipSignalCode
import com.welverex.ykf.call.db.bll.SimCallRecordBll
import com.welverex.ykf.call.dialog.CallPhoneAuthorityDialog
import com.welverex.ykf.call.listener.MyCallStateListener
import com.welverex.ykf.call.listener.MyPhoneStateListener
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.call.tools.isMobileNet
import com.welverex.ykf.call.tools.PhoneContextualModelUtils
import com.welverex.ykf.common.config.CallPattern
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.SimCallConfig
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.callByPhone
import com.welverex.ykf.common.extensions.getDoubleCallBean
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.getMobile
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.common.extensions.isDoubleCall
import com.welverex.ykf.common.extensions.isDoubleOrPrivateCall
import com.welverex.ykf.common.extensions.isJxgDoubleCall
import com.welverex.ykf.common.extensions.isPrivateCall
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.me.activity.CallOutPatternActivity
import com.welverex.ykf.me.activity.CallOutTypeActivity
import com.welverex.ykf.me.activity.UserInfoActivity
import com.garvaren.sdk.union400
import com.garvaren.sdkcb.UNISDKManager

import java.util.Date

import org.simple.eventbus.Subscriber

/**呼叫相关基类*/
abstract class BaseCallActivity<B : ViewBinding, V : MvpView, T : BaseMVPPresenter<V>> :
        BaseWelverexActivity<B,V,T>(), IBaseCallView {

    /**
     * A call-specific presenter kept apart from the generic MVP presenter T. Every call request in
     * this class goes through it, and the IBaseCallView overrides below handle its results.
     */
    val callPresenter: BaseCallPresenter by lazy { BaseCallPresenter() }

    /**
     * Created lazily with this activity as its context. Holds the local SIM call records: one is
     * inserted before dialing, updated from the call log afterwards, and deleted when the call had
     * no duration.
     */
    val callBll: SimCallRecordBll by lazy { SimCallRecordBll(this) }

    //坐席id
    val agentId by lazy { LoginPreferences.getPreferences().getAgentId() }

    //租户id
    val tenantId by lazy { LoginPreferences.getPreferences().getTenantId() }

    var callInfoBean: CtiResBean? = null
    var callConnectBean: CtiResBean? = null
    /**
     * Optional. When a subclass sets it, callTimerSeconds writes the formatted call time into it.
     * While it is null, timer ticks are only logged.
     */
    var callSecondsTextView: TextView? = null
    /**
     * Used to read the default SIM number from the Config.configSPName preferences when the
     * SIM-call pattern is active.
     */
    val cacheG = CacheGet()
    //启动外呼
    fun call(calledNumber: String, isNetCall: Boolean = true, customerId: String? = null, customerName: String? = null) {
        // isNetCall defaults to true, so callers get the network or SIM routes unless they
        // explicitly ask for the plain system dialer.
        callPhone(calledNumber, isNetCall,customerId,customerName)
    }

    /**
     * 权限申请外呼电话
     * @param calledNumber:String  被叫号码
     * @param isNetCall:Boolean 是否为网络外呼
     * @param customerId:String? 客户Id
     * @param customerName:String? 客户名称
     */
    private fun callPhone(calledNumber: String, isNetCall: Boolean, customerId: String?, customerName: String?) {
        // isBlank also rejects whitespace-only input such as "  ". This check runs before any
        // route is chosen.
        if (calledNumber.isBlank()) {
            showToast("请输入要外呼的号码")
            return
        }

        // With isNetCall false, the call goes straight to callByPhone and
        // Config.currentCallPattern is never consulted.
        if (isNetCall) {
            // SIM direct-call mode needs a stored default SIM number. If that string is empty, a
            // dialog is shown and its confirm button opens CallOutPatternActivity instead of
            // dialing.
            if (Config.currentCallPattern == CallPattern.simCall) {
                val simCard =cacheG.getCacheStringG(this, Config.configSPName, "defaultSimNumber")
                if (simCard.isNotEmpty()) {
                    //手机正在通话中时不能进行外呼操作
                    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // OFFHOOK means the phone already has an active or held call. A second SIM
                    // call is refused rather than placed alongside it.
                    if (telephonyManager.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        showToast("手机正在通话中，不能再次进行外呼，请挂断后重试")
                        return
                    }
                    callBySim(simCard, calledNumber,customerId,customerName)
                } else {
                    ConfirmDialog(
                            this,
                            "当前为SIM卡直呼模式，但是未设置默认SIM卡号，请前往设置",
                            true,
                            sureBtnTips = "去设置"
                    ).setSureListener {
                        this.startActivity(Intent(this, CallOutPatternActivity::class.java))
                    }.show()
                }
            } else {
                // All other patterns verify the number first. reqVerifyNumberSuccess continues
                // into callByNet only when the returned flag is true.
                callPresenter.verifyMobile(calledNumber,customerId,customerName)
            }
        }else{
            callByPhone(calledNumber)
        }
    }

    //====================SIM卡直呼   begin================
    //sim卡直呼
    private fun callBySim(caller: String, calledNumber: String,customerId: String?, customerName: String?) {
        // The work in the callBack block follows the CALL_PHONE request. Nothing is recorded,
        // uploaded or dialed outside that block.
        with(PermissionUtil.with(this as FragmentActivity)) {
            rxPermissions = RxPermissions(this@BaseCallActivity)
            request(Manifest.permission.CALL_PHONE)
        }.callBack {
            //记录本次通话的信息
            SimCallConfig.calledNumber = calledNumber


            // The local record is inserted first so that its id becomes currentCallId. The same id
            // goes into the upload below and is what requestCallLogPermission uses when it is
            // called without a stored record.
            SimCallConfig.currentCallId = callBll.insertDBRecordByCalledNumber(calledNumber, agentId, tenantId)

            SimCallConfig.currentCallStartDate =
                Date(System.currentTimeMillis()).formatDateStr("yyyy-MM-dd HH:mm:ss")

            val simCallReqBean = SimCallReqBean(
                SimCallConfig.currentCallId,
                agentId,
                tenantId,
                dnis = calledNumber,
                ani = caller,
                start_time = System.currentTimeMillis().formatDateStr("yyyy-MM-dd HH:mm:ss")
            )
            // The call record is uploaded before the dialer starts, using the start time taken
            // just above.
            callPresenter.uploadSimCallRecordBeforeCall(simCallReqBean)

            // The state is set to idle just before the dialer starts and cleared to an empty
            // string right after. isSimCalling turns true only once startActivity has returned.
            SimCallConfig.lastCallState = TelephonyManager.EXTRA_STATE_IDLE
            // ACTION_CALL dials immediately without a confirmation screen, which is why CALL_PHONE
            // is requested first. FLAG_ACTIVITY_NEW_TASK launches the dialer in its own task.
            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$calledNumber"))
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(callIntent)
            SimCallConfig.isSimCalling = true
            SimCallConfig.lastCallState = ""
        }.build()
    }



    //电话监听
    private fun registerCallListener() {
        XLog.d("call registerCallListener")
        // Uses the application context, so the listener is not bound to this activity's lifetime.
        // On API 31+ a TelephonyCallback runs on the main executor; older versions use the
        // PhoneStateListener API with LISTEN_CALL_STATE.
        val telephonyManager = MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager.registerTelephonyCallback(
                MyApplication.getInstance().mainExecutor,
                MyCallStateListener()
            )
        } else {
            telephonyManager.listen(MyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    override fun requestCallLogPermission(simBean: SimCallDBBean?) {
        // A null simBean means the call just made, read from SimCallConfig. isRecord below is
        // true only when a stored record is passed in.
        val calledNumber = if (simBean != null) simBean.called_number else SimCallConfig.calledNumber
        val callId = if (simBean != null) simBean.id else SimCallConfig.currentCallId
        // The permission prompt is attached to whatever FragmentActivity is on top, not to this
        // one. If the called number is null or the top activity is not a FragmentActivity, the
        // call log is not queried.
        if (calledNumber != null && AppManager.getAppManager().topActivity is FragmentActivity) {
            with(PermissionUtil.with(AppManager.getAppManager().topActivity as FragmentActivity)) {
                rxPermissions = RxPermissions(AppManager.getAppManager().topActivity as FragmentActivity)
                request(Manifest.permission.READ_CALL_LOG)
            }.callBack {
                // A null callId is sent as an empty string. isRecord tells later callbacks whether
                // a stored record is being reprocessed.
                callPresenter.startQueryCallLog(
                    calledNumber,
                    callId ?: "",
                    isRecord = simBean != null,
                    simBean = simBean
                )
            }.build()
        }
    }


    override fun queryCallLogSuccess(b: SimCallLogBean, isRecord: Boolean) {
        with(callBll)
        {
            // The upload happens only when the update returns a record, and that record is passed
            // along as the receiver. An empty callId becomes "".
            updateCallRecordByCallLog(b.callId ?: "", b)?.run {
                callPresenter.uploadSimCallRecord(b, this, isRecord)
            }
        }
    }

    override fun uploadSimCallRecordFail(b: SimCallLogBean, isRecord: Boolean) {
        // A null duration counts as 0. Only calls that actually lasted get the storage-permission
        // request and a voice-file query; a failed upload of a zero-length call does nothing here.
        if ((b.duration ?: 0) > 0) {
            with(PermissionUtil.with(this as FragmentActivity)) {
                rxPermissions = RxPermissions(this@BaseCallActivity)
                request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }.callBack({
                XLog.e("uploadSimCallRecordFail SD卡权限申请失败")
            }) {
                callPresenter.queryCallVoice(b, isRecord = isRecord)
            }.build()

        }
    }

    /**
     * Same positive-duration branch as uploadSimCallRecordFail. For a zero-length call, the local
     * record is deleted by callId instead, and nothing happens if callId is null.
     */
    override fun uploadSimCallRecordSuccess(b: SimCallLogBean, isRecord: Boolean) {
        if ((b.duration ?: 0) > 0) {
            with(PermissionUtil.with(this as FragmentActivity)) {
                rxPermissions = RxPermissions(this@BaseCallActivity)
                request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }.callBack({
                XLog.e("uploadSimCallRecordSuccess SD卡权限申请失败")
            }) {
                callPresenter.queryCallVoice(b, isRecord = isRecord)
            }.build()
        } else {
            b.callId?.run {
                callBll.deleteCallRecordById(this)
            }
        }
    }

    //============SIM卡直呼    end=================


    override fun reqVerifyNumberSuccess(verifyResBean: VerifyMobileBean, callNumber: String, customerId: String? , customerName: String?) {
        // flag is a nullable Boolean, so a null flag is treated like false and shows the format
        // error.
        if (verifyResBean.flag == true) {
            callByNet(callNumber, customerId = customerId, customerName = customerName)
        } else {
            showToast("号码格式错误")
        }
    }

    /**
     * 网络外呼
     * @param callNumber:String 被叫号码
     * @param customerId:String? 被叫号码对应的客户ID
     * @param customerName:String? 被叫号码对应的客户名称
     */
    private fun callByNet(callNumber: String, customerId: String?, customerName: String?) {
        // explicitNumberType 2 skips the double-call and private-number routes entirely. For
        // example, type 2 with a double-call service number still goes to callSip at the else
        // branch.
        if (Config.explicitNumberType != 2 && Config.serviceNumber.isDoubleOrPrivateCall()) {//走小号或者隐私小号
            val mobile = LoginPreferences.getPreferences().getMobile()

            if (Config.serviceNumber.isDoubleCall()) { //小号外呼
                // toBindAgentMobile returns true after showing its dialog. The request then stops
                // here and is not sent without a bound agent mobile.
                if (toBindAgentMobile(mobile)) return
                val reqBean = getDoubleCallBean(Config.serviceNumber, callNumber, mobile, "+86")
                // The Jxg variant first checks activation status, and its success callback shows
                // CallPhoneAuthorityDialog. Other double-call numbers request the call directly.
                if (Config.serviceNumber.isJxgDoubleCall())
                    callPresenter.getJxgPhoneActivateStatus(reqBean)
                else
                    callPresenter.doubleCall(reqBean)
            } else if (Config.serviceNumber.isPrivateCall()) { //隐私小号外呼
                getDoubleCallBean(Config.serviceNumber, callNumber, mobile, null, 5)
                // The private-number route ends up on the SIP path, so it also passes the
                // RECORD_AUDIO request and the checks in callSip1.
                callSip(callNumber,customerId = customerId,customerName = customerName)
            }else{
                // Reached when the service number is neither a double-call nor a private number.
                // The user is sent to CallOutTypeActivity to pick one.
                ConfirmDialog(
                    this,
                    "当前未设置外呼显示号码，请前往设置",
                    true,
                    sureBtnTips = "去设置"
                ).setSureListener {
                    startActivity(Intent(this, CallOutTypeActivity::class.java))
                }.show()
            }
        } else {
            callSip(callNumber, customerId = customerId,customerName = customerName)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**权限检查和申请方法*/
    private fun callSip(callNumber: String, customerId: String?, customerName: String?) {
        // RECORD_AUDIO is requested before any SIP call. callSip1 runs from the callBack block.
        with(PermissionUtil.with(this as FragmentActivity)) {
            rxPermissions = RxPermissions(this@BaseCallActivity)
            request(Manifest.permission.RECORD_AUDIO)
        }.callBack {
            callSip1(callNumber, customerId = customerId,customerName = customerName)
        }.build()
    }

    private fun callSip1(callNumber: String, customerId: String?, customerName: String?) {
        XLog.d("currentCallPattern>>${Config.currentCallPattern}")
        XLog.e(
            "Config.explicitNumberType>>${Config.explicitNumberType}\n" +
                    "Config.serviceNumber>>${Config.serviceNumber}\n" +
                    "Config.numberPoolId>>${Config.numberPoolId}"
        )
        //        Config.explicitNumberType    1:选号码    2:直接选择号码池
        if (((Config.explicitNumberType == 1 && Config.serviceNumber.isEmpty()) || Config.explicitNumberType == 2 && Config.numberPoolId.isEmpty())) {
            showToast("请前往“我的”中选择外显号码")
            return
        }
        if (!Config.isSipRegisterSuccess) {
            showToast("语音通讯还未注册成功，请稍后重试")
            return
        }

        // The private-line pattern returns here. It skips both the hang-up of a stale SIP call
        // below and the saving of CallInfoBean into CallForeService.
        if (Config.currentCallPattern == CallPattern.privateLineCall) {//隐私线路
            callPresenter.getExplicitNumberByCallNumber(callNumber,true)
            return
        }
//        当不在空闲或者挂断状态下，发起新的外呼，则先将原来的通话挂断
        if (Config.callState != 0 && Config.callState != SipSignalCode.PJSIP_INV_STATE_DISCONNECTED) {
            union400.uni_udp_log(
                "sipTrace",
                "dict:外呼之前发现本地状态不正确，调用SDK挂断${Config.callState}"
            )
            union400.uni_call_hangupAll()
        }

        // The cellular warning appears only on a mobile network and only when callCellularWarn is
        // 1. Cancelling the dialog leaves nothing saved and sends no request.
        if (isMobileNet() && Config.callCellularWarn == 1) { //  网络外呼,若 callCellularWarn = 1  提示用户
            val confirmText = resources.getString(R.string.is_mobile_net_connect)
            ConfirmDialog(this, confirmText, sureBtnTips = "拨打").setSureListener {

                // The call info, marked "callOut", is saved before the explicit-number request.
                // getExplicitNumberByCallNumberSuccess later adds callAttributes to the same
                // CallForeService state.
                with(CallForeService) {
                    saveCallInfo(
                        CallInfoBean(
                            callNumber,
                            "callOut",
                            customerId,
                            customerName
                        )
                    )
                    XLog.e("CallForeService.callInfo初始赋值>>$callInfo")
                }
                callPresenter.getExplicitNumberByCallNumber(callNumber,true)
            }.show()
        } else {
            with(CallForeService) {
                saveCallInfo(
                    CallInfoBean(
                        callNumber,
                        "callOut",
                        customerId,
                        customerName
                    )
                )
                XLog.e("callInfo>>发起外呼时存储>>$callInfo")
            }
            callPresenter.getExplicitNumberByCallNumber(callNumber,true)
        }
    }

    /**坐席未绑定手机号时提示前往绑定，返回是否未绑定*/
    private fun toBindAgentMobile(mobile: String): Boolean {
        // Returns true after showing the binding dialog, whose confirm button opens
        // UserInfoActivity. Callers stop their call flow when it returns true.
        if (mobile.isEmpty() || mobile.isBlank()) {
            ConfirmDialog(
                this,
                resources.getString(R.string.no_bind_mobile_tips),
                sureBtnTips = "去绑定"
            ).setSureListener {
                startActivity(Intent(this, UserInfoActivity::class.java))
            }.show()
            return true
        }
        return false
    }

    override fun getDialOutStateSuccess(resBean: CtiResBean) {}

    override fun getJxgPhoneActivateStatusSuccess(resBean: JxgCallStatusResBean, b: DoubleCallReqBean) {
        // Null calling or virtual_number values are shown as empty strings.
        CallPhoneAuthorityDialog(
            this, b.calling ?: "",
            b.virtual_number ?: ""
        ).show()
    }




    override fun doubleCallSuccess(b: DoubleCallResBean) {
        ConfirmDialog(
            this,
            resources.getString(R.string.calling_tips),
            false,
            "我知道了",
            null,
            true
        ).show()
    }

    /**
     * 隐私小号外呼成功后拨打返回的号码
     */
    override fun privateCallSuccess(b: PrivateCallResBean) {
        // tel_X is interpolated into the URI even when null, but the dialer starts only when tel_X
        // is non-null.
        with(PermissionUtil.with(this as FragmentActivity)) {
            rxPermissions = RxPermissions(this@BaseCallActivity)
            request(Manifest.permission.CALL_PHONE)
        }.callBack {
            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${b.tel_X}"))
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (b.tel_X != null)
                startActivity(callIntent)
        }.build()
    }

    override fun setCtiCallOutStatusSuccess(isSipCall: Boolean) {
        // SIP calls return without a dialog. Only non-SIP callouts show the calling tips.
        if (isSipCall) return
        ConfirmDialog(this, resources.getString(R.string.calling_tips), false, "我知道了", null, true)
            .show()
    }

    override fun ctiHangupSuccess() {
        PhoneContextualModelUtils.stopRingsAndVibrator()
        XLog.tag("UNISDKLocal").e("调用cti成功")
        // Ring and vibration stop first, and callIdNum is reset to 0. Then every SDK call is hung
        // up; only a return value of 0 is logged as success.
        CallForeService.callIdNum = 0
        UNISDKManager.getUnisdkManager().hangUpAll().apply {
            if (this == 0) XLog.tag("UNISDKLocal").e("挂断成功")
        }
    }

    override fun getExplicitNumberByCallNumberSuccess(b: ExplicitNumberByCallNumberBean) {
        if (b.explicit_number.isNullOrEmpty()) {
            showToast("外显号码不能为空")
        } else {
            // Missing province or city fields become empty strings. For example, province "P" with
            // a null city gives callAttributes "P ".
            val province = b.mobile?.province ?: ""
            val city = b.mobile?.city ?: ""

            with(CallForeService) {
                callAttributes = "$province $city"
                XLog.d("CallForeService.callInfo设置归属地>>$callInfo")
            }
        }
    }

    @Subscriber(tag = "getCtiAgentDialOutRes")
    fun getCtiAgentDialOutResInfo(resBean: CtiResBean) {
        // A null retcode or any retcode other than 200 is a failure. Only two retmsg substrings
        // are acted on, and any other failure message is ignored.
        if (resBean.retcode == null || resBean.retcode != 200) {
            if (resBean.retmsg?.contains("number is forbid to call") == true) {
                showToast("此号码为黑名单，禁止外呼")
                // A blacklisted number shows a toast, then getDialOutStateFailed asks the
                // presenter to hang up with the blacklist reason.
                getDialOutStateFailed()
            } else if (resBean.retmsg?.contains("callsession is exist") == true) {
                callPresenter.setCtiAutoHangup()
            }
        }
    }

    //根据被叫号码获取外显号码失败
    override fun getExplicitNumberByCallNumberError(msg: String, code: Int, isNetError: Boolean) {
        // In a CallActivity the screen closes first, but the toast below is still shown in every
        // case.
        if (this is CallActivity)
            finish()

        // Code 280009 gets a fixed prompt to choose an explicit number. Otherwise the server
        // message is shown, or a generic failure text when the message is empty.
        if (code == 280009) {
            XLog.e("请前往“我的”中选择外显号码   280009")
            showToast("请前往“我的”中选择外显号码")
        } else if (msg.isEmpty()) {
            showToast("请求失败")
        } else {
            showToast(msg)
        }
    }

    /**
     * YKFAPP-299:云客服隐私小号外呼取消客户自带A路，详见描述（废弃不用）
     * 隐私小号外呼方式请求成功（外呼号码：虚拟号码 or 物理号码）
     * */
    @Deprecated("""YKFAPP-299:云客服隐私小号外呼取消客户自带A路，详见描述（废弃不用）""")
    override fun getPrivateCallTypeSuccess(
        number: String,
        b: DoubleCallReqBean,
        type: Int?,
        customerId: String? ,
        customerName: String?
    ) {
        // Type 2 places a private call after the bound-mobile check. Any other type, including
        // null, falls back to the SIP path.
        if (type == 2) {//虚拟号码
            if (toBindAgentMobile(LoginPreferences.getPreferences().getMobile())) return
            callPresenter.privateCall(b)
        } else { //物理号码
            callSip(number, customerId = customerId,customerName = customerName)
        }
    }

    /**获取cti回拨失败之后统一处理*/
    override fun getDialOutStateFailed() {
        // Every failed dial-out goes through this one CTI hang-up, tagged with the blacklist
        // reason string.
        callPresenter.setCtiHangup("黑名单挂断")
    }


    override fun login(isReLogin: Boolean) {
        super.login(isReLogin)
    }


    @Subscriber(tag = "logoutApp")
    private fun logoutApp() {
    }

    override fun ctiAgentPlayDtmfSuccess() {}


    override fun callTimerSeconds(seconds: Long) {
        XLog.e("通话计时回调>>$seconds")
        // The callback delivers seconds, and formatSeconds receives milliseconds without hours.
        // For example, 75 seconds is passed as 75000.
        callSecondsTextView?.text=(seconds*1000).formatSeconds(hasHours=false)
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
