/*
 * Drives the call screens of the logged-in app under Robolectric and checks each outcome twice: on
 * screen, and by asking the backend directly through backend(). The tests cover the call-log tabs,
 * calling back from a log row, the dial pad and the call detail with its recording, remark, tags
 * and customer links. Each test logs in through HomeJobsTest's openMain and then taps views. It
 * waits with StandInApp.waitFor while the app's HTTP threads run, and hands started activities to
 * Robolectric by hand through opened. The tests run in name order, a_ to f_, and every activity
 * added to shown is closed after each test.
 */
package com.welverex.ykf.call

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.talrator.merchant.library.LoginPreferences
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.touch
import com.welverex.ykf.StandInApp.shows
import com.welverex.ykf.StandInApp.texts
import com.welverex.ykf.call.activity.CallDetailActivity
import com.welverex.ykf.call.activity.CallRemarkActivity
import com.welverex.ykf.call.activity.ChoiceCallTagActivity
import com.welverex.ykf.call.activity.ContactHistoryCallDetailActivity
import com.welverex.ykf.call.activity.DialActivity
import com.welverex.ykf.call.fragment.CallLogFragment
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.customer.activity.ChoiceExistCustomerActivity
import com.welverex.ykf.customer.activity.ContactHistoryPopupActivity
import com.welverex.ykf.home.AllFilesGrantedShadow
import com.welverex.ykf.home.HomeJobsTest.Companion.closeAll
import com.welverex.ykf.home.HomeJobsTest.Companion.openMain
import com.welverex.ykf.home.HomeJobsTest.Companion.shown
import com.welverex.ykf.home.activity.MainActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.simple.eventbus.EventBus
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Call jobs (C1-C3, C7-C10), from the login screen against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@org.robolectric.annotation.Config(sdk = [35], shadows = [AllFilesGrantedShadow::class, CallJobsTest.Player::class])
class CallJobsTest {
    /** Robolectric's media player, with the playback speed it lacks (the device keeps it). */
    @Implements(MediaPlayer::class)
    class Player : ShadowMediaPlayer() {
        /**
         * Starts as default-allowed PlaybackParams, so a read before any write returns usable
         * params rather than null; a later read returns whatever the app last set, so a speed the
         * app chooses is kept for the player's life.
         */
        private var params = PlaybackParams().allowDefaults()

        /**
         * Under Robolectric this replaces MediaPlayer.getPlaybackParams for every player,
         * returning the shadow's field.
         */
        @Implementation
        protected fun getPlaybackParams(): PlaybackParams = params

        /**
         * Replaces MediaPlayer.setPlaybackParams; the next getPlaybackParams returns the params
         * set here.
         */
        @Implementation
        protected fun setPlaybackParams(p: PlaybackParams) {
            params = p
        }
    }

    /**
     * Runs after each test, also after a failed one; activities that opened and the tests add to
     * shown are among what it closes.
     */
    @After
    fun tearDown() = closeAll()

    /** The stand-in's answer {code,msg,data} to a request sent with the app's token. */
    private fun backend(method: String, path: String, body: String? = null): JsonObject {
        // The base URL from StandInApp ends in "/", so a leading slash is stripped from the path:
        // "/callcenter/call/list" becomes base + "callcenter/call/list". The token comes from
        // LoginPreferences, so this works only after a login in the same test.
        val request = Request.Builder().url(System.getProperty("ykf.baseUrl") + path.removePrefix("/"))
            .header("X-UIN-TOKEN", LoginPreferences.getPreferences().accessToken)
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()
        // Any HTTP status is read the same way: the body must exist (!! throws otherwise) and
        // parse as a JSON object, and use closes the response.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** The three call-log pages of the call tab: in, out, all. */
    private fun logPages(main: MainActivity): List<CallLogFragment> =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CallLogFragment>()

    /** The other party's numbers of the rows [page] holds now (the screen shows the first few). */
    private fun numbers(page: CallLogFragment): List<String> = page.mAdapter.dataSource.map { it.callNumber ?: "" }

    /** The number the first row on screen shows, spaces dropped. */
    private fun firstShown(page: CallLogFragment): String =
        page.getRecyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_tel).text.toString().replace(" ", "")

