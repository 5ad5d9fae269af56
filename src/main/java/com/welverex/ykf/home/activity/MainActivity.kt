/*
 * Hosts the main tabbed screen of a call-centre app: it builds the bottom tabs and the pager from
 * the user's authority list, starts CTI and SIP sign-in, and handles push messages and the phone's
 * call state. initView runs first and shows a single "me" tab. initData then logs in, either
 * directly or by fetching the tenant domain first. When the presenter reports the authorities,
 * getAuthoritySuccess rebuilds all tabs. EventBus subscribers tie the screen to app-wide events:
 * exit, customer-tab jumps, CTI re-login, network latency and phone-state changes. Shared state
 * lives in the Config and SimCallConfig singletons.
 */
package com.welverex.ykf.home.activity

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.jpush.android.api.JPushInterface
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.app.AppManager
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.merchant.library.mvp.view.adapters.FragmentStateAdapter
import cn.talrator.utils.app.QMUIStatusBarHelper
import cn.talrator.utils.app.ToastUtils
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.petterp.floatingx.FloatingX
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.MyApp
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseCallActivity
import com.welverex.ykf.base.bean.PushReceiveBean
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.call.fragment.CallHomeFragment
import com.welverex.ykf.call.receiver.PhoneReceiver
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.AuthorityPathConstant
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.SimCallConfig
import com.welverex.ykf.common.extensions.clearLogin
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.common.extensions.saveTenantDomain
import com.welverex.ykf.common.tools.AppUtils
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.common.tools.IntentUtils
import com.welverex.ykf.customer.fragment.CustomerHomeFragment
import com.welverex.ykf.databinding.ActivityMainBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.home.dialog.UpgradeAppDialog
import com.welverex.ykf.home.ivew.IMainView
import com.welverex.ykf.home.presenter.MainPresenter
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.bean.DomainBean
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.fragment.MeHomeFragment
import com.welverex.ykf.receiver.NetWorkStateReceiver
import com.welverex.ykf.service.jpush.notifyIntent
import com.welverex.ykf.workOrder.fragment.WorkOrderFragment
import com.garvaren.sdkcb.UNISDKManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The activity is its own view for MainPresenter through IMainView, so presenter results come back
 * as the success callbacks below. The call features it uses (callPresenter, callBll) come from
 * BaseCallActivity.
 */
