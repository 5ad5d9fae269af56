package com.welverex.ykf.workOrder

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welverex.ykf.StandInApp
import android.widget.TextView
import org.robolectric.shadows.ShadowEnvironment
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import com.welverex.ykf.workOrder.fragment.WorkOrderListFragment
import org.junit.Assert.assertEquals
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

/** Work-order jobs of issue 10 from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WorkOrderJobsTest {

    /** The screens a test opened, closed after it so none stays subscribed to the app's events. */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        StandInApp.start()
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
        row.findViewById<View>(R.id.tv_receive).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "工单领取成功" }
        // the page jumps to the to-do list, which now holds the order; the unclaimed list is empty
        waitFor { main.findViewById<TabLayout>(R.id.tab_work_order).selectedTabPosition == 2 }
        val todo = lists.first { it.pageType == 2 }
        waitFor { rows(todo).any { it.findViewById<TextView>(R.id.tv_order_no).text == number } }
        waitFor { rows(unclaimed).isEmpty() }
        // a to-do row opens the order's detail
        rows(todo).first { it.findViewById<TextView>(R.id.tv_order_no).text == number }.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WorkOrderDetailActivity::class.java.name, next.component!!.className)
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
        row.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = open(WorkOrderDetailActivity::class.java, intent)
        waitFor { "新购空调安装" in texts(detail.window.decorView) }
        val claim = detail.findViewById<TextView>(R.id.tv_single)
        assertEquals("领取", claim.text.toString())
        detail.findViewById<TabLayout>(R.id.tab_order_detail).getTabAt(1)!!.select()
        waitFor { (detail.findViewById<RecyclerView>(R.id.recycler_history)?.adapter?.itemCount ?: 0) > 0 }

        claim.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "工单领取成功" }
        waitFor { rows(lists.first { it.pageType == 2 }).any { it.findViewById<TextView>(R.id.tv_order_no).text == number } }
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

    private fun listFragments(main: FragmentActivity): List<WorkOrderListFragment> =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WorkOrderListFragment>()

    private fun showTab(main: Activity, index: Int) {
        main.findViewById<TabLayout>(R.id.tab_work_order).getTabAt(index)!!.select()
        idle()
    }

    /** The order rows the list shows now. */
    private fun rows(list: WorkOrderListFragment): List<View> {
        val rv = list.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_order_no) != null }
    }

    /** Every text shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) = StandInApp.waitFor(done = condition)
}