    /**
     * Recomputes the numbers on every poll, because the adapter's data is replaced as pages load;
     * fails with what in the message once StandInApp's 10 s timeout passes.
     */
    private fun waitNumbers(page: CallLogFragment, what: String, done: (List<String>) -> Boolean) =
        StandInApp.waitFor(what = what) { done(numbers(page)) }

    /**
     * Tab indices follow the page order of logPages: 0 in, 1 out, 2 all.
     */
    private fun showPage(main: MainActivity, index: Int) {
        // The !! fails if index is past the tab count; settle then idles the main looper for 300
        // ms so the selected page can start and finish its load.
        main.findViewById<TabLayout>(R.id.tab_call_home).getTabAt(index)!!.select()
        StandInApp.settle()
    }

    /**
     * C1: the in, out and all pages, paging with 10 rows to a page, and a reload triggered by the
     * refreshCallLog event.
     */
    @Test
    fun a_logsInOutAndAllArePagedAndReloadOnTheEvent() { // C1
        val main = openMain("8001@welco", "Passw0rd!")
        val pages = logPages(main)
        assertEquals(3, pages.size)
        // Compares the exact list in order, so the seed data's two incoming calls of agent 8001
        // must come back newest first and nothing else.
        waitNumbers(pages[0], "my incoming calls") { it == listOf("13912345678", "13900000666") }

        // nine more outgoing calls of mine: the out page then has 12, two pages of 10
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // For i from 1 to 9: id c1-i, dnis "1350000100" + i (13500001001 to 13500001009), start
        // time i minutes ago, so c1-1 is the newest.
        for (i in 1..9) {
            // Posted with the app's token; the backend records each as a call out session of this
            // agent.
            backend("POST", "/callcenter/kr/upload/app/simPushSession", """{"id":"c1-$i","call_direction":"call out",
                "ani":"13800000001","dnis":"1350000100$i","duration":20,
                "start_time":"${time.format(Date(System.currentTimeMillis() - i * 60_000L))}"}""")
        }
        showPage(main, 1)
        // Ten rows is the first page; it holds the nine new calls plus the newest older one.
        waitNumbers(pages[1], "the first page of outgoing calls") { it.size == 10 }
        // c1-1 started one minute ago, the latest of all, so its dnis 13500001001 is the first
        // row.
        assertEquals("13500001001", firstShown(pages[1]))
        assertFalse(numbers(pages[1]).contains("13711112222"))
        // Called directly with the page's refresh layout, as a pull-up on the list would call it.
        pages[1].onLoadMore(pages[1].getRefreshLayout)
        // Nine new plus three older outgoing calls make 12: the second page adds the last 2.
        waitNumbers(pages[1], "the second page") { it.size == 12 }
        // The two oldest outgoing calls, in that order, end the list.
        assertEquals(listOf("13698765432", "13711112222"), numbers(pages[1]).takeLast(2))

        // all: the tenant's calls of the last month, other agents' too
        showPage(main, 2)
        // The all page also pages by 10 and mixes in other agents' calls of the tenant.
        waitNumbers(pages[2], "all calls") { it.size == 10 }
        pages[2].onLoadMore(pages[2].getRefreshLayout)
        // 13612340000 is another agent's call, found only after the second page loads.
        waitNumbers(pages[2], "all calls, second page") { it.contains("13612340000") }
        // Though the out page lists 13711112222, the all page leaves it out, as the comment's
        // one-month window predicts.
        assertFalse(numbers(pages[2]).contains("13711112222"))

        // a new incoming call shows once the event reloads the lists
        backend("POST", "/callcenter/kr/upload/app/simPushSession",
            """{"id":"c1-in","call_direction":"call in","ani":"13600002222","dnis":"13800000001","duration":5}""")
        // The push alone doesn't change the in page: it still holds its two loaded rows until the
        // event arrives.
        showPage(main, 0)
        assertEquals(2, numbers(pages[0]).size)
        // Posts an empty string under the tag refreshCallLog on the simple EventBus; the log pages
        // subscribed to that tag reload from page 1.
        EventBus.getDefault().post("", "refreshCallLog")
        // The new call carries no start_time and still comes first, ahead of the two seeded ones.
        waitNumbers(pages[0], "the reloaded incoming calls") { it == listOf("13600002222", "13912345678", "13900000666") }
        // Lets the RecyclerView rebind its rows, so child 0 shows the reloaded first item.
        StandInApp.settle()
        // Checks the screen, not just the adapter: the first laid-out row shows the new caller.
        assertEquals("13600002222", firstShown(pages[0]))
    }

