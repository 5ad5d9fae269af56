package com.welverex.ykf.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.customer.activity.CreateContactPlanActivity
import com.welverex.ykf.customer.activity.CustomerContactPlanActivity
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import org.robolectric.shadows.ShadowDialog
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.activity.SeaCustomerListActivity
import org.robolectric.shadows.ShadowToast
import java.util.Date
import com.welverex.ykf.customer.activity.SearchCustomerActivity
import com.welverex.ykf.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** Customer jobs of issue 8 (JOBS.md §4), from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(sdk = [35])
class CustomerJobsTest {
    /** Drops the LoginPreferences singleton, which would keep the login of an earlier test. */
    @Before
    fun freshLogin() {
        cn.talrator.merchant.library.LoginPreferences::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    private fun waitShows(a: Activity, text: String) = try {
        StandInApp.waitFor(what = text) { shows(a, text) }
    } catch (e: IllegalStateException) {
        println("SHOWN " + texts(a.window.decorView)); throw e
    }

    /** The next activity [from] started that is a [cls], built and shown. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var i: Intent?
        do i = shadowOf(from).nextStartedActivity while (i != null && i.component?.className != cls.name)
        return Robolectric.buildActivity(cls, i!!).setup().get()
    }

    /** The row of any list on [a]'s screen that shows [text], once one does. */
    private fun row(a: Activity, text: String): View {
        fun rows(v: View): List<View> = when (v) {
            is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        var found: View? = null
        StandInApp.waitFor(what = "a row with $text") {
            found = rows(a.window.decorView).firstOrNull { r -> texts(r).any { it.contains(text) } }
            found != null
        }
        return found!!
    }

    private fun waitToast(text: String) = StandInApp.waitFor(what = "toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** Logs in as 8001 and opens the customer tab of the main screen. */
    private fun customerTab(): MainActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        val main = Robolectric.buildActivity(MainActivity::class.java, StandInApp.logIn("8001@welco", "Passw0rd!")!!)
            .setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabHome)
        StandInApp.waitFor(what = "the tabs") { tabs.tabCount > 2 }
        tabs.getTabAt(1)!!.select()
        return main
    }

    @Test
    fun a_listsSearchAndDetail() { // K1, K3, K6
        val main = customerTab()
        waitShows(main, "孙丽")
        row(main, "李娜").performClick()
        val detail = opened(main, CustomerDetailActivity::class.java)
        waitShows(detail, "潜在客户")
        assertEquals("李娜", detail.findViewById<TextView>(R.id.tv_person_name).text.toString())
        main.findViewById<View>(R.id.et_filter).performClick()
        val search = opened(main, SearchCustomerActivity::class.java)
        val box = search.findViewById<EditText>(R.id.et_condition)
        box.setText("李娜")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        row(search, "李娜")
        assertFalse(shows(search, "孙丽"))
    }

    @Test
    fun d_claimSeaCustomersUpToTheQuota() { // K5
        val main = customerTab()
        main.findViewById<TabLayout>(R.id.tab_customer).getTabAt(1)!!.select()
        row(main, "老客户回收池").performClick()
        val sea = opened(main, SeaCustomerListActivity::class.java)
        val tips = sea.findViewById<TextView>(R.id.tv_count_tips)
        StandInApp.waitFor(what = "the sea's counts") { tips.text.contains("余：2") }
        row(sea, "赵强").findViewById<View>(R.id.tv_get).performClick()
        waitToast("领取客户成功")
        StandInApp.waitFor(what = "the new counts") { tips.text.contains("余：1") }
        StandInApp.waitFor(what = "the claimed row to leave") { !shows(sea, "赵强") }
        row(sea, "吴刚").findViewById<View>(R.id.tv_get).performClick()
        waitToast("已超过最大捞取数，无法捞取")
        StandInApp.settle()
        assertTrue(tips.text.contains("余：1"))
    }

    @Test
    fun c_plansListCreateAndComplete() { // K13, K14, K15
        val main = customerTab()
        row(main, "李娜").performClick()
        val detail = opened(main, CustomerDetailActivity::class.java)
        waitShows(detail, "潜在客户")
        detail.findViewById<View>(R.id.tv_contact_plan).performClick()
        val plans = opened(detail, CustomerContactPlanActivity::class.java)
        row(plans, "初次电话沟通")
        plans.findViewById<View>(R.id.tv_right).performClick()
        val create = opened(plans, CreateContactPlanActivity::class.java)
        create.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("联系计划时间未选择", ShadowToast.getTextOfLatestToast())
        create.dateTimeChoicer("", Date(System.currentTimeMillis() + 86_400_000L))
        create.findViewById<EditText>(R.id.et_contact_content).setText("演示后跟进报价")
        Thread.sleep(600) // the button takes one tap in 500 ms
        create.findViewById<View>(R.id.tv_submit).performClick()
        waitToast("联系计划创建成功")
        row(plans, "演示后跟进报价")
        // K13: the plans tab lists my open plans; a row opens the plan, which is then completed.
        main.findViewById<TabLayout>(R.id.tab_customer_home).getTabAt(1)!!.select()
        row(main, "演示后跟进报价").performClick()
        val plan = opened(main, CreateContactPlanActivity::class.java)
        val done = plan.findViewById<View>(R.id.tv_submit)
        StandInApp.waitFor(what = "the plan's details") { done.visibility == View.VISIBLE }
        done.performClick()
        waitToast("标记完成成功")
    }

    /** The input of the form row titled [title]. */
    private fun input(a: Activity, title: String): TextView = row(a, title).findViewById(R.id.et_content)

    @Test
    fun b_createAndEditCustomer() { // K7, K8
        val main = customerTab()
        waitShows(main, "李娜")
        main.findViewById<View>(R.id.tv_add_customer).performClick()
        val form = opened(main, CreateCustomerActivity::class.java)
        val save = form.findViewById<View>(R.id.btn_right)
        input(form, "客户类型")
        save.performClick()
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast())
        input(form, "客户姓名").text = "何晓东"
        input(form, "电话").text = "13811112222"
        input(form, "客户类型").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        Thread.sleep(600)
        save.performClick()
        waitToast("客户添加成功")
        row(main, "何晓东").performClick()
        val detail = opened(main, CustomerDetailActivity::class.java)
        waitShows(detail, "个人")
        detail.findViewById<View>(R.id.image_right).performClick()
        val edit = opened(detail, CreateCustomerActivity::class.java)
        StandInApp.waitFor(what = "the loaded form") { input(edit, "客户姓名").text.toString() == "何晓东" }
        input(edit, "客户姓名").text = "何晓东（华东）"
        edit.findViewById<View>(R.id.btn_right).performClick()
        waitToast("客户资料修改成功")
        shadowOf(detail).receiveResult(Intent(detail, CreateCustomerActivity::class.java), Activity.RESULT_OK, null)
        StandInApp.waitFor(what = "the new name") {
            detail.findViewById<TextView>(R.id.tv_person_name).text.toString() == "何晓东（华东）"
        }
        row(main, "何晓东（华东）")
    }
}
