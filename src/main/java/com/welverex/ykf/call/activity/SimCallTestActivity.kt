/*
 * Runs a test screen that places a phone call and then looks up that call's log entry and
 * recording. Tapping the call button asks for CALL_PHONE, dials the typed number and sets
 * isCalling. When the event bus later delivers an idle call state with isCalling set, the flag is
 * cleared and READ_CALL_LOG is requested, and then the presenter queries the log for the same
 * number. The presenter answers through queryCallLogSuccess, which asks for storage read access
 * and hands the log bean back to the presenter to find the recording. At startup the screen only
 * writes to the log: a secure setting, system info and the files in a recordings folder.
 */
package com.welverex.ykf.call.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater

import cn.talrator.utils.app.blankjUtil.FileUtils
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions

import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.ivew.ISimCallView
import com.welverex.ykf.call.presenter.SimCallPresenter
import com.welverex.ykf.call.tools.printSystemInfo
import com.welverex.ykf.databinding.ActivitySimCallTestBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

import java.io.File

import org.simple.eventbus.Subscriber

class SimCallTestActivity : BaseWelverexActivity<ActivitySimCallTestBinding, ISimCallView, SimCallPresenter>(),
    ISimCallView {

    /**
     * Set only once the dial intent has started and cleared on the next idle state, so an idle
     * event with no call placed from this screen does not start a call-log query.
     */
    var isCalling = false

    override fun initView() {



        //检查是否打开了华为自动录音
        checkHuaweiRecord()



        printSystemInfo()

        // Files in this folder are only written to the log; nothing is read or kept.
        val outCalls = Environment.getExternalStorageDirectory().toString() + "/Sounds/CallRecord"
        XLog.d("path:$outCalls")


        if (FileUtils.isFileExists(outCalls)) {
            // listFiles returns null when the path is not a directory or cannot be read, so the
            // loop below uses a safe call.
            val files = File(outCalls).listFiles()

            files?.forEach {
                XLog.i("file>>$it")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun setListener() {
        binding.layoutTop.imageBack.throttleClick {
            finish()
        }


        binding.btnOpenAutoRecord.throttleClick {
            startHuaweiRecord()
        }

        binding.btnCall.throttleClick {
            startCall()
        }

        binding.btnQuerySimInfo.throttleClick {
            queryLocalNumber()
        }
    }

    /**
     * Receives phone-state integers posted under this tag, which works only because useEventBus
     * returns true; any value other than the three TelephonyManager states is ignored.
     */
    @Subscriber(tag = "refreshPhoneState")
    private fun callStateChange(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                XLog.i("挂断")
                // Only the first idle state after a dial starts a query, because the flag is
                // cleared at once; later idle events do nothing.
                if (isCalling) {
                    isCalling = false
                    requestCallLogPermission()
                }
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                XLog.i("接听")
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                XLog.i("来电响铃")
            }
        }
    }

    private fun requestCallLogPermission() {
        PermissionUtil.with(this).apply {
            setRxPermissions(RxPermissions(this@SimCallTestActivity))
            request(Manifest.permission.READ_CALL_LOG)
            callBack {
                // The number is read from the input again when the query runs, so editing the
                // field during the call changes which number is queried.
                val number = binding.etNumber.text.toString().trim()
                mPresenter.startQueryCallLog(number)
            }
        }.build()
    }

    private fun queryLocalNumber() {
        PermissionUtil.with(this).apply {
            setRxPermissions(RxPermissions(this@SimCallTestActivity))
            request(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
            callBack {
                val manager =
                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // This can be null or empty when the SIM does not expose its number; it is only
                // logged.
                val line1Number: String? = manager.line1Number
                XLog.d("中国电信-simOperatorName:${manager.simOperatorName}>>simOperator:${manager.simOperator}" + ">>sim卡号：$line1Number")
            }
        }.build()
    }

    private fun startCall() {
        PermissionUtil.with(this).apply {
            setRxPermissions(RxPermissions(this@SimCallTestActivity))
            request(Manifest.permission.CALL_PHONE)
            callBack {
                val number = binding.etNumber.text.toString().trim()
                val intent =
                    Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                startActivity(intent)
                // Set after startActivity, so if starting the call throws, the flag stays false
                // and no call-log query follows.
                isCalling = true
            }
        }.build()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivitySimCallTestBinding {
        return ActivitySimCallTestBinding.inflate(inflater)
    }

    override fun useEventBus(): Boolean = true

    override fun getTitleLayout(): LayoutTitleCommonBinding? = null

    override fun createPresenter(): SimCallPresenter = SimCallPresenter()

    /**
     * Called by the presenter after the call-log query; storage read access is requested before
     * the presenter looks for the recording that matches the bean.
     */
    override fun queryCallLogSuccess(b: SimCallLogBean) {
        PermissionUtil.with(this@SimCallTestActivity).apply {
            setRxPermissions(RxPermissions(this@SimCallTestActivity))
            request(Manifest.permission.READ_EXTERNAL_STORAGE)
            callBack {
                mPresenter.queryCallVoice(b)
            }
        }.build()
    }

    private fun startMeizuRecord() {
        val componentName =
            ComponentName(
                "com.meizu.callsetting",
                "com.meizu.callsetting.MzCallFeaturesSetting"
            )
        val intent = Intent()
        intent.component = componentName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Opens a call-feature settings activity by explicit component; where that component does not
     * exist, ActivityNotFoundException is caught and only logged.
     */
    private fun startHuaweiRecord() {
        val componentName =
            ComponentName(
                "com.android.phone",
                "com.android.phone.MSimCallFeaturesSetting"
            )
        val intent = Intent()
        intent.component = componentName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            XLog.e("startHuaweiRecord: $e")
        }
    }

    /**
     * 检查是否打开了华为强制录音功能
     *
     * @return true 默认允许定制的录音，false 不允许
     */
    private fun checkHuaweiRecord(): Boolean {

        XLog.d("checkHuaweiRecord")
        try {
            // Reads a secure setting that is not part of the standard set; any non-zero value
            // counts as on. If the key is missing, SettingNotFoundException is caught and the
            // method falls through to return true.
            val key =
                Settings.Secure.getInt(contentResolver, "enable_record_auto_key")
            XLog.d("Huawei key:$key")
            return key != 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        // true as default
        return true
    }
}
