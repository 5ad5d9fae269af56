/*
 * Keeps a SIP account registered from a JobScheduler job. onCreate registers this service as the
 * SDK's call, network and SIP-log callback, and starts a background Handler thread. onStartJob
 * forwards each job's id to that thread as a message code, so job id 1 runs SIP registration and
 * job id 2 runs the keep-alive branch. The SDK reports the registration result through
 * uni_reg_state2. On success it finishes the current job and schedules a periodic job with id 2.
 * On a failed status it posts another registration message. mHandler is lateinit, so onCreate must
 * run before onStartJob.
 */
package com.welverex.ykf.call.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import cn.talrator.merchant.library.LoginPreferences
import com.elvishew.xlog.XLog
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.login.bean.UserInfoResBean
import com.garvaren.sdk.union400
import com.garvaren.sdkcb.ICallback
import com.garvaren.sdkcb.UNISDKManager
import com.garvaren.sdkcb.UniCallback
import java.util.Arrays

class CallJobService : JobService(), ICallback, UniCallback.INetWork, UniCallback.Sip_Log {
    /**
     * The lazy delegate reads the stored login data once per service instance, so a later login
     * change is not seen until the service is recreated.
     */
    private val userInfo by lazy {
        LoginPreferences.getPreferences().getObject("userInfo", UserInfoResBean::class.java)
    }
    private val last_state = arrayOf(
        intArrayOf(0, 0, 0, 0, 0, 0),
        intArrayOf(0, 0, 0, 0, 0, 0),
        intArrayOf(0, 0, 0, 0, 0, 0),
        intArrayOf(0, 0, 0, 0, 0, 0),
        intArrayOf(0, 0, 0, 0, 0, 0),
        intArrayOf(0, 0, 0, 0, 0, 0)
    )

    override fun inCommingCall(p0: Int, p1: String?) {
        XLog.tag("UNISDKLocal").d("inCommingCall>>>call_id:${p0}>>>str:${p1}")

    }

    override fun call_state(p0: Int, p1: IntArray?) {
        XLog.tag("UNISDKLocal").d("call_state>>>callid:${p0}>>>ints:${Arrays.toString(p1)}")
    }

    override fun uni_reg_state2(p0: Int, p1: IntArray?) {
        XLog.tag("UNISDKLocal").d("uni_reg_state2>>>i:${p0}>>>state:${Arrays.toString(p1)}")
        // The size check guards the reads of indices 0 and 1 below.
        if (p1 != null && p1.size > 1) {
            // Registration counts as successful only when state[0] is 1 and state[1] is 200, for
            // example [1, 200]; [0, 200] falls through both branches and does nothing.
            if (p1[0] == 1 && p1[1] == 200) {
                // jobParams is null if no job has started yet, and then nothing is finished.
                jobParams?.let { jobFinished(it, false) }
                (getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(
                    JobInfo.Builder(
                        2,
                        ComponentName(this, CallJobService::class.java)
                    )
                        .setPeriodic(900000)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build()
                )
            } else if (p1[1] != 200) {
                // Any status other than 200, such as [1, 401], sends REGISTER_SIP to the handler
                // thread, so registerAcc is tried again.
                mHandler.sendEmptyMessage(CallJobServiceType.REGISTER_SIP)
            }
        }
    }

    override fun uni_on_dtmf_digit(p0: Char) {
        XLog.tag("UNISDKLocal").d("uni_on_dtmf_digit>>>c:${p0}")
    }

    override fun uni_network_state(p0: Float, p1: Float, p2: Float) {
        XLog.tag("UNISDKLocal").d("uni_network_state>>>p0:${p0}>>>p1:${p1}>>>p2:${p2}")

    }

    var callIdNum = 0


    override fun uni_rtp_transport_error() {
        XLog.tag("UNISDKLocal").e("uni_rtp_transport_error")

    }

    override fun uni_sip_tx_log(p0: String?) {
        XLog.tag("UNISDKLocal").d("uni_sip_tx_log>>>s:${p0}")


    }

    override fun uni_sip_rx_log(p0: String?) {
        XLog.tag("UNISDKLocal").d("uni_sip_rx_log>>>s:${p0}")

    }

    /**
     * Holds the parameters of the most recently started job, so a later successful registration
     * can finish it.
     */
    var jobParams: JobParameters? = null

    lateinit var mHandler: JobServiceHandler

    override fun onCreate() {
        super.onCreate()
        XLog.tag("UNISDKLocal").e("CallJobService on Create")
        // These three calls route the SDK's callbacks into this instance, so the uni_* overrides
        // above only fire after onCreate.
        UNISDKManager.getUnisdkManager().setCBInterface(this)
        UNISDKManager.getUnisdkManager().setNetWorkInterface(this)
        UNISDKManager.getUnisdkManager().setSipLogInterface(this)
        // Registration work runs on this dedicated thread instead of the main thread.
        val thread = HandlerThread("JobService_thread").apply { start() }
        mHandler = JobServiceHandler(thread.looper)

    }

    override fun onDestroy() {
        // quitSafely lets messages that are already due run, then stops the thread.
        mHandler.looper.quitSafely()
        super.onDestroy()
    }

    /**
     * Declared inner so it can read userInfo from the service.
     */
    inner class JobServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // msg.what is either a job id from onStartJob or REGISTER_SIP from uni_reg_state2.
            // This works because job ids 1 and 2 equal the CallJobServiceType codes.
            when (msg.what) {
                CallJobServiceType.REGISTER_SIP -> {
                    XLog.tag("UNISDKLocal").e("注册sip")
                    // The message is dropped unless the SDK reports init state 1.
                    if (union400.isInitOk() == 1) {
                        // registerAcc is called only when both the SIP number and the password are
                        // non-null.
                        userInfo?.profile?.sip_number?.let { sipNumber ->
                            userInfo?.profile?.sip_password?.let { sipPassword ->
                                UNISDKManager.getUnisdkManager().registerAcc(
                                    Config.sipDomain,
                                    sipNumber,
                                    sipPassword, Config.sipPort, true
                                )
                            }
                        }
                    }
                }
                CallJobServiceType.saveLife -> {
                    //保活
                    XLog.tag("UNISDKLocal").e("do something for app active all the time")
                }
            }


        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        jobParams = params
        XLog.tag("UNISDKLocal").e("onStartJob")
        params?.let {
            val msg = mHandler.obtainMessage()
            msg.what = it.jobId
            msg.obj = it
            msg.sendToTarget()
        }
        // Returning true tells JobScheduler the work continues on another thread, so the job stays
        // running until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        XLog.tag("UNISDKLocal").e("onStopJob")
        // Returning true asks the scheduler to reschedule the job when the system stops it.
        return true
    }
}
