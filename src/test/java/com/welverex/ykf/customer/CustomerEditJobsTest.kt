/*
 * Drives the customer screens end to end under Robolectric against StandInApp, reading what its
 * backend stored from backend.CustomerApi fields by reflection. Each test starts logged out with
 * storage permissions granted, logs in through customerTab, and follows started intents into the
 * next screen with opened. Helpers find list rows and attachment rows by their text, waiting until
 * they show, and answer the system file picker with a file written to the cache directory. Tests
 * run in name order: a creates a customer with two attachments, opens one and drops the other on
 * edit; b sends an SMS from a template; c sends a mail with template, signature and attachment.
 */
package com.welverex.ykf.customer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.StandInApp.shows
import com.welverex.ykf.StandInApp.texts
import com.welverex.ykf.StandInApp.waitShows
import com.welverex.ykf.StandInApp.waitToast
import com.welverex.ykf.common.tools.PathUtil
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.activity.SendMailActivity
import com.welverex.ykf.customer.activity.SendMessageActivity
import com.welverex.ykf.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Customer form with attachments, SMS and mail jobs (K6-K8, K11, K12) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(sdk = [35])
class CustomerEditJobsTest {
    @Before
    fun freshLogin() {
        // Clears what StandInApp kept from the previous test, so each test logs in from scratch.
        StandInApp.forget()
        // These are granted up front so file picking and downloading do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The next activity [from] started that is a [cls], built and shown. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var i: Intent?
        do i = shadowOf(from).nextStartedActivity while (i != null && i.component?.className != cls.name)
        return Robolectric.buildActivity(cls, i!!).setup().get()
    }

