package com.welverex.ykf.me

import cn.talrator.merchant.library.LoginPreferences
import com.welverex.ykf.call.FakeBackend
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.me.bean.MessageBean
import com.welverex.ykf.me.ivew.ICallOutPatternView
import com.welverex.ykf.me.ivew.ISettingView
import com.welverex.ykf.me.ivew.IWorkOrderMessageView
import com.welverex.ykf.me.presenter.CallOutPatternPresenter
import com.welverex.ykf.me.presenter.SettingPresenter
import com.welverex.ykf.me.presenter.WorkOrderMessagePresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the me module's settings and messages send, under the keys the backend reads: messages by
 * page type (M14), the call-out mode saved and then set on the CTI (M11), logout (M8).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = FakeBackend.App::class)
class MeRequestsTest {
    private val calls = arrayListOf<String>()

    @Before
    fun setUp() {
        FakeBackend.start()
        LoginPreferences.getPreferences().putValue("agent_num", "1001")
        LoginPreferences.getPreferences().putValue("tenant_id", "t1")
    }

    @After
    fun tearDown() {
        FakeBackend.stop()
        Config.sipNumber = ""
    }

    @Test
    fun messagesAreListedByPageTypeAndMarkedRead() {
        FakeBackend.replies["/callcenter/message/app"] = """{"records":[],"total":0,"size":10,"current":1,"pages":1}"""
        val presenter = WorkOrderMessagePresenter().apply { attachView(FakeBackend.view<IWorkOrderMessageView>(calls)) }
        presenter.getListData(2, 3)
        presenter.readMsg(MessageBean(id = "m1"), 0)
        FakeBackend.idle()

        assertEquals(listOf("POST /callcenter/message/app {\"page\":2,\"size\":10,\"kind\":3}",
            "PUT /callcenter/message/setStatus/m1 {\"status\":1}"), FakeBackend.sent)
        assertTrue("readMsgSuccess" in calls)
    }

    @Test
    fun callOutModeIsSavedThenSetOnTheCti() {
        Config.sipNumber = "8001"
        FakeBackend.replies["/callcenter/appsetting"] = """{"id":"s1"}"""
        val presenter = CallOutPatternPresenter().apply { attachView(FakeBackend.view<ICallOutPatternView>(calls)) }
        presenter.getAppSetting()
        FakeBackend.idle()
        presenter.setAgentType("a1", 7)
        FakeBackend.idle()

        assertEquals(listOf("GET /callcenter/appsetting", "POST /callcenter/appsetting {\"id\":\"s1\",\"notifyCtiType\":7}",
            "POST /app/cti {\"agenttype\":\"7\",\"command\":\"setAgentType\",\"tenantid\":\"t1\",\"sipno\":\"8001\",\"agentnum\":\"1001\"}"),
            FakeBackend.sent)
        assertTrue("setAgentTypeSuccess" in calls)
    }

    @Test
    fun logoutEndsTheSessionThenLogsOutOfTheCti() {
        SettingPresenter().apply { attachView(FakeBackend.view<ISettingView>(calls)) }.logout("t1", "a1")
        FakeBackend.idle()

        assertEquals(listOf("POST /auth/app/logout {\"tenant_id\":\"t1\",\"agent_id\":\"a1\"}",
            "POST /app/cti {\"command\":\"agentLogout\",\"tenantid\":\"t1\",\"agentnum\":\"1001\"}"), FakeBackend.sent)
        assertTrue("exit" in calls)
    }
}
