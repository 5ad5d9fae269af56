/*
 * Exercises outbound calling under Robolectric: CTI and SIP-driven calls with the in-call screen,
 * SIM calls whose system log and recording are uploaded, double calls, and the periodic job
 * service. startAndLogIn prepares every test: it grants permissions, agrees to the terms so the
 * call service starts, logs in and waits out the CTI sign-in on the main screen. dialPad and tap
 * then drive the dial pad and dialogs. Tests read and change the backend's in-memory data through
 * reflection on its classes, and put changed values back in finally. Every activity goes into
 * shown and is torn down in reverse order, and the login is then forgotten.
 */
package com.welverex.ykf.call

import android.Manifest
import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.Environment
import android.provider.CallLog
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.touch
import com.welverex.ykf.call.activity.CallActivity
import com.welverex.ykf.call.activity.DialActivity
import com.welverex.ykf.call.bean.CallStatusBean
import com.welverex.ykf.call.db.bll.SimCallRecordBll
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.call.service.CallJobService
import com.garvaren.sdkcb.UNISDKManager
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.CachePut
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import com.welverex.ykf.entry.activity.AgreeSecretDialogActivity
import com.welverex.ykf.home.AllFilesGrantedShadow
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.BindTelActivity
import com.welverex.ykf.me.activity.CallOutPatternActivity
import com.welverex.ykf.me.activity.UserInfoActivity
import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.File
import java.time.Duration

