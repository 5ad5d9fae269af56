package com.welverex.ykf.workOrder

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
 * level.
 */
@RunWith(RobolectricTestRunner::class)
class WorkOrderFieldRulesTest {

    @Test
    fun defaultsAndSavedValuesShowAsText() {
        assertEquals("高", WorkOrderFieldBean(default = "高").valueStrByDefault)
        assertEquals("广东>深圳", WorkOrderFieldBean(default = listOf("广东", "深圳")).valueStrByDefault)
        assertNull(WorkOrderFieldBean().valueStrByDefault)

        assertEquals("广东>深圳", WorkOrderOptionItemBean(kind = 4, `val` = listOf("广东", "深圳")).valueStr)
        assertEquals("attachment is not empty", WorkOrderOptionItemBean(kind = 8, `val` = listOf(mapOf("uid" to 1))).valueStr)
        assertNull(WorkOrderOptionItemBean(kind = 3, `val` = emptyList<String>()).valueStr)
    }

    @Test
    fun multiLevelValuesRestoreAndSubmitByLevel() {
        val city = MultiLevelBean(item = "深圳", fieldNname = "市")
        val options = listOf(MultiLevelBean(childs = listOf(city), item = "广东", fieldNname = "省"))
        val field = WorkOrderFieldBean(id = "f1", kind = 9, title = "地区")
        field.multiLevelResult = mutableListOf(MultiLevelBean(options, title = field.title))

        field.setMultiLevelFieldValue1(WorkOrderOptionBean(mutableListOf(
            WorkOrderOptionItemBean("f1", 9, "省", "广东", fieldId = "f1"),
            WorkOrderOptionItemBean("f1_1", 9, "市", "深圳", fieldId = "f1"))))
        val rows = mutableListOf<WorkOrderFormItemBean>()
        field.addMultiLevelSubmitData(rows)

        assertEquals(listOf("f1", "f1_1"), rows.map { it.id })
        assertEquals(listOf("0", "1"), rows.map { it.level })
        assertEquals(listOf("广东", "深圳"), rows.map { it.`val` })
        assertEquals(listOf("f1", "f1"), rows.map { it.fieldId })
        assertEquals("市", rows[1].title)
    }
}
