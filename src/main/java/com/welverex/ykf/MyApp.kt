/*
 * Sets app-wide behaviour for the process at startup. The initializer registers global
 * SmartRefreshLayout defaults. onCreate reads the stored privacy-agreement flag and, only in the
 * main process once that flag is true, starts the UNISDK call SDK, JPush, Bugly, the OkHttp
 * client, cache paths and a floating network-speed window. getResources pins the font scale to 1
 * on every access, and onConfigurationChanged relies on that. The companion builds the floating
 * window and keeps a shared reference to its speed TextView.
 */
package com.welverex.ykf

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.multidex.MultiDex

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.MultiActionsNotificationBuilder
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.app.AppManager
import cn.talrator.merchant.library.network.RepositoryManager

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.impl.FxScrollImpl
import com.petterp.floatingx.impl.lifecycle.FxTagActivityLifecycleImpl
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.getColorX
import com.tencent.bugly.crashreport.CrashReport
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.common.tools.PathUtil
import com.welverex.ykf.common.view.ClassicsHeader
import com.welverex.ykf.entry.activity.AgreeSecretDialogActivity
import com.welverex.ykf.entry.activity.SplashActivity
import com.welverex.ykf.home.dialog.NetMonitorDialog
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.net.MyRepositoryManager
import com.garvaren.sdkcb.UNISDKManager
import com.garvaren.sdkcb.UniCallback
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.plugins.RxJavaPlugins

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class MyApp : MyApplication() {


    /**
     * Runs at construction, before attachBaseContext and onCreate, so the static defaults are
     * registered before any SmartRefreshLayout is inflated. They apply to every SmartRefreshLayout
     * instance in the process.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableAutoLoadMore(true)
            layout.setEnableOverScrollDrag(false)
            layout.setEnableOverScrollBounce(true) //是否启用越界回弹
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableScrollContentWhenRefreshed(true) //是否在刷新的时候滚动内容
            layout.setPrimaryColorsId(
                R.color.color_3F93E6,
                android.R.color.white
            ) //全局设置主题颜色
            layout.setFooterMaxDragRate(4f)
            layout.setFooterHeight(45f)
        }
        // Every layout that has no explicit header gets the app's own ClassicsHeader, and its
        // content moves along with the header while dragging.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(true) //是否上拉Header的时候向上平移列表或内容
            ClassicsHeader(context)
        }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            //指定为经典Footer
            val classicsFooter = ClassicsFooter(context)
            // Each footer created by this factory gets the color_F9FAFD background, resolved
            // through getColorX against the layout's context.
            classicsFooter.setBackgroundColor(context.getColorX(R.color.color_F9FAFD))
            classicsFooter
        }
    }

    override fun isDeBug(): Boolean {
        return false
    }

    /**
     * MultiDex must be installed here, after super and before onCreate, so classes in secondary
     * dex files can load before any other code needs them.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Defaults to false, so on a fresh install none of the SDKs below start. They only start
        // on a later process launch, after the flag has been stored as true.
        val hasAgreeSecret = CacheGet().getCacheBooleanG(
            this,
            Config.configSPName,
            "hasAgreeSecret",
            false
        )

        // getCurProcessName returns "" when its lookup finds nothing, which makes this check
        // false. Any other process of the app, or a launch before agreement, skips all the SDK
        // setup.
        if (getCurProcessName() == "com.welverex.ykf" && hasAgreeSecret) {
            initUnionSDK()
            initJpush()
            // The last boolean turns Bugly's debug mode off.
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, CrashReport.UserStrategy(this))
            //初始化Okhttp参数
            initHttpClient()
            // The context is assigned before initCacheFile and installNetFloat run.
            PathUtil.get().context = this
            this.initCacheFile()
            installNetFloat(this)
        }
        // Installed in every process regardless of agreement. RxJava 2 otherwise rethrows
        // undeliverable errors, which crashes the app, so here they are only logged.
        RxJavaPlugins.setErrorHandler { e ->
            XLog.e("ErrorHandler: $e")
        }
    }


    /**
     * 初始化 UnionSDK
     */
    private fun initUnionSDK() {
        //初始化UNIONSDK
        UNISDKManager.initUNISDKManager()
        // 添加 初始化监听
        UNISDKManager.getUnisdkManager().setUniSDKMsg(object : UniCallback.SDK_MSG {
            // Only the pair msgtype 0 with msg 1 marks SIP as initialised. It sets
            // Config.sipInitSuccess and starts CallForeService with "1", and other pairs are only
            // logged.
            override fun uni_sdk_msg(msgtype: Int, msg: Int) {
                XLog.tag("UNISDKLocal").d("msgtype:$msgtype   >>>> msg:$msg")
                if (msgtype == 0 && msg == 1) {
                    Config.sipInitSuccess = true
                    CallForeService.startService("1")
                }
            }

            // A null or empty CTI message is logged but never forwarded to CallForeService.
            override fun uni_sdk_msg2(callId: Int, ctiMsg: String?) {
                XLog.tag("UNISDKLocal").d("callId:$callId   >>>> ctiMsg:$ctiMsg")
                if (ctiMsg != null && ctiMsg.isNotEmpty()) {//CTI消息不能为空
                    CallForeService.handleCtiMsg(ctiMsg)
                }

            }

        })


    }

    /**
     * Connect and read time out after 20 seconds each. The write timeout keeps OkHttp's default,
     * and the client becomes the shared one used by OkHttpUtils.
     */
    private fun initHttpClient() {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .build()
        OkHttpUtils.initClient(httpClient)
    }

    /**
     * Int.MAX_VALUE equals XLog's LogLevel.NONE, and XLog prints only messages at or above the
     * configured level, so no message passes this filter.
     */
    override fun initXLog() {
        //打印xlog日志
        XLog.init(
            LogConfiguration.Builder()
                .logLevel(Int.MAX_VALUE)
                .tag("echoTag")
                .build()
        )
    }

    /**
     * isDeBug always returns false, so JPush runs with debug logging off.
     */
    private fun initJpush() {
        //设置极光日志显示
        JPushInterface.setDebugMode(isDeBug())
        JPushInterface.init(this)

        // 自定义通知显示方式
        val builder = BasicPushNotificationBuilder(this)
        //给通知设置状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7.0 (API 24) and later the status bar uses notify_icon_, and older
            // versions use notify_icon.
            builder.statusBarDrawable = R.drawable.notify_icon_
        } else {
            builder.statusBarDrawable = R.drawable.notify_icon
        }
        //声音、震动、指示灯
        builder.notificationDefaults =
            Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        // Pushes that request builder id 1 are shown with this icon and with sound, vibration and
        // lights.
        JPushInterface.setPushNotificationBuilder(1, builder)
    }

    private fun initChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    "MyGroupId11",
                    "自定义通知组22"
                )
            )
            val importance = NotificationManager.IMPORTANCE_HIGH //指定通知的重要性
            val mChannel1 = NotificationChannel(
                "developer-default",
                "自定义通知11",
                importance
            )//初始化通知渠道
            mChannel1.group = "MyGroupId11"
            mChannel1.enableLights(true) //启用指示灯
            mChannel1.enableVibration(true) // 启用震动


            mNotificationManager.createNotificationChannel(mChannel1)
            //如果要创建多个渠道就在创建一个渠道
            val mChannel22 = NotificationChannel(
                "developer-default1",
                "自定义通知22",
                importance
            )//初始化通知渠道
            mChannel22.group = "MyGroupId11"
            mChannel22.enableLights(true) //启用指示灯
            mChannel22.enableVibration(true) // 启用震动

            mNotificationManager.createNotificationChannel(mChannel22)
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    "MyGroupId22",
                    "自定义通知组33"
                )
            )
            val mChannel3 = NotificationChannel(
                "developer-default3",
                "自定义通知33",
                importance
            )//初始化通知渠道
            mChannel3.group = "MyGroupId22"
            mChannel3.enableLights(true) //启用指示灯
            mChannel3.enableVibration(true) // 启用震动

            mNotificationManager.createNotificationChannel(mChannel3)
            //如果要创建多个渠道就在创建一个渠道
            val mChannel33 = NotificationChannel(
                "developer-default3",
                "自定义通知44",
                importance
            )//初始化通知渠道
            mChannel33.group = "MyGroupId22"
            mChannel33.enableLights(true) //启用指示灯
            mChannel33.enableVibration(true) // 启用震动

            mNotificationManager.createNotificationChannel(mChannel33)

        }
    }

    private fun initCustomNotify() {
        XLog.e("初始化通知2样式")
        val builder = MultiActionsNotificationBuilder(this)
        builder.addJPushAction(
            R.drawable.dial_net_call_icon,
            "挂断",
            "com.ykf.hangout"
        )
        builder.addJPushAction(
            R.drawable.dial_phone_call_icon,
            "接听",
            "com.ykf.answer"
        ) //例如初始化两个动作
        JPushInterface.setPushNotificationBuilder(2, builder)
    }

    //创建repository
    override fun createRepositoryManager(): RepositoryManager? {
        return MyRepositoryManager()
    }

    /**
     * Reading resources calls the getResources override below. That resets a non-default font
     * scale before super dispatches the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            //调用以下方法以重置
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 保持字体缩放为默认值
     */
    override fun getResources(): Resources {
        // If the user sets the system font size to 1.3, fontScale is 1.3, so the configuration is
        // reset with setToDefaults, which brings fontScale back to 1.0. Text sized in sp then
        // renders as it would at 1.0.
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics())
        }
        return resources
    }

    /**
     * Matches this process's pid against the running process list and returns that entry's name,
     * or "" if no entry matches.
     */
    private fun getCurProcessName(): String? {
        val pid = android.os.Process.myPid()
        val activityManager =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        for (appProcess in activityManager
            .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }

    companion object {
        /**
         * Shared static reference that stays null until the floating view's initView runs. Callers
         * updating the speed text must null-check it.
         */
        var tvNetSpeed: TextView? = null

        /**
         * Builds the floating window and installs it application-wide. It is called from onCreate
         * only after agreement, in the main process.
         */
        fun installNetFloat(context: Application) {
            val builder = AppHelper.builder().apply {
                setContext(context)
                setLayout(R.layout.layout_net_monitor_float)
                // The window starts at the right or top and snaps to the nearest edge, 10 px away,
                // after a drag. Its border margin is 50 on every side.
                setGravity(FxGravity.RIGHT_OR_TOP)
                setEnableAssistDirection(0f, 0f, 0f, 100f)
                setEnableEdgeAdsorption(true) // 拖拽结束，是否自动贴边
                setEdgeOffset(10f)
                setEnableScrollOutsideScreen(true)
                setEnableAnimation(true)
                setBorderMargin(50f, 50f, 50f, 50f)
                // Shown on every activity except the three listed here, so login, the agreement
                // dialog and the splash screen never show the window.
                setEnableAllInstall(true)
                addInstallBlackClass(
                    LoginActivity::class.java,
                    AgreeSecretDialogActivity::class.java,
                    SplashActivity::class.java
                )
                // A tap opens NetMonitorDialog over the current top activity. If AppManager has no
                // top activity, the tap does nothing.
                setOnClickListener {
                    AppManager.getAppManager().topActivity?.let {
                        val netMonitorDialog = NetMonitorDialog(
                            it
                        )
                        netMonitorDialog.show()
                    }
                }
                setTagActivityLifecycle(object : FxTagActivityLifecycleImpl() {
                    override fun onCreated(activity: Activity, savedInstanceState: Bundle?) {
                    }
                })
                setViewLifecycle(object : IFxViewLifecycle {
                    override fun initView(v: View) {
                        XLog.d("setViewLifecycle>>")
                        // Caches the speed label each time the floating layout is inflated,
                        // replacing any earlier reference.
                        tvNetSpeed = v.findViewById(R.id.tv_net_speed)
                    }
                })
                setScrollListener(object : FxScrollImpl() {
                    override fun down() {
                    }

                    override fun up() {
                    }

                    override fun eventIng(event: MotionEvent) {
                    }

                    override fun dragIng(event: MotionEvent, offsetX: Float, offsetY: Float) {}
                })
                setEnableTouch(true)
                setEnableLog(false)
                enableFx()
            }
            // The window is active once installed, because enableFx was called on the builder.
            FloatingX.install(builder.build())
        }
    }


}
