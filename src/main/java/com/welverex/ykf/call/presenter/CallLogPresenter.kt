/*
 * Builds the paged request for the call-log list and passes each page's records to ICallLogView
 * through requestListData. The page type picks the filter: inbound, outbound, or, for any other
 * value, all directions within a date range taken from one cached Date.
 */
package com.welverex.ykf.call.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.talrator.kotlin.extensions.getLastSeconds
import com.talrator.kotlin.extensions.getSpecifiedDayBeforeMonth
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.ivew.ICallLogView
import java.util.Date

class CallLogPresenter : BaseListPresenter<CallLogBean, ICallLogView>() {

    private val callService by lazy { mManager.obtainRetrofitService(CallService::class.java) }
    /**
     * The date is created on first access and never replaced. Every later all-directions request
     * therefore takes its range from that same moment, not from the current time.
     */
    private val date by lazy { Date() }

    /**
     * 获取通话记录
     */
    fun getCallLog(pageType: String, page: Int) {

        var requestBean = getReqBean(pageType, page)
        requestListData(
            callService.getCallLogList(requestBean)
        )
        {
            // Only the response's records list is handed to the view.
            view.getListSuccess(it.records)
        }
    }

    private fun getReqBean(pageType: String, page: Int): PageReqBean {
        var requestBean: PageReqBean
        // Matching is exact and case-sensitive. Only "call in" and "call out" set a direction, and
        // neither branch passes a start or end.
        if (pageType == "call in") {
            requestBean = PageReqBean(
                page = page,
                direction = "call in",
                all = false
            )
        } else if (pageType == "call out") {
            requestBean = PageReqBean(
                page = page,
                direction = "call out",
                all = false
            )
        } else {
            //状态全部
            val startDate = date.getSpecifiedDayBeforeMonth(beforeCount = 1)
            // Both bounds come from the cached date. Any other pageType, an empty one included,
            // lands here with all = true.
            val endDate = date.getLastSeconds()
            requestBean = PageReqBean(
                page = page,
                start = startDate,
                end = endDate,
                all = true
            )
        }
        return requestBean
    }
}