class MainActivity :
    BaseCallActivity<ActivityMainBinding, MvpView, PowerPresenter>(), IMainView {
    /**
     * One lazy instance serves as the sub-presenter in createPresenter and as the target of every
     * direct presenter call in this class.
     */
    private val mainPresenter: MainPresenter by lazy {
        MainPresenter()
    }
    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }
    /**
     * Read once from the launching intent; because it is lazy, later intents from onNewIntent
     * never change it.
     */
    private val fromSplash: Boolean by lazy {
        intent.getBooleanExtra("fromSplash", false)
    }
    /**
     * A single instance is reused each time the tabs are rebuilt, so the "me" page keeps its state
     * and can be refreshed from onNewIntent.
     */
    private val meFragment: MeHomeFragment by lazy {
        MeHomeFragment()
    }

    /**
     * mTitleList, fragmentList and mIconList are parallel: index i in each one describes the same
     * tab, and addTabs and the pager adapter rely on their lengths matching.
     */
    private val mTitleList = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()
    private var mIconList = ArrayList<Int>()

    private var userBean: UserInfoResBean? = null
    /**
     * Time of the last back press that showed the exit toast; zero means there has been none yet.
     */
    private var startTimeMillis = 0L
    private var netWorkStateReceiver: NetWorkStateReceiver? = null

    private var phoneStateReceiver: PhoneReceiver? = null
    /**
     * Set to uptime on each netMonitor event.
     */
    private var oldTime = 0L
    /**
     * Latest latency from the "netMonitorMsg" event, shown with an "ms" suffix by
     * setFloatingViewResource.
     */
    private var S_DELAYED = 0f //延迟

    /**
     * Set by handleNotifyData, read and cleared in getAuthoritySuccess, so the jump to the
     * customer tab waits until that tab exists.
     */
    private var isToCustomer = false

    /**
     * Registers mainPresenter and callPresenter with the PowerPresenter wrapper, so both are bound
     * to this view.
     */
    override fun createPresenter(): PowerPresenter {
        return PowerPresenter(this).apply {
            requestPresenter(mainPresenter, callPresenter)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? = null

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // Hangs up every SDK call before the screen starts.
        UNISDKManager.getUnisdkManager().hangUpAll()
    }

    /**
     * Inflates one custom tab view without a parent and fills in its icon and title.
     */
    private fun getTabView(iconId: Int, name: String): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.home_tab_layout, null)
        val imageView = tabView.findViewById<View>(R.id.image_tab) as ImageView
        val tvTab = tabView.findViewById<View>(R.id.tv_tab) as TextView
        imageView.setImageResource(iconId)
        tvTab.text = name
        return tabView
    }

    /**
     * Press back twice to exit. For example, a press at t=10000 stores that time and shows the
     * toast; a press at 11500 is 1500 ms later, under 2000, so the app exits; a press at 12500
     * instead shows the toast again and starts a new window.
     */
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - startTimeMillis < 2000) {
            ToastUtils.cancelToast()
            AppManager.getAppManager().appExit()
        } else {
            showToast("再按一次返回退出程序!")
            startTimeMillis = currentTimeMillis
        }
    }

    /**
     * Only intents flagged isExchangeCompany are handled. They replace the user, refresh the "me"
     * page, set the push alias again and rerun the full login chain for the new company.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.getBooleanExtra("isExchangeCompany", false)) {
                userBean = it.getSerializableExtra("userInfo") as UserInfoResBean?
                meFragment.refreshMeUI(userBean)
                mainPresenter.setAlias()
                requestOtherData()
            }
        }
    }

    /**
     * Called by the presenter after a login that started from the splash screen path; it leads
     * into the same data chain as a direct login.
     */
    override fun loginSuccess(resBean: UserInfoResBean) {
        userBean = resBean
        requestOtherData()
    }

    /**
     * The CTI hang-up is sent before ctiLogin so that sign-in starts with no call still open. SIP
     * registration then runs without waiting for any of the requests above.
     */
    private fun requestOtherData() {
        mainPresenter.getAgentShowNumber()
        mainPresenter.getAuthority()
        mainPresenter.getAppSetting()
        callPresenter.setCtiHangup("main Other中cti签入之前，先调用个挂断")
        mainPresenter.ctiLogin()
        registerSip()
    }

    /**
     * Uses the SIP credentials held in Config; the numeric arguments are passed to the SDK
     * unchanged.
     */
    private fun registerSip() {
        UNISDKManager.getUnisdkManager().initSip(
            Config.sipDomain,
            Config.sipNumber,
            Config.sipPassword,
            20000,
            Config.sipPort,
            6
        )
    }

    /**
     * When appver is null, nothing happens and Config.hasAppNewVersion keeps its previous value.
     * Otherwise the flag records whether an update is available, and the upgrade dialog is shown
     * only when one is.
     */
    override fun checkVersionSuccess(resBean: VersionDataBean) {
        if (resBean.appver != null) {
            if (AppUtils.isUpdate(this, resBean)) {
                Config.hasAppNewVersion = true
                UpgradeAppDialog(this, resBean).show()
            } else {
                Config.hasAppNewVersion = false
            }
        }
    }

    /**
     * Rebuilds every tab from the authorities. For example, if authorityList has "/voice" but not
     * "/work" and there is no customer authority, the tabs become [通话, 我的] and the status bar goes
     * dark for 通话.
     */
    override fun getAuthoritySuccess() {
        XLog.d("获取权限信息成功，重新刷新数据")
        mTitleList.clear()
        mIconList.clear()
        fragmentList.clear()
        // Old fragments are removed before the new adapter is set, so pages from the earlier tab
        // set are not kept.
        clearPagerAdapter()
        if (Config.authorityList.contains("/voice")) {
            mTitleList.add("通话")
            fragmentList.add(CallHomeFragment())
            mIconList.add(R.drawable.home_call_icon_selector)
        }
        if (AuthorityPathConstant.hasCustomerAuthority()) {
            mTitleList.add("客户")
            fragmentList.add(CustomerHomeFragment())
            mIconList.add(R.drawable.home_customer_icon_selector)
        }
        if (Config.authorityList.contains("/work")) {
            mTitleList.add("工单")
            fragmentList.add(WorkOrderFragment())
            mIconList.add(R.drawable.home_work_order_icon_selector)
        }
        // The "me" tab is always added last, whatever the authorities are.
        mTitleList.add("我的")
        fragmentList.add(meFragment)
        mIconList.add(R.drawable.home_me_icon_selector)
        setPagerAdapter()
        addTabs()
        if (mTitleList.size > 0) {
            setStatusBarLight(mTitleList[0])
        }
        // Selection is reset to the first tab, because earlier indexes may now point at different
        // pages.
        binding.tabHome.getTabAt(0)?.select()
        binding.viewPager.setCurrentItem(0, false)

        // A pending jump from a push notification is carried out now that the tab list is final.
        if (isToCustomer) {
            isToCustomer = false
            switchMyCustomerPage()
        }
    }

    override fun getTenantDomainSuccess(resBean: DomainBean) {
        loginPreferences.saveTenantDomain(resBean.domain.toString())
    }

    /**
     * Asks for phone-state permission, makes sure the floating network view is installed, marks
     * main as created and registers the connectivity receiver. It then handles any notification in
     * the launch intent, checks notification permission and shows the "me" tab as a placeholder.
     */
    override fun initView() {
        requestCallStatePermission()
        if (!FloatingX.isInstalled()) {
            MyApp.installNetFloat(application)
        }

        Config.mainIsCreate = true

        //注册接收网络波动广播
        netWorkStateReceiver = NetWorkStateReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Unregistered in onDestroy without a null check, so this registration must always happen.
        registerReceiver(netWorkStateReceiver, filter)

        handleNotifyData()
        CardUtils.init()
        // 检查通知的权限
        with(this@MainActivity) {
            // Only logs once the notification check passes; nothing else depends on the result.
            PermissionUtil.with(this).apply {
                setRxPermissions(RxPermissions(this@with))
                notificationCheck()
                callBack {
                    XLog.d("监测通知已经打开")
                }
            }.build()
        }

        // Until getAuthoritySuccess runs, this is the only tab shown.
        showMeTab()
    }

    /**
     * On Android Q and later, queries a fixed external-storage document URI newest-first and logs
     * each row's id, name and a content URI built from the id under the external audio collection.
     */
    private fun queryUri1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri =
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMIUI%2Fsound_recorder%2Fcall_rec%2F")

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME
            )

            val query = contentResolver.query(
                uri, projection, null, null,
                "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"
            )

            query?.use { it ->
                val idCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val nameCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                while (it.moveToNext()) {
                    val id = it.getLong(idCol)
                    val displayName = it.getString(nameCol)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    XLog.e("id>>$id")
                    XLog.i("name>>$displayName")
                    XLog.i("contentUri>>$contentUri")
                }
            }
        }
    }

    private fun queryUri() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The outer check already limits this to Q and later, so the external-volume audio
            // collection is always the one chosen.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
            )

            val query = contentResolver.query(
                uri, projection, null, null,
                "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"
            )

            // use closes the cursor on exit. getColumnIndexOrThrow throws if the provider leaves
            // out a requested column.
            query?.use { it ->
                val idCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val nameCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val durationCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val sizeCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                while (it.moveToNext()) {
                    val id = it.getLong(idCol)
                    val displayName = it.getString(nameCol)
                    val duration = it.getInt(durationCol)
                    // Size is read as Int, so values above Int range are not held as they are
                    // stored.
                    val size = it.getInt(sizeCol)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    XLog.e("id>>$id")
                    XLog.i("name>>$displayName")
                    XLog.i("duration>>$duration")
                    XLog.i("size>>$size")
                    XLog.i("contentUri>>$contentUri")
                }
            }
        }
    }

    /**
     * 权限请求通话状态权限
     */
    private fun requestCallStatePermission() {
        // PhoneReceiver is registered only after READ_PHONE_STATE is granted, so
        // phoneStateReceiver may stay null; onDestroy allows for that.
        with(this@MainActivity) {
            PermissionUtil.with(this).apply {
                setRxPermissions(RxPermissions(this@with))
                request(Manifest.permission.READ_PHONE_STATE)
                callBack {
                    phoneStateReceiver = PhoneReceiver()
                    val mIntentFilter = IntentFilter()
                    mIntentFilter.addAction("android.intent.action.PHONE_STATE")
                    this@MainActivity.registerReceiver(phoneStateReceiver, mIntentFilter)
                }
            }.build()
        }
    }

    /**
     * 处理极光推送通知
     */
    private fun handleNotifyData() {
        // A msg_type of "1064" does not open a page right away. It sets isToCustomer so the
        // customer tab is selected once the tabs are built; every other type is passed to
        // notifyIntent.
        val fromNotify = intent.getBooleanExtra("fromNotify", false)
        val pushBean = intent.getParcelableExtra<PushReceiveBean>("pushBean")
        XLog.d("fromNotify:$fromNotify   pushBean:$pushBean")
        if (pushBean != null) {
            if (pushBean.msg_type == "1064") {
                isToCustomer = true
            } else {
                notifyIntent(pushBean)
            }
        }
    }

    /**
     * Appends to the lists without clearing them, so it is meant for the first, empty state;
     * getAuthoritySuccess clears the lists before it rebuilds.
     */
    private fun showMeTab() {
        mTitleList.add("我的")
        fragmentList.add(meFragment)
        mIconList.add(R.drawable.home_me_icon_selector)
        setPagerAdapter()
        addTabs()
        if (mTitleList.size > 0) {
            setStatusBarLight(mTitleList[0])
        }
        XLog.d("初始化tab")
    }

    /**
     * There are two login paths. From the splash screen, the stored tenant and agent ids are used
     * to fetch the domain first, which later leads to loginSuccess. Otherwise the userInfo extra
     * is taken and the data chain runs at once. Both paths then check the version, clean up and
     * upload stored SIM call records, and restore any unfinished call.
     */
    override fun initData() {

        // Clears the push badge count when the main screen opens.
        JPushInterface.setBadgeNumber(this, 0)
        mainPresenter.initSip()
        mainPresenter.setAlias()
        if (fromSplash) {
            val tenantId = loginPreferences.getTenantId()
            val agentId = loginPreferences.getAgentId()
            mainPresenter.getYKFDomainWithTenantAccount(tenantId, agentId)
        } else {
            userBean = intent.getSerializableExtra("userInfo") as UserInfoResBean?
            requestOtherData()
        }
        mainPresenter.checkVersion()

        checkStorageManagerPermission(this)
        deleteAllUploadCallData()
        callPresenter.uploadAllSimCallData()
        // When an unsearched call record with an id remains, it is treated as a call still in
        // progress: the state is set to OFFHOOK and isSimCalling to true, so the next IDLE seen in
        // callStateChange counts as its hang-up.
        val beanDB = callBll.queryLastNotSearchRecordCallId()
        if (beanDB != null && !beanDB.id.isNullOrEmpty()) {
            SimCallConfig.currentCallId = beanDB.id
            SimCallConfig.calledNumber = beanDB.called_number
            SimCallConfig.lastCallState = TelephonyManager.EXTRA_STATE_OFFHOOK
            SimCallConfig.isSimCalling = true
        }
        XLog.e("SimCallConfig.currentCallId>>" + SimCallConfig.currentCallId)
    }

    private fun deleteAllUploadCallData() {
        callBll.deleteAllUploadCallData()
    }

    /**
     * On Android R and later without all-files access, opens the settings page and returns false;
     * in every other case it returns true.
     */
    private fun checkStorageManagerPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                )
                return false
            }
        }
        return true
    }

    /**
     * Tab taps switch the pager without animation. The size check keeps the title lookup in range
     * while the lists are being rebuilt.
     */
    override fun setListener() {
        binding.tabHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, false)
                if (mTitleList.size > tab.position) {
                    setStatusBarLight(mTitleList[tab.position])
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Dark status-bar mode is used for the call and customer tabs and light mode for all others;
     * the choice is made by tab title.
     */
    private fun setStatusBarLight(titleStr: String) {
        if (titleStr == "通话" || titleStr == "客户") {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
    }


    /**
     * Clears the existing tabs and adds one per icon, using the title at the same index.
     */
    private fun addTabs() {
        binding.tabHome.removeAllTabs()
        for (i in mIconList.indices) {
            val tabItem = binding.tabHome.newTab()
            tabItem.customView = getTabView(mIconList[i], mTitleList[i])
            binding.tabHome.addTab(tabItem)
        }
    }

    /**
     * A new adapter is created on every rebuild. offscreenPageLimit 3 keeps up to three pages on
     * each side alive.
     */
    private fun setPagerAdapter() {
        val adapter =
            FragmentStateAdapter(supportFragmentManager, fragmentList, mTitleList)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 3
    }

    /**
     * Runs only when an adapter already exists. All removals go into one transaction, committed
     * with commitAllowingStateLoss so it does not throw if the state has already been saved.
     */
    private fun clearPagerAdapter() {
        if (binding.viewPager.adapter != null) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            //移除当前viewpager添加的所有Fragment
            val args = Bundle()
            for (i in (binding.viewPager.adapter?.count ?: 0) downTo 0) {
                args.putInt("index", i)
                val fragment: Fragment? = fragmentManager.getFragment(args, "index")
                if (null != fragment) {
                    ft.remove(fragment)
                }
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * EventBus "exit" event closes this screen.
     */
    @Subscriber(tag = "exit")
    fun finishPage(tag: String) {
        XLog.d("关闭页面")
        finish()
    }

    /**
     * EventBus entry point for the customer-tab jump; the tag argument is not used.
     */
    @Subscriber(tag = "switchMyCustomer")
    fun switchMyCustomerPage(tag: String) {
        switchMyCustomerPage()
    }

    /**
     * Lets other screens ask for a CTI sign-in again through EventBus.
     */
    @Subscriber(tag = "ctiLogin")
    fun ctiLogin(tag: String) {
        mainPresenter.ctiLogin()
    }

    /**
     * Falls back to the first tab when there is no customer tab. For example, with titles [通话,
     * 我的], indexOf returns -1 and tab 0 is selected.
     */
    private fun switchMyCustomerPage() {
        val customerIndex = mTitleList.indexOf("客户")
        if (customerIndex > -1 && customerIndex < binding.tabHome.tabCount) {
            binding.tabHome.getTabAt(customerIndex)?.select()
            binding.viewPager.setCurrentItem(customerIndex, false)
        } else {
            if (binding.tabHome.tabCount > 0) {
                binding.tabHome.getTabAt(0)?.select()
                binding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * Unknown messages are ignored, and "logout" only writes a log. "remoteLoginout" clears the
     * stored login before leaving; "relist" leaves it in place. Each sets its own
     * Config.offlineType before moving to login.
     */
    @Subscriber(tag = "jPushCustomMessage")
    private fun processJPushCustomMessage(message: String) {
        XLog.d("processCustomMessage>>$message")
        when (message) {
            "informationUpdate" -> {
                //用户信息更新
                EventBus.getDefault().post("", "refreshUserInfo")
            }

            "logout" -> {
                //退出登录
                XLog.d("退出登录 - ")
            }

            "remoteLoginout" -> {
                //远程签入
                XLog.d("远程签入 - ")
                Config.offlineType = 4
                LoginPreferences.getPreferences().clearLogin()
                // The login screen is opened only when the top activity exists and is not already
                // the login screen, so login is not stacked twice.
                val topActivity = AppManager.getAppManager().topActivity
                if (topActivity != null) {
                    if (topActivity !is LoginActivity) {
                        XLog.d("当前不是登陆页面")
                        IntentUtils.toLogin(topActivity, false)
                    }
                }
            }

            "relist" -> {
                Config.offlineType = 3
                val topActivity = AppManager.getAppManager().topActivity
                if (topActivity != null) {
                    if (topActivity !is LoginActivity) {
                        XLog.d("当前不是登陆页面")
                        IntentUtils.toLogin(topActivity, false)
                    }
                }
            }
        }

    }

    //网络监测*******************************************************************************

    /**
     * 网络监测
     *
     * @param delayed 网络延时
     */
    @Subscriber(tag = "netMonitorMsg")
    fun netMonitor(delayed: Float) {
        // Stores the reported latency and redraws the floating view at once.
        oldTime = SystemClock.uptimeMillis()
        S_DELAYED = delayed
        setFloatingViewResource()
    }


    /**
     * 更换图标及展示文本
     */
    private fun setFloatingViewResource() {
        // Thresholds for the floating view: zero or below shows no signal, under 50 strong, under
        // 100 weak, under 999 poor with the value, and 999 or more a fixed "999ms". For example,
        // 72.6 shows "信号弱 72ms" because toInt truncates. Nothing changes while MyApp.tvNetSpeed is
        // null.
        if (MyApp.tvNetSpeed != null) {
            if (S_DELAYED <= -0f) {
                //无信号
                MyApp.tvNetSpeed?.text = "无信号" + " --ms"
                MyApp.tvNetSpeed?.setBackgroundResource(R.drawable.icon_floating_signal_not)
            } else if (S_DELAYED < 50) {
                //信号强
                MyApp.tvNetSpeed?.text = "信号强" + " " + S_DELAYED.toInt() + "ms"
                MyApp.tvNetSpeed?.setBackgroundResource(R.drawable.icon_floating_signal_strong)
            } else if (S_DELAYED < 100) {
                //信号弱
                MyApp.tvNetSpeed?.text = "信号弱" + " " + S_DELAYED.toInt() + "ms"
                MyApp.tvNetSpeed?.setBackgroundResource(R.drawable.icon_floating_signal_weak)
            } else if (S_DELAYED < 999) {
                //信号差
                MyApp.tvNetSpeed?.text = "信号差" + " " + S_DELAYED.toInt() + "ms"
                MyApp.tvNetSpeed?.setBackgroundResource(R.drawable.icon_floating_signal_poor)
            } else {
                //信号差
                MyApp.tvNetSpeed?.text = "信号差 999ms"
                MyApp.tvNetSpeed?.setBackgroundResource(R.drawable.icon_floating_signal_poor)
            }
        }
    }

    /**
     * Resets the created flag, unregisters both receivers and stops the foreground call service
     * before the base class tears down.
     */
    override fun onDestroy() {
        Config.mainIsCreate = false
        unregisterReceiver(this.netWorkStateReceiver)
        phoneStateReceiver?.let {
            unregisterReceiver(it)
        }
        CallForeService.stopService()
        super.onDestroy()
    }


    /**
     * A hang-up is detected only on IDLE that follows OFFHOOK while isSimCalling is set, so a
     * ringing call that ends unanswered does not count. lastCallState is updated on every event,
     * so each state is compared with the one just before it.
     */
    @Subscriber(tag = "refreshPhoneState")
    private fun callStateChange(state: String) {
        if (state == TelephonyManager.EXTRA_STATE_IDLE) {
            XLog.i("挂断>>" + SimCallConfig.isSimCalling)
            if (SimCallConfig.isSimCalling && SimCallConfig.lastCallState == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                SimCallConfig.isSimCalling = false
                requestCallLogPermission()
            }
        } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
            XLog.i("接听")
        }
        SimCallConfig.lastCallState = state
    }

}
