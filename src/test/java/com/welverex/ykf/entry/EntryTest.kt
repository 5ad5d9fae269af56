/*
 * Robolectric tests for the entry flow: the privacy-agreement screen, the agreement links on the
 * login screen, and where the splash screen goes once a login is stored. StandInApp.start runs
 * before each test and StandInApp.forget after it. Agreement is checked by reading the cached
 * "hasAgreeSecret" boolean from the Config.configSPName store, with false as the default, so an
 * unwritten flag counts as not agreed.
 */
package com.welverex.ykf.entry

import android.os.Looper
import android.view.View
import android.webkit.WebView
import cn.talrator.merchant.library.LoginPreferences
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.hasLogin
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.entry.activity.AgreeSecretDialogActivity
import com.welverex.ykf.entry.activity.SplashActivity
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** E1 privacy terms on the launcher screen, E2 the agreement pages, E3 splash routing by the stored login. */
@RunWith(RobolectricTestRunner::class)
class EntryTest {
    @Before
    fun setUp() {
        StandInApp.start()
    }

    @After
    fun tearDown() = StandInApp.forget()

    /**
     * Reads the flag the agreement screen writes; it is false when the screen never stored it.
     */
    private fun agreed(a: AgreeSecretDialogActivity) = CacheGet().getCacheBooleanG(a, Config.configSPName, "hasAgreeSecret", false)

    @Test
    fun agreeingOpensSplashOnceAndForAll() {
        // On the first launch the screen waits for a tap; agree must start SplashActivity, finish
        // this screen and store the flag.
        val first = Robolectric.buildActivity(AgreeSecretDialogActivity::class.java).setup().get()
        first.findViewById<View>(R.id.tv_agree).press()
        assertEquals(SplashActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing && agreed(first))

        // On a second launch the stored flag is already true, so the screen forwards to
        // SplashActivity and finishes with no tap.
        val again = Robolectric.buildActivity(AgreeSecretDialogActivity::class.java).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun refusingTwiceEndsTheApp() {
        val a = Robolectric.buildActivity(AgreeSecretDialogActivity::class.java).setup().get()
        // The first refusal only reveals the con_sure_secret confirmation panel; the second
        // finishes the screen without starting anything and leaves the flag false.
        a.findViewById<View>(R.id.tv_disagree).press()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.con_sure_secret).visibility)
        a.findViewById<View>(R.id.tv_sure_disagree).press()
        assertTrue(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(agreed(a))
    }

    @Test
    fun loginScreenOpensTheAgreementAndPrivacyPages() {
        val login = StandInApp.loginScreen().get()
        // For each link, the intent the login screen started builds a WebViewActivity, and its
        // WebView's last loaded URL is collected, in the same order as the ids.
        val urls = listOf(R.id.tv_service, R.id.tv_secret).map { id ->
            login.findViewById<View>(id).press()
            val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        assertEquals(listOf("https://service.example/cloundagent_use_protocol.html",
            "https://service.example/cloundagent_privacy_policy.html"), urls)
    }

    /**
     * Advances the main looper 2 seconds so the splash's delayed navigation can run. It then
     * passes the finishing check to StandInApp.waitFor and returns the started class name, or null
     * if nothing started.
     */
    private fun splashGoesTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StandInApp.waitFor(what = "the splash") { splash.isFinishing }
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashOpensMainWithAStoredLogin() {
        // The login must first yield an intent for MainActivity and store the login, so the splash
        // then has a stored login to route by.
        assertEquals(MainActivity::class.java.name, StandInApp.logIn("8001@welco", "Passw0rd!")?.component?.className)
        assertTrue(LoginPreferences.getPreferences().hasLogin())
        assertEquals(MainActivity::class.java.name, splashGoesTo())
    }
}
