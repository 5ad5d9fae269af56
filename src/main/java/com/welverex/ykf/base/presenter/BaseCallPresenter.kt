/*
 * Tracks outbound SIM calls through the phone's call log, a local record store and the server, and
 * drives CTI dial, hangup, DTMF and polling requests. A SIM call record is pushed once before the
 * call connects and once after it. After the call, the newest matching outgoing call-log entry is
 * read and the recording is searched for with growing delays, then uploaded; a non-empty upload
 * reply deletes the local record. Leftover records are replayed according to their upload status.
 * CTI results reach the view or EventBus by tag, and dialOutBean, set only by a successful SIP
 * dial-out, lets auto hangup redial.
 */
package com.welverex.ykf.base.presenter

import android.content.ContentResolver
import android.database.Cursor
import android.provider.CallLog

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.formatToDate
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.CtiReqBean
import com.welverex.ykf.base.ivew.IBaseCallView
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.bean.DoubleCallReqBean
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.bean.SimCallReqBean
import com.welverex.ykf.call.bean.VerifyCallNumberReqBean
import com.welverex.ykf.call.bean.toSimCallLogBean
import com.welverex.ykf.call.db.bll.SimCallRecordBll
import com.welverex.ykf.call.tools.getVoiceFile
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.SimCallConfig
import com.welverex.ykf.common.config.SimCallRecordStatus
import com.welverex.ykf.common.config.SimVoiceStatus
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.customer.CustomerService
import com.garvaren.sdk.union400

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.simple.eventbus.EventBus

class BaseCallPresenter : BasePresenter<IBaseCallView>() {

