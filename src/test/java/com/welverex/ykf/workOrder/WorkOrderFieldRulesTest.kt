/*
 * Checks the work-order beans without any screen. It covers how a field's default and a saved
 * option value become display text. It also covers how a multi-level field is filled from saved
 * options and written back as one submit row per level. Last, it checks that a dict option with
 * children survives a Parcel round trip, using the Android Parcel that Robolectric supplies.
 */
package com.welverex.ykf.workOrder

import android.os.Parcel
import com.welverex.ykf.common.extensions.toMultiLevelList
import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.MultiLevelBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean
import com.welverex.ykf.workOrder.bean.WorkOrderFormItemBean
import com.welverex.ykf.workOrder.bean.WorkOrderOptionBean
import com.welverex.ykf.workOrder.bean.WorkOrderOptionItemBean
import com.welverex.ykf.workOrder.bean.addMultiLevelSubmitData
import com.welverex.ykf.workOrder.bean.setMultiLevelFieldValue1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The form rules of creating, editing and approving a work order: how defaults and saved values
 * are shown, and how a multi-level field is restored from the saved form and sent back level by
 * level; and how dict options, with their children, reach the multi-choice page.
 */
@RunWith(RobolectricTestRunner::class)
class WorkOrderFieldRulesTest {

    @Test
    fun defaultsAndSavedValuesShowAsText() {
        // A plain string default is shown as it is; a list default is joined with '>', and a field
        // with no default gives null rather than an empty string.
        assertEquals("高", WorkOrderFieldBean(default = "高").valueStrByDefault)
        assertEquals("广东>深圳", WorkOrderFieldBean(default = listOf("广东", "深圳")).valueStrByDefault)
        assertNull(WorkOrderFieldBean().valueStrByDefault)

        assertEquals("广东>深圳", WorkOrderOptionItemBean(kind = 4, `val` = listOf("广东", "深圳")).valueStr)
        // For this kind the text does not echo the list's items: any non-empty list of maps gives
        // the same fixed text.
        assertEquals("attachment is not empty", WorkOrderOptionItemBean(kind = 8, `val` = listOf(mapOf("uid" to 1))).valueStr)
        // An empty list yields null, not an empty string.
        assertNull(WorkOrderOptionItemBean(kind = 3, `val` = emptyList<String>()).valueStr)
    }

    @Test
    fun multiLevelValuesRestoreAndSubmitByLevel() {
        // As the form arrives: the options tree is the field's default.
        val field = WorkOrderFieldBean(id = "f1", kind = 9, title = "地区", default = listOf(mapOf("item" to "广东",
            "fieldNname" to "省", "childs" to listOf(mapOf("item" to "深圳", "fieldNname" to "市")))))
        // The level tree is built from the default first; the saved options are applied
        // afterwards, onto this result.
        field.multiLevelResult = mutableListOf(MultiLevelBean(field.default!!.toMultiLevelList(), title = field.title))

        // Saved options come one per level: the first keeps the field's id, the second has an id
        // with a level suffix, and both point back through fieldId.
        field.setMultiLevelFieldValue1(WorkOrderOptionBean(mutableListOf(
            WorkOrderOptionItemBean("f1", 9, "省", "广东", fieldId = "f1"),
            WorkOrderOptionItemBean("f1_1", 9, "市", "深圳", fieldId = "f1"))))
        val rows = mutableListOf<WorkOrderFormItemBean>()
        field.addMultiLevelSubmitData(rows)

        // Submit rows come out in level order, with the level as a zero-based string: "0" for the
        // first level, "1" for the second.
        assertEquals(listOf("f1", "f1_1"), rows.map { it.id })
        assertEquals(listOf("0", "1"), rows.map { it.level })
        assertEquals(listOf("广东", "深圳"), rows.map { it.`val` })
        assertEquals(listOf("f1", "f1"), rows.map { it.fieldId })
        assertEquals("市", rows[1].title)
    }

    @Test
    fun dictOptionsKeepTheirChildrenAcrossPages() {
        // A parent with one child, a seq and isChoices set. Equality after createFromParcel shows
        // that the child list and the flags are written and read back.
        val option = DictItemBean(arrayListOf(DictItemBean(id = "2", item = "子")), "d1", "1", "父", seq = 3, isChoices = true)
        val parcel = Parcel.obtain()
        option.writeToParcel(parcel, 0)
        // Rewinds before reading; otherwise createFromParcel would start at the end of the written
        // data.
        parcel.setDataPosition(0)
        assertEquals(option, DictItemBean.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
