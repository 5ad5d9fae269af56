/*
 * Robolectric tests of the main screen after login against StandInBackend, run with
 * AllFilesGrantedShadow so the all-files access check reports true. The companion object records
 * every ActivityController a test builds in shown, and closeAll tears them down after each test.
 * openMain logs in, builds MainActivity and waits for more than one tab; open taps a view and
 * builds the activity that tap started. setUp adds an external "sdcard" directory and maps the
 * process uid to the app package before each test. Some tests query the backend directly with
 * OkHttp at the "ykf.baseUrl" system property to confirm server-side state.
 */
package com.welverex.ykf.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import cn.talrator.merchant.library.LoginPreferences
import com.garvaren.sdkcb.UNISDKManager
import com.garvaren.sdkcb.UniCallback
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.petterp.floatingx.FloatingX
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.touch
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.PathUtil
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.home.dialog.NetMonitorDialog
import com.welverex.ykf.home.dialog.UpgradeAppDialog
import com.welverex.ykf.login.activity.ChoiceCompanyEntry
import com.welverex.ykf.me.activity.AboutUsActivity
import com.welverex.ykf.me.activity.ExchangeCompanyActivity
import com.welverex.ykf.me.activity.WebNoticeDetailActivity
import com.welverex.ykf.me.dialog.UpgradeAppDialog1
import com.welverex.ykf.me.fragment.MessageFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The main screen after login (H1, H2): the bootstrap requests fill the config, and the tabs
 * follow the module tree; the app update (H3, M13), the network float (H4), the company switch
 * (H5, M7) and a notice page (M15).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [AllFilesGrantedShadow::class])