/** Outbound calls (C4), the in-call screen (C5), the SIM call record (C6) and the background parts (B1-B4). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [AllFilesGrantedShadow::class])
class CallOutJobsTest {
    /**
     * The Robolectric application; its shadow holds the started activities and services and the
     * granted permissions used below.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * controllers.
     */
    private val shown = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Closed newest first; each lifecycle step runs in runCatching, so a step that throws for
        // one activity doesn't stop the others or the steps after it.
        shown.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        shown.clear()
        // Drops the saved login, so the next login starts from nothing.
        StandInApp.forget()
    }

    /** First start: agree (the SIP SDK starts, then CallForeService), log in and show the main screen. */
    private fun startAndLogIn(account: String, password: String, firstStart: Boolean = true): MainActivity {
        // All six permissions are granted before any screen checks them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        StandInApp.start()
        // false skips the agreement and the call service, for a second login in a test that
        // already did both.
        if (firstStart) {
            val agree = Robolectric.buildActivity(AgreeSecretDialogActivity::class.java).setup().also { shown += it }.get()
            tap(agree.findViewById(R.id.tv_agree))
            // Drains started services until CallForeService comes up; generateSequence stops at
            // the first null, and the services drained before it are dropped.
            StandInApp.waitFor(what = "the call service") { generateSequence { shadowOf(app).nextStartedService }
                .any { it.component?.className == CallForeService::class.java.name } }
            // Robolectric doesn't run services the app starts, so it is created and given a start
            // command (flags 0, startId 1) here.
            Robolectric.buildService(CallForeService::class.java).create().startCommand(0, 1)
        }
        // Drained so the next started activity read after login is the one the login starts.
        while (shadowOf(app).nextStartedActivity != null) Unit // the splash screen the agreement opens
        // The !! fails the test if no activity starts within logIn's 10 s.
        var started = StandInApp.logIn(account, password)!!
        // An account without a mobile lands on BindTelActivity first; its skip leads on to the
        // main screen.
        if (started.component?.className == BindTelActivity::class.java.name) { // no mobile yet: skip binding
            val bind = Robolectric.buildActivity(BindTelActivity::class.java, started).setup().also { shown += it }.get()
            tap(bind.findViewById(R.id.tv_skip))
            started = shadowOf(bind).nextStartedActivity
        }
        // Built from the intent the login (or the skip) started.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().also { shown += it }.get()
        // The home tabs appear only once the module tree has loaded; one tab or none means it
        // hasn't.
        StandInApp.waitFor(what = "the module tree") { main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabHome).tabCount > 1 }
        // Six seconds of looper clock, one more than the delay, run the sign-in task at once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // CTI sign-in runs 5 s after start
        StandInApp.waitFor(what = "the call tab") { main.findViewById<View>(R.id.flView) != null }
        // Half a second for the sign-in request to return.
        StandInApp.settle(500)
        return main
    }

    /** Taps the call tab's floating dial button and types number on the dial pad it opens. */
    private fun dialPad(main: MainActivity, number: String): DialActivity {
        // The floating dial button of the call tab.
        val button = main.findViewById<View>(R.id.flView)
        // A touch down and up at (1, 1), not performClick.
        button.touch()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DialActivity::class.java.name, intent.component?.className)
        val dial = Robolectric.buildActivity(DialActivity::class.java, intent).setup().also { shown += it }.get()
        // Set directly in the field; the keypad is left alone.
        dial.findViewById<EditText>(R.id.et_dail).setText(number)
        return dial
    }

    /**
     * The sleep keeps two taps on one view more than 500 ms apart; with the settle after it, each
     * tap costs about 850 ms of wall time.
     */
    private fun tap(v: View) {
        Thread.sleep(550)
        v.press()
        StandInApp.settle(300)
    }

    /** The stand-in backend's call logs (backend.CallApi.calls) to number. */
    private fun backendCalls(number: String): List<Any> {
        // Reads the static map calls of backend.CallApi; only its values are used.
        val calls = Class.forName("backend.CallApi").getDeclaredField("calls").apply { isAccessible = true }.get(null) as Map<*, *>
        // Holds the lock of the backend.Store class object while filtering, so the scan doesn't
        // overlap code synchronizing on that class; logs are matched on their dnis field.
        return synchronized(Class.forName("backend.Store")) { calls.values.filterNotNull().filter { it.field("dnis") == number } }
    }

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not inherited ones;
     * a missing name throws NoSuchFieldException.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    /**
     * Writes the private field in place, so the backend sees the new value on its next request.
     */
    private fun Any.setField(name: String, value: Any?) = javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

    /** The stand-in backend's agent (backend.Store.agents). */
    private fun backendAgent(id: String): Any =
        (Class.forName("backend.Store").getDeclaredField("agents").apply { isAccessible = true }.get(null) as Map<*, *>)[id]!!

    /**
     * C4 and C5 with CTI: a network change re-registers SIP, a blacklisted number is refused, then
     * a call connects and its screen is exercised until hang-up.
     */
    @Test
    fun ctiCallOutOpensTheCallScreenWhichMutesSpeaksSendsKeysAddsTheCallerAndHangsUp() {
        val main = startAndLogIn("9001@brightway", "Bright#9")
        // Collects the ints posted under the tag netWorkChange by the app's broadcast handling.
        val changes = mutableListOf<Int>()
        val screen = object {
            @Subscriber(tag = "netWorkChange")
            fun onChange(type: Int) { changes += type }
        }
        // Registered only around the broadcast below.
        EventBus.getDefault().register(screen)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // B4: the SIP line registers again
        // Both must hold: the event was posted and the SIP line is registered again.
        StandInApp.waitFor(what = "the network change") { changes.isNotEmpty() && Config.isSipRegisterSuccess }
        // Unregistered, so later network events aren't collected.
        EventBus.getDefault().unregister(screen)

        // 13900000777 is on this tenant's blacklist.
        val refused = dialPad(main, "13900000777") // on the tenant's blacklist
        tap(refused.findViewById(R.id.image_net_call))
        // The latest dialog is the mobile-data warning; its confirm goes on with the call.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)) // call on the mobile network
        StandInApp.waitFor(what = "the blacklist refusal") { StandInApp.toast() == "此号码为黑名单，禁止外呼" }

        val dial = dialPad(main, "13812345678")
        tap(dial.findViewById(R.id.image_net_call))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // The call screen is started through the application, so the app's queue is checked.
        StandInApp.waitFor(what = "the call screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(CallActivity::class.java, intent).setup().also { shown += it }
        val call = controller.get()
        // single() fails unless the backend logged exactly one call to this number.
        val log = backendCalls("13812345678").single()
        // The in-call screen shows the number grouped 3-4-4.
        assertEquals("138 1234 5678", call.findViewById<TextView>(R.id.tv_phone_number).text.toString())
        // Connected means the contacts button is enabled and the status shows an mm:ss timer
        // instead of a state text.
        StandInApp.waitFor(what = "the call connected") { call.findViewById<View>(R.id.cb_contacts).isEnabled &&
                call.findViewById<TextView>(R.id.tv_call_status).text.toString().matches(Regex("\\d\\d:\\d\\d")) }

        // The mute area toggles the cb_mute checkbox.
        tap(call.findViewById(R.id.view_mute))
        assertTrue(call.findViewById<CheckBox>(R.id.cb_mute).isChecked)
        tap(call.findViewById(R.id.view_speaker))
        // The speaker area turns on the system speakerphone, read back from AudioManager.
        assertTrue((app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn)
        tap(call.findViewById(R.id.cb_keypad))
        val keys = call.findViewById<RecyclerView>(R.id.recyclerView)
        // Child 0 is '1' and child 11 is '#', as the dial pad's "123456789*0#" order has it.
        tap(keys.getChildAt(0))
        tap(keys.getChildAt(11))
        assertEquals("1#", call.findViewById<TextView>(R.id.tv_input_key).text.toString())
        tap(call.findViewById(R.id.tv_hide_keypad)) // the option panel comes back

        // The contacts button opens a dialog whose add-new-customer entry starts
        // CreateCustomerActivity.
        tap(call.findViewById(R.id.cb_contacts))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_new_customer))
        val create = shadowOf(call).nextStartedActivity
        assertEquals(CreateCustomerActivity::class.java.name, create.component?.className)
        assertEquals("13812345678", create.getStringExtra("number"))
        // The callId passed on is the backend log's sessionId.
        assertEquals(log.field("sessionId"), create.getStringExtra("callId"))

        // Hanging up finishes the screen, and the backend log gets its stop time.
        tap(call.findViewById(R.id.image_hang_up))
        StandInApp.waitFor(what = "the call screen to close") { call.isFinishing }
        assertNotNull(log.field("stop"))
    }

    /**
     * The same call flow for a tenant without CTI polling, so the CTI events come over SIP.
     */
    @Test
    fun withoutCtiPollingTheCtiEventsComeOverSipSoABlacklistedNumberIsRefusedAndACallConnects() {
        val main = startAndLogIn("8001@welco", "Passw0rd!")
        // Config.isCtiPull is off after this agent's login, so the CTI events must come over SIP.
        assertFalse(Config.isCtiPull)
        // 13900000666 is on this tenant's blacklist.
        val refused = dialPad(main, "13900000666") // on the tenant's blacklist
        tap(refused.findViewById(R.id.image_net_call))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        StandInApp.waitFor(what = "the blacklist refusal") { StandInApp.toast() == "此号码为黑名单，禁止外呼" }

        val dial = dialPad(main, "13812345679")
        tap(dial.findViewById(R.id.image_net_call))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        StandInApp.waitFor(what = "the call screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component?.className)
        val call = Robolectric.buildActivity(CallActivity::class.java, intent).setup().also { shown += it }.get()
        // Same connected condition as in the CTI test: contacts enabled and an mm:ss timer.
        StandInApp.waitFor(what = "the call connected") { call.findViewById<View>(R.id.cb_contacts).isEnabled &&
                call.findViewById<TextView>(R.id.tv_call_status).text.toString().matches(Regex("\\d\\d:\\d\\d")) }
        // A status update posted while the call is live; the hang-up after it checks that the
        // screen still works.
        EventBus.getDefault().post(CallStatusBean(last_status = intArrayOf(0, 1, 3, 4, 5)), "refreshCallStatus") // no element 5
        StandInApp.settle()
        tap(call.findViewById(R.id.image_hang_up))
        StandInApp.waitFor(what = "the call screen to close") { call.isFinishing }
        // The backend log of this call has its stop time after hang-up.
        assertNotNull(backendCalls("13812345679").single().field("stop"))
    }

    /**
     * B2: the job service, bound and started as JobScheduler would, registers SIP again and
     * schedules itself.
     */
    @Test
    fun theJobServiceRegistersTheSipAccountAgainAndSchedulesItselfEvery15Minutes() { // B2, run as JobScheduler would
        startAndLogIn("8001@welco", "Passw0rd!")
        val controller = Robolectric.buildService(CallJobService::class.java).create()
        val service = controller.get()
        try {
            // Takes the only declared constructor with 13 parameters and passes job id 1, empty
            // bundles, nulls and false flags; single() fails if the platform class has none or
            // several.
            val params = JobParameters::class.java.declaredConstructors.single { it.parameterCount == 13 }
                .newInstance(null, null, 1, PersistableBundle(), Bundle(), null, 0, false, false, false, null, null, null)
            // onBind returns the job service's binder; startJob is called on it by reflection with
            // those params.
            val binder = service.onBind(Intent()) // the system binds the job service and starts job 1 (register SIP) through it
            binder.javaClass.getMethod("startJob", JobParameters::class.java).invoke(binder, params)
            val scheduler = app.getSystemService(JobScheduler::class.java)
            // The service schedules its next run itself; the wait ends once any job is pending.
            StandInApp.waitFor(what = "the periodic job") { scheduler.allPendingJobs.isNotEmpty() }
            val job = scheduler.allPendingJobs.single()
            // Job 2 runs every 900,000 ms, that is 15 minutes.
            assertEquals(2, job.id)
            assertEquals(900_000L, job.intervalMillis)
            // The SDK's registered account must be agent a1001's SIP number: the agent behind
            // 8001@welco.
            assertEquals(backendAgent("a1001").field("sipNumber"), UNISDKManager.getUnisdkManager().field("account"))
        } finally {
            // In finally, so even after a failed assertion the service handler's looper is quit
            // and the service destroyed.
            service.mHandler.looper.quitSafely()
            controller.destroy()
        }
    }

    /**
     * C6: a SIM call-out mode is set for a1001, the call goes through the phone, is pushed to the
     * backend, and after hang-up the system log's duration and the recording are uploaded.
     */
    @Test
    fun simCallOutIsRecordedThenTheCallLogAndRecordingAreUploadedAfterHangUp() {
        StandInApp.start()
        // The backend's call settings, keyed by agent id; the value is changed in place.
        val setting = (Class.forName("backend.HomeMeApi").getDeclaredField("callSettings")
            .apply { isAccessible = true }.get(null) as Map<*, *>)["a1001"]!!
        setting.setField("notifyCtiType", 7) // the agent's call-out mode is SIM
        // Whatever fails, finally puts back 6 for the following tests.
        try {
            val main = startAndLogIn("8001@welco", "Passw0rd!")
            val number = "13812340001"
            val dial = dialPad(main, number)
            tap(dial.findViewById(R.id.image_net_call))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)) // no default SIM number yet
            // With no default SIM number set, the call opens the call-out mode screen.
            assertEquals(CallOutPatternActivity::class.java.name, shadowOf(dial).nextStartedActivity.component?.className)

            // Saved in the app's preferences file Config.configSPName, where the next call reads
            // it.
            CachePut().putCacheStringG(app, Config.configSPName, "defaultSimNumber", "13800000001")
            val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            // While the phone is off hook, a new SIM call is refused with the busy toast.
            phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
            tap(dial.findViewById(R.id.image_net_call))
            assertEquals("手机正在通话中，不能再次进行外呼，请挂断后重试", StandInApp.toast())
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
            tap(dial.findViewById(R.id.image_net_call))
            // Idle again, the app places the call itself with ACTION_CALL and a tel: URI.
            val callIntent = shadowOf(dial).nextStartedActivity
            assertEquals(Intent.ACTION_CALL, callIntent.action)
            assertEquals("tel:$number", callIntent.dataString)
            // The app keeps a local record of the call; single() fails unless there is exactly one
            // for this number.
            val local = SimCallRecordBll(app).queryAllCallRecord().single { it.called_number == number }
            StandInApp.waitFor(what = "the call pushed") { backendCalls(number).isNotEmpty() }
            // The pushed log carries the local record's id.
            assertEquals(local.id, backendCalls(number).single().field("id"))

            // C6: the phone goes off hook, then idle; the system has logged the call and recorded it.
            val started = System.currentTimeMillis() - 61_000
            // The row's fields are name, number, date, duration and type, the provider's column
            // order: a 42 s outgoing call started 61 s ago.
            CallLogStandIn.rows += arrayOf(null, number, started, 42, CallLog.Calls.OUTGOING_TYPE)
            Robolectric.setupContentProvider(CallLogStandIn::class.java, CallLog.AUTHORITY)
            // Sets Build.BRAND to the value whose recorder folder the file below uses.
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "Xiaomi")
            // The name is the number, an underscore and the call's start time as yyyyMMddHHmmss,
            // with an .mp3 ending.
            val recording = File(Environment.getExternalStorageDirectory(), "MIUI/sound_recorder/call_rec/$number" +
                    "_${java.text.SimpleDateFormat("yyyyMMddHHmmss").format(started)}.mp3")
            recording.parentFile!!.mkdirs()
            // 64 bytes, 0 to 63, compared byte for byte with the upload below.
            recording.writeBytes(ByteArray(64) { it.toByte() })
            // Off hook then idle, with 100 ms of settling between, as the phone reports a call's
            // end.
            for (state in listOf(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
                app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
                StandInApp.settle(100)
            }
            // The upload field is set once the recording reaches the backend.
            StandInApp.waitFor(what = "the recording uploaded") { backendCalls(number).single().field("upload") != null }
            val pushed = backendCalls(number).single()
            // stop minus answer is 42,000 ms, the 42 s duration in the system log row.
            assertEquals(42_000L, (pushed.field("stop") as Long) - (pushed.field("answer") as Long))
            assertTrue((pushed.field("upload") as ByteArray).contentEquals(recording.readBytes()))
            // After the upload the app deletes its local record.
            StandInApp.waitFor(what = "the local record dropped") { SimCallRecordBll(app).queryAllCallRecord().none { it.called_number == number } }
        } finally {
            // 6 is put back, the agent's call-out mode before the test changed it.
            setting.setField("notifyCtiType", 6)
        }
    }

    /**
     * Double call: an agent without a mobile is sent to the user info screen; one with a mobile
     * must activate it by SMS code before the call is placed.
     */
    @Test
    fun doubleCallNeedsTheAgentsMobileThenAnActivatedNumberAndIsPlaced() {
        StandInApp.start()
        // Both agents' service numbers are saved first and put back in finally.
        val agents = listOf(backendAgent("a1003"), backendAgent("a1001"))
        val before = agents.map { it.field("serviceNumber") }
        agents.forEach { it.setField("serviceNumber", "60043990001") } // a JXG double-call display number
        try {
            // Agent 8003@welco has no mobile, so a net call opens UserInfoActivity.
            val noMobile = dialPad(startAndLogIn("8003@welco", "Start#123"), "13812340002")
            tap(noMobile.findViewById(R.id.image_net_call))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
            assertEquals(UserInfoActivity::class.java.name, shadowOf(noMobile).nextStartedActivity.component?.className)
            // Closes the first session's screens and forgets its login before the second agent
            // logs in.
            tearDown()

            // The agreement and call service from the first login still hold, so they are skipped.
            val main = startAndLogIn("8001@welco", "Passw0rd!", firstStart = false)
            val dial = dialPad(main, "13812340002")
            tap(dial.findViewById(R.id.image_net_call))
            val authority = ShadowDialog.getLatestDialog()
            // The activation dialog shows the agent's mobile.
            assertEquals("13800000001", authority.findViewById<TextView>(R.id.tv_phone_no).text.toString())
            tap(authority.findViewById(R.id.tv_get_check_code))
            StandInApp.waitFor(what = "the code sent") { StandInApp.toast() == "验证码已发送，请注意查收！" }
            // The code is the last SMS the backend sent to that mobile.
            authority.findViewById<EditText>(R.id.et_check_code).setText(StandInBackend.lastSms("13800000001"))
            tap(authority.findViewById(R.id.tv_submit))
            // Activated once the success toast shows and the dialog is dismissed.
            StandInApp.waitFor(what = "the number activated") { StandInApp.toast() == "激活成功！" && !authority.isShowing }

            // A second tap now places the call.
            tap(dial.findViewById(R.id.image_net_call))
            StandInApp.waitFor(what = "the call placed") { backendCalls("13812340002").isNotEmpty() }
            // The ?. covers a latest dialog without a tips view; the wait continues until the
            // calling notice shows.
            StandInApp.waitFor(what = "the calling notice") { ShadowDialog.getLatestDialog().run { isShowing &&
                    findViewById<TextView>(R.id.tv_tips)?.text == app.getString(R.string.calling_tips) } }
            // The backend call carries the service number set above as its business number.
            assertEquals("60043990001", backendCalls("13812340002").single().field("businessNumber"))
        } finally {
            agents.zip(before).forEach { (a, n) -> a.setField("serviceNumber", n) }
        }
    }

    /** The system call log (content://call_log/calls): rows of name, number, date, duration, type. */
    class CallLogStandIn : ContentProvider() {
        /**
         * Shared by every provider instance and every test in the JVM; the SIM test appends to it.
         */
        companion object {
            val rows = mutableListOf<Array<Any?>>()
        }

        /**
         * Nothing to set up: rows live in the companion list.
         */
        override fun onCreate() = true
        /**
         * Ignores uri, projection, selection and sort: args[0] is the number and args[1] the type
         * as text; matching rows come back newest first. Null args throws.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE)).apply {
                rows.filter { it[1] == args!![0] && it[4].toString() == args[1] }.sortedByDescending { it[2] as Long }.forEach { addRow(it) }
            }
        /**
         * Reads only: insert, delete and update change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
