package com.welverex.ykf.workOrder

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.os.Looper
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.contrarywind.view.WheelView
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.touch
import android.widget.TextView
import org.robolectric.shadows.ShadowEnvironment
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.workOrder.activity.ChangeApprovalPersonActivity
import com.welverex.ykf.workOrder.activity.SearchWorkOrderActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import com.welverex.ykf.workOrder.activity.WorkOrderFilterActivity
import com.welverex.ykf.workOrder.fragment.WorkOrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Work-order jobs from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WorkOrderJobsTest {

    /** The screens a test opened, closed after it so none stays subscribed to the app's events. */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        StandInApp.start()
        // the tests of this class share one stand-in: each starts from its starting data
        val store = Class.forName("backend.Store")
        synchronized(store) { store.getDeclaredMethod("reset").apply { isAccessible = true }.invoke(null) }
    }

    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun <A : Activity> open(type: Class<A>, intent: android.content.Intent): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** W1: the four lists load; claiming an unclaimed row toasts, jumps to the to-do list, which now holds it. */
    @Test
    fun claimFromTheUnclaimedList() {
        val main = loginToWorkOrders()
        val lists = listFragments(main)
        val unclaimed = lists.first { it.pageType == 1 }
        showTab(main, 1)
        waitFor { rows(unclaimed).isNotEmpty() }
        val row = rows(unclaimed).single()
        val number = row.findViewById<TextView>(R.id.tv_order_no).text.toString()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_receive).visibility)
        row.findViewById<View>(R.id.tv_receive).press()
        waitFor { ShadowToast.getTextOfLatestToast() == "工单领取成功" }
        // the page jumps to the to-do list, which now holds the order; the unclaimed list is empty
        waitFor { main.findViewById<TabLayout>(R.id.tab_work_order).selectedTabPosition == 2 }
        val todo = lists.first { it.pageType == 2 }
        waitFor { rows(todo).any { it.findViewById<TextView>(R.id.tv_order_no).text == number } }
        waitFor { rows(unclaimed).isEmpty() }
        // a to-do row opens the order's detail
        rows(todo).first { it.findViewById<TextView>(R.id.tv_order_no).text == number }.press()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WorkOrderDetailActivity::class.java.name, next.component!!.className)
    }

    /** W1 after a configuration change: the re-created unclaimed list still holds only the unclaimed order. */
    @Test
    fun reCreatedListsKeepTheirPageType() {
        loginToWorkOrders()
        @Suppress("UNCHECKED_CAST")
        val main = (opened.last() as ActivityController<MainActivity>).configurationChange(Configuration().apply { fontScale = 1.15f }).get()
        val unclaimed = listFragments(main).first { it.pageType == 1 }
        waitFor { count(unclaimed) == 1 }
    }

    /** W4, W5: an unclaimed row opens the detail, with the order's info and history; claim there moves it to the to-do list. */
    @Test
    fun detailShowsInfoAndHistoryAndClaims() {
        val main = loginToWorkOrders("9001@brightway", "Bright#9")
        val lists = listFragments(main)
        showTab(main, 1)
        waitFor { rows(lists.first { it.pageType == 1 }).isNotEmpty() }
        val row = rows(lists.first { it.pageType == 1 }).single()
        val number = row.findViewById<TextView>(R.id.tv_order_no).text.toString()
        row.press()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = open(WorkOrderDetailActivity::class.java, intent)
        waitFor { "新购空调安装" in texts(detail.window.decorView) }
        val claim = detail.findViewById<TextView>(R.id.tv_single)
        assertEquals("领取", claim.text.toString())
        detail.findViewById<TabLayout>(R.id.tab_order_detail).getTabAt(1)!!.select()
        waitFor { (detail.findViewById<RecyclerView>(R.id.recycler_history)?.adapter?.itemCount ?: 0) > 0 }

        claim.press()
        waitFor { ShadowToast.getTextOfLatestToast() == "工单领取成功" }
        waitFor { rows(lists.first { it.pageType == 2 }).any { it.findViewById<TextView>(R.id.tv_order_no).text == number } }
    }

    /**
     * W2: the all list filtered by workflow, step, creator and handler, status, overtime and creation
     * date; reopened, the filter page shows the choices, and a choice confirmed unturned is kept.
     */
    @Test
    fun filterTheAllList() {
        val main = loginToWorkOrders()
        val all = listFragments(main).first { it.pageType == 4 }
        showTab(main, 3)
        waitFor { count(all) > 1 }
        all.requireView().findViewById<View>(R.id.tv_filter).press()
        var request = shadowOf(main).nextStartedActivityForResult.intent
        var filter = open(WorkOrderFilterActivity::class.java, request)
        // the harmless mistake: a step asked for before a workflow is chosen
        filter.findViewById<View>(R.id.tv_work_order_step).press()
        assertEquals("请先选择工单类型", ShadowToast.getTextOfLatestToast())
        choose(filter, R.id.tv_work_order_type, "售后维修")
        Thread.sleep(550)
        choose(filter, R.id.tv_work_order_step, "客服受理")
        choose(filter, R.id.tv_creator, "Zhao Min「8003」")
        choose(filter, R.id.tv_attend_agent, "Zhao Min「8003」")
        choose(filter, R.id.tv_order_status, "进行中")
        choose(filter, R.id.tv_overtime_order, "未超时")
        filter.findViewById<View>(R.id.tv_create_start_date).press()
        val picker = ShadowDialog.getLatestDialog()
        tap(picker.findViewById(R.id.year), -1) // created in the last year
        picker.findViewById<View>(R.id.tv_sure).press()
        filter.findViewById<View>(R.id.tv_sure).press()
        assertTrue(filter.isFinishing)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)

        // only Zhao Min's recent repair order waiting at the accept step is left
        waitFor { count(all) == 1 }
        val row = rows(all).single()
        assertEquals("李娜", row.findViewById<TextView>(R.id.tv_customer_name).text.toString())
        assertEquals("Zhao Min", row.findViewById<TextView>(R.id.tv_agent_name).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.image_overtime).visibility)
        assertEquals(ContextCompat.getColor(main, R.color.color_3F93E6),
            all.requireView().findViewById<TextView>(R.id.tv_filter).currentTextColor)

        all.requireView().findViewById<View>(R.id.tv_filter).press()
        request = shadowOf(main).nextStartedActivityForResult.intent
        filter = open(WorkOrderFilterActivity::class.java, request)
        assertEquals("客服受理", filter.findViewById<TextView>(R.id.tv_work_order_step).text.toString())
        val overtime = filter.findViewById<TextView>(R.id.tv_overtime_order)
        overtime.press()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        assertEquals("未超时", overtime.text.toString())
    }

    /**
     * W3, W7: the unclaimed order found by its customer's name is claimed from the search page; from
     * its detail on the to-do list its handler is changed: it leaves this agent's to-do for the other's.
     */
    @Test
    fun searchClaimAndChangeTheHandler() {
        val main = loginToWorkOrders()
        val lists = listFragments(main)
        val unclaimed = lists.first { it.pageType == 1 }
        showTab(main, 1)
        waitFor { rows(unclaimed).isNotEmpty() }
        unclaimed.requireView().findViewById<View>(R.id.et_filter).press()
        val search = open(SearchWorkOrderActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val condition = search.findViewById<EditText>(R.id.et_condition)
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        // the harmless mistake: a blank search is not sent
        condition.setText("  ")
        condition.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandInApp.settle()
        assertEquals(0, rows(found).size)
        condition.setText("李娜")
        condition.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { rows(found).size == 1 }
        val row = rows(found).single()
        val number = row.findViewById<TextView>(R.id.tv_order_no).text.toString()
        assertEquals("李娜", row.findViewById<TextView>(R.id.tv_customer_name).text.toString())
        row.findViewById<View>(R.id.tv_receive).press()
        waitFor { ShadowToast.getTextOfLatestToast() == "工单领取成功" }
        waitFor { rows(found).isEmpty() } // no longer unclaimed
        waitFor { main.findViewById<TabLayout>(R.id.tab_work_order).selectedTabPosition == 2 }
        val todo = lists.first { it.pageType == 2 }
        waitFor { rows(todo).any { it.findViewById<TextView>(R.id.tv_order_no).text == number } }

        rows(todo).first { it.findViewById<TextView>(R.id.tv_order_no).text == number }.press()
        val detail = open(WorkOrderDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val change = changeButton(detail)
        waitFor { change.visibility == View.VISIBLE }
        assertEquals("变更处理人", change.text.toString())
        assertEquals("客服受理-Lin Wei", detail.findViewById<TextView>(R.id.tv_approval_progress).text.toString())
        // the harmless mistake: the current handler chosen again sends nothing
        pickHandler(detail, "Lin Wei")
        StandInApp.settle()
        assertFalse(detail.isFinishing)
        assertEquals("工单领取成功", ShadowToast.getTextOfLatestToast())
        Thread.sleep(550)
        pickHandler(detail, "Zhao Min")
        waitFor { ShadowToast.getTextOfLatestToast() == "变更处理人成功" }
        assertTrue(detail.isFinishing)
        waitFor { rows(todo).none { it.findViewById<TextView>(R.id.tv_order_no).text == number } }
        assertTrue(number in todoOf("a1003"))
    }

    // ---- the path a user takes: log in, main screen, work-order tab ----

    private fun loginToWorkOrders(account: String = "8001@welco", password: String = "Passw0rd!"): MainActivity {
        val login = StandInApp.loginScreen().get()
        // the harmless mistake: the agreement box left unticked is refused
        assertEquals(null, StandInApp.logIn(account, password, agree = false, millis = 300, login = login))
        assertEquals("请先勾选服务协议和隐私条款", ShadowToast.getTextOfLatestToast())
        Thread.sleep(600) // the login button takes one click in 500 ms
        val started = StandInApp.logIn(account, password, login = login)!!
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        ShadowEnvironment.addExternalDir("sdcard")
        val main = open(MainActivity::class.java, started)
        val tabs = main.findViewById<TabLayout>(R.id.tabHome)
        waitFor { tabs.tabCount > 1 }
        val index = (0 until tabs.tabCount).first {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text == "工单"
        }
        tabs.getTabAt(index)!!.select()
        waitFor { listFragments(main).size == 4 }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit // the settings pages the main screen asks for
        return main
    }

    /** Taps [field] of the filter page, turns its wheel to [item] and confirms. */
    private fun choose(page: Activity, field: Int, item: String) {
        page.findViewById<View>(field).press()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<WheelView>(R.id.wheel_option)
        val items = { (0 until (wheel.adapter?.itemsCount ?: 0)).map { wheel.adapter.getItemText(it) } }
        waitFor { item in items() }
        tap(wheel, items().indexOf(item) - wheel.currentItem)
        dialog.findViewById<View>(R.id.tv_sure).press()
    }

    /** Taps the wheel's row [rows] below (above, when negative) its current one. */
    private fun tap(wheel: WheelView, rows: Int) {
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, wheel.resources.displayMetrics) * 2.3f
        val y = wheel.height / 2f + rows * row
        wheel.touch(10f, y)
    }

    /** From the order's detail: "变更处理人", the agent named [name] tapped on the page that opens, the choice handed back. */
    private fun pickHandler(detail: Activity, name: String) {
        changeButton(detail).press()
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        val page = open(ChangeApprovalPersonActivity::class.java, request)
        val agents = page.findViewById<RecyclerView>(R.id.recycler_contact)
        val row = { (0 until agents.childCount).map { agents.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_person_name).text == name } }
        waitFor { row() != null }
        row()!!.press()
        assertTrue(page.isFinishing)
        shadowOf(detail).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    /** The detail's "变更处理人" button (the title bar has a tv_right too). */
    private fun changeButton(detail: Activity): TextView =
        detail.findViewById<View>(R.id.shadow_layout).findViewById(R.id.tv_right)

    /** The to-do list the stand-in keeps for the agent [agentId], as the raw response. */
    private fun todoOf(agentId: String): String {
        val store = Class.forName("backend.Store")
        val agent = (store.getDeclaredField("agents").apply { isAccessible = true }.get(null) as Map<*, *>)[agentId]
        val session = store.declaredMethods.first { it.name == "issueToken" }.apply { isAccessible = true }.invoke(null, agent)
        val token = session.javaClass.getField("token").get(session) as String
        val request = Request.Builder().url(System.getProperty("ykf.baseUrl") + "callcenter/work/list/assignee/app")
            .header("X-UIN-TOKEN", token).post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()
        return OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
    }


    private fun listFragments(main: FragmentActivity): List<WorkOrderListFragment> =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WorkOrderListFragment>()

    private fun showTab(main: Activity, index: Int) {
        main.findViewById<TabLayout>(R.id.tab_work_order).getTabAt(index)!!.select()
        idle()
    }

    /** The order rows the list shows now. */
    private fun rows(list: WorkOrderListFragment): List<View> =
        list.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { rows(it) } ?: emptyList()

    /** The number of orders the list holds (not all of them need be on screen). */
    private fun count(list: WorkOrderListFragment): Int =
        list.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: -1

    private fun rows(rv: RecyclerView): List<View> =
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_order_no) != null }

    /** Every text shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) = StandInApp.waitFor(done = condition)
}
