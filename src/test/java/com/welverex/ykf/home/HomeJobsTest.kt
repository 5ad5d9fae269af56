package com.welverex.ykf.home

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The main screen after login (H1, H2): the bootstrap requests fill the config, and the tabs
 * follow the module tree.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [AllFilesGrantedShadow::class])
class HomeJobsTest {
    companion object {
        /** The screens shown by a test; [closeAll] destroys them so their event-bus subscriptions end with the test. */
        val shown = mutableListOf<ActivityController<*>>()

        fun closeAll() {
            shown.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
            shown.clear()
            StandInApp.forget()
        }

        /** Logs in through the login screen and shows the MainActivity it starts, once its tabs follow the module tree. */
        fun openMain(account: String, password: String): MainActivity {
            val started = StandInApp.logIn(account, password)!!
            val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().also { shown += it }.get()
            StandInApp.waitFor(what = "the module tree") { tabTitles(main).size > 1 }
            StandInApp.settle()
            return main
        }

        fun tabTitles(main: MainActivity): List<String> {
            val tabs = main.findViewById<TabLayout>(R.id.tabHome)
            return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        }
    }

    @After
    fun tearDown() = closeAll()

    @Test
    fun afterLoginTheBootstrapRunsTheTabsFollowTheModuleTreeAndBackTwiceLeaves() {
        Config.show_number = false
        val main = openMain("8001@welco", "Passw0rd!")

        assertEquals(listOf("通话", "客户", "工单", "我的"), tabTitles(main))
        assertTrue(Config.show_number)
        assertTrue(Config.authorityList.containsAll(listOf("/voice", "customer:my", "/work")))
        assertEquals(6, Config.currentCallPatternValue)

        main.onBackPressed()
        assertEquals("再按一次返回退出程序!", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
