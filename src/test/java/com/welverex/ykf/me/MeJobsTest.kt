/*
 * Drives the "me" tab screens end to end under Robolectric, logging in through openMain and
 * tapping views with press and open. Each test waits on StandInApp.waitFor or settle while the
 * app's requests finish, then reads the result back over HTTP with backend(). Most tests that
 * change backend data end with a request that puts the old values back, because the backend's
 * state carries over into later tests. Taps on the same control are often separated by a sleep
 * just over 500 ms, since a second tap inside that window is dropped. Every activity a test shows
 * is recorded in the shared shown list.
 */
package com.welverex.ykf.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import cn.talrator.merchant.library.LoginPreferences
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.touch
import com.welverex.ykf.call.activity.CallActivity
import com.welverex.ykf.call.activity.DialActivity
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.CallPattern
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.entry.activity.AgreeSecretDialogActivity
import com.welverex.ykf.home.AllFilesGrantedShadow
import com.welverex.ykf.home.HomeJobsTest.Companion.closeAll
import com.welverex.ykf.home.HomeJobsTest.Companion.open
import com.welverex.ykf.home.HomeJobsTest.Companion.openMain
import com.welverex.ykf.home.HomeJobsTest.Companion.shown
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.me.activity.AboutUsActivity
import com.welverex.ykf.me.activity.CallOutTypeActivity
import com.welverex.ykf.me.activity.CallServiceNumberSettingActivity
import com.welverex.ykf.me.activity.ChoiceCallNumberPoolActivity
import com.welverex.ykf.me.activity.MessageRecordActivity
import com.welverex.ykf.me.activity.SettingActivity
import com.welverex.ykf.me.activity.UserInfoActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The "me" tab and its screens (M1-M6, M8-M12, M14, M12 reached from a net call C4), reached from the login screen
 * against the stand-in backend; what the stand-in then holds is read back with the app's token.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [AllFilesGrantedShadow::class])
class MeJobsTest {

