/*
 * Checks three rules that decide what the user sees. AuthorityPathConstant checks read the global
 * Config.authorityList, which clear empties after each test. AppUtils.isUpdate compares a server
 * version with the installed one, and AppUtils.getSortLetter gives the index letter for a name.
 */
package com.welverex.ykf.common

import com.welverex.ykf.common.config.AuthorityPathConstant
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.AppUtils
import com.welverex.ykf.base.bean.VersionDataBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rules that decide what the user is shown: module entries by the paths of home/moduleTree, the
 * update prompt by version, and the letter an agent is listed under.
 */
@RunWith(RobolectricTestRunner::class)
class VisibleRulesTest {

    /**
     * authorityList is global, so any entries left in it would grant modules in later tests.
     */
    @After
    fun clear() = Config.authorityList.clear()

    @Test
    fun modulesFollowTheirRootPath() {
        assertFalse(AuthorityPathConstant.hasCustomerAuthority())
        assertFalse(AuthorityPathConstant.hasRemindSettingAuthority())
        assertFalse(AuthorityPathConstant.hasCallSettingAuthority())

        // These entries grant the customer and remind-setting modules. None of them grants call
        // settings, so that check stays false.
        Config.authorityList.addAll(listOf("/customer", "customer:my", "/work", "voice:remarks"))
        assertTrue(AuthorityPathConstant.hasCustomerAuthority())
        assertTrue(AuthorityPathConstant.hasRemindSettingAuthority())
        assertFalse(AuthorityPathConstant.hasCallSettingAuthority())
    }

    @Test
    fun updateOnlyForNewerVersionComparedAsNumbers() {
        // the installed versionName is 1.3.19 (AndroidManifest.xml)
        val context = RuntimeEnvironment.getApplication()
        // Versions compare part by part as numbers. 1.3.20 and 1.4 are newer than 1.3.19, while
        // 1.3.9 is older even though it sorts after 1.3.19 as text.
        assertTrue(AppUtils.isUpdate(context, VersionDataBean(appver = "1.3.20")))
        assertTrue(AppUtils.isUpdate(context, VersionDataBean(appver = "1.4")))
        assertFalse(AppUtils.isUpdate(context, VersionDataBean(appver = "1.3.19")))
        assertFalse(AppUtils.isUpdate(context, VersionDataBean(appver = "1.3.9")))
        // If the server gives no version, no update is offered.
        assertFalse(AppUtils.isUpdate(context, VersionDataBean(appver = null)))
    }

    @Test
    fun agentsAreGroupedByFirstLetter() {
        // Chinese names go under the first letter of the first character's pinyin, and Latin names
        // under their upper-cased first letter. Names starting with a digit, and empty names, go
        // under "#".
        assertEquals("Z", AppUtils.getSortLetter("张三"))
        assertEquals("L", AppUtils.getSortLetter("李四"))
        assertEquals("A", AppUtils.getSortLetter("alice"))
        assertEquals("#", AppUtils.getSortLetter("007"))
        assertEquals("#", AppUtils.getSortLetter(""))
    }
}