    /**
     * startCallTimer sets this so that a second call does not start another timer. This class
     * never clears it, though callers can, since it is public.
     */
    var hasStartCallTimer = false
    /**
     * requestCallInfo sets these two flags when a response shows a matching session id or a
     * call_talking command. They carry over between polls, so the two events may arrive in
     * different responses, and both are reset once both have been seen.
     */
    var hasReqCallConnect = false
    var hasReqSessionId = false
    /**
     * Each Retrofit service is created through mManager on first use and then reused for the
     * presenter's lifetime.
     */
    private val callService: CallService by lazy { mManager.obtainRetrofitService(CallService::class.java) }
    private val baseService: BaseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }
    private val customerService: CustomerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }
    /**
     * The agent number and tenant id are read from login preferences once, on first use. Every
     * later CtiReqBean reuses these cached values.
     */
    private val agentNum by lazy {
        loginPreferences.getAgentNum()
    }
    private val tenantId by lazy {
        loginPreferences.getTenantId()
    }
    /**
     * The local store of SIM call records keyed by call id. The upload steps below update a
     * record's state or voice path, and delete the record after a recording upload returns a
     * non-empty body.
     */
    internal val callBll: SimCallRecordBll by lazy {
        SimCallRecordBll(MyApplication.getInstance())
    }

    /**
     * 断网再次上传所有保存到本地的数据
     */
    fun uploadAllHasRecordCallData() {
        // This reads the set returned by queryAllCallRecordWithRecordCallback, while
        // uploadAllSimCallData replays queryAllCallRecord. Both go through the same status
        // dispatch.
        val list = callBll.queryAllCallRecordWithRecordCallback()
        XLog.i("上传断网后的数据>>$list")
        uploadAllSimCallLocalData(list)
    }

    /**
     * 延时后上传本地保存的所有通话数据
     */
    fun uploadAllSimCallData() {
        // Waits 500 ms on an io thread before reading the store, so the query and the view
        // callbacks triggered by the dispatch run off the main thread.
        addDispose(
            Observable.just("1")
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe {
                    uploadAllSimCallLocalData(callBll.queryAllCallRecord())
                }
        )

    }

    /**
     * 从本地数据库中获取未上传的数据一条条进行上传
     */
    fun uploadAllSimCallLocalData(list: List<SimCallDBBean>) {
        XLog.i("uploadAllSimCallData>>$list")
        // Dispatches each record by upload_status. notUpload and uploadBeforeRecord ask the view
        // for call-log permission. readCallRecordSuccess pushes the session and then the
        // recording. uploadSuccess only uploads the recording, and any other status is skipped.
        // For example, a record at uploadSuccess with an empty voice_path is reported to the view
        // as uploaded without any request.
        list.forEach {
            if (it.upload_status == SimCallRecordStatus.notUpload) {
                view.requestCallLogPermission(it)
            } else if (it.upload_status == SimCallRecordStatus.uploadBeforeRecord) {
                view.requestCallLogPermission(it)
            } else if (it.upload_status == SimCallRecordStatus.readCallRecordSuccess) {
                uploadSimCallHistoryRecord(it)
            } else if (it.upload_status == SimCallRecordStatus.uploadSuccess) {
                if (it.voice_path?.isNotEmpty() == true) {
                    // A null id becomes an empty string, which is then sent as the sessionId form
                    // field.
                    uploadSimVoiceRecordByPath(it.id ?: "", it.voice_path ?: "")
                } else {
                    view.uploadSimCallRecordSuccess(it.toSimCallLogBean(), true)
                }

            }

        }
    }

    /**
     * 上传本地未上传的历史通话记录数据
     */
    private fun uploadSimCallHistoryRecord(b: SimCallDBBean) {

        // Rebuilds the session request from stored fields: caller_number becomes ani,
        // called_number becomes dnis and callDate becomes start_time.
        val bean = SimCallReqBean(
            b.id,
            b.agent_id,
            b.tenant_id,
            ani = b.caller_number,
            dnis = b.called_number,
            duration = b.duration,
            start_time = b.callDate
        )
        val observable = callService.simPushSession(bean)
        // With a voice path, the store is updated through updateCallRecordUploadSuccessById before
        // the recording is sent; without one, only the view is told. Errors are not handled, so
        // the record's state stays as it was.
        requestNetwork(observable, isShow = false, isShowToast = false, onSuccess = {
            if (b.voice_path?.isNotEmpty() == true) {
                callBll.updateCallRecordUploadSuccessById(b.id ?: "")
                uploadSimVoiceRecordByPath(b.id ?: "", b.voice_path ?: "")
            } else {
                view.uploadSimCallRecordSuccess(b.toSimCallLogBean(), true)
            }
        })
    }

    /**
     * Does nothing when the path is not an existing regular file, which leaves the local record in
     * place.
     */
    internal fun uploadSimVoiceRecordByPath(sessionId: String, voicePath: String) {
        val file = File(voicePath)
        if (file.exists() && file.isFile) {
            uploadSimVoiceRecord(sessionId, file)
        }
    }

    /**
     * 根据拨打的电话号码，获取通话记录信息中通话信息
     * 步骤一：开始查找通话记录
     */
    fun startQueryCallLog(
        callNumber: String,
        callId: String,
        isRecord: Boolean = false,
        simBean: SimCallDBBean?
    ) {
        // Replayed records are queried at once on the calling thread; a live call first waits 500
        // ms on an io thread.
        if (isRecord) {
            queryCallLog(callNumber, callId, isRecord, simBean)
            return
        }
        addDispose(
            Observable.just("1")
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe {
                    queryCallLog(callNumber, callId, isRecord, simBean)
                }
        )
    }

    /**
     * 根据拨打的电话号码，获取通话记录信息中通话信息
     * 步骤二：查询到后触发后续查询录音逻辑
     */
    private fun queryCallLog(
        callNumber: String,
        callId: String,
        isRecord: Boolean = false,
        simBean: SimCallDBBean?
    ) {
        // These are the columns read by getCallLogInfo. Each must be listed here, or
        // getColumnIndexOrThrow will throw.
        val STRArr =
            arrayOf(
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE
            )
        val cr: ContentResolver = MyApplication.getInstance().contentResolver
        XLog.d("SimCallConfig.currentCallStartDate>>${SimCallConfig.currentCallStartDate}")
        // projection holds the arguments for the two placeholders: the dialled number and the
        // outgoing call type as a string. This excludes incoming and missed calls to the same
        // number.
        val where = "number=? and type=?"
        val projection =
            arrayOf(
                callNumber,
                "${CallLog.Calls.OUTGOING_TYPE}"
            )
        // 按照时间递减排列，只取第一条，防止一个号码可能有多个通话记录
        val sortOrder = CallLog.Calls.DEFAULT_SORT_ORDER

        // Reading the call log needs the READ_CALL_LOG permission. A null cursor skips every step
        // below.
        val cursor: Cursor? = cr.query(
            CallLog.Calls.CONTENT_URI, STRArr, where, projection, sortOrder
        )

        // Only the first row is used, which under the default sort is the newest entry.
        if (cursor?.moveToNext() == true) {
            val callLog = getCallLogInfo(cursor)
            callLog.callId = callId
            if (simBean != null) {
                // For a stored record, the entry is accepted only if the record's create_date is
                // strictly earlier than the call-log time, or equal to it as the same formatted
                // string. This keeps an older call to the same number from being attached to a
                // newer record. A null create_date rejects the entry.
                val date = simBean.create_date?.formatToDate("yyyy-MM-dd HH:mm:ss")
                val isSearchHistory = simBean.create_date != null && ((date?.before(
                    callLog.callDate?.formatToDate("yyyy-MM-dd HH:mm:ss")
                ) == true) || (simBean.create_date == callLog.callDate))
                if (isSearchHistory) {
                    view.queryCallLogSuccess(callLog, isRecord)
                }
            } else {
                view.queryCallLogSuccess(callLog, isRecord)
            }
            XLog.d("callId>>$callId" + "callLog>>" + Gson().toJson(callLog))
        }
        cursor?.close()
    }

    /**
     * 通话接通前上传话单信息
     */
    fun uploadSimCallRecordBeforeCall(reqBean: SimCallReqBean) {
        // Only success is acted on, by marking the record through
        // updateCallBeforeUploadSuccessById; errors leave the record unchanged.
        val observable = callService.simPushSession(reqBean)
        requestNetwork(observable, isShow = false, isShowToast = false, onSuccess = {
            XLog.i("before 上传话单数据成功")
            callBll.updateCallBeforeUploadSuccessById(reqBean.id ?: "")
        })
    }

    /**
     *  通话接通后上传话单信息
     */
    fun uploadSimCallRecord(
        b: SimCallLogBean, simCallInfo: SimCallDBBean,
        isRecord: Boolean = false
    ) {
        // The request is built from the stored record, not from the call-log bean b, which is only
        // passed back to the view.
        val bean = SimCallReqBean(
            simCallInfo.id,
            simCallInfo.agent_id,
            simCallInfo.tenant_id,
            ani = simCallInfo.caller_number,
            dnis = simCallInfo.called_number,
            duration = simCallInfo.duration,
            start_time = simCallInfo.callDate
        )
        val observable = callService.simPushSession(bean)
        // Unlike the replay path, failures are reported to the view with the same isRecord flag.
        requestNetwork(observable, isShow = false, isShowToast = false, onError = { _, _, _ ->
            view.uploadSimCallRecordFail(b, isRecord)
        }, onSuccess = {
            XLog.i("上传话单数据成功")
            callBll.updateCallRecordUploadSuccessById(simCallInfo.id ?: "")
            view.uploadSimCallRecordSuccess(b, isRecord)
        })
    }

    /**
     * 获取录音文件，并上传结束到服务端
     * 步骤一：查找录音文件
     * 步骤二：找到后上传，不存在再查询
     */
    fun queryCallVoice(callLog: SimCallLogBean, delayTime: Long = 0, isRecord: Boolean = false) {
        XLog.d("isRecord：$isRecord" + ">>queryCallVoice>>$callLog")
        // A null result means no recording was found for this call-log entry yet.
        val voiceFile = callLog.getVoiceFile()
        XLog.d("${voiceFile?.lastModified()?.formatDateStr("yyyy-MM-dd HH:mm:ss")}>>voiceFile:$voiceFile")
        //通话记录添加录音地址
        if (voiceFile?.isFile == true) {
            // Falls back to SimCallConfig.currentCallId when the bean has no call id, but the
            // voice path is saved only when the id is present.
            uploadSimVoiceRecord(callLog.callId ?: SimCallConfig.currentCallId, voiceFile)
            //修改通话记录中的录音地址
            callLog.callId?.let { callBll.updateVoicePathById(voiceFile.absolutePath, it) }
        }
        // For a replayed record with no recording, the local record is deleted outright instead of
        // retried.
        if (voiceFile == null && isRecord) {
            callLog.callId?.let {
                XLog.d("历史数据未查询到录音文件，直接删除")
                callBll.deleteCallRecordById(it)
            }
            return
        }
        if (voiceFile == null) {
            // The retry ladder goes through getDelayTime. A first call with delayTime 0 waits 5 s,
            // then 15 s, then 40 s. At 40 this check fails and the record is marked
            // readVoiceFileFail, so at most four lookups span about 60 seconds. Retries pass only
            // callLog and delayTime, so isRecord is false on every retry.
            if (delayTime < 40) {
                queryCallVoiceDelay(callLog, delayTime = getDelayTime(delayTime))
            } else {
                XLog.i("未查询到正确的录音，修改录音状态为不可查询>>isRecord：$isRecord>>id：${callLog.callId}")
                callLog.callId?.let {
                    callBll.updateVoiceUploadStatusById(
                        SimVoiceStatus.readVoiceFileFail,
                        it
                    )
                }
            }

        }
        // This logging runs on every call, including after a retry was scheduled or an upload
        // started.
        val s = "通话id：${SimCallConfig.currentCallId}>>" +
                if (voiceFile == null) "未获取到录音文件，延时时间：${delayTime}s" else "获取到录音文件：$voiceFile"
        XLog.i(s)
        // The trace line is handed to union400.uni_udp_log on an io thread rather than the
        // caller's thread.
        addDispose(
            Observable.just("1").subscribeOn(Schedulers.io()).subscribe {
                union400.uni_udp_log("simTrace", "simOut dict:$s")
            }
        )
    }

    private fun queryCallVoiceDelay(callLog: SimCallLogBean, delayTime: Long) {
        XLog.i("延时查询录音文件>>${delayTime}s")
        // The delay here is in seconds, unlike the millisecond delays elsewhere in the class.
        addDispose(
            Observable.just("1")
                .subscribeOn(Schedulers.io())
                .delay(delayTime, TimeUnit.SECONDS, Schedulers.io())
                .subscribe {
                    queryCallVoice(callLog, delayTime)
                }
        )
    }

    /**
     * 上传录音文件到服务端，成功后删除本地通话记录
     */
    private fun uploadSimVoiceRecord(sessionId: String, voiceFile: File) {
        // The file is sent as the part recordFile under its own name, and the session id goes in a
        // separate sessionId form field.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile)
        val part =
            MultipartBody.Part.createFormData("recordFile", voiceFile.name, requestBody)
        val part2 = MultipartBody.Part.createFormData("sessionId", sessionId)
        val observable = callService.uploadSimVoiceFile(part, part2)
        // Errors are ignored, and a success with an empty body also keeps the record. Either case
        // leaves it in the store for a later replay.
        requestNetwork(observable, isShow = false, isShowToast = false, onError = { _, _, _ ->
        }, onSuccess = {
            if (it.isNotEmpty()) {
                callBll.deleteCallRecordById(sessionId)
            }
        })
    }

    /**
     *  根据游标源数据获取对应的通话记录信息
     */
    private fun getCallLogInfo(c: Cursor): SimCallLogBean {
        // CACHED_NAME can be null when the number has no cached contact, and getString then
        // returns null.
        val contact = c.getString(c.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME))
        val number = c.getString(c.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
        // DATE is in epoch milliseconds. It is kept raw and also formatted as yyyy-MM-dd HH:mm:ss,
        // the form queryCallLog compares against create_date.
        val calldate = c.getLong(c.getColumnIndexOrThrow(CallLog.Calls.DATE))
        val duration = c.getInt(c.getColumnIndexOrThrow(CallLog.Calls.DURATION))
        val type = c.getInt(c.getColumnIndexOrThrow(CallLog.Calls.TYPE))
        return SimCallLogBean(
            contact,
            number,
            calldate,
            calldate.formatDateStr("yyyy-MM-dd HH:mm:ss"),
            duration,
            type
        )
    }

    /**
     * 验证手机号是否可以拨打,通过后再拨打
     */
    fun verifyMobile(callNumber: String, customerId: String?, customerName: String?) {
        // Uses the default request options, unlike the silent uploads. The number and customer
        // fields are passed to the view unchanged.
        val observable = callService.verifyMobile(VerifyCallNumberReqBean(callNumber))
        requestNetwork(observable, onSuccess = {
            XLog.d("verifyMobile>>$it")
            view.reqVerifyNumberSuccess(it, callNumber, customerId, customerName)
        }
        )
    }

    /*
    * 双呼
    * */
    fun doubleCall(b: DoubleCallReqBean) {
        val observable = callService.doubleCall(b)
        requestNetwork(observable, onSuccess = {
            view.doubleCallSuccess(it)
        })
    }

    /*
       * 获取私密小号类型
       * */
    @Deprecated(message = "YKFAPP-299:云客服隐私小号外呼取消客户自带A路，详见描述（废弃不用）")
    fun privateCallNumberType(
        number: String,
        called: String,
        b: DoubleCallReqBean,
        customerId: String?,
        customerName: String?
    ) {
        val observable = callService.privateNumberType(number)
        // The progress indicator is closed on both error and success; only success reports the
        // returned type.
        requestNetwork(observable, isShow = false, onError = { _, _, _ ->
            view.closeProgress()
        }, onSuccess = {
            view.closeProgress()
            view.getPrivateCallTypeSuccess(called, b, it.type, customerId, customerName)
        })
    }

    /*
    * 双呼双外显
    * */
    fun privateCall(b: DoubleCallReqBean) {
        val observable = callService.privateCall(b)
        requestNetwork(observable, onSuccess = {
            view.privateCallSuccess(it)
        })
    }

    /*
   * 根据销售联系人的电话获取对应外显电话
   * */
    fun getExplicitNumberByCallNumber(dnis: String, isSipCall: Boolean = false) {
        XLog.i("请求外显号码数据")
        val observable = callService.getExplicitNumberByCallNumber(dnis)
        // Runs with progress shown. Errors pass the message, code and network flag to the view.
        requestNetwork(observable, isShow = true, onError = { errorMsg, code, isNetError ->
            view.getExplicitNumberByCallNumberError(errorMsg, code, isNetError)
        }, onSuccess = {
            XLog.d("getExplicitNumberByCallNumber>>$dnis")
            view.getExplicitNumberByCallNumberSuccess(it)
            if (it.explicit_number.isNullOrEmpty()) {
                // The view has already received the result. An empty or null explicit_number stops
                // here with a toast; any other value goes on to the CTI dial-out.
                view.showToast("外显号码不存在，请稍后再试")
            } else {
                setCtiCallOutStatus(dnis, it.explicit_number, isSipCall)
            }
        })
    }

    internal fun setCtiCallOutStatus(
        dnis: String,
        explicitNumber: String?,
        isSipCall: Boolean
    ) {
        // agentDialout dials dnis with explicitNumber as the displayed number, for the cached
        // agent and tenant.
        val bean = CtiReqBean(
            command = "agentDialout",
            dialdisplay = explicitNumber,
            dialdnis = dnis,
            agentnum = agentNum,
            tenantid = tenantId
        )
        union400.uni_udp_log("sipTrace", "dict:" + Gson().toJson(bean))
        val observable = baseService.ctiOption(bean)
        // An empty error message is replaced by a default toast text.
        requestNetwork(observable, isShow = false, isShowToast = false, onError = { s, _, _ ->
            view.showToast(s.ifEmpty { "呼叫失败，请稍后重试" })
        }, onSuccess = {
            XLog.d("cti外呼设置成功：$it")
            union400.uni_udp_log("sipTrace", "dict:" + Gson().toJson(it))
            view.setCtiCallOutStatusSuccess(isSipCall)
            if (isSipCall) {
                // Only SIP dial-outs are remembered for setCtiAutoHangup. Polling for the dial-out
                // result starts only when Config.isCtiPull is set.
                dialOutBean = bean
                if (Config.isCtiPull) {
                    requestCallBeforeInfo(dnis)
                }
            }
        })
    }

    fun setCtiHangup(from: String) {
        val bean = CtiReqBean(
                command = "agentHangup",
                agentnum = agentNum,
                tenantid = tenantId
        )
        union400.uni_udp_log("sipTrace", "$from dict:" + Gson().toJson(bean))
        val observable = baseService.ctiOption(bean)
        // The view is told the hangup succeeded on error as well, so it proceeds the same way in
        // both cases.
        requestNetwork(observable, isShow = true, isShowToast = false, onError = { _, _, _ ->
            view.ctiHangupSuccess()
        }, onSuccess = {
            XLog.tag("UNISDKLocal").d("cti挂断成功：$it")
            view.ctiHangupSuccess()
        })
    }


    fun setAgentPlayDtmf(dtmfStr: String) {
        val bean = CtiReqBean(
            command = "agentPlayDtmf",
            agentnum = agentNum,
            tenantid = tenantId,
            dtmf = dtmfStr
        )
        val observable = baseService.ctiOption(bean)
        // Unlike hangup, errors here are shown as toasts, and the view hears only of success.
        requestNetwork(observable, isShow = false, isShowToast = true, onSuccess = {
            XLog.tag("UNISDKLocal").d("二次拨号成功：$it")
            view.ctiAgentPlayDtmfSuccess()
        })
    }

    /**
     * 获取主叫号码的激活状态，已激活则直接双呼
     */
    fun getJxgPhoneActivateStatus(
        b: DoubleCallReqBean
    ) {
        // With a null calling number, nothing is requested. An is_activate of exactly 1 starts
        // doubleCall at once; null or any other value hands the status to the view.
        b.calling?.let {
            val observable = callService.getJxgPhoneStatus(it)
            requestNetwork(observable, onSuccess = {
                if (it.is_activate == null || it.is_activate != 1) {
                    view.getJxgPhoneActivateStatusSuccess(it, b)
                } else {
                    doubleCall(b)
                }
            })
        }
    }

    /**
     * Set only by a successful SIP setCtiCallOutStatus and never cleared in this class;
     * setCtiAutoHangup reads it.
     */
    private var dialOutBean: CtiReqBean? = null

    // 轮询cti回调，直到获取到外呼结果
    private fun requestCallBeforeInfo(callNumber: String) {
        // The polling request carries no command, only the agent and tenant.
        val bean = CtiReqBean(
                agentnum = agentNum,
                tenantid = tenantId
        )
        val callbackObservable = baseService.ctiCallback(bean)
        // Polls with no delay or attempt limit. Errors, and any response whose command is not
        // agentDialout, trigger another request. The first agentDialout response is posted under
        // the tag getCtiAgentDialOutRes and ends the loop; callNumber is only carried forward.
        requestNetwork(callbackObservable, isShow = false, isShowToast = false, onError = { _, _, _ ->
            XLog.e("请求callID数据失败")
            requestCallBeforeInfo(callNumber)
        }, onSuccess = {
            XLog.d("请求callID数据成功>>$it")
            if (it.command?.isNotEmpty() == true && it.command == "agentDialout") {
                EventBus.getDefault().post(it, "getCtiAgentDialOutRes")
            } else {
                requestCallBeforeInfo(callNumber)
            }
        })
    }


    private fun requestCallId(callNumber: String, callOutBean: CtiReqBean) {
        addDispose(
                Observable.just(1)
                        .delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                        })
    }


    fun requestCallInfo(callNumber: String) {
        val bean = CtiReqBean(
                agentnum = agentNum,
                tenantid = tenantId
        )
        val callbackObservable = baseService.ctiCallback(bean)
        // Keeps polling until both a session id for callNumber and a call_talking command have
        // been seen. For example, a first response with sessionid set and dnis equal to callNumber
        // posts getCallIdSuccess and polls again. A second response with call_talking posts
        // getCallConnectSuccess; both flags are now true, so they are reset and polling stops.
        // Errors retry immediately.
        requestNetwork(callbackObservable, isShow = false, isShowToast = false, onError = { _, _, _ ->
            XLog.e("请求callID数据失败")
            requestCallInfo(callNumber)
        }, onSuccess = {
            XLog.d("请求callID数据成功>>$it")
            if (it.sessionid?.isNotEmpty() == true && it.dnis == callNumber) {
                hasReqSessionId = true
                EventBus.getDefault().post(it, "getCallIdSuccess")
            }
            if (it.command?.isNotEmpty() == true && it.command == "call_talking") {
                hasReqCallConnect = true
                EventBus.getDefault().post(it, "getCallConnectSuccess")
            }
            if (hasReqCallConnect && hasReqSessionId) {
                hasReqCallConnect = false
                hasReqSessionId = false
            } else {
                requestCallInfo(callNumber)
            }
        })
    }

    fun requestCustomerInfo(customerId: String) {
        val observable = customerService.customerDetail(customerId)
        requestNetwork(observable, onSuccess = {
        })
    }

    fun setCtiAutoHangup() {
        val bean = CtiReqBean(
                command = "agentHangup",
                agentnum = agentNum,
                tenantid = tenantId
        )
        // Does nothing unless a SIP dial-out has succeeded. The hangup uses a fresh bean, and both
        // error and success redial the remembered dialdnis and dialdisplay as a SIP call, which
        // sets dialOutBean again on success.
        dialOutBean?.apply {
            union400.uni_udp_log(
                    "sipTrace",
                    "cti auto hangup调用 dict:" + Gson().toJson(bean)
            )
            val observable = baseService.ctiOption(bean)
            requestNetwork(observable, isShow = true, isShowToast = false, onError = { _, _, _ ->
                XLog.e("setCtiAutoHangup   error")
                setCtiCallOutStatus(dialdnis!!, dialdisplay!!, true)
            }, onSuccess = {
                XLog.d("setCtiAutoHangup   success")
                XLog.tag("UNISDKLocal").d("cti挂断成功：$it")
                setCtiCallOutStatus(dialdnis!!, dialdisplay!!, true)
            })
        }
    }

    fun startCallTimer() {
        if (hasStartCallTimer) {
            return
        }
        hasStartCallTimer = true
        // interval emits 0 at once and then 1, 2 and so on each second on the main thread, so
        // callTimerSeconds receives the elapsed seconds. take(Long.MAX_VALUE) leaves it
        // effectively unbounded until disposed.
        addDispose(
                Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .take(Long.MAX_VALUE)
                        .subscribeWith(object : DisposableObserver<Long>() {
                            override fun onNext(aLong: Long) {
                                mMvpView.callTimerSeconds(aLong)
                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onComplete() {
                            }
                        })
        )
    }

    /**
     * Maps 5 to 15 and 15 to 40, and maps 0 or any other value to 5. queryCallVoice stops retrying
     * once the value reaches 40.
     */
    private fun getDelayTime(delayTime: Long): Long {
        return when (delayTime) {
            5L -> 15L
            15L -> 40L
            else -> 5L
        }
    }
}
