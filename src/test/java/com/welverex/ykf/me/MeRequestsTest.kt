/*
 * Checks the exact requests CallOutPatternPresenter sends for a call-out mode change, as recorded
 * by FakeBackend. The presenter first reads the app setting to get its id, then saves
 * notifyCtiType under that id, then sends a setAgentType CTI command. That command carries the
 * agent number and tenant from LoginPreferences and the SIP number from Config. View callbacks are
 * recorded by name in calls.
 */
package com.welverex.ykf.me

import cn.talrator.merchant.library.LoginPreferences
import com.welverex.ykf.call.FakeBackend
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.me.ivew.ICallOutPatternView
import com.welverex.ykf.me.presenter.CallOutPatternPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the call-out mode setting sends, under the keys the backend reads: saved, then set on the
 * CTI (M11).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = FakeBackend.App::class)
class MeRequestsTest {
    /**
     * Names of the view methods the presenter called, filled by FakeBackend's view.
     */
    private val calls = arrayListOf<String>()

    @Before
    fun setUp() {
        FakeBackend.start()
        // The agent number and tenant are read from preferences into the CTI command.
        LoginPreferences.getPreferences().putValue("agent_num", "1001")
        LoginPreferences.getPreferences().putValue("tenant_id", "t1")
    }

    @After
    fun tearDown() {
        FakeBackend.stop()
        // Config is global, so the SIP number set in the test is cleared afterwards.
        Config.sipNumber = ""
    }

    @Test
    fun callOutModeIsSavedThenSetOnTheCti() {
        Config.sipNumber = "8001"
        // The id returned here is what the following save must address.
        FakeBackend.replies["/callcenter/appsetting"] = """{"id":"s1"}"""
        val presenter = CallOutPatternPresenter().apply { attachView(FakeBackend.view<ICallOutPatternView>(calls)) }
        presenter.getAppSetting()
        FakeBackend.idle()
        // Must run after getAppSetting has finished, so the presenter already holds the setting id
        // "s1".
        presenter.setAgentType("a1", 7)
        FakeBackend.idle()

        // Order matters: fetch, then save, then the CTI command, with the 7 sent as the string
        // "7".
        assertEquals(listOf("GET /callcenter/appsetting", "POST /callcenter/appsetting {\"id\":\"s1\",\"notifyCtiType\":7}",
            "POST /app/cti {\"agenttype\":\"7\",\"command\":\"setAgentType\",\"tenantid\":\"t1\",\"sipno\":\"8001\",\"agentnum\":\"1001\"}"),
            FakeBackend.sent)
        assertTrue("setAgentTypeSuccess" in calls)
    }
}