    /** The row of any list on [a]'s screen that shows [text], once one does. */
    private fun row(a: Activity, text: String): View {
        // Only direct children of a RecyclerView count as rows. Any other group is searched
        // further down, so rows of nested lists are found too.
        fun rows(v: View): List<View> = when (v) {
            is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
            is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        var found: View? = null
        // Lists fill asynchronously, so the search repeats until a row shows the text.
        StandInApp.waitFor(what = "a row with $text") {
            found = rows(a.window.decorView).firstOrNull { r -> texts(r).any { it.contains(text) } }
            found != null
        }
        return found!!
    }

    /** The row of the attachment named [name] on [a]'s screen. */
    private fun attachment(a: Activity, name: String): View {
        fun find(v: View): View? = when {
            // The row is the name label's parent, so controls beside the name, such as
            // image_clear, can be found from it.
            v.id == R.id.tv_attachment_name && (v as TextView).text.toString() == name -> v.parent as View
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var found: View? = null
        StandInApp.waitFor(what = "attachment $name") { found = find(a.window.decorView); found != null }
        return found!!
    }

    /** Opens the template/signature picker [v] and confirms its first entry once loaded. */
    private fun chooseFirst(v: View) {
        v.press()
        // The dialog is taken as soon as it opens. Its entries load only during settle.
        val dialog = ShadowDialog.getLatestDialog()
        StandInApp.settle()
        dialog.findViewById<View>(R.id.tv_sure).press()
    }

    /**
     * Each form field is a row titled by its label, and its editable part is et_content.
     */
    private fun input(a: Activity, title: String): TextView = row(a, title).findViewById(R.id.et_content)

    /** Taps [v] after the 500 ms the app's throttled buttons need between taps. */
    private fun tap(v: View) {
        // Sleeping 550 ms keeps the gap above 500 ms even right after the previous tap.
        Thread.sleep(550)
        v.press()
    }

    /** Answers the system file picker [a] has just opened with a text file of our own. */
    private fun pick(a: Activity, name: String, content: String) {
        val picker = shadowOf(a).nextStartedActivityForResult
        // This checks that the app asked for a file through the system picker before the answer is
        // given.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(content) }
        // The chosen file comes back as a file Uri in the result's data.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Logs in as 8001 and opens the customer tab of the main screen. */
    private fun customerTab(): MainActivity {
        // Adds an external storage dir so paths under external storage resolve.
        ShadowEnvironment.addExternalDir("sdcard")
        val main = Robolectric.buildActivity(MainActivity::class.java, StandInApp.logIn("8001@welco", "Passw0rd!")!!)
            .setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabHome)
        // A count above two shows the tab bar is built, so index 1 exists.
        StandInApp.waitFor(what = "the tabs") { tabs.tabCount > 2 }
        tabs.getTabAt(1)!!.select()
        return main
    }

    private fun detailOf(main: MainActivity, name: String): CustomerDetailActivity {
        row(main, name).press()
        val detail = opened(main, CustomerDetailActivity::class.java)
        // The detail loads after opening, and the matching name shows it has loaded this customer.
        StandInApp.waitFor(what = "the detail") { detail.findViewById<TextView>(R.id.tv_person_name).text.toString() == name }
        return detail
    }

    /** What the stand-in holds: its CustomerApi collection [store] ("sentSms", "sentMail", "files"). */
    private fun held(store: String): List<Any> = Class.forName("backend.CustomerApi").getDeclaredField(store)
        .apply { isAccessible = true }.get(null).let { if (it is Map<*, *>) it.values.toList() else it as List<*> }
        .map { it!! }

    /**
     * Reads a private field by reflection, because the stored items have no type shared with the
     * test.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * Newer items are at the end, so last() is the most recently sent one.
     */
    private fun lastSent(list: String, field: String): Any? = held(list).last().field(field)

    @Test
    fun a_createWithAttachmentsOpenOneAndEditDeletingOne() { // K7, K6, K8
        val main = customerTab()
        waitShows(main, "李娜")
        main.findViewById<View>(R.id.tv_add_customer).press()
        val form = opened(main, CreateCustomerActivity::class.java)
        input(form, "客户姓名").text = "钱志远"
        input(form, "电话").text = "13822223333"
        // This address has no domain, so the first save should stop at validation.
        input(form, "邮箱").text = "qianzhiyuan@"
        input(form, "客户类型").press()
        // Confirms the customer type dialog with its current choice.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        form.findViewById<View>(R.id.tv_upload).press()
        pick(form, "报价明细.txt", "坐席 12 席，报价 ¥36,000")
        attachment(form, "报价明细.txt")
        // The upload button is throttled, so the second pick waits out the gap.
        tap(form.findViewById(R.id.tv_upload))
        pick(form, "合同草稿.txt", "合同草稿 v1")
        attachment(form, "合同草稿.txt")
        val save = form.findViewById<View>(R.id.btn_right)
        save.press()
        // The save is refused locally with a toast before any request is made.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
        input(form, "邮箱").text = "qianzhiyuan@yunqi.example"
        tap(save)
        waitToast("客户添加成功")

        // K6: the new customer's detail lists both files; tapping one downloads and opens it.
        val detail = detailOf(main, "钱志远")
        waitShows(detail, "合同草稿.txt")
        // Tapping the file name downloads the file and then opens it.
        attachment(detail, "报价明细.txt").findViewById<View>(R.id.tv_attachment_name).press()
        var view: Intent? = null
        // Other activities may start first, so this waits for one with ACTION_VIEW.
        StandInApp.waitFor(what = "the file opened") {
            view = shadowOf(detail).nextStartedActivity
            view?.action == Intent.ACTION_VIEW
        }
        assertEquals("报价明细.txt", view!!.data!!.lastPathSegment)
        // The downloaded copy under PathUtil's file path holds the uploaded content.
        assertEquals("坐席 12 席，报价 ¥36,000", File(PathUtil.get().filePath, "报价明细.txt").readText())

        // K8: edit, drop one attachment; the reloaded detail keeps only the other.
        detail.findViewById<View>(R.id.image_right).press()
        val edit = opened(detail, CreateCustomerActivity::class.java)
        attachment(edit, "合同草稿.txt").findViewById<View>(R.id.image_clear).press()
        // Confirms the delete prompt for the attachment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).press()
        StandInApp.waitFor(what = "the row gone") { !shows(edit, "合同草稿.txt") }
        tap(edit.findViewById(R.id.btn_right))
        waitToast("客户资料修改成功")
        // Delivers an OK result to the detail as if the edit screen had finished, which makes the
        // detail reload.
        shadowOf(detail).receiveResult(Intent(detail, CreateCustomerActivity::class.java), Activity.RESULT_OK, null)
        StandInApp.waitFor(what = "the reloaded detail") { !shows(detail, "合同草稿.txt") }
        waitShows(detail, "报价明细.txt")
        val names = held("files").map { it.field("name") }
        // The backend's file list shows that dropping an attachment also deletes the stored file.
        assertTrue("报价明细.txt" in names && "合同草稿.txt" !in names) // the dropped file is deleted too
    }

    @Test
    fun b_smsWithTemplate() { // K11
        val detail = detailOf(customerTab(), "李娜")
        row(detail, "13788889999").findViewById<View>(R.id.image_message).press()
        val sms = opened(detail, SendMessageActivity::class.java)
        val send = sms.findViewById<View>(R.id.tv_send)
        // Send stays disabled while no template has filled the message.
        assertFalse(send.isEnabled) // nothing to send before a template is chosen
        chooseFirst(sms.findViewById(R.id.tv_choice_template))
        assertEquals("回访提醒", sms.findViewById<TextView>(R.id.tv_choice_template).text.toString())
        tap(send)
        waitToast("发送短信成功")
        assertEquals("13788889999", lastSent("sentSms", "to"))
        assertEquals("【Welco】您好，我们的客服将于近期与您联系，请保持电话畅通。", lastSent("sentSms", "content"))
    }

    @Test
    fun c_mailWithTemplateSignatureAndAttachment() { // K12
        val app = RuntimeEnvironment.getApplication()
        // Registers an activity for the generic content intent so resolving the file picker
        // succeeds on this device setup.
        val picker = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        shadowOf(app.packageManager).addResolveInfoForIntent(picker, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" }
        })
        val detail = detailOf(customerTab(), "李娜")
        row(detail, "lina@mail.example").findViewById<View>(R.id.image_mail).press()
        val mail = opened(detail, SendMailActivity::class.java)
        chooseFirst(mail.findViewById(R.id.tv_choice_template))
        chooseFirst(mail.findViewById(R.id.tv_choice_signature))
        mail.findViewById<View>(R.id.tv_upload).press()
        pick(mail, "方案.txt", "呼叫中心方案 v2")
        attachment(mail, "方案.txt")
        val subject = mail.findViewById<EditText>(R.id.et_mail_subject)
        subject.setText("   ") // only spaces: the app sends it blank, the backend refuses it
        val send = mail.findViewById<View>(R.id.btn_right)
        send.press()
        // The backend refuses the blank subject, and its message is shown as the toast.
        waitToast("缺少参数: subject")
        subject.setText("方案报价")
        tap(send)
        waitToast("邮件发送成功")
        assertEquals("lina@mail.example", lastSent("sentMail", "to"))
        assertEquals("方案报价", lastSent("sentMail", "subject"))
        // The attachment is sent as one path ending in the picked name.
        assertTrue((lastSent("sentMail", "files") as List<*>).single().toString().endsWith("/方案.txt"))
        assertEquals("您好，附件为我司的方案报价，请查收。如有疑问请随时联系。", lastSent("sentMail", "content"))
        assertEquals("Welco Trading 客户服务部 021-58880000", mail.findViewById<TextView>(R.id.tv_choice_signature).text.toString())
        // The signature is sent by id, and its text is checked only on screen.
        assertTrue(lastSent("sentMail", "signatureId") != null)
    }
}
