/*
 * Drives the customer screens end to end under Robolectric. Each test logs in through StandInApp
 * and builds MainActivity with the intent that logIn returns. It then follows each screen a tap
 * starts by taking the intent off the shadow's started-activity queue and building that activity
 * itself. Helpers find list rows by the text beneath them and wait on conditions with
 * StandInApp.waitFor. They also reach fragments, popup windows and the backend classes by
 * reflection. Results of started activities are fed back by hand with receiveResult, because built
 * activities are not linked to each other. Tests run in name order, and several pause 550 ms so
 * that a tap falls outside a button's 500 ms window.
 */
package com.welverex.ykf.customer

import android.app.Activity
import android.Manifest
import com.welverex.ykf.call.activity.CallActivity
import com.welverex.ykf.call.activity.DialActivity
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.customer.activity.MergeIntoExistCustomerActivity
import com.welverex.ykf.entry.activity.AgreeSecretDialogActivity
import com.welverex.ykf.home.AllFilesGrantedShadow
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.touch
import com.welverex.ykf.StandInApp.shows
import com.welverex.ykf.StandInApp.texts
import com.welverex.ykf.StandInApp.waitShows
import com.welverex.ykf.StandInApp.waitToast
import com.welverex.ykf.customer.activity.CreateContactPlanActivity
import com.welverex.ykf.customer.activity.CustomerContactPlanActivity
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import org.robolectric.shadows.ShadowDialog
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.activity.SeaCustomerListActivity
import org.robolectric.shadows.ShadowToast
import java.util.Date
import com.welverex.ykf.customer.activity.SearchCustomerActivity
import com.welverex.ykf.customer.activity.ChoiceExistCustomerActivity
import com.welverex.ykf.customer.activity.ContactHistoryPopupActivity
import com.welverex.ykf.customer.activity.CustomerMultiChoiceStyleActivity
import com.welverex.ykf.customer.activity.FilterCustomerActivity
import com.welverex.ykf.customer.activity.SearchSeaActivity
import com.welverex.ykf.customer.activity.SearchSeaCustomerActivity
import com.welverex.ykf.customer.bean.CustomerListReqBean
import com.welverex.ykf.customer.tools.CustomerSearchConditionTools
import com.welverex.ykf.customer.fragment.CustomerListFragment
import com.welverex.ykf.customer.fragment.SeaCustomerListFragment
import com.welverex.ykf.call.activity.CallDetailActivity
import com.welverex.ykf.call.fragment.CallLogFragment
import com.welverex.ykf.call.activity.ContactHistoryCallDetailActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.contrarywind.view.WheelView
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

