/*
 * Fetches one page of public-pool customers matching a keyword and passes the records to the view.
 * The customer service is created lazily on first use, and the paged request is handed to the base
 * search presenter's requestListData.
 */
package com.welverex.ykf.customer.presenter

import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.ISearchSeaView

/**
 * 搜索公海客户页面Presenter
 */
class SearchSeaPresenter : BaseSearchPresenter<SeaBean, ISearchSeaView>() {
    private val customerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

    /**
     * 根据条件获取带搜索带分页的公海客户列表
     * @param page 当前获取的页数
     * @param conditionStr 条件字符串
     */
    fun searchWithCondition(page:Int,conditionStr:String) {
        // The condition string becomes the keyword field of PageReqBean, and only the response's
        // records reach the view.
        requestListData(customerService.getSeaList(PageReqBean(page = page, keyword = conditionStr))) {
            view.getListSuccess(it.records)
        }
    }
}