class HomeJobsTest {
    companion object {
        /** The screens shown by a test; [closeAll] destroys them so their event-bus subscriptions end with the test. */
        val shown = mutableListOf<ActivityController<*>>()

        /**
         * Later screens are torn down first. Each lifecycle step is wrapped in runCatching, so a
         * controller already past that state, or one that throws, does not stop the rest from
         * being destroyed.
         */
        fun closeAll() {
            shown.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
            // shown lives in the companion object and is shared by every test in the class, so it
            // is emptied before the next test starts.
            shown.clear()
            StandInApp.forget()
        }

        /** Logs in through the login screen and shows the MainActivity it starts, once its tabs follow the module tree. */
        fun openMain(account: String, password: String): MainActivity {
            // A null result means the login started no activity, and it fails here.
            val started = StandInApp.logIn(account, password)!!
            val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().also { shown += it }.get()
            // More than one tab is the condition taken to mean the module tree has been applied to
            // the TabLayout.
            StandInApp.waitFor(what = "the module tree") { tabTitles(main).size > 1 }
            StandInApp.settle()
            return main
        }

        /** Taps [id] on [from] and shows the activity that starts. */
        fun open(from: Activity, id: Int): Activity {
            from.findViewById<View>(id).press()
            // nextStartedActivity removes the intent from the shadow's queue. A tap that starts
            // nothing yields null and fails at component!!.
            val intent = shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The controller joins shown, so closeAll destroys it after the test.
            return Robolectric.buildActivity(type, intent).setup().also { shown += it }.get().also { StandInApp.settle() }
        }

        fun tabTitles(main: MainActivity): List<String> {
            val tabs = main.findViewById<TabLayout>(R.id.tabHome)
            // Every tab must carry a custom view containing tv_tab, or the !! here throws.
            return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // Makes package-manager lookups by the process uid return the app's own package name.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
    }

    @After
    fun tearDown() = closeAll()

    /** The user allows what [a] asks for at the system permission prompt. */
    private fun allow(a: Activity) {
        // started skips any settings-page intents queued ahead of the permission prompt.
        val prompt = started(a, "android.content.pm.action.REQUEST_PERMISSIONS")!!
        val names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The permissions are granted on the shadow application first. The result then reports
        // each name with 0, which is PackageManager.PERMISSION_GRANTED, matching the zero-filled
        // IntArray.
        shadowOf(a.application).grantPermissions(*names)
        shadowOf(a).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun meTab(main: MainActivity) {
        // The last tab by position is used, e.g. index 3 when there are 4 tabs.
        main.findViewById<TabLayout>(R.id.tabHome).let { it.getTabAt(it.tabCount - 1)!!.select() }
        StandInApp.settle()
    }

    /** The first activity started from [from] with [action], skipping others (settings pages the app asks for). */
    private fun started(from: Activity, action: String): Intent? {
        // Each call consumes one queued intent, so non-matching intents before the match are
        // discarded and an empty queue returns null.
        while (true) {
            val next = shadowOf(from).nextStartedActivity ?: return null
            if (next.action == action) return next
        }
    }

    @Test
    fun afterLoginTheBootstrapRunsTheTabsFollowTheModuleTreeAndBackTwiceLeaves() {
        // Resetting the flag to false first makes the later true assertion show that the bootstrap
        // set it.
        Config.show_number = false
        val main = openMain("8001@welco", "Passw0rd!")

        assertEquals(listOf("通话", "客户", "工单", "我的"), tabTitles(main))
        assertTrue(Config.show_number)
        assertTrue(Config.authorityList.containsAll(listOf("/voice", "customer:my", "/work")))
        assertEquals(6, Config.currentCallPatternValue)

        // The first back press only shows the toast and keeps the activity; the second finishes
        // it.
        main.onBackPressed()
        assertEquals("再按一次返回退出程序!", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewerReleaseIsOfferedAtStartDownloadedAndHandedToTheInstaller() {
        // A 300000-byte pattern, index times 31 truncated to a byte, lets the downloaded file be
        // compared byte for byte; e.g. byte 9 is 279, stored as 23.
        val apk = ByteArray(300_000) { (it * 31).toByte() }
        StandInApp.start()
        // The finally block republishes 1.3.19 with an empty payload, so later tests see no newer
        // release.
        StandInBackend.publishRelease("1.4.0", "修复通话断线/新增工单提醒", apk)
        try {
            val main = openMain("8001@welco", "Passw0rd!")
            // single() requires exactly one UpgradeAppDialog among the shown dialogs.
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpgradeAppDialog>().single()
            assertTrue(dialog.isShowing)
            assertEquals("1.4.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())

            allow(main) // the phone state, asked for at start
            dialog.findViewById<View>(R.id.tv_upgrade).press()
            allow(main) // storage, for the download
            var install: Intent? = null
            // The condition stores the matching intent in install as a side effect. started
            // discards every queued non-VIEW intent on the way.
            StandInApp.waitFor(what = "the install") { started(main, Intent.ACTION_VIEW)?.also { install = it } != null }
            install!!
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The APK is handed over through the app's FileProvider authority, with read
            // permission granted on the content URI.
            assertEquals("com.welverex.ykf.fileprovider", install!!.data!!.authority)
            assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            // The downloaded file is found under PathUtil's filePath by the URI's last path
            // segment, then checked by name and content.
            val file = File(PathUtil.get().filePath, install!!.data!!.lastPathSegment!!)
            assertEquals("ykf-1.4.0.apk", file.name)
            assertTrue(apk.contentEquals(file.readBytes()))
            // After the download the same button reads the install label.
            assertEquals("安装", dialog.findViewById<TextView>(R.id.tv_upgrade).text.toString())
        } finally {
            StandInBackend.publishRelease("1.3.19", "问题修复与体验优化", ByteArray(0))
        }
    }

    @Test
    fun aboutUsChecksTheVersionAndOffersANewRelease() {
        val main = openMain("8002@welco", "Secret#2")
        meTab(main)
        val about = open(main, R.id.view_about)
        // The version line combines the version name with the build number in parentheses.
        assertEquals("V1.3.19(Build 1319)", text(about, R.id.tv_version))

        about.findViewById<View>(R.id.view_update_version).press()
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "当前是最新版本" }
        assertEquals(View.GONE, about.findViewById<View>(R.id.update_version_red_dot).visibility)

        StandInBackend.publishRelease("1.4.0", "修复通话断线/新增工单提醒", ByteArray(1024))
        try {
            // A 550 ms wall-clock pause before pressing the same view again, the same gap
            // LoginTest's click uses.
            Thread.sleep(550)
            about.findViewById<View>(R.id.view_update_version).press()
            StandInApp.waitFor { ShadowDialog.getShownDialogs().any { it is UpgradeAppDialog1 } }
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpgradeAppDialog1>().single()
            // Parts of the published notes separated by "/" appear on separate lines in the
            // dialog.
            assertEquals("修复通话断线\n新增工单提醒", dialog.findViewById<TextView>(R.id.tv_upgrade_content).text.toString())
            // The red dot appears once the check finds a newer release, after showing GONE when
            // none was found.
            assertEquals(View.VISIBLE, about.findViewById<View>(R.id.update_version_red_dot).visibility)
            dialog.findViewById<View>(R.id.image_cancel).press()
            assertFalse(dialog.isShowing)
        } finally {
            StandInBackend.publishRelease("1.3.19", "问题修复与体验优化", ByteArray(0))
        }
        about.findViewById<View>(R.id.tv_contact_us_tel).press()
        // Tapping the contact number starts a dial intent with a tel: URI rather than placing a
        // call.
        val dial = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
    }

    @Test
    fun theNetworkFloatShowsTheSipLinkGoesOfflineAndBackAndOpensThePingDialog() {
        // A fresh process: the float is installed by the first MainActivity (static state of an earlier test's app).
        FloatingX::class.java.getDeclaredField("helper").apply { isAccessible = true }.set(null, null)
        val main = openMain("8001@welco", "Passw0rd!")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the SIP SDK is started 2 s in
        // The SIP SDK starts the call service once it is up; the service hears the SDK's network reports.
        val service = Robolectric.buildService(CallForeService::class.java).create().get()
        // Collects outgoing SIP messages starting with REGISTER from the SDK's transmit log, so
        // the test can show none are sent while offline and exactly one after the network returns.
        val registers = mutableListOf<String>()
        UNISDKManager.getUnisdkManager().setSipLogInterface(object : UniCallback.Sip_Log {
            override fun uni_sip_tx_log(p0: String?) { if (p0!!.startsWith("REGISTER")) registers += p0 }
            override fun uni_sip_rx_log(p0: String?) {}
        })
        val float = main.findViewById<TextView>(R.id.tv_net_speed)
        assertEquals(View.VISIBLE, float.visibility)

        // 42.7 is shown as "42ms": the fraction is dropped, not rounded up.
        service.uni_network_state(42.7f, 0f, 0f)
        StandInApp.settle(100)
        assertEquals("信号强 42ms", float.text.toString())

        val cm = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        cm.clearAllNetworks()
        // The only active network becomes a disconnected Wi-Fi, and the broadcast makes receivers
        // re-read connectivity.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A zero report while offline makes the float show dashes instead of a number.
        service.uni_network_state(0f, 0f, 0f)
        StandInApp.settle()
        assertEquals("无信号 --ms", float.text.toString())
        assertTrue(registers.isEmpty())

        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
            true, NetworkInfo.State.CONNECTED)
        // A connected Wi-Fi network is registered and made active before the broadcast announces
        // the change.
        cm.addNetwork(ShadowNetwork.newInstance(7), wifi)
        cm.setActiveNetworkInfo(wifi)
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Exactly one REGISTER is expected once the network returns, carrying Config.sipNumber,
        // before the registration counts as successful.
        StandInApp.waitFor(what = "the SIP registration after the network came back") { registers.size == 1 }
        assertTrue(registers[0].contains(Config.sipNumber))
        StandInApp.waitFor { Config.isSipRegisterSuccess }

        val badge = float.parent as View
        // The touch goes to the float's parent view at (5, 5), which opens the NetMonitorDialog.
        badge.touch(5f, 5f)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<NetMonitorDialog>().single()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.image_cancel).press()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun switchingCompanyReloadsTheMainScreenUnderTheOtherTenant() {
        // Phone login (the tel page of the login pager), first company.
        val choice = Robolectric.buildActivity(ChoiceCompanyEntry::class.java, StandInApp.phoneLogIn("13800000001"))
            .setup().also { shown += it }.get()
        StandInApp.tapRow(choice.findViewById(R.id.recyclerView), 2, 0)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        StandInApp.waitFor { shadowOf(choice).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(choice).nextStartedActivity)
            .setup().also { shown += it }
        val main = controller.get()
        StandInApp.waitFor(what = "the module tree") { tabTitles(main).size > 1 }
        meTab(main)
        assertEquals("Welco Trading", text(main, R.id.tv_company))

        val setting = open(main, R.id.view_setting)
        StandInApp.waitFor { setting.findViewById<View>(R.id.view_exchange_company).isShown }
        val exchange = open(setting, R.id.view_exchange_company) as ExchangeCompanyActivity
        val list = exchange.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        // Measuring and laying out at 1080x1920 binds the visible rows; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // The old token is kept so the end of the test can show the server now rejects it.
        val oldToken = LoginPreferences.getPreferences().accessToken
        list.findViewHolderForAdapterPosition(1)!!.itemView.press()
        StandInApp.waitFor { exchange.isFinishing }

        // The main screen under it is reused (the switch brings it back with onNewIntent).
        val back = shadowOf(exchange).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        val reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Masking with reuse and comparing to reuse requires both flags to be set, not just one.
        assertEquals(reuse, back.flags and reuse)
        // The intent is delivered to the existing MainActivity through the same controller rather
        // than building a new instance.
        controller.newIntent(back)
        // the tabs are rebuilt from the new company's module tree, the first one shown
        StandInApp.waitFor { main.findViewById<TabLayout>(R.id.tabHome).selectedTabPosition == 0 }
        meTab(main)
        StandInApp.waitFor { text(main, R.id.tv_service_number) == "07558880001" }
        assertEquals("Brightway Services", text(main, R.id.tv_company))
        assertEquals("9001@brightway", text(main, R.id.tv_account))
        assertEquals(listOf("通话", "客户", "工单", "我的"), tabTitles(main))
        val prefs = LoginPreferences.getPreferences()
        assertEquals("t1002", prefs.getString("tenant_id"))
        // The token issued before the switch now gets code 401 from the module-tree request.
        assertEquals(401, get("/callcenter/home/moduleTree", oldToken)["code"].asInt)
    }

    /**
     * Drops the leading "/" from path and appends it to the base URL; e.g.
     * "/callcenter/home/moduleTree" becomes base URL + "callcenter/home/moduleTree". The body is
     * parsed as a JSON object, and use closes the response.
     */
    private fun get(path: String, token: String) = OkHttpClient().newCall(Request.Builder()
        .url(System.getProperty("ykf.baseUrl") + path.removePrefix("/")).header("X-UIN-TOKEN", token).build()).execute()
        .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

    @Test
    fun aNoticeOpensWithTheTokenAndIsMarkedRead() {
        val main = openMain("8001@welco", "Passw0rd!")
        meTab(main)
        val record = open(main, R.id.view_message)
        record.findViewById<TabLayout>(R.id.tab_message).getTabAt(2)!!.select()
        // Of the MessageFragments, the one with pageType 0 is used; single() fails if there is not
        // exactly one.
        val notices = (record as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single { it.pageType == 0 }
        val list = notices.requireView().findViewById<RecyclerView>(R.id.recyclerView_message)
        StandInApp.waitFor { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        // Layout is needed so position 0 has a view holder to press.
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.press()
        val intent = shadowOf(record).nextStartedActivity
        assertEquals(WebNoticeDetailActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebNoticeDetailActivity::class.java, intent).setup().also { shown += it }.get()
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView))
        assertEquals("https://service.example/notice/b1002", web.lastLoadedUrl)
        val token = LoginPreferences.getPreferences().accessToken
        // The notice page loads its URL with the current login token as the X-UIN-TOKEN header.
        assertEquals(token, web.lastAdditionalHttpHeaders["X-UIN-TOKEN"])
        StandInApp.waitFor(what = "the notice read") {
            val body = """{"page":1,"size":10,"kind":0}"""
            // Each poll queries the message list again with the token, so the read mark is seen
            // once the server records it.
            val reply = OkHttpClient().newCall(Request.Builder().url(System.getProperty("ykf.baseUrl") + "callcenter/message/app")
                .header("X-UIN-TOKEN", token).post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body))
                .build()).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
            val first = reply["data"].asJsonObject["records"].asJsonArray[0].asJsonObject
            // The record's content is itself a JSON string. Its readAgent field is a
            // comma-separated list that must include a1001.
            JsonParser.parseString(first["content"].asString).asJsonObject["readAgent"].asString.split(",").contains("a1001")
        }
    }
}