/** Customer jobs, from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(sdk = [35])
class CustomerJobsTest {
    /** Drops the LoginPreferences singleton, which would keep the login of an earlier test. */
    @Before
    fun freshLogin() = StandInApp.forget()

    /** The next activity [from] started that is a [cls], built and shown. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        // Drains the started-activity queue until it finds an intent for cls; intents for other
        // classes are dropped on the way, so a later call cannot see them.
        var i: Intent?
        do i = shadowOf(from).nextStartedActivity while (i != null && i.component?.className != cls.name)
        // If no such intent was started, the loop ends on null and i!! throws; setup takes the
        // activity through create, start and resume to visible.
        return Robolectric.buildActivity(cls, i!!).setup().get()
    }

    /** The rows of the lists under [v]. */
    private fun rows(v: View): List<View> = when (v) {
        is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
        is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a row of the lists under [v] shows [text]. */
    private fun listShows(v: View, text: String) = rows(v).any { r -> texts(r).any { it.contains(text) } }

    /** The row of any list under [root] that shows [text], once one does. */
    private fun rowIn(root: View, text: String): View {
        var found: View? = null
        // found is set inside the predicate, so the row that satisfied the wait is the one
        // returned; rows only sees a RecyclerView's current children, so the row must already be
        // laid out.
        StandInApp.waitFor(20_000, "a row with $text") {
            found = rows(root).firstOrNull { r -> texts(r).any { it.contains(text) } }
            found != null
        }
        return found!!
    }

    /** The row of any list on [a]'s screen that shows [text], once one does. */
    private fun row(a: Activity, text: String): View = rowIn(a.window.decorView, text)

    /** Logs in as 8001 and opens the customer tab of the main screen. */
    private fun customerTab(): MainActivity {
        // Registers an external directory named sdcard before the main screen is built; if logIn
        // returns null, the !! fails the test.
        ShadowEnvironment.addExternalDir("sdcard")
        return showCustomers(Robolectric.buildActivity(MainActivity::class.java, StandInApp.logIn("8001@welco", "Passw0rd!")!!)
            .setup().get())
    }

    /** Opens the customer tab of [main] once the tabs follow the module tree. */
    private fun showCustomers(main: MainActivity): MainActivity {
        val tabs = main.findViewById<TabLayout>(R.id.tabHome)
        // Index 1 is selected only once there are more than two tabs, which is the sign that the
        // tabs have been rebuilt.
        StandInApp.waitFor(what = "the tabs") { tabs.tabCount > 2 }
        tabs.getTabAt(1)!!.select()
        return main
    }

    @Test
    fun a_listsSearchAndDetail() { // K1, K3, K6
        val main = customerTab()
        // 孙丽 in the list means the first page has loaded before any row is tapped.
        waitShows(main, "孙丽")
        row(main, "李娜").press()
        val detail = opened(main, CustomerDetailActivity::class.java)
        // 潜在客户 appearing shows the detail has loaded, so the name view can then be checked against
        // the tapped row.
        waitShows(detail, "潜在客户")
        assertEquals("李娜", detail.findViewById<TextView>(R.id.tv_person_name).text.toString())
        // et_filter is tapped here as a button that starts SearchCustomerActivity, not typed into.
        main.findViewById<View>(R.id.et_filter).press()
        val search = opened(main, SearchCustomerActivity::class.java)
        val box = search.findViewById<EditText>(R.id.et_condition)
        box.setText("李娜")
        // The IME search action runs the query, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        row(search, "李娜")
        // Once 李娜's row is found, 孙丽 must be absent, which shows the results are filtered rather
        // than the full list.
        assertFalse(shows(search, "孙丽"))
    }

    @Test
    fun d_claimSeaCustomersUpToTheQuota() { // K5
        val main = customerTab()
        // Tab 1 of tab_customer lists the sea pools.
        main.findViewById<TabLayout>(R.id.tab_customer).getTabAt(1)!!.select()
        row(main, "老客户回收池").press()
        val sea = opened(main, SeaCustomerListActivity::class.java)
        val tips = sea.findViewById<TextView>(R.id.tv_count_tips)
        // 余：2 in the counts text is the remaining claim quota; waiting for it confirms the counts
        // loaded before the first claim.
        StandInApp.waitFor(what = "the sea's counts") { tips.text.contains("余：2") }
        // tv_get inside a row is that customer's claim button.
        row(sea, "赵强").findViewById<View>(R.id.tv_get).press()
        waitToast("领取客户成功")
        // One claim drops the remaining count from 2 to 1, and the claimed customer then leaves
        // the list.
        StandInApp.waitFor(what = "the new counts") { tips.text.contains("余：1") }
        StandInApp.waitFor(what = "the claimed row to leave") { !shows(sea, "赵强") }
        row(sea, "吴刚").findViewById<View>(R.id.tv_get).press()
        // The second claim is refused with the over-limit toast.
        waitToast("已超过最大捞取数，无法捞取")
        StandInApp.settle()
        // Even after settling, the count still reads 余：1, so a refused claim changes nothing.
        assertTrue(tips.text.contains("余：1"))
    }

    @Test
    fun c_plansListCreateAndComplete() { // K13, K14, K15
        val main = customerTab()
        row(main, "李娜").press()
        val detail = opened(main, CustomerDetailActivity::class.java)
        waitShows(detail, "潜在客户")
        // tv_contact_plan opens this customer's contact plans.
        detail.findViewById<View>(R.id.tv_contact_plan).press()
        val plans = opened(detail, CustomerContactPlanActivity::class.java)
        // 初次电话沟通 is an existing plan, and waiting for it shows the list has loaded.
        row(plans, "初次电话沟通")
        plans.findViewById<View>(R.id.tv_right).press()
        val create = opened(plans, CreateContactPlanActivity::class.java)
        // Submitting with no time chosen is refused first, with a toast.
        create.findViewById<View>(R.id.tv_submit).press()
        assertEquals("联系计划时间未选择", ShadowToast.getTextOfLatestToast())
        // Calls the activity's chooser callback directly with an empty first argument and a time
        // one day ahead (86,400,000 ms), without opening the picker.
        create.dateTimeChoicer("", Date(System.currentTimeMillis() + 86_400_000L))
        create.findViewById<EditText>(R.id.et_contact_content).setText("演示后跟进报价")
        Thread.sleep(600) // the button takes one tap in 500 ms
        create.findViewById<View>(R.id.tv_submit).press()
        waitToast("联系计划创建成功")
        // The new plan's content must show up on the plans screen that is still open behind the
        // form.
        row(plans, "演示后跟进报价")
        // K13: the plans tab lists my open plans; a row opens the plan, which is then completed.
        main.findViewById<TabLayout>(R.id.tab_customer_home).getTabAt(1)!!.select()
        // Tab 1 of tab_customer_home lists open plans, and the new plan is opened from there.
        row(main, "演示后跟进报价").press()
        val plan = opened(main, CreateContactPlanActivity::class.java)
        val done = plan.findViewById<View>(R.id.tv_submit)
        // tv_submit stays hidden until the plan's details load; on an existing plan it acts as the
        // mark-complete button.
        StandInApp.waitFor(what = "the plan's details") { done.visibility == View.VISIBLE }
        done.press()
        waitToast("标记完成成功")
    }

    /** The input of the form row titled [title]. */
    private fun input(a: Activity, title: String): TextView = row(a, title).findViewById(R.id.et_content)

    @Test
    fun b_createAndEditCustomer() { // K7, K8
        val main = customerTab()
        waitShows(main, "李娜")
        main.findViewById<View>(R.id.tv_add_customer).press()
        val form = opened(main, CreateCustomerActivity::class.java)
        val save = form.findViewById<View>(R.id.btn_right)
        // Waits for the form rows to be rendered before the first save.
        input(form, "客户类型")
        save.press()
        // Saving with an empty name is refused with the empty-name toast.
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast())
        input(form, "客户姓名").text = "何晓东"
        input(form, "电话").text = "13811112222"
        input(form, "客户类型").press()
        // 客户类型 opens a picker dialog, and tv_sure accepts its current choice.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        // Makes the save tap come more than 500 ms after the dialog tap.
        Thread.sleep(600)
        save.press()
        waitToast("客户添加成功")
        row(main, "何晓东").press()
        val detail = opened(main, CustomerDetailActivity::class.java)
        // 个人 is the type accepted from the picker, shown once the new customer's detail has
        // loaded.
        waitShows(detail, "个人")
        // image_right on the detail opens the same form in edit mode.
        detail.findViewById<View>(R.id.image_right).press()
        val edit = opened(detail, CreateCustomerActivity::class.java)
        // The edit form fills in asynchronously, so the rename happens only after the loaded name
        // is in place.
        StandInApp.waitFor(what = "the loaded form") { input(edit, "客户姓名").text.toString() == "何晓东" }
        input(edit, "客户姓名").text = "何晓东（华东）"
        edit.findViewById<View>(R.id.btn_right).press()
        waitToast("客户资料修改成功")
        // Hands RESULT_OK back to the detail by hand; the new name appearing there shows the
        // detail refreshed on that result.
        shadowOf(detail).receiveResult(Intent(detail, CreateCustomerActivity::class.java), Activity.RESULT_OK, null)
        StandInApp.waitFor(what = "the new name") {
            detail.findViewById<TextView>(R.id.tv_person_name).text.toString() == "何晓东（华东）"
        }
        // The main list reflects the new name as well.
        row(main, "何晓东（华东）")
    }

    /** The fragment of class [cls] (matching [which]) anywhere under [a]'s fragment managers. */
    private fun <T : Fragment> fragment(a: FragmentActivity, cls: Class<T>, which: (T) -> Boolean = { true }): T {
        // Flattens every fragment, including those nested in child managers, depth first.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var found: T? = null
        StandInApp.waitFor(what = "a ${cls.simpleName}") {
            // Only fragments that have a view count, so requireView on the result finds one in
            // place.
            found = all(a.supportFragmentManager).filterIsInstance(cls).firstOrNull { it.view != null && which(it) }
            found != null
        }
        return found!!
    }

    /** Taps the sure button of the bottom dialog last shown, once its wheel holds the loaded items. */
    private fun pickFirst() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<WheelView>(R.id.wheel_option)
        // The wheel's adapter can be null or empty until its items load; sure is tapped only once
        // there is at least one item.
        StandInApp.waitFor(what = "the dialog's items") { (wheel.adapter?.itemsCount ?: 0) > 0 }
        dialog.findViewById<View>(R.id.tv_sure).press()
    }

    @Test
    fun e_seaPoolsAndSearch() { // K4
        val main = customerTab()
        main.findViewById<TabLayout>(R.id.tab_customer).getTabAt(1)!!.select()
        row(main, "华东公海")
        row(main, "老客户回收池")
        // More than one screen part has an et_filter, so it is looked up inside the sea list
        // fragment's own view.
        fragment(main, SeaCustomerListFragment::class.java).requireView().findViewById<View>(R.id.et_filter).press()
        val search = opened(main, SearchSeaActivity::class.java)
        val box = search.findViewById<EditText>(R.id.et_condition)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // nothing typed: no search
        StandInApp.settle()
        // With an empty box nothing is listed, even after settling.
        assertFalse(shows(search, "老客户回收池"))
        box.setText("回收")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        row(search, "老客户回收池").press()
        // The search term 回收 must leave out 华东公海, so only the matching pool is listed.
        assertFalse(shows(search, "华东公海"))
        val sea = opened(search, SeaCustomerListActivity::class.java)
        row(sea, "吴刚")
        // et_search on the sea list opens a search over that sea's customers.
        sea.findViewById<View>(R.id.et_search).press()
        val found = opened(sea, SearchSeaCustomerActivity::class.java)
        found.findViewById<EditText>(R.id.et_condition).apply { setText("吴刚"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        row(found, "吴刚").press()
        // A customer opened from a sea search carries isFromSea=true on its intent.
        assertTrue(shadowOf(found).nextStartedActivity.getBooleanExtra("isFromSea", false))
    }

    @Test
    fun i_keptPlanFilterIsConfirmedUnchanged() { // K2
        // Saves a condition holding only plan flag false for "all" before the screen starts, so
        // the form has a kept value to show.
        CustomerSearchConditionTools.getInstance().saveCustomerSearchCondition("all", CustomerListReqBean(is_plan = false))
        val main = customerTab()
        // Tab 2 of tab_customer holds the list whose pageType is "all".
        main.findViewById<TabLayout>(R.id.tab_customer).getTabAt(2)!!.select()
        fragment(main, CustomerListFragment::class.java) { it.pageType == "all" }.requireView().findViewById<View>(R.id.tv_filter).press()
        val filter = opened(main, FilterCustomerActivity::class.java)
        // The form shows the kept false flag as 否.
        StandInApp.waitFor(what = "the kept plan flag") { input(filter, "建立联系计划").text.toString() == "否" }
        input(filter, "建立联系计划").press()
        // Accepting the picker without moving it must leave 否 in place.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        assertEquals("否", input(filter, "建立联系计划").text.toString())
        // Resets the kept condition, because the singleton outlives the test.
        CustomerSearchConditionTools.getInstance().resetCustomerSearchCondition("all")
    }

    /**
     * The 2400dp height lets more filter rows be laid out at once, since rows only sees a
     * RecyclerView's current children.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun f_filterCustomersByFieldsSeaLevelSourceAgentAndChoices() { // K2
        val main = customerTab()
        main.findViewById<TabLayout>(R.id.tab_customer).getTabAt(2)!!.select()
        val all = fragment(main, CustomerListFragment::class.java) { it.pageType == "all" }
        val list = all.requireView()
        // Shadows the outer helper so checks look only inside the "all" list and not in other
        // lists on the screen.
        fun listShows(text: String) = listShows(list, text)
        // Both 张伟 and 王磊 present is the unfiltered baseline.
        StandInApp.waitFor(what = "all customers") { listShows("张伟") && listShows("王磊") }
        list.findViewById<View>(R.id.tv_filter).press()
        var filter = opened(main, FilterCustomerActivity::class.java)
        row(filter, "创建时间").findViewById<View>(R.id.tv_start_date).press()
        // 946,684,800,000 ms is 2000-01-01 00:00:00 UTC, which matches the string passed with it.
        filter.dateTimeChoicer("2000-01-01 00:00:00", Date(946_684_800_000L))
        filter.findViewById<View>(R.id.tv_sure).press()
        // Confirming with only a start date is refused by a toast that names the missing end.
        assertEquals("创建时间的结束时间不能为空", ShadowToast.getTextOfLatestToast())
        row(filter, "创建时间").findViewById<View>(R.id.tv_end_date).press()
        // 4,102,444,799,000 ms is 2099-12-31 23:59:59 UTC, which closes the range.
        filter.dateTimeChoicer("2099-12-31 23:59:59", Date(4_102_444_799_000L))
        input(filter, "客户级别").press()
        pickFirst() // 意向客户
        input(filter, "客户来源").press()
        pickFirst() // 电话咨询
        input(filter, "归属座席").press()
        pickFirst() // 8001
        // Scrolls far down so the 关注产品 row is laid out, because rows cannot find rows that are
        // not.
        filter.findViewById<RecyclerView>(R.id.recycler_customer_field).scrollToPosition(30)
        input(filter, "关注产品").press()
        // The multi-choice field opens its own activity rather than a dialog.
        val choices = opened(filter, CustomerMultiChoiceStyleActivity::class.java)
        row(choices, "呼叫中心").press()
        choices.findViewById<View>(R.id.btn_right).press()
        val picked = shadowOf(choices)
        // Forwards the result code and intent the choices screen set, so the filter fills 关注产品 as
        // a real return would.
        shadowOf(filter).receiveResult(Intent(filter, CustomerMultiChoiceStyleActivity::class.java),
            picked.resultCode, picked.resultIntent)
        assertEquals("呼叫中心", input(filter, "关注产品").text.toString())
        // Waits out the 500 ms window after the last tap so that the confirm tap counts.
        Thread.sleep(550)
        filter.findViewById<View>(R.id.tv_sure).press()
        // A valid filter closes the form.
        assertTrue(filter.isFinishing)
        // Delivers the form's result to main by hand, so the list reloads with the kept condition.
        shadowOf(main).receiveResult(Intent(main, FilterCustomerActivity::class.java), Activity.RESULT_OK, null)
        // Only 王磊 meets every picked condition; 张伟 and 孙丽 drop out.
        StandInApp.waitFor(what = "the filtered list") { listShows("王磊") && !listShows("张伟") && !listShows("孙丽") }
        // The kept condition comes back; reset it and filter by sea instead.
        Thread.sleep(550)
        list.findViewById<View>(R.id.tv_filter).press()
        filter = opened(main, FilterCustomerActivity::class.java)
        // Reopening the form must refill it from the kept condition, starting with the level.
        StandInApp.waitFor(what = "the kept level") { input(filter, "客户级别").text.toString() == "意向客户" }
        filter.findViewById<View>(R.id.tv_reset).press()
        // Reset asks for confirmation in a dialog before it clears the form.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        input(filter, "公海来源").press()
        pickFirst() // 华东公海
        Thread.sleep(550)
        filter.findViewById<View>(R.id.tv_sure).press()
        shadowOf(main).receiveResult(Intent(main, FilterCustomerActivity::class.java), Activity.RESULT_OK, null)
        // With the sea filter alone, 刘洋 and 孙丽 show and 王磊 from the earlier filter does not.
        StandInApp.waitFor(what = "the sea's customers") { listShows("刘洋") && listShows("孙丽") && !listShows("王磊") }
    }

    /** The content view of the popup window [field] of [a]. */
    private fun popup(a: Activity, field: String): View = ContactHistoryPopupActivity::class.java.getDeclaredField(field)
        .apply { isAccessible = true }.get(a).let { (it as PopupWindow).contentView }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun g_linkCallToCustomerThenContactHistory() { // K9, K16
        // Builds MainActivity without selecting the customer tab, so the call log fragments are
        // searched right after start.
        ShadowEnvironment.addExternalDir("sdcard")
        val main = Robolectric.buildActivity(MainActivity::class.java, StandInApp.logIn("8001@welco", "Passw0rd!")!!)
            .setup().get()
        // The call log list whose pageType is "call in".
        val callsIn = fragment(main, CallLogFragment::class.java) { it.pageType == "call in" }.requireView()
        // A call from a number ending in 5678, which is not yet tied to a customer.
        rowIn(callsIn, "5678").press()
        val call = opened(main, CallDetailActivity::class.java)
        val link = call.findViewById<View>(R.id.tv_create_person_to_customer)
        // The link option is not shown until the call detail has loaded, so the test waits for it.
        StandInApp.waitFor(what = "the unknown caller's options") { link.isShown }
        link.press()
        val choose = opened(call, ChoiceExistCustomerActivity::class.java)
        val add = choose.findViewById<View>(R.id.btn_right)
        row(choose, "李娜")
        // The add button stays disabled until a customer is picked.
        assertFalse(add.isEnabled) // no customer chosen yet
        val box = choose.findViewById<EditText>(R.id.et_condition)
        box.setText("王磊")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search narrows the list, and 李娜 leaving it marks the results as loaded.
        StandInApp.waitFor(what = "only the match") { !shows(choose, "李娜") }
        row(choose, "王磊").press()
        assertTrue(add.isEnabled)
        add.press()
        waitToast("添加客户成功")
        // The call log row now names 王磊.
        rowIn(callsIn, "王磊")
        // K16: 王磊's contact history, filtered by type and date; rows open their plan, work order and call.
        main.findViewById<TabLayout>(R.id.tabHome).getTabAt(1)!!.select()
        // Picks the list fragment whose pageType is "mime".
        val mine = fragment(main, CustomerListFragment::class.java) { it.pageType == "mime" }.requireView()
        rowIn(mine, "孙丽")
        rowIn(mine, "王磊").press()
        val detail = opened(main, CustomerDetailActivity::class.java)
        // 意向客户 is 王磊's level, shown once the detail has loaded.
        waitShows(detail, "意向客户")
        detail.findViewById<View>(R.id.tv_contact_history).press()
        val history = opened(detail, ContactHistoryPopupActivity::class.java)
        row(history, "工单")
        row(history, "呼出") // 20 days ago
        history.findViewById<View>(R.id.view_type).press()
        // The type popup is a private PopupWindow field of the activity, read by reflection; its
        // content is polled until 联系计划 appears.
        StandInApp.waitFor(what = "the history types") { texts(popup(history, "typePopup")).contains("联系计划") }
        rowIn(popup(history, "typePopup"), "联系计划").press()
        // Filtering to plans hides the 工单 rows.
        StandInApp.waitFor(what = "the plans only") { listShows(history.window.decorView, "联系计划") && !listShows(history.window.decorView, "工单") }
        row(history, "联系计划").press()
        val plan = opened(history, CreateContactPlanActivity::class.java)
        // The plan row opens the plan form showing its content.
        waitShows(plan, "回访确认方案报价")
        Thread.sleep(550)
        history.findViewById<View>(R.id.view_type).press()
        rowIn(popup(history, "typePopup"), "全部类型").press()
        // the date is chosen once the list of all types is back, so the two reloads can't cross
        StandInApp.waitFor(what = "all types") { listShows(history.window.decorView, "呼出") }
        history.findViewById<View>(R.id.view_date).press()
        // 最近七日 keeps the last seven days: the recent 工单 and 呼入 stay, and the 呼出 from 20 days ago
        // goes.
        rowIn(popup(history, "datePopup"), "最近七日").press()
        val shown = history.window.decorView
        StandInApp.waitFor(what = "the last week") { listShows(shown, "工单") && listShows(shown, "呼入") && !listShows(shown, "呼出") }
        row(history, "工单").press()
        // A work order row starts WorkOrderDetailActivity with pageType 5; the intent is only
        // inspected, not built.
        val order = shadowOf(history).nextStartedActivity
        assertEquals(WorkOrderDetailActivity::class.java.name, order.component?.className)
        assertEquals(5, order.getIntExtra("pageType", 0))
        row(history, "呼入").press()
        val callDetail = opened(history, ContactHistoryCallDetailActivity::class.java)
        // A call row opens a call detail that names 王磊 once it has loaded.
        StandInApp.waitFor(what = "the call's customer") {
            callDetail.findViewById<TextView>(R.id.tv_person_name).text.toString() == "王磊"
        }
    }

    /** A static field of the stand-in's customer module (backend.CustomerApi). */
    private fun backend(name: String): Any? =
        Class.forName("backend.CustomerApi").getDeclaredField(name).apply { isAccessible = true }.get(null)

    /**
     * Reads a declared field of any object by reflection; here it is used on the backend's
     * customer objects.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Taps [v] as a user does: not sooner than 500 ms after the last tap, then lets the app work. */
    private fun tap(v: View) {
        Thread.sleep(550)
        v.press()
        StandInApp.settle()
    }

    @Test
    @Config(shadows = [AllFilesGrantedShadow::class])
    fun h_mergeCallIntoMatchingCustomer() { // K10
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        StandInApp.start()
        // Backend customers are read by reflection after StandInApp.start; single fails if a name
        // is missing or occurs twice.
        val customers = (backend("customers") as Map<*, *>).values.filterNotNull()
        fun named(name: String) = customers.single { (it.field("text") as Map<*, *>)["truename"] == name }
        val zhou = named("周杰")
        synchronized(Class.forName("backend.Store")) { // a second customer of t1002 also holds 周杰's number
            // The mobile list is edited while holding the lock on backend.Store, so the write does
            // not overlap other code synchronized on that class.
            @Suppress("UNCHECKED_CAST") (named("黄敏").field("text") as MutableMap<String, String>)["mobile"] = "13100006666,13900005555"
        }
        // First start (the agreement starts the SIP SDK and the call service), log in, CTI sign-in 5 s after start.
        val agree = Robolectric.buildActivity(AgreeSecretDialogActivity::class.java).setup().get()
        // Accepting the agreement leads to the call service's start intent, which the test waits
        // for.
        tap(agree.findViewById(R.id.tv_agree))
        // Drains the started-service queue until CallForeService's intent is seen.
        StandInApp.waitFor(what = "the call service") { generateSequence { shadowOf(app).nextStartedService }
            .any { it.component?.className == CallForeService::class.java.name } }
        // Robolectric does not run started services by itself, so the service is built here and
        // given its start command.
        Robolectric.buildService(CallForeService::class.java).create().startCommand(0, 1)
        // Drops every queued activity intent, the splash screen's included, so opened() later sees
        // only new ones.
        while (shadowOf(app).nextStartedActivity != null) Unit // the splash screen
        val main = Robolectric.buildActivity(MainActivity::class.java, StandInApp.logIn("9001@brightway", "Bright#9")!!).setup().get()
        StandInApp.waitFor(what = "the tabs") { main.findViewById<TabLayout>(R.id.tabHome).tabCount > 1 }
        // Advances the main looper 6 s, past the CTI sign-in that happens 5 s after start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        StandInApp.waitFor(what = "the call tab") { main.findViewById<View>(R.id.flView) != null }
        StandInApp.settle(500)
        // flView is taken as the keypad entry once the call tab has laid it out.
        val keypad = main.findViewById<View>(R.id.flView)
        keypad.touch()
        val dial = opened(main, DialActivity::class.java)
        dial.findViewById<EditText>(R.id.et_dail).setText("13900005555")
        tap(dial.findViewById(R.id.image_net_call))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)) // call on the mobile network
        // The call screen's intent is queued on the application, so it is read from the app's
        // queue rather than an activity's.
        StandInApp.waitFor(what = "the call screen") { shadowOf(app).peekNextStartedActivity() != null }
        val call = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val add = call.findViewById<View>(R.id.cb_contacts)
        // cb_contacts stays disabled until the CTI session id arrives.
        StandInApp.waitFor(what = "the CTI session id") { add.isEnabled }
        assertEquals("未知客户", call.findViewById<TextView>(R.id.tv_customer_name).text.toString()) // two matches
        tap(add)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_to_exist_customer))
        val merge = opened(call, MergeIntoExistCustomerActivity::class.java)
        // The callId extra is kept so the backend's link can be checked afterwards.
        val callId = merge.intent.getStringExtra("callId")!!
        val button = merge.findViewById<View>(R.id.btn_right)
        row(merge, "黄敏")
        row(merge, "周杰").press()
        assertTrue(button.isEnabled)
        Thread.sleep(550)
        row(merge, "周杰").press() // tapped again: unticked, nothing to merge into
        assertFalse(button.isEnabled)
        Thread.sleep(550)
        row(merge, "周杰").press()
        button.press()
        waitToast("添加客户成功")
        assertTrue(merge.isFinishing)
        // The backend's callLinks map must now link this call to 周杰's id.
        assertEquals(zhou.field("id"), (backend("callLinks") as Map<*, *>)[callId])
        // The call screen now names 周杰; his detail shows the number and the call in his contact history.
        assertEquals("周杰", call.findViewById<TextView>(R.id.tv_customer_name).text.toString())
        call.findViewById<View>(R.id.cb_contacts_info).press()
        // cb_contacts_info opens the linked customer's detail, which must show the dialed number.
        val detail = opened(call, CustomerDetailActivity::class.java)
        waitShows(detail, "13900005555")
        assertEquals("周杰", detail.findViewById<TextView>(R.id.tv_person_name).text.toString())
        detail.findViewById<View>(R.id.tv_contact_history).press()
        // The outgoing call appears in 周杰's contact history.
        row(opened(detail, ContactHistoryPopupActivity::class.java), "呼出")
    }

    @Test
    fun j_reCreatedMinePageListsOnlyMyCustomers() { // K1, after a configuration change
        ShadowEnvironment.addExternalDir("sdcard")
        // Keeps the controller so the activity can be recreated below.
        val screen = Robolectric.buildActivity(MainActivity::class.java, StandInApp.logIn("8001@welco", "Passw0rd!")!!).setup()
        // Waits for a customer list fragment with a view before the configuration change.
        fragment(showCustomers(screen.get()), CustomerListFragment::class.java)
        // Changing the font scale recreates the activity; get() returns the new instance with its
        // new fragments.
        val main = screen.configurationChange(Configuration().apply { fontScale = 1.15f }).get()
        val mine = fragment(main, CustomerListFragment::class.java) { it.pageType == "mime" }
        // Checks the adapter's data directly, which does not depend on rows being laid out; the
        // recreated "mime" list must hold 孙丽 but not 张伟.
        StandInApp.waitFor(what = "my customers") { mine.mAdapter.dataSource.any { it.truename == "孙丽" } }
        assertFalse(mine.mAdapter.dataSource.any { it.truename == "张伟" })
    }
}
