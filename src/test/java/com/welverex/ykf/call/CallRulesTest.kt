/*
 * Checks the call module's rules under Robolectric, with FakeBackend logging each request as
 * "METHOD /path body" and answering it from its replies map. setUp clears that log and makes IO
 * work run inline, so a request is sent as soon as the presenter asks and idle then drains the
 * main looper. tearDown undoes this and resets Config.show_number, which the masking test turns
 * on. The tests cover what each log tab asks for, which party a log row shows and masks, how a SIM
 * call finds its recording file, and that Config.dbPassword keeps its key until the config
 * preferences are cleared.
 */
package com.welverex.ykf.call

import android.content.Context
import android.os.Environment
import com.talrator.kotlin.extensions.getSpecifiedDayBeforeMonth
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.bean.toSimCallLogBean
import com.welverex.ykf.call.ivew.ICallLogView
import com.welverex.ykf.call.presenter.CallLogPresenter
import com.welverex.ykf.call.tools.getVoiceFile
import com.welverex.ykf.common.config.Config
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The call module's rules: which calls a log tab asks for (C1), which number a log row shows and
 * when it is masked (C1, C7), and how a SIM call finds its recording (C6).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = FakeBackend.App::class)
class CallRulesTest {
    @Before
    fun setUp() = FakeBackend.start()

    @After
    fun tearDown() {
        FakeBackend.stop()
        // Config.show_number is global, so the true value set by the masking test would otherwise
        // carry into later tests.
        Config.show_number = false
    }

    @Test
    fun logTabsAskByDirectionOrForEveryCallOfTheLastMonth() {
        // An empty page gives all three requests a valid reply; only what was sent is checked.
        FakeBackend.replies["/callcenter/call/list"] = """{"records":[],"total":0,"size":10,"current":1,"pages":1}"""
        // The proxy view records the method names it is called with and returns default values, so
        // the presenter can report back without a screen.
        val presenter = CallLogPresenter().apply { attachView(FakeBackend.view<ICallLogView>(arrayListOf())) }
        presenter.getCallLog("call in", 1)
        presenter.getCallLog("call out", 2)
        presenter.getCallLog("all", 1)
        // Requests are logged in call order, so sent[0], sent[1] and sent[2] match the three
        // getCallLog calls once the looper is drained.
        FakeBackend.idle()

        assertEquals("POST /callcenter/call/list {\"page\":1,\"size\":10,\"direction\":\"call in\",\"all\":false}", FakeBackend.sent[0])
        assertEquals("POST /callcenter/call/list {\"page\":2,\"size\":10,\"direction\":\"call out\",\"all\":false}", FakeBackend.sent[1])
        // The body of the "all" request holds dates that depend on today, so it is parsed and
        // checked field by field.
        val all = JSONObject(FakeBackend.sent[2].substringAfter(" /callcenter/call/list "))
        assertEquals(true, all.getBoolean("all"))
        assertFalse(all.has("direction"))
        val day = SimpleDateFormat("yyyy-MM-dd")
        assertEquals(day.format(Date()) + " 23:59:59", all.getString("end"))
        // The time from start to now is divided down to whole days. For example, a start of
        // 2024-04-15 00:00 and a current time of 2024-05-15 14:00 gives 30, and the range 27..31
        // covers every month length.
        assertTrue((Date().time - day.parse(all.getString("start"))!!.time) / 86_400_000 in 27..31)
        // The value is one calendar month back, at the start of that day: 2024-05-15 gives
        // 2024-04-15 00:00:00.
        assertEquals("2024-04-15 00:00:00", day.parse("2024-05-15")!!.getSpecifiedDayBeforeMonth(beforeCount = 1))
    }

    @Test
    fun logRowShowsTheOtherPartyMaskedUnlessNumbersAreShown() {
        val callIn = CallLogBean(call_direction = "call in", ani = "13912345678", ani_place = "上海", dnis = "02188886666", dnis_place = "北京")
        val callOut = callIn.copy(call_direction = "call out")
        // For a call in, the row shows the caller (ani) and its place. For a call out, it shows
        // the callee (dnis). With is_transfer set, the two are swapped.
        assertEquals("13912345678" to "上海", callIn.callNumber to callIn.callNumberPlace)
        assertEquals("02188886666" to "北京", callIn.copy(is_transfer = true).let { it.callNumber to it.callNumberPlace })
        assertEquals("02188886666", callOut.callNumber)
        assertEquals("13912345678", callOut.copy(is_transfer = true).callNumber)

        // Only the other party's number is masked, keeping the first three and last four digits. A
        // call in masks ani, and a call out masks dnis.
        assertEquals("139****5678" to "02188886666", callIn.aniNumber to callIn.dnisNumber)
        assertEquals("13912345678" to "021****6666", callOut.aniNumber to callOut.dnisNumber)
        Config.show_number = true
        assertEquals("13912345678" to "02188886666", callOut.aniNumber to callOut.dnisNumber)
    }

    @Test
    fun simCallFindsTheRecordingMadeAfterItForItsNumberAndDay() {
        // The device brand picks where getVoiceFile looks, and the recordings are put in the
        // folder the test expects for this brand.
        ShadowBuild.setBrand("Xiaomi")
        val dir = File(Environment.getExternalStorageDirectory(), "MIUI/sound_recorder/call_rec").apply { mkdirs() }
        val log = SimCallDBBean(id = "u1", called_number = "13912345678", callDate = "2024-01-02 10:00:00", duration = 30L).toSimCallLogBean()
        assertEquals("u1" to "13912345678", log.callId to log.number)
        // Epoch milliseconds of the call start, filled in by toSimCallLogBean. The file times
        // below are set relative to it.
        val callAt = log.originalCallDate!!
        fun record(name: String, modifiedAt: Long) = File(dir, name).apply { writeText("x"); setLastModified(modifiedAt) }
        // Of the three files, only the last has the call's number and was modified after the call
        // began. The first predates the call, and the second is another number.
        record("13912345678_20240102095000.mp3", callAt - 60_000)
        record("13800000000_20240102100100.mp3", callAt + 60_000)
        val recording = record("13912345678_20240102100030.mp3", callAt + 30_000)

        assertEquals(recording, log.getVoiceFile())
        // With zero duration, no recording is returned even though a matching file exists.
        assertNull(log.copy(duration = 0).getVoiceFile())
        // A call an hour after every file finds none of them.
        assertNull(SimCallLogBean(number = "13912345678", originalCallDate = callAt + 3_600_000, duration = 30).getVoiceFile())
    }

    @Test
    fun simCallRecordKeyIsMadeOncePerInstall() {
        val app = RuntimeEnvironment.getApplication()
        val key = Config.dbPassword(app)
        assertArrayEquals(key, Config.dbPassword(app))
        // Clearing the config preferences acts like a fresh install. The next key differs, so the
        // key is kept in those preferences.
        app.getSharedPreferences(Config.configSPName, Context.MODE_PRIVATE).edit().clear().commit() // another install
        assertFalse(key.contentEquals(Config.dbPassword(app)))
    }
}
