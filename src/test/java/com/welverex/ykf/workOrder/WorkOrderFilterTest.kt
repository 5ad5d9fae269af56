/*
 * Checks the work-order list filter in two ways. First, a WorkFilterBean written to a Parcel and
 * read back must compare equal. Second, WorkOrderListPresenter.setPageFilterInfo must copy its
 * choices onto a PageReqBean under the request's keys. Robolectric starts the App subclass, whose
 * repository manager answers with a local URL and a default OkHttpClient.
 */
package com.welverex.ykf.workOrder

import android.os.Parcel
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.network.RepositoryManager
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.workOrder.bean.WorkFilterBean
import com.welverex.ykf.workOrder.bean.WorkFlowBeanParcel
import com.welverex.ykf.workOrder.bean.WorkFlowStepBean
import com.welverex.ykf.workOrder.presenter.WorkOrderListPresenter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The work-order filter (W2): the filter page hands its choices back in a Parcel, and the list
 * sends them under the keys the backend filters by.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkOrderFilterTest.App::class)
class WorkOrderFilterTest {
    /**
     * Fills the hooks MyApplication needs: isDeBug is false and the repository manager is a bare
     * one.
     */
    class App : MyApplication() {
        override fun isDeBug() = false
        override fun createRepositoryManager() = object : RepositoryManager() {
            override fun getUrl() = "http://localhost/"
            override fun getOkHttpClient() = OkHttpClient()
        }
    }

    /**
     * Builds the request for page 1 and lets the presenter fill it from the filter. The result is
     * compared whole, so any extra key the presenter set would break the equality.
     */
    private fun request(filter: WorkFilterBean?) = PageReqBean(1).also { WorkOrderListPresenter().setPageFilterInfo(it, filter) }

    @Test
    fun filterComesBackFromItsPageAndFillsTheListRequest() {
        val filter = WorkFilterBean(
            creator = AgentBean(agent_name = "李", id = "a1"), customerName = "张三", phoneNo = "13800000000",
            workOrderType = WorkFlowBeanParcel(flow_id = "flow1", name = "报修"), workOrderStep = WorkFlowStepBean("step1", "受理"),
            createStartDateStr = "2024-01-01 00:00:00", createStartDate = Date(0), createEndDateStr = "2024-01-31 23:59:59",
            attendAgent = AgentBean(id = "a2"), isOverTimerOrder = OptionTypeBean("超时", 1), workOrderStatus = OptionTypeBean("已完成", 3),
            endStartDateStr = "2024-02-01 00:00:00", endEndDateStr = "2024-02-29 23:59:59")
        val parcel = Parcel.obtain()
        filter.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = WorkFilterBean.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(filter, back)
        // Traced: the creator's id becomes owner_id, the attending agent's id agent_id, and the
        // flow's flow_id flow_id. The step's first value becomes definition_key, the two pairs of
        // date strings become start/end and finish_start/finish_end, and the status option's value
        // 3 becomes kind. The overtime option's value 1 becomes is_expired true; the Date object
        // itself maps to no key.
        assertEquals(PageReqBean(1, owner_id = "a1", agent_id = "a2", truename = "张三", mobile = "13800000000",
            flow_id = "flow1", definition_key = "step1", start = "2024-01-01 00:00:00", end = "2024-01-31 23:59:59",
            finish_start = "2024-02-01 00:00:00", finish_end = "2024-02-29 23:59:59", kind = 3, is_expired = true), request(back))
    }

    @Test
    fun overtimeChoiceSetsIsExpired() {
        // An overtime option with value 0 gives false, a filter with no overtime choice leaves
        // null, and a null filter leaves the request as bare page 1.
        assertEquals(false, request(WorkFilterBean(isOverTimerOrder = OptionTypeBean("未超时", 0))).is_expired)
        assertEquals(null, request(WorkFilterBean()).is_expired)
        assertEquals(PageReqBean(1), request(null))
    }
}
