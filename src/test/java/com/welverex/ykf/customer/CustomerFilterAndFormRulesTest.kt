/*
 * Checks two rules without opening any screen. First, a search condition saved under one list key
 * is kept and is written back into the filter form's field beans. Second, a condition reset under
 * another key reads back as null. It also checks which sample strings the e-mail and WeChat checks
 * accept or reject, and how a large number in a plain field is shown. The Robolectric config
 * builds an application whose repository manager has a fixed local URL and a default OkHttp
 * client. The shared CustomerSearchConditionTools instance is cleared for both keys after each
 * test.
 */
package com.welverex.ykf.customer

import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.network.RepositoryManager
import com.talrator.kotlin.extensions.isMail
import com.talrator.kotlin.extensions.isWechat
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.common.extensions.getValueToField
import com.welverex.ykf.customer.bean.CustomReqFieldBean
import com.welverex.ykf.customer.bean.CustomerListReqBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.presenter.FilterCustomerPresenter
import com.welverex.ykf.customer.tools.CustomerSearchConditionTools
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * K2: a filter is kept per customer list and put back into the filter form when it is reopened.
 * K7: the create form refuses malformed e-mail and WeChat entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomerFilterAndFormRulesTest.App::class)
class CustomerFilterAndFormRulesTest {
    /**
     * Application built for the run, with debug mode off and a repository manager that has a fixed
     * local URL and a default OkHttp client.
     */
    class App : MyApplication() {
        override fun isDeBug() = false
        override fun createRepositoryManager() = object : RepositoryManager() {
            override fun getUrl() = "http://localhost/"
            override fun getOkHttpClient() = OkHttpClient()
        }
    }

    /**
     * One instance from getInstance, so whatever a test saves stays there until it is reset; clear
     * below undoes it.
     */
    private val tools = CustomerSearchConditionTools.getInstance()

    @After
    fun clear() {
        // Runs after every test and resets both keys the tests use, "all" and "mime", so no saved
        // condition is left for a later test.
        tools.resetCustomerSearchCondition("all")
        tools.resetCustomerSearchCondition("mime")
    }

    @Test
    fun filterIsKeptPerListAndRefilledIntoTheForm() {
        // Saves a condition for the "all" list that sets the name, the plan flag, a sea source, a
        // created-time range and one custom field f1, so each kind of form row has a value to
        // refill.
        tools.saveCustomerSearchCondition("all", CustomerListReqBean(
            truename = "张三", is_plan = false, seaSource = SeaBean(id = "s1", title = "华东公海"),
            start = "2024-01-01 00:00:00", end = "2024-01-31 23:59:59", createStartDate = Date(),
            customFields = mutableListOf(CustomReqFieldBean(id = "f1", value = "VIP", valueStr = "VIP"))))
        // "mime" gets its own condition and is then reset; the null read shows that a reset drops
        // the condition rather than leaving an empty one.
        tools.saveCustomerSearchCondition("mime", CustomerListReqBean(truename = "李四"))
        tools.resetCustomerSearchCondition("mime")
        assertNull(tools.getCustomerSearchCondition("mime"))

        // Form rows in the order the assertions index them: five system fields by name, then
        // custom fields f1 and f2 of kind 0, where f2 has no saved value.
        val fields = mutableListOf(
            CustomerFieldBean(is_system = true, name = "truename"),
            CustomerFieldBean(is_system = true, name = "isPlan"),
            CustomerFieldBean(is_system = true, name = "sourceFrom"),
            CustomerFieldBean(is_system = true, name = "createDate"),
            CustomerFieldBean(is_system = true, name = "updateDate"),
            CustomerFieldBean(is_system = false, id = "f1", kind = 0),
            CustomerFieldBean(is_system = false, id = "f2", kind = 0))
        // addBeforeData writes the kept condition into these beans in place; the !! fails the test
        // if resetting "mime" had also cleared "all".
        FilterCustomerPresenter().addBeforeData(fields, tools.getCustomerSearchCondition("all")!!)

        // Expected per row: the name, false shown as 否, the sea's title, no text for the two date
        // rows, VIP for f1, and null for f2 because it has no saved value.
        assertEquals(listOf("张三", "否", "华东公海", null, null, "VIP", null), fields.map { it.valuesStr })
        // The sea row keeps the saved sea's id as well as its title.
        assertEquals("s1", fields[2].seaSource?.id)
        // The created-time range lands on the createDate row as its start and end strings.
        assertEquals(listOf("2024-01-01 00:00:00", "2024-01-31 23:59:59"), listOf(fields[3].start, fields[3].end))
        // updateDate had no range saved, so its start stays null.
        assertNull(fields[4].start)
    }

    @Test
    fun createFormAcceptsOnlyWellFormedMailAndWechat() {
        // Accepted: a dotted local part, and a local part with - and + under a multi-level domain.
        assertTrue("li.si@example.com".isMail())
        assertTrue("wang-wu+crm@mail.example.com.cn".isMail())
        // Rejected: no dot in the domain, a space, no @ at all, and nothing before the @; each
        // failure message names the sample.
        listOf("li.si@example", "li si@example.com", "example.com", "@example.com").forEach { assertFalse(it, it.isMail()) }

        // The accepted ids here start with a letter and use only letters, digits, _ and -.
        assertTrue("wxid_ab12".isWechat())
        assertTrue("Li-Si_2024".isWechat())
        // Rejected: a leading digit, a four-character id, a dot, and wxid_ plus 16 letters, which
        // is 21 characters in all.
        listOf("1abcdef", "ab12", "li.si_2024", "wxid_" + "a".repeat(16)).forEach { assertFalse(it, it.isWechat()) }
    }

    @Test
    fun aLongNumberInAPlainFieldIsShownWhole() {
        // A kind 1 field holding the Double 13812345678.0, which a plain Double.toString would
        // render as 1.3812345678E10.
        val field = CustomerFieldBean(kind = 1, value = 13812345678.0)
        field.getValueToField(field, false)
        // getValueToField must drop both the exponent and the trailing .0, leaving the 11 digits
        // as typed.
        assertEquals("13812345678", field.valuesStr)
    }
}
