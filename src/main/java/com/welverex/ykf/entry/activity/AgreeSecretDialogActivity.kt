/*
 * Shows a consent screen for the service agreement and privacy policy, and only after the user
 * agrees does it start the calling SDK, push and crash reporting and then open SplashActivity. The
 * screen has two panels: conSecret holds the first prompt and conSureSecret holds a second "are
 * you sure" prompt. Declining once swaps to the second panel, and declining again exits the app.
 * Agreeing stores the "hasAgreeSecret" flag in Config.configSPName, and on later launches init
 * reads that flag and goes straight on to SplashActivity.
 */
package com.welverex.ykf.entry.activity

import android.app.Notification
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.talrator.merchant.library.app.AppManager
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.tencent.bugly.crashreport.CrashReport
import com.welverex.ykf.R
import com.welverex.ykf.base.weight.QMUITouchableSpan
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.WebViewPageType
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.common.tools.CachePut
import com.welverex.ykf.databinding.ActivityAgreeSecretDialogBinding
import com.welverex.ykf.login.activity.WebViewActivity
import com.garvaren.sdkcb.UNISDKManager
import com.garvaren.sdkcb.UniCallback

class AgreeSecretDialogActivity : BaseActivity<ActivityAgreeSecretDialogBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater) = ActivityAgreeSecretDialogBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun init(savedInstanceState: Bundle?) {
        // When other activities already sit below this one in its task, it closes at once. Nothing
        // is drawn, no SDK is started and no navigation happens.
        if (!isTaskRoot) {
            XLog.d("isTaskRoot,关闭当前页面")
            finish()
            return
        }

        binding.tvThanksLabel.text = generateSp(resources.getString(R.string.secret_welcome))
        // LinkMovementMethod is what passes touches on to the clickable spans built by generateSp;
        // without it the agreement titles could not be tapped.
        binding.tvThanksLabel.movementMethod = LinkMovementMethod.getInstance()

        binding.tvSureContent.text = generateSp(resources.getString(R.string.secret_sure_content_str))
        binding.tvSureContent.movementMethod = LinkMovementMethod.getInstance()

        setListener()

        // The texts and listeners are set up before this check, so on a repeat launch the screen
        // is fully built and then finished right away. The flag is only ever written as true, in
        // agree().
        val hasAgreeSecret = CacheGet().getCacheBooleanG(this@AgreeSecretDialogActivity, Config.configSPName, "hasAgreeSecret", false)
        if (hasAgreeSecret){
            startActivity(Intent(this@AgreeSecretDialogActivity, SplashActivity::class.java))
            finish()
        }
    }

    private fun setListener() {
        // Each button shows exactly one of the two panels, so the user always sees a single
        // prompt.
        binding.tvDisagree.throttleClick {
            binding.conSecret.visibility = View.GONE
            binding.conSureSecret.visibility = View.VISIBLE
        }
        binding.tvSureDisagree.throttleClick {
            AppManager.getAppManager().appExit()
        }

        binding.tvAgree.throttleClick {
            agree()
        }
        binding.tvSureAgree.throttleClick {
            binding.conSecret.visibility = View.VISIBLE
            binding.conSureSecret.visibility = View.GONE
        }
    }

    /**
     * The flag is written only after all three init calls return. If any of them throws, the flag
     * stays unset and the consent screen appears again on the next launch.
     */
    private fun agree() {
        XLog.e("app agree initUnionSDK")
        //初始化sdk
        initUnionSDK()
        //初始化极光
        initJpush()
        //初始化腾讯
        initBuggly()

        CachePut().putCacheBooleanG(this@AgreeSecretDialogActivity, Config.configSPName, "hasAgreeSecret", true)

        startActivity(Intent(this@AgreeSecretDialogActivity, SplashActivity::class.java))
        finish()
    }

    private fun initBuggly() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, CrashReport.UserStrategy(this))
    }

    private fun initJpush() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)

        val builder: BasicPushNotificationBuilder = BasicPushNotificationBuilder(this)
        // The flags combine default sound, vibration and lights, and the builder is registered
        // under builder id 1.
        builder.notificationDefaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        JPushInterface.setPushNotificationBuilder(1, builder)
    }

    private fun initUnionSDK() {
        UNISDKManager.initUNISDKManager()
        // The SDK reports through this callback. Config.sipInitSuccess only becomes true once a
        // message with msgtype 0 and msg 1 arrives, which may be after this activity has finished.
        UNISDKManager.getUnisdkManager().setUniSDKMsg(object : UniCallback.SDK_MSG{
            override fun uni_sdk_msg(msgtype: Int, msg: Int) {
                XLog.tag("UNISDKLocal").d("agree msgtype:$msgtype   >>>> msg:$msg")
                if (msgtype == 0 && msg == 1){
                    //初始化成功
                    Config.sipInitSuccess = true
                    CallForeService.startService("1")
                }
            }

            override fun uni_sdk_msg2(callId: Int, ctiMsg: String?) {
                XLog.tag("UNISDKLocal").d("agree callId:$callId   >>>> ctiMsg:$ctiMsg")
                if (ctiMsg != null && ctiMsg.isNotEmpty()) {
                    // Null or empty CTI messages are dropped, and anything else goes to
                    // CallForeService unchanged.
                    CallForeService.handleCtiMsg(ctiMsg)
                }
            }
        })
    }

    /**
     * Runs two scans, one per title, and each found occurrence gets its own touchable span that
     * opens WebViewActivity with the matching page type. Example: for "请阅读《服务协议》和《隐私政策》", the
     * first title is found at index 3 and gets span [3,9), then the search from 9 finds nothing.
     * The second scan finds its title at 10 and gives span [10,16).
     */
    private fun generateSp(text: String): SpannableString {
        val sp = SpannableString(text)
        var fromIndex = 0
        var startIndex: Int
        do {
            startIndex = text.indexOf("《服务协议》", fromIndex)
            if (startIndex <= -1) {
                break
            }

            // Moving fromIndex past the match ends the loop and stops the same occurrence from
            // being found again. indexOf returns -1 once nothing is left.
            fromIndex = startIndex + "《服务协议》".length

            sp.setSpan(object : QMUITouchableSpan(
                getColorX(R.color.color_3F93E6), getColorX(R.color.color_3F93E6),
                getColorX(R.color.white), getColorX(R.color.white)
            ){
                override fun onSpanClick(widget: View) {
                    XLog.d("用户协议")
                    WebViewActivity.startWebViewActivity(this@AgreeSecretDialogActivity, WebViewPageType.SERVICE_TYPE)
                }
            }, startIndex, fromIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } while (true)

        fromIndex = 0

        do {
            startIndex = text.indexOf("《隐私政策》", fromIndex)
            if (startIndex <= -1) {
                break
            }
            fromIndex = startIndex + "《隐私政策》".length

            sp.setSpan(object : QMUITouchableSpan(
                getColorX(R.color.color_3F93E6), getColorX(R.color.color_3F93E6),
                getColorX(R.color.white), getColorX(R.color.white)
            ){
                override fun onSpanClick(widget: View) {
                    XLog.d("隐私政策")
                    WebViewActivity.startWebViewActivity(this@AgreeSecretDialogActivity, WebViewPageType.SECRET_TYPE)
                }
            }, startIndex, fromIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } while (true)

        return sp
    }

    override fun statusBarColor(): Int = R.color.transparent

}
