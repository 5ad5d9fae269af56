package com.welverex.ykf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.StandInBackend
import cn.talrator.merchant.library.LoginPreferences
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.fragment.TelLoginFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Fails unless a user could tap this view: it is shown (it and its parents visible, in a window) and enabled. */
fun View.checkTappable() = check(isShown && isEnabled) { "$this is hidden or disabled: no user can tap it" }

/** Taps this view as a user can (see [checkTappable]). */
fun View.press() = checkTappable().let { performClick() }

/** Touches this view at ([x], [y]) and lifts 50 ms later, as a finger does (see [checkTappable]). */
fun View.touch(x: Float = 1f, y: Float = 1f) {
    checkTappable()
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/**
 * Test harness: the app run against the stand-in backend (stubs/backend), started once per JVM
 * (per Robolectric sandbox) on free ports. The app's base URL (ykf.baseUrl) points at it, and the
 * JVM trusts its self-signed CTI certificate (javax.net.ssl.trustStore, read when TLS is first used).
 */
object StandInApp {
    init {
        StandInBackend.start(0, 0)
        System.setProperty("ykf.baseUrl", StandInBackend.baseUrl() + "/")
        System.setProperty("javax.net.ssl.trustStore", StandInBackend.keystorePath())
        System.setProperty("javax.net.ssl.trustStorePassword", StandInBackend.keystorePassword())
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /** Starts the stand-in if it isn't running yet (call before the app makes any request), and [forget]s. */
    fun start() = apply { forget() }

    /** Drops the LoginPreferences singleton, which would otherwise keep this test's login for the next test. */
    fun forget() = LoginPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /** Every text shown (visible) under [v]. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    fun waitShows(a: Activity, text: String) = waitFor(what = text) { shows(a, text) }

    fun waitToast(text: String) = waitFor(what = "toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The text of the last toast shown, or null. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Idles the main looper until [done] holds, while the app's HTTP threads work; fails after [millis]. */
    fun waitFor(millis: Long = 10_000, what: String = "the app's requests", done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Lets the app's pending requests finish: idles the main looper for [millis]. */
    fun settle(millis: Long = 300) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The login screen, shown. */
    fun loginScreen(): ActivityController<LoginActivity> = start().let { Robolectric.buildActivity(LoginActivity::class.java).setup() }

    /**
     * Types [account] and [password] on the login screen's account page, ticks the agreement box when
     * [agree] and taps login; returns the activity then started (MainActivity or BindTelActivity),
     * or null if none starts within [millis].
     */
    fun logIn(account: String, password: String, agree: Boolean = true, millis: Long = 10_000,
              login: LoginActivity = loginScreen().get()): Intent? {
        login.findViewById<EditText>(R.id.et_account).setText(account)
        login.findViewById<EditText>(R.id.et_pwd).setText(password)
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = agree
        Thread.sleep(550) // taps on one view closer than 500 ms (wall clock) are dropped
        login.findViewById<TextView>(R.id.tv_login).press()
        val started = shadowOf(login)
        return try {
            waitFor(millis, "a page after login") { started.peekNextStartedActivity() != null }
            started.nextStartedActivity
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Phone login with the SMS code: the login pager is turned to its tel page as the switch link (which the code
     * hides) would, and [TelLoginFragment.login] runs as the login button's other branch does; returns what starts.
     */
    fun phoneLogIn(mobile: String): Intent {
        val login = loginScreen().get()
        login.findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        val tel = login.supportFragmentManager.fragments.filterIsInstance<TelLoginFragment>().single()
        tel.requireView().findViewById<EditText>(R.id.et_tel).setText(mobile)
        tel.requireView().findViewById<View>(R.id.tv_get_check_code).press()
        waitFor { StandInBackend.lastSms(mobile) != null && tel.tenantBean != null }
        tel.requireView().findViewById<EditText>(R.id.et_check_code).setText(StandInBackend.lastSms(mobile))
        tel.login()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    /** Taps row [position] of [rows] once it holds [count] rows, laid out on a phone-sized screen. */
    fun tapRow(rows: RecyclerView, count: Int, position: Int) {
        waitFor { rows.adapter?.itemCount == count }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.press()
    }
}
