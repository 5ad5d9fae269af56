/*
 * Drives whole work-order jobs through the real activities under Robolectric. Each test logs in
 * through StandInApp, opens a tab, acts on list rows, forms, dialogs and child pages, then reads
 * the result back from the lists and the detail screen. A child page is caught from the started
 * intents with nextStarted, built with show, and its result is handed back to the opener with
 * receiveResult. Tests run in name order, a then b then c. Every screen built is kept in shown and
 * torn down after the test, and waits poll through StandInApp.waitFor.
 */
package com.welverex.ykf.workOrder

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.StandInApp.waitToast
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.workOrder.activity.ApprovalWorkOrderActivity
import com.welverex.ykf.workOrder.activity.ChangeApprovalPersonActivity
import com.welverex.ykf.workOrder.activity.CreateWorkOrderActivity
import com.welverex.ykf.workOrder.activity.CreateWorkOrderMultiChoiceStyleActivity
import com.welverex.ykf.workOrder.activity.CustomerWorkOrderListPopupActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import com.welverex.ykf.workOrder.fragment.WorkOrderListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/**
 * Work-order flow jobs (W6 approve, W8 create for a customer, W9 edit and
 * resubmit a stored order), from the app's start against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(sdk = [35], qualifiers = "h1600dp") // tall enough for the lists to lay out all their rows
class WorkOrderFlowJobsTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens a test showed, closed after it so none stays subscribed to the app's events. */
    private val shown = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Every test starts with StandInApp running, an external storage dir and both storage
        // permissions granted.
        StandInApp.start()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a file picker answers ACTION_GET_CONTENT
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
    }

    /**
     * Closes screens newest first; runCatching keeps one failing teardown from stopping the rest.
     */
    @After
    fun tearDown() = shown.reversed().forEach { c -> runCatching { c.pause().stop().destroy() } }

    /** W6: a claimed order is approved from the to-do list's detail: branch, form of every kind, next handler, submit. */
    @Test
    fun a_approveFromTheToDoList() {
        val main = workOrderTab()
        // Index 1 of the inner work-order tabs is the unclaimed list, matching list's page
        // numbers.
        tab(main, R.id.tab_work_order, 1)
        val claim = row(list(main, 1), "工单类型：售后维修")
        // The number is read before claiming, so the same order can be found afterwards in the
        // to-do list, page 2.
        val number = claim.findViewById<TextView>(R.id.tv_order_no).text.toString()
        claim.findViewById<View>(R.id.tv_receive).press()
        waitToast("工单领取成功")
        row(list(main, 2), number).press()
        // Pressing a row only starts an intent; show builds the detail activity from that intent.
        val detail = show(WorkOrderDetailActivity::class.java, nextStarted(WorkOrderDetailActivity::class.java))
        val approve = detail.findViewById<TextView>(R.id.tv_left)
        // Polls until the bottom-left button is both visible and carries the approve label.
        waitFor("the approve button") { approve.visibility == View.VISIBLE && approve.text == "审核工单" }
        approve.press()
        val branches = dialogWith(R.id.recycler_approval)
        // The branch rows are compared in order, each by its first text.
        waitFor("the branches") { rowTexts(branches.findViewById(R.id.recycler_approval)) == listOf("受理", "退回", "关闭") }
        row(branches, "受理").press()
        val asked = nextStarted(ApprovalWorkOrderActivity::class.java)
        val form = show(ApprovalWorkOrderActivity::class.java, asked)
        // The branch's form counts as loaded once the fault-type field shows its saved value.
        waitFor("the branch's form") { field(form, "故障类型").findViewById<TextView>(R.id.et_content).text == "异响" }

        pickHandler(form, R.id.view_next_approval, "Lin Wei")
        assertEquals("Lin Wei「8001」", form.findViewById<TextView>(R.id.tv_next_approval).text.toString())
        form.findViewById<View>(R.id.btn_right).press()
        // The first submit, made while the opinion field is empty, must be refused with this
        // toast.
        assertEquals("受理意见不能为空", ShadowToast.getTextOfLatestToast())

        field(form, "受理意见").findViewById<EditText>(R.id.et_content).setText("已联系客户，安排工程师上门")
        chooseMany(form, "涉及部件", "主板", "电源")
        chooseLevels(form, "服务区域", "江苏省", "苏州市", "姑苏区")
        chooseProduct(form, "产品分类", 1)
        attach(form, "故障照片", "fridge.jpg")
        // The same 550 ms pause comes before the presses in sure, filter and chooseLevels' back
        // loop.
        Thread.sleep(550)
        form.findViewById<View>(R.id.btn_right).press()
        waitFor("the form to close") { form.isFinishing }
        // The form finishes with a result, and the test passes it to the detail screen itself,
        // matched to the intent the detail started.
        shadowOf(detail).receiveResult(asked, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitToast("处理工单成功")
        assertTrue(detail.isFinishing)

        // read back: the order is in my to-do list again, now at the visit step, with the values sent
        waitFor("the order at the visit step") { rowsIn(list(main, 2)).any { number in texts(it) && texts(it).any { t -> t.startsWith("上门处理") } } }
        row(list(main, 2), number).press()
        val next = show(WorkOrderDetailActivity::class.java, nextStarted(WorkOrderDetailActivity::class.java))
        waitShows(next, "上门处理-Lin Wei")
        // Each value sent in the form, the attachment's file name included, must appear on the new
        // detail.
        for (text in listOf("已联系客户，安排工程师上门", "主板", "电源", "姑苏区", "空调", "挂机", "fridge.jpg")) waitShows(next, text)
    }

    /** W8: a repair order created from the customer's work orders; listed by type and by status. */
    @Test
    fun b_createForACustomer() {
        val main = main()
        tab(main, R.id.tabHome, 1)
        // Index 1 of the home tabs is searched for the customer's row by name; pressing it starts
        // the customer detail.
        row(main, "王磊").press()
        val detail = show(CustomerDetailActivity::class.java, nextStarted(CustomerDetailActivity::class.java))
        waitFor("the customer") { detail.findViewById<TextView>(R.id.tv_person_name).text == "王磊" }
        detail.findViewById<View>(R.id.tv_work_order).press()
        val orders = show(CustomerWorkOrderListPopupActivity::class.java, nextStarted(CustomerWorkOrderListPopupActivity::class.java))
        // The customer starts with three orders; before keeps their numbers so the new one can be
        // singled out later.
        waitFor("the customer's orders") { numbers(orders).size == 3 }
        val before = numbers(orders)

        orders.findViewById<View>(R.id.tv_right).press()
        val create = show(CreateWorkOrderActivity::class.java, nextStarted(CreateWorkOrderActivity::class.java))
        waitFor("the customer's name") { create.findViewById<TextView>(R.id.tv_customer_name).text == "王磊" }
        val save = create.findViewById<View>(R.id.btn_right)
        save.press()
        // Saving before a type is chosen must be refused with this toast.
        assertEquals("请先选择工单类型", ShadowToast.getTextOfLatestToast())
        create.findViewById<View>(R.id.view_order_type).press()
        // The type wheel holds two entries and is confirmed without spinning; the assertion below
        // checks which type that leaves.
        waitFor("the types") { wheel().adapter?.itemsCount == 2 }
        sure()
        // Waits for the type's form fields to appear; the returned row is not used.
        field(create, "问题标题")
        assertEquals("售后维修", create.findViewById<TextView>(R.id.tv_order_type).text.toString())
        create.findViewById<View>(R.id.view_priority).press()
        // Spinning to the end selects the last priority.
        spin(wheel())
        sure()
        assertEquals("紧急", create.findViewById<TextView>(R.id.tv_priority).text.toString())
        pickHandler(create, R.id.view_approval_person, "Zhao Min")

        field(create, "问题标题").findViewById<EditText>(R.id.et_content).setText("热水器漏水")
        field(create, "问题描述").findViewById<EditText>(R.id.et_content).setText("底部接口持续滴水")
        field(create, "故障类型").findViewById<View>(R.id.et_content).press()
        spin(wheel())
        sure()
        chooseLevels(create, "服务区域", "上海市", "徐汇区", "田林")
        field(create, "期望上门日期").findViewById<View>(R.id.et_content).press()
        // The date picker is not driven; dateChoicer is called with its answer directly.
        create.dateChoicer("2026-12-20", Date()) // the date picker's answer
        // Starts at level 0 here, so all three product levels are chosen; the approve test starts
        // at level 1.
        chooseProduct(create, "产品分类", 0)
        attach(create, "故障照片", "leak.jpg")
        Thread.sleep(550)
        save.press()
        waitToast("工单提交成功")
        assertTrue(create.isFinishing)

        // read back: the customer's list holds the new order, filtered by type and by status
        waitFor("the new order") { numbers(orders).size == 4 }
        // The set difference must hold exactly one number, the created order; single throws
        // otherwise.
        val added = (numbers(orders) - before).single()
        // By type the four orders split 1 and 3. The repairs then split by status 1 finished and 2
        // running, with the new order among the running.
        filter(orders, R.id.view_type, "投诉建议")
        waitFor("the complaints") { numbers(orders).size == 1 && added !in numbers(orders) }
        filter(orders, R.id.view_type, "售后维修")
        waitFor("the repairs") { numbers(orders).size == 3 && added in numbers(orders) }
        filter(orders, R.id.view_date, "已完成")
        waitFor("the finished repairs") { numbers(orders).size == 1 && added !in numbers(orders) }
        filter(orders, R.id.view_date, "进行中")
        waitFor("the running repairs") { numbers(orders).size == 2 && added in numbers(orders) }
        row(orders, added).press()
        val created = show(WorkOrderDetailActivity::class.java, nextStarted(WorkOrderDetailActivity::class.java))
        for (text in listOf("客服受理-Zhao Min", "热水器漏水", "其他", "田林", "挂机", "leak.jpg")) waitShows(created, text)
    }

    /** W9: the order sent back to me is edited from the stored list and resubmitted; it leaves the list. */
    @Test
    fun c_editAndResubmitAStoredOrder() {
        val main = workOrderTab()
        tab(main, R.id.tab_work_order, 0)
        // The stored list, page 0, holds the order sent back; its row is found by a name it shows.
        val stored = row(list(main, 0), "李娜")
        val number = stored.findViewById<TextView>(R.id.tv_order_no).text.toString()
        stored.press()
        val edit = show(CreateWorkOrderActivity::class.java, nextStarted(CreateWorkOrderActivity::class.java))
        val title = field(edit, "问题标题").findViewById<EditText>(R.id.et_content)
        waitFor("the stored values") { title.text.toString() == "空调不制冷" }
        assertEquals("编辑工单", edit.findViewById<TextView>(R.id.tv_title).text.toString())
        // Clearing the title and saving must be refused before the real edit is sent.
        title.setText("")
        val save = edit.findViewById<View>(R.id.btn_right)
        save.press()
        assertEquals("问题标题不能为空", ShadowToast.getTextOfLatestToast())
        title.setText("空调不制冷（已补照片）")
        attach(edit, "故障照片", "aircon.jpg")
        Thread.sleep(550)
        save.press()
        waitToast("编辑工单成功")
        assertTrue(edit.isFinishing)
        // The non-empty check keeps a list that has not loaded yet from passing the number test.
        waitFor("the order to leave the stored list") { numbers(list(main, 0)).isNotEmpty() && number !in numbers(list(main, 0)) }

        // read back: it waits unclaimed at the accept step, with the new title and the photo
        tab(main, R.id.tab_work_order, 1)
        // After resubmitting, the order is looked up in the unclaimed list, page 1.
        row(list(main, 1), number).press()
        val detail = show(WorkOrderDetailActivity::class.java, nextStarted(WorkOrderDetailActivity::class.java))
        for (text in listOf("空调不制冷（已补照片）", "aircon.jpg")) waitShows(detail, text)
    }

    // ---- the path a user takes ----

    private fun main(): MainActivity {
        // StandInApp.logIn returns the intent of the screen the login leads to; the process uid is
        // then mapped to the app's package so package lookups for this uid find it.
        val started = StandInApp.logIn("8001@welco", "Passw0rd!")!!
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        val main = show(MainActivity::class.java, started)
        // More than two tabs means the home tabs are built; workOrderTab then opens index 2.
        waitFor("the tabs") { main.findViewById<TabLayout>(R.id.tabHome).tabCount > 2 }
        return main
    }

    private fun workOrderTab(): MainActivity = main().also { tab(it, R.id.tabHome, 2) }

    private fun tab(a: Activity, tabs: Int, index: Int) {
        // Waits until the layout exists with enough tabs, selects the tab, then lets StandInApp
        // settle 100 ms.
        waitFor("tab $index") { (a.findViewById<TabLayout>(tabs)?.tabCount ?: 0) > index }
        a.findViewById<TabLayout>(tabs).getTabAt(index)!!.select()
        StandInApp.settle(100)
    }

    /** The order list of the work-order tab's page [pageType] (0 stored, 1 unclaimed, 2 to-do, 4 all). */
    private fun list(main: MainActivity, pageType: Int): View {
        // The list fragments are children of the main activity's fragments. The wanted one is
        // matched by pageType and must already have a view.
        lateinit var page: WorkOrderListFragment
        waitFor("the list $pageType") {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<WorkOrderListFragment>().firstOrNull { it.pageType == pageType && it.view != null }
                ?.also { page = it } != null
        }
        return page.requireView()
    }

    /**
     * setup takes the activity through create, start and resume. The controller is added to shown
     * before setup, so a screen that fails while being set up is still torn down.
     */
    private fun <T : Activity> show(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { shown += it }.setup().get()

    /** The last activity of [cls] the app started (skipping others). */
    private fun nextStarted(cls: Class<*>): Intent {
        // Drains the started-activity queue until an intent for cls comes up; the others are
        // dropped, so a later call cannot see them.
        var i: Intent?
        do i = shadowOf(app).nextStartedActivity while (i != null && i.component?.className != cls.name)
        return i ?: error("${cls.simpleName} was not started")
    }

    /** Opens the handler picker [from] started, taps [name] there, and hands the choice back. */
    private fun pickHandler(from: Activity, opener: Int, name: String) {
        from.findViewById<View>(opener).press()
        val asked = nextStarted(ChangeApprovalPersonActivity::class.java)
        val picker = show(ChangeApprovalPersonActivity::class.java, asked)
        row(picker, name).press()
        // Tapping a name finishes the picker at once; its result is then given to the opener for
        // the intent it started.
        assertTrue(picker.isFinishing)
        shadowOf(from).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Ticks [items] on the multi-choice page of the dictionary field [title]. */
    private fun chooseMany(form: Activity, title: String, vararg items: String) {
        field(form, title).findViewById<View>(R.id.et_content).press()
        val asked = nextStarted(CreateWorkOrderMultiChoiceStyleActivity::class.java)
        val page = show(CreateWorkOrderMultiChoiceStyleActivity::class.java, asked)
        // Taps each item once; the field then shows them joined by '/', in the order tapped.
        items.forEach { row(page, it).press() }
        page.findViewById<View>(R.id.btn_right).press()
        shadowOf(form).receiveResult(asked, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(items.joinToString("/"), field(form, title).findViewById<TextView>(R.id.et_content).text.toString())
    }

    /** Walks the level dictionary dialog of the field [title] down [path] and confirms. */
    private fun chooseLevels(form: Activity, title: String, vararg path: String) {
        field(form, title).findViewById<View>(R.id.et_content).press()
        val dialog = dialogWith(R.id.image_back)
        // Presses back while the back icon shows, so the walk down path starts from the top level.
        while (dialog.findViewById<View>(R.id.image_back).visibility == View.VISIBLE) {
            dialog.findViewById<View>(R.id.image_back).press()
            Thread.sleep(550)
        }
        path.forEach { step ->
            val r = row(dialog, step)
            (r.findViewById<View>(R.id.view_click_area) ?: r).press()
        }
        dialog.findViewById<View>(R.id.tv_sure).press()
        assertEquals(path.joinToString(">"), field(form, title).findViewById<TextView>(R.id.et_content).text.toString())
    }

    /** Chooses the first option at each level of the multi-level field [title], from level [from] on. */
    private fun chooseProduct(form: Activity, title: String, from: Int) {
        // Each level is a child of the field's own RecyclerView; level n is used once the list has
        // more than n children.
        for (level in from until 3) {
            lateinit var levels: RecyclerView
            waitFor("level $level of $title") {
                levels = field(form, title).findViewById(R.id.recyclerView)
                levels.childCount > level
            }
            levels.getChildAt(level).findViewById<View>(R.id.view_click_area).press()
            // Dragging the other way lands on the first option.
            spin(wheel(), toEnd = false)
            sure()
        }
    }

    /** Uploads a file of our own to the attachment field [title] through the file picker. */
    private fun attach(form: Activity, title: String, name: String) {
        field(form, title).findViewById<View>(R.id.tv_upload).press()
        // The upload must have fired a GET_CONTENT intent. A 2048-byte file is written to the
        // cache dir and returned as the picked file's URI.
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Done once the field shows the file name.
        waitShows(field(form, title), name)
    }

    /** Shows the status or type popup of the customer's order list and taps [text]. */
    private fun filter(orders: Activity, opener: Int, text: String) {
        Thread.sleep(550)
        orders.findViewById<View>(opener).press()
        // The popup is the latest one the app showed; its row for text is waited for until it
        // appears.
        val popup = shadowOf(app).latestPopupWindow
        lateinit var choice: View
        waitFor("the popup's $text") { rowIn(popup.contentView, text)?.also { choice = it } != null }
        choice.press()
    }

    // ---- reading the screen ----

    /** The dialog shown last that holds a view [id] (loading dialogs come and go meanwhile). */
    private fun dialogWith(id: Int): Dialog {
        var found: Dialog? = null
        // Only dialogs still showing count, and the last match wins, so a dismissed or earlier
        // dialog with the same id is skipped.
        waitFor("a dialog") { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }; found != null }
        return found!!
    }

    private fun wheel(): WheelView = dialogWith(R.id.wheel_option).findViewById(R.id.wheel_option)

    private fun sure() {
        Thread.sleep(550)
        dialogWith(R.id.wheel_option).findViewById<View>(R.id.tv_sure).press()
    }

    /** Drags the wheel past its last item (or its first), which selects it. */
    private fun spin(w: WheelView, toEnd: Boolean = true) {
        // Down, one move 10,000 px up (or down), then up: a drag far past the wheel's items, so it
        // stops at its last item (or first).
        check(w.isShown) { "the wheel isn't shown" }
        val t = SystemClock.uptimeMillis()
        val y = if (toEnd) -10_000f else 10_000f
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 100f, 0))
        w.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, y, 0))
        w.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    /**
     * Collects every TextView's text depth-first in child order; EditTexts count too, being
     * TextViews.
     */
    private fun texts(v: View): List<String> = when {
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Rows are the direct children of each RecyclerView found; the search does not descend into a
     * RecyclerView's rows.
     */
    private fun rowsIn(v: View): List<View> = when (v) {
        is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
        is ViewGroup -> (0 until v.childCount).flatMap { rowsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first row where any text contains text, so a short search text also matches a
     * longer one.
     */
    private fun rowIn(v: View, text: String): View? = rowsIn(v).firstOrNull { r -> texts(r).any { it.contains(text) } }

    private fun rows(a: Activity) = rowsIn(a.window.decorView)

    /**
     * first() throws on a row that holds no text.
     */
    private fun rowTexts(list: RecyclerView) = rowsIn(list).map { texts(it).first() }

    private fun row(a: Activity, text: String): View = row(a.window.decorView, text)

    private fun row(d: Dialog, text: String): View = row(d.window!!.decorView, text)

    /**
     * Waits until a row matches and returns it; a timeout fails through waitFor.
     */
    private fun row(v: View, text: String): View {
        var found: View? = null
        waitFor("a row with $text") { found = rowIn(v, text); found != null }
        return found!!
    }

    /** The form row of the field titled [title]. */
    private fun field(form: Activity, title: String): View {
        // Only laid-out children of the form list are searched. Titles match by prefix, so text
        // after the title still matches.
        val list = form.findViewById<RecyclerView>(R.id.recycler_work_order_info)
        var found: View? = null
        waitFor("the field $title") {
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.startsWith(title) == true }
            found != null
        }
        return found!!
    }

    /** The order numbers a list shows. */
    private fun numbers(a: Activity): Set<String> = numbers(a.window.decorView)

    /**
     * Rows without an order number are skipped, and the set collapses duplicates.
     */
    private fun numbers(v: View): Set<String> =
        rowsIn(v).mapNotNull { it.findViewById<TextView>(R.id.tv_order_no)?.text?.toString() }.toSet()

    private fun waitShows(a: Activity, text: String) = waitShows(a.window.decorView, text)

    /**
     * On a timeout it prints what the view shows, then rethrows, so the failing screen's texts
     * land in the log.
     */
    private fun waitShows(v: View, text: String) = try { waitFor(text) { texts(v).any { it.contains(text) } } } catch (e: IllegalStateException) { println("SHOWN " + texts(v)); throw e }

    /**
     * Every wait in the class goes through here to StandInApp.waitFor, with a description for its
     * failure.
     */
    private fun waitFor(what: String, done: () -> Boolean) = StandInApp.waitFor(what = what, done = done)
}
