package com.welverex.ykf.me

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import cn.talrator.merchant.library.LoginPreferences
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.home.AllFilesGrantedShadow
import com.welverex.ykf.home.HomeJobsTest.Companion.closeAll
import com.welverex.ykf.home.HomeJobsTest.Companion.openMain
import com.welverex.ykf.home.HomeJobsTest.Companion.shown
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.me.activity.AboutUsActivity
import com.welverex.ykf.me.activity.CallServiceNumberSettingActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The "me" tab and its screens (M1, M3, M4, M6, M8, M9, M14), reached from the login screen
 * against the stand-in backend; what the stand-in then holds is read back with the app's token.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [AllFilesGrantedShadow::class])
class MeJobsTest {

    @After
    fun tearDown() = closeAll()

    /** Taps [id] on [from] and shows the activity that starts. */
    private fun open(from: Activity, id: Int): Activity {
        from.findViewById<View>(id).performClick()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { shown += it }.get().also { StandInApp.settle() }
    }

    /** The stand-in's answer {code,msg,data} to a request sent with [token] (the app's by default). */
    private fun backend(method: String, path: String, body: String? = null,
                        token: String = LoginPreferences.getPreferences().accessToken): JsonObject {
        val request = Request.Builder().url(System.getProperty("ykf.baseUrl") + path.removePrefix("/"))
            .header("X-UIN-TOKEN", token)
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    private fun unread() = backend("POST", "/callcenter/message/count/app", "{}")["data"].asJsonObject["msg_total"].asInt

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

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
        val opened = listOf(R.id.view_user_info_click_area, R.id.view_service_number_click_area, R.id.view_message,
            R.id.view_setting, R.id.view_about).map {
            main.findViewById<View>(it).performClick()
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
        name.findViewById<View>(R.id.btn_right).performClick()
        StandInApp.waitFor { name.isFinishing }
        val mail = open(info, R.id.view_person_mail)
        mail.findViewById<EditText>(R.id.et_username).setText("zhao.min@welco")
        mail.findViewById<View>(R.id.btn_right).performClick()
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
        assertFalse(mail.isFinishing)
        Thread.sleep(600) // the save button ignores taps within 500 ms
        mail.findViewById<EditText>(R.id.et_username).setText("zhao.min@welco.example")
        mail.findViewById<View>(R.id.btn_right).performClick()
        StandInApp.waitFor { mail.isFinishing }

        val profile = backend("GET", "/callcenter/setting/agent/a1003")["data"].asJsonObject
        assertEquals("ZhaoMinghui", profile["agent_name"].asString)
        assertEquals("zhao.min@welco.example", profile["mail"].asString)
        val again = open(main, R.id.view_user_info_click_area)
        assertEquals("ZhaoMinghui", text(again, R.id.tv_person_name))
        assertEquals("zhao.min@welco.example", text(again, R.id.tv_person_mail))
        backend("PUT", "/callcenter/profile", """{"agent_name":"Zhao Min","mail":""}""")
    }

    @Test
    fun passwordChangeRefusesAWrongOldOneThenReturnsToLogin() {
        val main = openMain("8003@welco", "Start#123")
        val setting = open(main, R.id.view_setting)
        val pwd = open(setting, R.id.view_pwd)

        fun submit(old: String) {
            pwd.findViewById<EditText>(R.id.et_old_pwd).setText(old)
            pwd.findViewById<EditText>(R.id.et_pwd).setText("NewPass#45")
            pwd.findViewById<EditText>(R.id.et_sure_pwd).setText("NewPass#45")
            pwd.findViewById<View>(R.id.tv_submit).performClick()
        }
        submit("Wrong#123")
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(pwd.isFinishing)
        Thread.sleep(600)
        submit("Start#123")
        StandInApp.waitFor { pwd.isFinishing }

        assertEquals(LoginActivity::class.java.name, shadowOf(pwd).nextStartedActivity.component!!.className)
        assertTrue(StandInApp.logIn("8003@welco", "NewPass#45") != null)
        backend("PUT", "/callcenter/profile/password", """{"origin":"NewPass#45","password":"Start#123","retype":"Start#123"}""")
    }

    @Test
    fun logoutEndsTheSession() {
        val main = openMain("8002@welco", "Secret#2")
        val token = LoginPreferences.getPreferences().accessToken
        assertEquals(200, backend("GET", "/callcenter/home/moduleTree")["code"].asInt)
        val setting = open(main, R.id.view_setting)

        setting.findViewById<View>(R.id.tv_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        StandInApp.waitFor { setting.isFinishing }

        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        assertEquals(401, backend("GET", "/callcenter/home/moduleTree", token = token)["code"].asInt)
    }

    @Test
    fun workOrderNoticeSwitchIsSavedAndReadBack() {
        val main = openMain("8001@welco", "Passw0rd!")
        val notice = open(open(open(main, R.id.view_setting), R.id.view_remind), R.id.view_work_order_notice)
        val timeout = notice.findViewById<ToggleButton>(R.id.toggle_timeout)
        assertTrue(timeout.isChecked)

        timeout.performClick()
        StandInApp.waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }

        assertFalse(backend("GET", "/callcenter/setting/notify")["data"].asJsonObject["notify_work_timeout"].asBoolean)
        val again = Robolectric.buildActivity(notice.javaClass).setup().also { shown += it }.get()
        StandInApp.settle()
        assertFalse(again.findViewById<ToggleButton>(R.id.toggle_timeout).isChecked)
        assertTrue(again.findViewById<ToggleButton>(R.id.toggle_distribute).isChecked)
        backend("PUT", "/callcenter/setting/notify", """{"notify_work_timeout":true}""")
    }

    @Test
    fun openingAMessageMarksItReadAndLowersTheUnreadCount() {
        val main = openMain("8001@welco", "Passw0rd!")
        val before = unread()
        val record = open(main, R.id.view_message)
        val list = record.findViewById<RecyclerView>(R.id.recyclerView_message)
        StandInApp.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StandInApp.waitFor { unread() == before - 1 }

        assertEquals(WorkOrderDetailActivity::class.java.name, shadowOf(record).nextStartedActivity.component!!.className)
        val first = backend("POST", "/callcenter/message/app", """{"page":1,"size":10,"kind":1}""")["data"]
            .asJsonObject["records"].asJsonArray[0].asJsonObject
        assertEquals(1, first["status"].asInt)
    }
}
