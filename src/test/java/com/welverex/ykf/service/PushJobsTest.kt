/*
 * Drives the push jobs by sending the same broadcasts and intents the push SDK would, then checks
 * which activities start, which EventBus events are posted and what Config and the login
 * preferences hold. Each test starts logged out with a fresh StandInApp and no main screen
 * created. Activities shown through keep are paused and stopped by stopAll, then destroyed in
 * tearDown. The test class registers itself on the EventBus so its two tagged subscribers record
 * posted events in posted.
 */
package com.welverex.ykf.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.TextView
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.app.AppManager
import cn.talrator.utils.app.MD5
import com.welverex.ykf.MyApp
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.base.bean.PushReceiveBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.clearLogin
import com.welverex.ykf.common.extensions.hasLogin
import com.welverex.ykf.customer.activity.CreateContactPlanActivity
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.me.activity.WebNoticeDetailActivity
import com.welverex.ykf.service.jpush.JPushOpenClickActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.time.Duration

/**
 * The push jobs driven as the push SDK drives them: its broadcast to the app's own
 * JPushReceiver (P1 custom messages, P2 tapped notifications), its vendor-click intent to
 * JPushOpenClickActivity (P3), and MyApp's notification style and the alias set after login (P4).
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * The application under Robolectric is cast to MyApp so its private initJpush can be invoked.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApp
    private val shown = arrayListOf<ActivityController<*>>()
    /**
     * Controllers already paused and stopped, kept until tearDown destroys them.
     */
    private val stopped = arrayListOf<ActivityController<*>>()
    private val posted = arrayListOf<String>()

    @Subscriber(tag = "refreshUserInfo")
    fun onRefreshUserInfo(s: String) { posted += "refreshUserInfo" }

    @Subscriber(tag = "switchMyCustomer")
    fun onSwitchMyCustomer(s: String) { posted += "switchMyCustomer" }

    @Before
    fun setUp() {
        StandInApp.start()
        // Reset so every test starts as if no MainActivity had been created yet.
        Config.mainIsCreate = false
        // Tests begin logged out; the first vendor click depends on that to open the login screen.
        LoginPreferences.getPreferences().clearLogin()
        // Environment.isExternalStorageManager (MainActivity asks it) needs an external dir and the
        // app's package for its uid, which Robolectric doesn't set up.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        // Registers the two tagged subscribers above for the duration of the test.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Unregistered first so teardown itself records nothing.
        stopAll()
        // Destroyed, so they leave the EventBus and the AppManager's stack for the next test.
        stopped.forEach { it.destroy() }
    }

    private fun stopAll() {
        shown.forEach { it.pause().stop() }
        stopped += shown
        shown.clear()
    }

    /**
     * Records the controller so stopAll and tearDown close it.
     */
    private fun <T : ActivityController<*>> keep(c: T) = c.also { shown += it }

    /** Logs in as 8001 through the login screen and shows the MainActivity it starts. */
    private fun loggedInMain(): MainActivity {
        val login = keep(StandInApp.loginScreen())
        val started = StandInApp.logIn("8001@welco", "Passw0rd!", login = login.get())!!
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val main = keep(Robolectric.buildActivity(MainActivity::class.java, started).setup()).get()
        StandInApp.settle()
        // Drains the activity starts main queued on creation, so later checks see only starts
        // caused by pushes.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    private fun push(event: String, vararg extras: Pair<String, String>) {
        // Every extra is prefixed with "cn.jpush.android.", so "MESSAGE" is sent as
        // "cn.jpush.android.MESSAGE". The broadcast is limited to the app's own package.
        val intent = Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName)
            .putExtra("cn.jpush.android.EVENT", event)
        extras.forEach { intent.putExtra("cn.jpush.android." + it.first, it.second) }
        app.sendBroadcast(intent)
        // Idling the main looper runs the receiver and whatever it posts before the caller checks
        // the results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A tapped notification whose EXTRA JSON carries msg_type and foreign_key_id.
     */
    private fun opened(type: String, id: String) =
        push("notification_opened", "TITLE" to "t", "ALERT" to "a", "EXTRA" to """{"msg_type":"$type","foreign_key_id":"$id"}""")

    /**
     * Null unless the latest dialog is still showing, so a dialog dismissed earlier does not
     * count.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tv_tips)?.text?.toString()

    @Test
    fun customMessagesReachMainActivity() {
        val main = loggedInMain()
        val prefs = LoginPreferences.getPreferences()

        // Of these three messages, only informationUpdate posts an event; logout and hello leave
        // the session and the screen as they were.
        push("message", "MESSAGE" to "informationUpdate")
        push("message", "MESSAGE" to "logout")
        push("message", "MESSAGE" to "hello")
        assertEquals(listOf("refreshUserInfo"), posted)
        assertTrue(prefs.hasLogin())
        assertNull(dialogText())

        // relist sets offlineType 3 and shows a dialog, but leaves the login in place.
        push("message", "MESSAGE" to "relist")
        assertEquals(3, Config.offlineType)
        assertEquals("座席信息或权限已更改，请重新登录", dialogText())
        assertTrue(prefs.hasLogin())
        ShadowDialog.getLatestDialog().dismiss()

        // remoteLoginout sets offlineType 4 and clears the login at once; confirming its dialog
        // starts the login screen.
        push("message", "MESSAGE" to "remoteLoginout")
        assertEquals(4, Config.offlineType)
        assertFalse(prefs.hasLogin())
        assertEquals("您的账号已执行远程签入，系统已经自动退出，请重新登陆", dialogText())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_single_sure).press()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappedNotificationOpensItsPage() {
        val main = loggedInMain()
        val started = shadowOf(main)

        // Type 1000 opens the web notice page, passing foreign_key_id as the id extra.
        opened("1000", "n1")
        assertEquals("n1", started.nextStartedActivity.also {
            assertEquals(WebNoticeDetailActivity::class.java.name, it.component!!.className) }.getStringExtra("id"))
        // Each of these five types opens the work-order detail with pageType 6 and its own id.
        for (type in listOf("1011", "1013", "1014", "1015", "1016")) {
            opened(type, "w$type")
            val next = started.nextStartedActivity
            assertEquals(WorkOrderDetailActivity::class.java.name, next.component!!.className)
            assertEquals("w$type", next.getStringExtra("workOrderId"))
            assertEquals(6, next.getIntExtra("pageType", 0))
        }
        // Type 1033 opens the contact-plan page with pageType 2.
        opened("1033", "p1")
        started.nextStartedActivity.let {
            assertEquals(CreateContactPlanActivity::class.java.name, it.component!!.className)
            assertEquals("p1", it.getStringExtra("planId"))
            assertEquals(2, it.getIntExtra("pageType", 0))
        }
        // Type 1064 starts no page; it only posts switchMyCustomer.
        opened("1064", "")
        assertEquals(listOf("switchMyCustomer"), posted)
        // Missing extras, non-JSON extras and an unknown type all start nothing.
        push("notification_opened", "TITLE" to "t", "ALERT" to "no extras")
        push("notification_opened", "TITLE" to "t", "ALERT" to "a", "EXTRA" to "not json")
        opened("9999", "x")
        assertNull(started.nextStartedActivity)

        // From the background: MainActivity comes up with the push, then opens its page.
        stopAll()
        // Activities other test classes left started in this JVM still count as started.
        while (AppManager.getAppManager().isForeground) AppManager.getAppManager().onActivityStopped(main)
        // With the app in the background, the push first brings MainActivity up with CLEAR_TOP and
        // NEW_TASK set.
        opened("1033", "p2")
        val back = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
            back.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        // The new MainActivity then opens the plan page carried in its intent.
        val again = keep(Robolectric.buildActivity(MainActivity::class.java, back).setup()).get()
        StandInApp.settle()
        shadowOf(again).nextStartedActivity.let {
            assertEquals(CreateContactPlanActivity::class.java.name, it.component!!.className)
            assertEquals("p2", it.getStringExtra("planId"))
        }
    }

    /**
     * Opens JPushOpenClickActivity with the JSON in JMessageExtra, which must finish immediately.
     * Returns the class names of every activity it started, sorted so their order does not matter.
     */
    private fun vendorClick(json: String): List<String> {
        val click = Robolectric.buildActivity(JPushOpenClickActivity::class.java,
            Intent(app, JPushOpenClickActivity::class.java).putExtra("JMessageExtra", json)).setup().get()
        assertTrue(click.isFinishing)
        val shadow = shadowOf(click)
        return generateSequence { shadow.nextStartedActivity }.map { it.component!!.className }.toList().sorted()
    }

    @Test
    fun vendorClickOpensLoginOrTheMessagePage() {
        val msg = """{"msg_id":1,"n_title":"t","n_content":"c","n_extras":{"msg_type":"1000","foreign_key_id":"n7"}}"""
        // Logged out, the click opens only the login screen.
        assertEquals(listOf(LoginActivity::class.java.name), vendorClick(msg))

        StandInApp.logIn("8001@welco", "Passw0rd!", login = keep(StandInApp.loginScreen()).get())!!
        // Malformed JSON starts nothing.
        assertEquals(listOf<String>(), vendorClick("{not json"))
        // Logged in, the same message starts both MainActivity and the web notice page.
        assertEquals(listOf(MainActivity::class.java.name, WebNoticeDetailActivity::class.java.name).sorted(),
            vendorClick(msg))
    }

    @Test
    fun notificationStyleAndAliasAfterLogin() {
        // initJpush is private, so it is called by reflection. The style is then read from
        // JPushInterface's BUILDERS map under key 1.
        MyApp::class.java.getDeclaredMethod("initJpush").apply { isAccessible = true }.invoke(app)
        @Suppress("UNCHECKED_CAST")
        val builders = JPushInterface::class.java.getDeclaredField("BUILDERS").apply { isAccessible = true }
            .get(null) as Map<Int, Any>
        val style = builders[1] as BasicPushNotificationBuilder
        assertEquals(R.drawable.notify_icon_, style.statusBarDrawable)
        assertEquals(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS,
            style.notificationDefaults)

        loggedInMain()
        // Idles the main looper for four seconds, so the alias set after login has been written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val token = LoginPreferences.getPreferences().accessToken
        assertTrue(token.isNotEmpty())
        // The alias is the MD5 of the access token, stored in the push SDK's preferences under
        // "alias".
        assertEquals(MD5.encode(token), app.getSharedPreferences("cn.jpush.android.stand_in", Context.MODE_PRIVATE)
            .getString("alias", null))
    }
}