    /** The row on screen of [page] that shows [number]. */
    private fun row(page: CallLogFragment, number: String): View {
        // Only rows laid out on screen are searched, not the adapter's whole data; first throws
        // NoSuchElementException if no row shows number.
        val list = page.getRecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_tel).text.toString().replace(" ", "") == number }
    }

    /** The confirmation dialog on screen, or null. */
    private fun confirm() = ShadowDialog.getShownDialogs().lastOrNull { it is ConfirmDialog && it.isShowing }

    /**
     * C2: a call back from a log row to a number on the tenant's blacklist is refused, and the
     * backend still logs it.
     */
    @Test
    fun b_callBackFromALogRowRefusesABlacklistedNumber() { // C2
        // the call service the SIP SDK's set-up starts once the terms are agreed (E1)
        Robolectric.buildService(CallForeService::class.java).create()
        // Agent 9001@brightway; its tenant lists 13900000777 among its incoming calls and on its
        // blacklist.
        val main = openMain("9001@brightway", "Bright#9")
        // Granted before the tap, so a record-audio permission check on the way to the call
        // passes.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val calls = logPages(main)[0]
        waitNumbers(calls, "my incoming calls") { it.contains("13900000777") }
        // Config.isSipRegisterSuccess flips when the SIP line registers; calling earlier would go
        // nowhere.
        StandInApp.waitFor(what = "the SIP registration") { Config.isSipRegisterSuccess }
        // idleFor moves the looper's clock forward instead of waiting wall time, so the delayed
        // task runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the CTI sign-in comes 5 s after the start
        // A full second of real time for the sign-in request to come back.
        StandInApp.settle(1000)
        row(calls, "13900000777").findViewById<View>(R.id.image_to_detail).press()
        // Polls confirm() because the dialog shows only after the app's checks return.
        StandInApp.waitFor(what = "the cellular warning") { confirm() != null }
        confirm()!!.findViewById<View>(R.id.tv_sure).press() // on mobile data: call anyway
        // The exact toast text is the app's blacklist message; the wait fails if any other toast
        // is the latest.
        StandInApp.waitFor(what = "the blacklist refusal") { StandInApp.toast() == "此号码为黑名单，禁止外呼" }
        // the stand-in logged the refused call
        val out = backend("POST", "/callcenter/call/list", """{"page":1,"direction":"call out"}""")["data"]
            .asJsonObject["records"].asJsonArray[0].asJsonObject
        // records[0] is the newest outgoing call, so it must be the one just refused.
        assertEquals("13900000777", out["dnis"].asString)
        // The backend stores -2 as the hang-up reason of this refused call.
        assertEquals(-2, out["hangup_reason"].asInt)
    }

    /** The next activity [from] started that is a [cls], shown. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        // Pops started intents one by one and drops those of other classes; if none matches, i
        // ends null and the !! below throws.
        var i: Intent?
        do i = shadowOf(from).nextStartedActivity while (i != null && i.component?.className != cls.name)
        // Robolectric only records started activities, so it is built and shown from the recorded
        // intent here, and added to shown so the teardown closes it.
        return Robolectric.buildActivity(cls, i!!).setup().also { shown += it }.get()
    }

    /**
     * C3: typing, deleting, a rejected net call for a short number, and handing a full number to
     * the system dialer.
     */
    @Test
    fun c_keypadTypesDeletesAndCallsByNetOrTheSystemDialer() { // C3
        val main = openMain("8001@welco", "Passw0rd!")
        val fab = main.findViewById<View>(R.id.flView)
        assertEquals(View.VISIBLE, fab.visibility)
        // The button gets a touch down and up at (10, 10) rather than performClick.
        fab.touch(10f, 10f)
        val dial = opened(main, DialActivity::class.java)
        val keys = dial.findViewById<RecyclerView>(R.id.recyclerView)
        val field = dial.findViewById<TextView>(R.id.et_dail)
        // Each digit maps to its index in the keypad's order "123456789*0#": '1' is row 0, '0' row
        // 10, '#' row 11; the !! fails if that key isn't laid out.
        fun type(digits: String) = digits.forEach {
            keys.findViewHolderForAdapterPosition("123456789*0#".indexOf(it))!!.itemView.press()
        }
        type("13800138000")
        // Eleven digits are shown grouped 3-4-4.
        assertEquals("138 0013 8000", field.text.toString())
        dial.findViewById<View>(R.id.image_dail_del).press()
        // Delete drops the last digit, leaving ten grouped 3-4-3.
        assertEquals("138 0013 800", field.text.toString())

        dial.findViewById<View>(R.id.image_net_call).press() // ten digits: refused
        // Waits for the app's number-format toast.
        StandInApp.waitFor(what = "the number check") { StandInApp.toast() == "号码格式错误" }

        type("1")
        // The added '1' makes 13800138001, eleven digits again.
        assertEquals("138 0013 8001", field.text.toString())
        dial.findViewById<View>(R.id.image_phone_call).press()
        val dialer = shadowOf(dial).nextStartedActivity
        // The phone button opens the dialer with ACTION_DIAL, which needs no call permission, and
        // a tel: URI without the spaces.
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        assertEquals("tel:13800138001", dialer.dataString)
    }

    /**
     * Reads a TextView of a by id; fails if the id isn't on screen.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The device's media engine knows [url] only: its length is read from the WAV the stand-in
     * serves there with the app's token (44-byte header, 8 kHz 16-bit mono).
     */
    private fun playsOnly(url: String) = ShadowMediaPlayer.setMediaInfoProvider { source ->
        if (source != DataSource.toDataSource(url)) null else {
            // Fetched with the logged-in token, so it must run after login.
            val request = Request.Builder().url(url).header("X-UIN-TOKEN", LoginPreferences.getPreferences().accessToken).build()
            // Downloads the whole file just to count its bytes.
            val size = OkHttpClient().newCall(request).execute().use { it.body()!!.bytes().size }
            // 8 kHz 16-bit mono is 16,000 bytes a second, 16 bytes a millisecond: a 20 s file of
            // 320,044 bytes gives (320,044 - 44) / 16 = 20,000 ms, the 00:20 checked later. The
            // second argument is a preparation delay of 0.
            ShadowMediaPlayer.MediaInfo((size - 44) / 16, 0)
        }
    }

    /**
     * C7, C8, C9: the detail of one incoming call, its recording, its traces and links, the tag
     * editor and the remark round trip.
     */
    @Test
    fun d_callDetailPlaysTheRecordingShowsTracesTagsAndLinksAndTakesARemark() { // C7, C8, C9
        val main = openMain("8001@welco", "Passw0rd!")
        val calls = logPages(main)[0]
        waitNumbers(calls, "my incoming calls") { it.contains("13912345678") }
        // The bean gives the recording URL, session_id and id compared below.
        val call = calls.mAdapter.dataSource.first { it.callNumber == "13912345678" }
        // Registered before the detail opens, so the player the detail prepares finds the file.
        playsOnly(call.record_file!!)
        row(calls, "13912345678").press()
        val detail = opened(main, CallDetailActivity::class.java)
        // The tags arrive by request, after the detail opens; the remaining checks wait for this.
        StandInApp.waitFor(what = "the call's tags") { shows(detail, "咨询/售后") }
        assertEquals("呼入来电", text(detail, R.id.tv_call_type))
        assertEquals("咨询订单发货时间，已告知三日内发出", text(detail, R.id.tv_remark))
        assertTrue(shows(detail, "客户订单号 WX20240601"))          // data linked during the call
        assertTrue(shows(detail, "售后技能组"))                     // the IVR trace
        assertTrue(shows(detail, "来源座席：8002"))                 // the transfer trace
        assertTrue(shows(detail, "目标座席：8001"))

        // the recording: the stand-in's file, 20 s long, plays on a tap
        StandInApp.waitFor(what = "the prepared recording") { text(detail, R.id.tv_total_duration) == "00:20" }
        // Playback starts on a tap once the total duration shows.
        detail.findViewById<View>(R.id.image_option_record).press()
        // Advancing the looper clock by 3 s also advances the shadow player's position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        StandInApp.waitFor(what = "the playing position") { text(detail, R.id.tv_play_duration) == "00:03" }

        // links for a caller who is no customer yet
        detail.findViewById<View>(R.id.tv_create_person_to_customer).press()
        // Opened for a result; the extras carry the caller's number and the call's session_id as
        // callId.
        val choose = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(ChoiceExistCustomerActivity::class.java.name, choose.component!!.className)
        assertEquals("13912345678", choose.getStringExtra("number"))
        assertEquals(call.session_id, choose.getStringExtra("callId"))

        // C9: the tag editor opens
        detail.findViewById<View>(R.id.image_call_label_modify).press()
        // Opening is all that is checked; its title is asserted.
        val tags = opened(detail, ChoiceCallTagActivity::class.java)
        assertEquals("选择标签", text(tags, R.id.tv_title))

        // C8: the remark, edited and read back
        Thread.sleep(550)
        // Opened for a result; the intent is kept to hand the result back below.
        detail.findViewById<View>(R.id.image_remark_modify).press()
        val edit = shadowOf(detail).nextStartedActivityForResult
        // Built from the recorded intent, with the current remark as its starting text.
        val remark = Robolectric.buildActivity(CallRemarkActivity::class.java, edit.intent).setup().also { shown += it }.get()
        val box = remark.findViewById<EditText>(R.id.et_remark)
        assertEquals("咨询订单发货时间，已告知三日内发出", box.text.toString())
        box.setText("")
        // An emptied remark disables saving.
        assertFalse(remark.findViewById<View>(R.id.btn_right).isEnabled)    // nothing to save
        box.setText("客户改约周五发货")
        // Any nonempty text enables the save view again.
        assertTrue(remark.findViewById<View>(R.id.tv_save).isEnabled)
        remark.findViewById<View>(R.id.btn_right).press()
        // The activity finishes only after the save request returns.
        StandInApp.waitFor(what = "the saved remark") { remark.isFinishing }
        assertEquals("通话记录备注添加成功", StandInApp.toast())
        // Delivers the remark's result code and intent to the detail as the system would; without
        // this the detail's remark view keeps the old text.
        shadowOf(detail).receiveResult(edit.intent, shadowOf(remark).resultCode, shadowOf(remark).resultIntent)
        assertEquals("客户改约周五发货", text(detail, R.id.tv_remark))
        // Reads the call back from the backend by id, so the save must have reached it, not just
        // the screen.
        assertEquals("客户改约周五发货", backend("GET", "/callcenter/call/${call.id}")["data"].asJsonObject["summary"].asString)
    }

    /** The row of any list on [a]'s screen that shows [text], once one does. */
    private fun rowOf(a: Activity, text: String): View {
        // A RecyclerView's direct children count as rows and aren't searched further; other groups
        // are walked down.
        fun rows(v: View): List<View> = when (v) {
            is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Set inside the wait's lambda and recomputed on each poll, since rows appear only after
        // the list loads.
        var found: View? = null
        StandInApp.waitFor(what = "a row with $text") {
            // Matches a row only if one of its shown texts equals text exactly, not just contains
            // it.
            found = rows(a.window.decorView).firstOrNull { r -> texts(r).any { it == text } }
            found != null
        }
        // waitFor returns only after found was set non-null.
        return found!!
    }

    /**
     * C10: linking the caller to an existing customer, then reaching the same call through that
     * customer's contact history.
     */
    @Test
    fun e_aCallAddedToACustomerOpensFromItsContactHistory() { // C10 (and C7's customer links, C1's reload)
        val main = openMain("8001@welco", "Passw0rd!")
        val calls = logPages(main)[0]
        waitNumbers(calls, "my incoming calls") { it.contains("13912345678") }
        val call = calls.mAdapter.dataSource.first { it.callNumber == "13912345678" }
        playsOnly(call.record_file!!)
        row(calls, "13912345678").press()
        val detail = opened(main, CallDetailActivity::class.java)
        // Waits until the name view shows the label for a caller who isn't a customer yet.
        StandInApp.waitFor(what = "the call") { text(detail, R.id.tv_person_name) == "未知客户" }

        // the caller is added to an existing customer
        detail.findViewById<View>(R.id.tv_create_person_to_customer).press()
        // Built from the for-result intent the link tap recorded.
        val choose = Robolectric.buildActivity(ChoiceExistCustomerActivity::class.java,
            shadowOf(detail).nextStartedActivityForResult.intent).setup().also { shown += it }.get()
        // The confirm button stays disabled until a customer row is picked.
        assertFalse(choose.findViewById<View>(R.id.btn_right).isEnabled) // none chosen yet
        rowOf(choose, "李娜").press()
        choose.findViewById<View>(R.id.btn_right).press()
        // Finishing means the add request came back.
        StandInApp.waitFor(what = "the added customer") { choose.isFinishing }
        assertEquals("添加客户成功", StandInApp.toast())
        // No result is handed back to the detail here, so the new name and the log's truename come
        // from the app's own reloads.
        StandInApp.waitFor(what = "the reloaded detail") { text(detail, R.id.tv_person_name) == "李娜" }
        StandInApp.waitFor(what = "the reloaded call log") { calls.mAdapter.dataSource.any { it.truename == "李娜" } }

        // C10: the customer's contact history lists the call; it opens its detail
        detail.findViewById<View>(R.id.tv_contact_history).press()
        // The contact history opens as its own activity from the detail.
        val history = opened(detail, ContactHistoryPopupActivity::class.java)
        // The row whose text is exactly the incoming-call label.
        rowOf(history, "呼入").press()
        val past = opened(history, ContactHistoryCallDetailActivity::class.java)
        StandInApp.waitFor(what = "the call from the history") { text(past, R.id.tv_person_name) == "李娜" }
        // The history's detail shows the same summary the log bean carries.
        assertEquals(call.summary, text(past, R.id.tv_remark))
        assertTrue(shows(past, "13912345678"))
        // The recording's length comes from playsOnly again: the history detail plays the same
        // URL.
        StandInApp.waitFor(what = "its recording") { text(past, R.id.tv_total_duration) == "00:20" }
    }

    /**
     * C1 after a configuration change: a re-created in page must still load incoming calls only.
     */
    @Test
    fun f_reCreatedLogPagesKeepTheirDirection() { // C1, after a configuration change
        openMain("8001@welco", "Passw0rd!")
        // shown.last() must be the main screen's controller that openMain added last; the cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val main = (shown.last() as ActivityController<MainActivity>).configurationChange(Configuration().apply { fontScale = 1.15f }).get()
        StandInApp.settle()
        // Pages are found again on the new instance; those of the old one are gone.
        val calls = logPages(main)[0]
        waitNumbers(calls, "my incoming calls") { it.contains("13912345678") }
        // Every row must be "call in", so page 0 kept its direction through re-creation.
        assertTrue(calls.mAdapter.dataSource.all { it.call_direction == "call in" })
    }
}