    /**
     * Delegates to HomeJobsTest's closeAll after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = closeAll()

    /** The stand-in's answer {code,msg,data} to a request sent with [token] (the app's by default). */
    private fun backend(method: String, path: String, body: String? = null,
                        token: String = LoginPreferences.getPreferences().accessToken): JsonObject {
        // The leading slash is stripped before appending, so ykf.baseUrl must end with a slash.
        // For example, "/callcenter/profile" becomes baseUrl + "callcenter/profile".
        val request = Request.Builder().url(System.getProperty("ykf.baseUrl") + path.removePrefix("/"))
            .header("X-UIN-TOKEN", token)
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()
        // OkHttp rejects a GET with a body and a POST or PUT without one, which is why callers
        // pass "{}" for empty writes. The response is closed by use, and an answer that is not a
        // JSON object throws instead of returning.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /**
     * Unread messages for the logged-in agent, taken from data.msg_total of the count endpoint.
     */
    private fun unread() = backend("POST", "/callcenter/message/count/app", "{}")["data"].asJsonObject["msg_total"].asInt

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The tab at index 3 is the one showing the agent's details; settle lets its data load before
     * the labels are read.
     */
    @Test
    fun meTabShowsTheAgentAndOpensItsScreens() {
        val main = openMain("8001@welco", "Passw0rd!")
        main.findViewById<TabLayout>(R.id.tabHome).getTabAt(3)!!.select()
        StandInApp.settle()

        assertEquals("Lin Wei", text(main, R.id.tv_name))
        assertEquals("8001@welco", text(main, R.id.tv_account))
        assertEquals("Welco Trading", text(main, R.id.tv_company))
        assertEquals("02158880001", text(main, R.id.tv_service_number))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.view_message_tips).visibility)
        // Each press starts one activity, and nextStartedActivity removes that intent from the
        // queue. Each map step therefore reads only the screen its own press opened, so this list
        // and the expected list must stay in the same order.
        val opened = listOf(R.id.view_user_info_click_area, R.id.view_service_number_click_area, R.id.view_message,
            R.id.view_setting, R.id.view_about).map {
            main.findViewById<View>(it).press()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(UserInfoActivity::class, CallServiceNumberSettingActivity::class, MessageRecordActivity::class,
            SettingActivity::class, AboutUsActivity::class).map { it.java.name }, opened)
    }

    @Test
    fun nameAndMailAreChangedAndAMalformedMailIsRefused() {
        val main = openMain("8003@welco", "Start#123")
        val info = open(main, R.id.view_user_info_click_area)

        val name = open(info, R.id.view_person_name)
        name.findViewById<EditText>(R.id.et_username).setText("ZhaoMinghui")
        name.findViewById<View>(R.id.btn_right).press()
        // The name is saved over the network, so the screen finishes only after the backend has
        // accepted it.
        StandInApp.waitFor { name.isFinishing }
        val mail = open(info, R.id.view_person_mail)
        mail.findViewById<EditText>(R.id.et_username).setText("zhao.min@welco")
        mail.findViewById<View>(R.id.btn_right).press()
        // The toast is checked without waiting, because the mail format is refused on the device
        // before any request is made.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
        assertFalse(mail.isFinishing)
        Thread.sleep(600) // the save button ignores taps within 500 ms
        mail.findViewById<EditText>(R.id.et_username).setText("zhao.min@welco.example")
        mail.findViewById<View>(R.id.btn_right).press()
        StandInApp.waitFor { mail.isFinishing }

        // Reads the stored profile under agent id a1003, the record this test expects the 8003
        // login to edit.
        val profile = backend("GET", "/callcenter/setting/agent/a1003")["data"].asJsonObject
        assertEquals("ZhaoMinghui", profile["agent_name"].asString)
        assertEquals("zhao.min@welco.example", profile["mail"].asString)
        // A fresh user-info screen must load the saved values from the backend.
        val again = open(main, R.id.view_user_info_click_area)
        assertEquals("ZhaoMinghui", text(again, R.id.tv_person_name))
        assertEquals("zhao.min@welco.example", text(again, R.id.tv_person_mail))
        // Puts the name back and clears the mail so later tests see the original profile.
        backend("PUT", "/callcenter/profile", """{"agent_name":"Zhao Min","mail":""}""")
    }

    @Test
    fun passwordChangeRefusesARuleBreakingAndAWrongOldOneThenReturnsToLogin() {
        val main = openMain("8003@welco", "Start#123")
        val setting = open(main, R.id.view_setting)
        val pwd = open(setting, R.id.view_pwd)
        val button = pwd.findViewById<View>(R.id.tv_submit)

        // Fills the old password and writes the same new value into both the new and confirm
        // fields.
        fun type(old: String, new: String) {
            pwd.findViewById<EditText>(R.id.et_old_pwd).setText(old)
            pwd.findViewById<EditText>(R.id.et_pwd).setText(new)
            pwd.findViewById<EditText>(R.id.et_sure_pwd).setText(new)
        }
        type("Start#123", "NewPass#45") // '#' is neither a letter nor a digit
        assertFalse(button.isEnabled)
        assertTrue(pwd.findViewById<View>(R.id.tv_pwd_invalid_tips).isShown)
        // The new password now passes the local rule, so the button enables. The wrong old
        // password can only be refused by the backend, which is why this waits for the toast.
        type("Wrong#123", "NewPass45")
        assertTrue(button.isEnabled)
        button.press()
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(pwd.isFinishing)
        // Waits past the half-second tap guard so the next press is not ignored.
        Thread.sleep(600)
        type("Start#123", "NewPass45")
        button.press()
        StandInApp.waitFor { pwd.isFinishing }

        // A successful change sends the agent back to the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(pwd).nextStartedActivity.component!!.className)
        // A non-null result means the backend now accepts the new password.
        assertTrue(StandInApp.logIn("8003@welco", "NewPass45") != null)
        // Changes the password back, sending the new one as origin.
        backend("PUT", "/callcenter/profile/password", """{"origin":"NewPass45","password":"Start#123","retype":"Start#123"}""")
    }

    @Test
    fun logoutEndsTheSession() {
        val main = openMain("8002@welco", "Secret#2")
        // Kept so the check after logout uses this session's token, whatever the preferences hold
        // by then.
        val token = LoginPreferences.getPreferences().accessToken
        // Proves the token is valid before logging out, so the later 401 can only come from the
        // logout.
        assertEquals(200, backend("GET", "/callcenter/home/moduleTree")["code"].asInt)
        val setting = open(main, R.id.view_setting)

        setting.findViewById<View>(R.id.tv_logout).press()
        // Logout asks for confirmation in a dialog before it ends the session.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        StandInApp.waitFor { setting.isFinishing }

        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        assertEquals(401, backend("GET", "/callcenter/home/moduleTree", token = token)["code"].asInt)
    }

    @Test
    fun workOrderNoticeSwitchIsSavedAndReadBack() {
        val main = openMain("8001@welco", "Passw0rd!")
        // Opens setting, then remind, then the work-order notice screen.
        val notice = open(open(open(main, R.id.view_setting), R.id.view_remind), R.id.view_work_order_notice)
        val timeout = notice.findViewById<ToggleButton>(R.id.toggle_timeout)
        // Precondition: the timeout notice starts switched on.
        assertTrue(timeout.isChecked)

        timeout.press()
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }

        assertFalse(backend("GET", "/callcenter/setting/notify")["data"].asJsonObject["notify_work_timeout"].asBoolean)
        // A new instance of the same screen loads its toggles from the backend, not from the first
        // instance. Adding it to shown lets it be closed with the rest.
        val again = Robolectric.buildActivity(notice.javaClass).setup().also { shown += it }.get()
        StandInApp.settle()
        assertFalse(again.findViewById<ToggleButton>(R.id.toggle_timeout).isChecked)
        // Only the timeout flag changed; the distribute toggle keeps its stored value.
        assertTrue(again.findViewById<ToggleButton>(R.id.toggle_distribute).isChecked)
        // Restores the timeout notice to on.
        backend("PUT", "/callcenter/setting/notify", """{"notify_work_timeout":true}""")
    }

    @Test
    fun openingAMessageMarksItReadAndLowersTheUnreadCount() {
        val main = openMain("8001@welco", "Passw0rd!")
        // Read before opening the list, so the count can be compared with exactly one fewer
        // afterwards.
        val before = unread()
        val record = open(main, R.id.view_message)
        val list = record.findViewById<RecyclerView>(R.id.recyclerView_message)
        StandInApp.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates row views only after measure and layout. Without these calls,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Opening the first row marks it read. The count is polled until it drops by one, for
        // example from 3 to 2.
        list.findViewHolderForAdapterPosition(0)!!.itemView.press()
        StandInApp.waitFor { unread() == before - 1 }

        assertEquals(WorkOrderDetailActivity::class.java.name, shadowOf(record).nextStartedActivity.component!!.className)
        // Asks for page 1 of kind 1, size 10, and expects the first record's status to be 1
        // afterwards.
        val first = backend("POST", "/callcenter/message/app", """{"page":1,"size":10,"kind":1}""")["data"]
            .asJsonObject["records"].asJsonArray[0].asJsonObject
        assertEquals(1, first["status"].asInt)
    }

    @Test
    fun profileShowsTheAgentAndTheMobileIsChangedWithTheSmsCode() {
        val main = openMain("8002@welco", "Secret#2")
        val info = open(main, R.id.view_user_info_click_area)
        // The five profile labels, in the order listed, must match the backend's record for the
        // 8002 login.
        assertEquals(listOf("Welco Trading", "8002@welco", "Chen Jie", "13800000002", "chenjie@welco.example"),
            listOf(R.id.tv_company_name, R.id.tv_account_name, R.id.tv_person_name, R.id.tv_person_tel,
                R.id.tv_person_mail).map { text(info, it) })
        val tel = open(info, R.id.view_person_tel)
        val getCode = tel.findViewById<TextView>(R.id.tv_get_check_code)

        // The currently bound number is refused on the device before any code is sent.
        tel.findViewById<EditText>(R.id.et_tel).setText("13800000002")
        getCode.press()
        assertEquals("输入的手机号与绑定手机号相同", ShadowToast.getTextOfLatestToast())
        // 550 ms clears the 500 ms tap guard on the get-code button.
        Thread.sleep(550)
        tel.findViewById<EditText>(R.id.et_tel).setText("13700000002")
        getCode.press()
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "发送验证码成功" }
        // The code the backend recorded for the new number, read directly so the test does not
        // depend on its value.
        val code = StandInBackend.lastSms("13700000002")!!
        fun confirm(sms: String) {
            tel.findViewById<EditText>(R.id.et_check_code).setText(sms)
            tel.findViewById<View>(R.id.tv_sure).press()
        }
        // Sends a code that is certain to differ: "654321" when the real code is "123456",
        // otherwise "123456".
        confirm(if (code == "123456") "654321" else "123456")
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已失效" }
        assertFalse(tel.isFinishing)
        Thread.sleep(550)
        // The right code, sent after the tap guard has passed, changes the number and closes the
        // screen.
        confirm(code)
        StandInApp.waitFor { tel.isFinishing }

        assertEquals("更换手机号成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13700000002", backend("GET", "/callcenter/setting/agent/a1002")["data"].asJsonObject["mobile"].asString)
        // Finds the controller showing info and cycles it through pause and resume. After that,
        // its phone label is expected to show the new number.
        shown.last { it.get() === info }.pause().resume()
        assertEquals("13700000002", text(info, R.id.tv_person_tel))
        // Binds the original mobile number again.
        backend("PUT", "/callcenter/profile", """{"mobile":"13800000002"}""")
    }

    @Test
    fun callSettingToggleIsSavedAndReadBack() {
        val main = openMain("8001@welco", "Passw0rd!")
        val call = open(open(main, R.id.view_setting), R.id.view_call)
        val vibrate = call.findViewById<ToggleButton>(R.id.toggle_vibrate)
        assertTrue(vibrate.isChecked)

        vibrate.press()
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }

        // Turning vibration off updates Config at once (0) and leaves the key tone at 1.
        assertEquals(0, Config.callConnectVibrate)
        assertEquals(1, Config.keyToneVoice)
        // The same two flags are stored under notifyCallShake and notifyCallButton; the record's
        // id is kept for the restore below.
        val saved = backend("GET", "/callcenter/appsetting")["data"].asJsonObject
        assertEquals(0, saved["notifyCallShake"].asInt)
        assertEquals(1, saved["notifyCallButton"].asInt)
        // A new instance of the call settings screen must show the stored flags.
        val again = Robolectric.buildActivity(call.javaClass).setup().also { shown += it }.get()
        StandInApp.settle()
        assertFalse(again.findViewById<ToggleButton>(R.id.toggle_vibrate).isChecked)
        val tone = again.findViewById<ToggleButton>(R.id.toggle_key_tone)
        assertTrue(tone.isChecked)
        tone.press(); StandInApp.settle(); tone.press(); StandInApp.settle(1000) // off and back on within half a second
        // After off-then-on, the value the backend ends up with must be on (1).
        assertEquals(1, backend("GET", "/callcenter/appsetting")["data"].asJsonObject["notifyCallButton"].asInt)
        // Turns vibration back on in the same settings record, addressed by its id.
        backend("POST", "/callcenter/appsetting", """{"id":"${saved["id"].asString}","notifyCallShake":1}""")
    }

    @Test
    fun simCallOutModeNeedsAValidDefaultSimNumber() {
        val main = openMain("8001@welco", "Passw0rd!")
        val pattern = open(open(main, R.id.view_setting), R.id.view_call_out_way)
        // SIM call-out mode is chosen, but confirming without a default SIM number is refused
        // locally.
        pattern.findViewById<View>(R.id.con_sim_call_outer).press()
        pattern.findViewById<View>(R.id.btn_sure).press()
        assertEquals("请先设置默认SIM卡", ShadowToast.getTextOfLatestToast())

        val sim = open(pattern, R.id.view_default_sim_number)
        // A 10-digit number is refused; the 11-digit one below is accepted.
        sim.findViewById<EditText>(R.id.et_sim_default_number).setText("1390000123")
        sim.findViewById<View>(R.id.btn_right).press()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        Thread.sleep(550)
        sim.findViewById<EditText>(R.id.et_sim_default_number).setText("13900001234")
        sim.findViewById<View>(R.id.btn_right).press()
        // No request is involved here, so the screen has already finished when press returns.
        assertTrue(sim.isFinishing)
        // Robolectric does not pass results between activities by itself. This hands the SIM
        // screen's result intent to the mode screen, which then shows the chosen number.
        shadowOf(pattern).receiveResult(Intent(pattern, sim.javaClass), Activity.RESULT_OK, shadowOf(sim).resultIntent)
        assertEquals("13900001234", text(pattern, R.id.tv_default_sim_number))
        pattern.findViewById<View>(R.id.btn_sure).press()
        StandInApp.waitFor { pattern.isFinishing }

        assertEquals("设置外呼模式成功", ShadowToast.getTextOfLatestToast())
        // Confirming sets the SIM pattern locally and stores notifyCtiType 7 on the backend.
        assertEquals(CallPattern.simCall, Config.currentCallPattern)
        assertEquals(7, backend("GET", "/callcenter/appsetting")["data"].asJsonObject["notifyCtiType"].asInt)
        // A new mode screen must show the stored default SIM number.
        val again = Robolectric.buildActivity(pattern.javaClass).setup().also { shown += it }.get()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tv_default_sim_number).visibility)
        assertEquals("13900001234", text(again, R.id.tv_default_sim_number))
        // Writes notifyCtiType back to 6 in settings record csa1001.
        backend("POST", "/callcenter/appsetting", """{"id":"csa1001","notifyCtiType":6}""")
    }

    @Test
    fun aDisplayNumberChosenOnTheMeTabReplacesTheNumberPool() {
        // Sets up a chosen number pool for agent 8002 through the API before the UI is opened.
        StandInApp.logIn("8002@welco", "Secret#2") // a pool chosen earlier (in the call screen's display-number choice)
        backend("PUT", "/callcenter/explicitnumber/numberpool/np1001", "{}")
        val main = openMain("8002@welco", "Secret#2")
        main.findViewById<TabLayout>(R.id.tabHome).getTabAt(3)!!.select()
        StandInApp.settle()
        // With a pool chosen, the tab shows the pool's name in place of a number.
        assertEquals("华东号码池", text(main, R.id.tv_service_number))

        val numbers = open(main, R.id.view_service_number_click_area)
        val list = numbers.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for all 4 rows. Row index 2, the third entry, is the number chosen below.
        StandInApp.waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.press()
        // Choosing a number updates Config.serviceNumber once the backend has saved it.
        StandInApp.waitFor { Config.serviceNumber == "01088860003" }

        val profile = backend("GET", "/callcenter/setting/agent/a1002")["data"].asJsonObject
        assertEquals("01088860003", profile["service_number"].asString)
        // The stored profile now holds the single number with explicit_number_type 1 instead of
        // the pool.
        assertEquals(1, profile["explicit_number_type"].asInt)
        // Assumes the first recorded controller is main's. Pause and resume make the tab show the
        // new number.
        shown.first().pause().resume()
        assertEquals("01088860003", text(main, R.id.tv_service_number))
        // Sets agent 8002's display number back.
        backend("PUT", "/callcenter/explicitnumber/02158880002", "{}")
    }

    @Test
    fun aDisplayNumberThatCannotCallLeadsToTheNumberPoolChoiceAndTheNextNetCallUsesThePool() {
        val app = RuntimeEnvironment.getApplication()
        // The call path needs these permissions granted before the SDK and service start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        StandInApp.start()
        // Each tap first waits 550 ms to clear the tap guard, then settles the app after the
        // press.
        fun tap(v: View) = v.also { Thread.sleep(550) }.press().also { StandInApp.settle() }
        val agree = Robolectric.buildActivity(AgreeSecretDialogActivity::class.java).setup().also { shown += it }.get()
        tap(agree.findViewById(R.id.tv_agree)) // the SIP SDK starts, then CallForeService
        // Drains the queue of started services until CallForeService appears. Services Robolectric
        // only records are discarded along the way.
        StandInApp.waitFor(what = "the call service") { generateSequence { shadowOf(app).nextStartedService }
            .any { it.component?.className == CallForeService::class.java.name } }
        // Robolectric does not run a started service, so the call service is created and started
        // here by hand.
        Robolectric.buildService(CallForeService::class.java).create().startCommand(0, 1)
        // Drains every queued activity start, so later reads see only starts made by this test.
        while (shadowOf(app).nextStartedActivity != null) Unit // the splash screen the agreement opens
        // Takes agent a1001 from backend.Store by reflection and snapshots four display-number
        // fields. The finally block writes them back even when an assertion fails.
        val agent = (Class.forName("backend.Store").getDeclaredField("agents").apply { isAccessible = true }
            .get(null) as Map<*, *>)["a1001"]!!
        val fields = listOf("serviceNumber", "explicitNumberType", "numberPoolId", "numberPoolName")
            .map { agent.javaClass.getDeclaredField(it).apply { isAccessible = true } }
        val before = fields.map { it.get(agent) }
        try {
            val main = openMain("8001@welco", "Passw0rd!")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // CTI sign-in runs 5 s after start
            val tabs = main.findViewById<TabLayout>(R.id.tabHome)
            tabs.getTabAt(3)!!.select()
            val list = open(main, R.id.view_service_number_click_area).findViewById<RecyclerView>(R.id.recyclerView)
            StandInApp.waitFor { (list.adapter?.itemCount ?: 0) == 4 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            // Picks the fourth row (index 3) and waits until the app has taken its number as the
            // service number.
            list.findViewHolderForAdapterPosition(3)!!.itemView.press()
            StandInApp.waitFor { Config.serviceNumber == "60043500001" }

            // The tab at index 0 holds the keypad button.
            tabs.getTabAt(0)!!.select()
            StandInApp.settle()
            val button = main.findViewById<View>(R.id.flView) // the call tab's keypad
            button.touch()
            // The dial screen is built from the intent main queued when the keypad was touched.
            val dial = Robolectric.buildActivity(DialActivity::class.java, shadowOf(main).nextStartedActivity).setup()
                .also { shown += it }.get()
            dial.findViewById<EditText>(R.id.et_dail).setText("13812345681")
            // A net call with this number raises the dialog asking for a call-out display number;
            // confirming it opens the call-out type screen.
            tap(dial.findViewById(R.id.image_net_call))
            val ask = ShadowDialog.getLatestDialog()
            assertEquals("当前未设置外呼显示号码，请前往设置", ask.findViewById<TextView>(R.id.tv_tips).text.toString())
            tap(ask.findViewById(R.id.tv_sure))
            val type = Robolectric.buildActivity(CallOutTypeActivity::class.java, shadowOf(dial).nextStartedActivity)
                .setup().also { shown += it }.get()
            StandInApp.settle()
            // Picks the number-pool option, then taps tv_single, which is expected to start the
            // pool chooser.
            tap(type.findViewById(R.id.lin_number_pool))
            tap(type.findViewById(R.id.tv_single))
            val pick = shadowOf(type).nextStartedActivity
            assertEquals(ChoiceCallNumberPoolActivity::class.java.name, pick.component!!.className)
            val pools = Robolectric.buildActivity(ChoiceCallNumberPoolActivity::class.java, pick).setup().also { shown += it }.get()
            val rows = pools.findViewById<RecyclerView>(R.id.recycler_list)
            // The backend offers 2 pools. Confirming before selecting one is refused with a toast.
            StandInApp.waitFor { (rows.adapter?.itemCount ?: 0) == 2 }
            tap(pools.findViewById(R.id.btn_sure))
            assertEquals("请先选择号码池", ShadowToast.getTextOfLatestToast())
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.press()
            tap(pools.findViewById(R.id.btn_sure))
            StandInApp.waitFor { pools.isFinishing }
            // Delivers the chooser's OK result by hand, after which the type screen finishes.
            shadowOf(type).receiveResult(pick, Activity.RESULT_OK, Intent())
            assertTrue(type.isFinishing)

            val profile = backend("GET", "/callcenter/setting/agent/a1001")["data"].asJsonObject
            // The profile now uses pool mode (type 2) with pool np1001.
            assertEquals(2, profile["explicit_number_type"].asInt)
            assertEquals("np1001", profile["number_pool_id"].asString)
            tabs.getTabAt(3)!!.select()
            // Resuming main makes the tab show the pool's name again.
            shown.first { it.get() === main }.pause().resume()
            assertEquals("华东号码池", text(main, R.id.tv_service_number))

            tap(dial.findViewById(R.id.image_net_call))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)) // call on the mobile network
            // peek leaves the intent queued, so the next line can still take it.
            StandInApp.waitFor(what = "the call screen") { shadowOf(app).peekNextStartedActivity() != null }
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(CallActivity::class.java.name, intent.component?.className)
            // backend.CallApi.calls is read by reflection to see which caller number the backend
            // used for the new call.
            val calls = Class.forName("backend.CallApi").getDeclaredField("calls").apply { isAccessible = true }
                .get(null) as MutableMap<*, *>
            fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
            // Locks the same backend.Store class object as the restore in finally. Exactly one
            // logged call may have the dialed number as dnis.
            val log = synchronized(Class.forName("backend.Store")) { calls.values.single { it!!.field("dnis") == "13812345681" }!! }
            assertTrue(log.field("ani") in listOf("02158880001", "02158880002")) // a number of the pool
            val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().also { shown += it }.get()
            // The contacts checkbox enables once the call is connected; hanging up must then close
            // the call screen.
            StandInApp.waitFor(what = "the call connected") { call.findViewById<View>(R.id.cb_contacts).isEnabled }
            tap(call.findViewById(R.id.image_hang_up))
            StandInApp.waitFor(what = "the call screen to close") { call.isFinishing }
        } finally {
            // Puts back all four agent fields in the order they were read, under the same lock.
            synchronized(Class.forName("backend.Store")) { fields.zip(before).forEach { (f, v) -> f.set(agent, v) } }
        }
    }
}
