/*
 * Robolectric tests of the login screens against StandInBackend: account and password login, phone
 * login with a company choice, password reset by SMS code, binding a mobile after login, and
 * handling of a revoked token. StandInApp.start runs before each test and StandInApp.forget after
 * it. Results are checked in two ways: through the intents StandInApp.logIn returns or screens
 * start, and through the LoginPreferences store. Some codes and tokens are read from or sent to
 * StandInBackend directly.
 */
package com.welverex.ykf.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.StandInBackend
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.getLoginAccount
import com.welverex.ykf.common.extensions.getTenantDomain
import com.welverex.ykf.common.extensions.hasLogin
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.BindTelActivity
import com.welverex.ykf.login.activity.ChoiceCompanyEntry
import com.welverex.ykf.login.activity.ForgetPwdActivity
import com.welverex.ykf.login.activity.LoginActivity
import com.welverex.ykf.login.bean.TenantBean
import com.welverex.ykf.login.bean.UserInfoResBean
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** E4-E9 on the app's login screens against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A getter rather than a stored value, so each access calls LoginPreferences.getPreferences
     * again.
     */
    private val prefs get() = LoginPreferences.getPreferences()

    @Before
    fun setUp() {
        StandInApp.start()
    }

    @After
    fun tearDown() = StandInApp.forget()

    private fun click(v: View) {
        // Sleeps 550 ms of wall-clock time, not looper time, before each press.
        Thread.sleep(550)
        v.press()
    }

    @Test
    fun accountLoginRefusesUntickedBoxAndWrongPasswordThenOpensMain() {
        val login = StandInApp.loginScreen().get()
        login.findViewById<EditText>(R.id.et_account).setText("8001@welco")
        // With only the account filled, the login button stays disabled.
        assertFalse(login.findViewById<View>(R.id.tv_login).isEnabled) // no password yet
        // With agree = false the terms box stays unticked. The login yields no intent within 500
        // ms and shows the terms toast instead.
        assertNull(StandInApp.logIn("8001@welco", "Passw0rd!", agree = false, millis = 500, login = login))
        assertEquals("请先勾选服务协议和隐私条款", StandInApp.toast())

        // A wrong password yields no intent and a toast, and stores no login.
        assertNull(StandInApp.logIn("8001@welco", "wrong-1", millis = 1500, login = login))
        assertEquals("账号或密码错误", StandInApp.toast())
        assertFalse(prefs.hasLogin())

        // The right password starts MainActivity, carrying a serialized UserInfoResBean whose
        // profile has the agent number.
        val main = StandInApp.logIn("8001@welco", "Passw0rd!", login = login)!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("8001", (main.getSerializableExtra("userInfo") as UserInfoResBean).profile?.agent_num)
        assertTrue(prefs.hasLogin() && prefs.accessToken.isNotEmpty())
        assertEquals("8001@welco", prefs.getLoginAccount())
        // The tenant domain stored at login is the backend's base URL, and Config.ctiUrl is the
        // backend's CTI address.
        assertEquals(StandInBackend.baseUrl(), prefs.getTenantDomain())
        // The stored CTI address answers over https with the stand-in's certificate trusted.
        assertEquals(StandInBackend.ctiUrl(), Config.ctiUrl)
        // Calls the CTI endpoint through the app's Retrofit repository; blockingFirst waits
        // synchronously for the first emission.
        val cti = MyApplication.getInstance().repositoryManager.obtainRetrofitService(BaseService::class.java).isCtiPull().blockingFirst()
        assertEquals(200, cti.code)
    }

    @Test
    fun phoneLoginWithTwoTenantsLetsTheUserPickACompany() {
        // E5: the tel page, which no user reaches (see StandInApp.phoneLogIn).
        val choice = StandInApp.phoneLogIn("13800000001")
        assertEquals(ChoiceCompanyEntry::class.java.name, choice.component?.className)
        assertTrue(prefs.hasLogin())

        // E6: picking the second company changes tenant, with a new token.
        val tenants = choice.getParcelableArrayListExtra<TenantBean>("tenantList")!!
        // The two tenants arrive in order, and the test picks the second.
        assertEquals(listOf("t1001", "t1002"), tenants.map { it.tenant_id })
        val oldToken = prefs.accessToken
        val entry = Robolectric.buildActivity(ChoiceCompanyEntry::class.java, choice).setup().get()
        StandInApp.tapRow(entry.findViewById(R.id.recyclerView), 2, 1)
        // The peek leaves the intent queued; the next line consumes it.
        StandInApp.waitFor { shadowOf(entry).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(entry).nextStartedActivity.component?.className)
        assertEquals("t1002", prefs.getString("tenant_id"))
        // Picking the company changes the stored tenant id and replaces the access token.
        assertTrue(prefs.accessToken != oldToken)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        val page = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()
        val account = page.findViewById<EditText>(R.id.et_account)
        account.setText("8002@welco")
        // The focus listener is called directly with false, as when the account field loses focus.
        // The test then waits for et_tel to be filled.
        account.onFocusChangeListener.onFocusChange(account, false)
        StandInApp.waitFor { page.findViewById<EditText>(R.id.et_tel).text.isNotEmpty() }
        click(page.findViewById(R.id.tv_get_check_code))
        // The code is read from StandInBackend for this mobile once it has been sent, then typed
        // into the form.
        StandInApp.waitFor { StandInBackend.lastSms("13800000002") != null }
        page.findViewById<EditText>(R.id.et_check_code).setText(StandInBackend.lastSms("13800000002"))
        page.findViewById<EditText>(R.id.et_pwd).setText("NewPass88")
        page.findViewById<EditText>(R.id.et_sure_pwd).setText("NewPass88")
        assertTrue(page.findViewById<View>(R.id.tv_submit).isEnabled)
        click(page.findViewById(R.id.tv_submit))
        StandInApp.waitFor { page.isFinishing }
        assertEquals("修改密码成功", StandInApp.toast())

        // The new password now logs in to MainActivity.
        assertEquals(MainActivity::class.java.name, StandInApp.logIn("8002@welco", "NewPass88")?.component?.className)
    }

    @Test
    fun accountWithoutMobileBindsOneAfterLogin() {
        // This account has no mobile, so the login leads to BindTelActivity instead of
        // MainActivity.
        val bind = StandInApp.logIn("8003@welco", "Start#123")!!
        assertEquals(BindTelActivity::class.java.name, bind.component?.className)
        val page = Robolectric.buildActivity(BindTelActivity::class.java, bind).setup().get()
        page.findViewById<EditText>(R.id.et_tel).setText("13900000003")
        click(page.findViewById(R.id.tv_get_check_code))
        StandInApp.waitFor { StandInBackend.lastSms("13900000003") != null }
        page.findViewById<EditText>(R.id.et_check_code).setText(StandInBackend.lastSms("13900000003"))
        click(page.findViewById(R.id.tv_sure))
        StandInApp.waitFor { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // The bound mobile is stored in the cached userInfo, and the next login goes straight to
        // MainActivity.
        assertEquals("13900000003", prefs.getObject("userInfo", UserInfoResBean::class.java).profile?.mobile)

        // The stand-in keeps the mobile: the next login goes straight to the main page.
        assertEquals(MainActivity::class.java.name, StandInApp.logIn("8003@welco", "Start#123")?.component?.className)
    }

    @Test
    fun aRevokedTokenClearsTheLoginAndReturnsToLoginAfterTheDialog() {
        StandInApp.logIn("8001@welco", "Passw0rd!")!!
        // Logs out on the backend directly with the current token, revoking it while the app still
        // holds it.
        val logout = URL(StandInBackend.baseUrl() + "/auth/app/logout").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("X-UIN-TOKEN", prefs.accessToken)
        assertEquals(200, logout.responseCode)

        // Changing the mobile is a call that needs the login.
        val page = Robolectric.buildActivity(BindTelActivity::class.java, Intent().putExtra("fromLogin", false)).setup().get()
        page.findViewById<EditText>(R.id.et_tel).setText("13900000009")
        page.findViewById<EditText>(R.id.et_check_code).setText("123456")
        click(page.findViewById(R.id.tv_sure))
        // The lambda re-reads the shown dialogs on each call and returns the last ConfirmDialog
        // still showing, or null.
        val confirm = { ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().lastOrNull { it.isShowing } }
        StandInApp.waitFor(what = "the dialog") { confirm() != null }
        val dialog = confirm()!!
        assertEquals("登录失效，请重新登录", dialog.findViewById<android.widget.TextView>(R.id.tv_tips).text.toString())
        click(dialog.findViewById(R.id.tv_single_sure))
        // Confirming the dialog starts LoginActivity and clears the stored login.
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertFalse(prefs.hasLogin())
    }
}
