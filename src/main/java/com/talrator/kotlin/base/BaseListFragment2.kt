/*
 * Base fragment for a paged list screen driven by pull-to-refresh and load-more gestures. init
 * wires the refresh layout's listeners and the recycler view with the state layout and adapter,
 * then shows the loading state. Each gesture goes through getListData, which records the page and
 * refresh flag; the presenter's results return through getListSuccess, getPageInfo or
 * getListFailure, which read that shared state.
 */
package com.talrator.kotlin.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import cn.talrator.merchant.library.mvp.view.fagments.BaseMVPFragment
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.dataHandler
import com.talrator.kotlin.extensions.pageInfoHandler

abstract class BaseListFragment2<L, B : ViewBinding, V : BaseListMvpView<L>, T : BaseListPresenter2<L, V>> : BaseMVPFragment<B, V, T>(),
    OnRefreshListener, OnLoadMoreListener, BaseListMvpView<L> {
    /**
     * Created from act on first access, which init performs; this one instance is given to the
     * recycler view and receives every later state change.
     */
    private val stateLayout: StateLayout by lazy { StateLayout(act) }

    val mStateLayout: StateLayout
        get() = stateLayout

    /**
     * Each lazy view and the adapter read their abstract getter once, on first access, and keep
     * that value afterwards.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { getRefreshLayout }

    private val recyclerView: RecyclerView? by lazy { getRecyclerView }

    private val adapter: BaseAdapter<L, out RecyclerView.ViewHolder>? by lazy { getAdapter }

    val mAdapter: BaseAdapter<L, out RecyclerView.ViewHolder>?
        get() = adapter

    /**
     * Next page to request: set to 1 by a refresh and advanced after each successful load, so a
     * refresh followed by one success makes the next load-more ask for page 2.
     */
    private var page = 1
    private var isRefresh = true


    override fun init() {
        refreshLayout?.config(onRefreshListener = this, onLoadMoreListener = this)
        recyclerView?.config(stateLayout, adapter, WrapContentLinearLayoutManager(act))
        stateLayout.setLoadingState()
    }

    abstract val getRefreshLayout: SmartRefreshLayout?

    abstract val getRecyclerView: RecyclerView?

    abstract val getAdapter: BaseAdapter<L, out RecyclerView.ViewHolder>?


    override fun onRefresh(refreshLayout: RefreshLayout) {
        getListData(1, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getListData(page, false)
    }

    override fun getListSuccess(list: ArrayList<L>) {
        page++
        adapter?.dataHandler(stateLayout, list, isRefresh)
    }

    override fun getPageInfo(pageInfo: PageInfo?) {
        refreshLayout?.pageInfoHandler(pageInfo, isRefresh)
    }

    override fun getListFailure(str: String, isNetError: Boolean, code: Int) {
        when {
            isNetError -> {
                stateLayout.setErrorState()
            }
            else -> {
                stateLayout.setEmptyState()
            }
        }

        // Only a failed refresh clears existing rows; a failed load-more keeps what is already
        // shown.
        if (isRefresh) {
            mAdapter?.clearAll()
        }

        showToast(str)
        getPageInfo(null)

    }

    open fun getListData(page: Int = 1, isRefresh: Boolean = true, isShow: Boolean = false) {
        // Both gestures are turned off before page and isRefresh are overwritten, so no other
        // gesture can start while this request runs; this method does not turn them back on.
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(false)
        //更新request的参数
        this.page = page
        this.isRefresh = isRefresh
    }
}
