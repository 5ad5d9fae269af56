/*
 * Base Activity for a paged list: it wires a refresh layout and a RecyclerView to a StateLayout
 * and turns refresh and load-more gestures into getListData calls. Subclasses override getListData
 * to send the request, calling super so the page and refresh flag are stored. The request then
 * reports back through getListSuccess, getPageInfo or getListFailure, which read that flag to
 * decide whether to replace or append items.
 */
package com.talrator.kotlin.base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity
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

/**
 * <p>
 *     使用说明：
 *          1、必须在getRecyclerView/getAdapter/getRefreshLayout返回相应view/adapter
 *          2、在网络请求成功回调方法中，调用getListSuccess()
 *          3、在网络请求失败回调方法中，调用getListFailure()
 * </p>
 */
abstract class BaseListActivity<L, B : ViewBinding,
        V : BaseListMvpView<L>, T : BaseListPresenter<L, V>>
    : BaseMVPActivity<B, V, T>(),
        OnRefreshListener, OnLoadMoreListener, BaseListMvpView<L> {

    val mStateLayout: StateLayout by lazy { StateLayout(this@BaseListActivity) }
    /**
     * Read lazily because reading abstract vals while this base class is being constructed would
     * run before subclass properties are set.
     */
    private val mRefreshLayout by lazy { getRefreshLayout }
    private val mRecyclerView by lazy { getRecyclerView }
    val mAdapter by lazy { getAdapter }
    /**
     * Next page to request: a refresh sets it to 1 and its success makes it 2, so the next
     * load-more asks for page 2.
     */
    private var mPage = 1
    private var isRefresh = true

    override fun init(savedInstanceState: Bundle?) {
        mRefreshLayout?.config(onRefreshListener = this, onLoadMoreListener = this)
        mRecyclerView?.config(mStateLayout, mAdapter, WrapContentLinearLayoutManager(this))
        mStateLayout.setLoadingState()
    }

    override fun onRefresh(layout: RefreshLayout) {
        getListData(page = 1, isRefresh = true)
    }

    override fun onLoadMore(layout: RefreshLayout) {
        getListData(page = mPage, isRefresh = false)
    }

    /**
     * 数据请求成功后，返回集合数据
     */
    override fun getListSuccess(list: ArrayList<L>) {
        // Only success advances the page, so a failed load-more asks for the same page again.
        ++mPage
        mAdapter?.dataHandler(mStateLayout, list, isRefresh)
    }

    /**
     * 网络请求成功后，返回PageInfo信息
     */
    override fun getPageInfo(pageInfo: PageInfo?) {
        mRefreshLayout?.pageInfoHandler(pageInfo, isRefresh)
    }

    /**
     * 数据请求失败后，显示错误状况信息(包含正常返回,但data为空的情况)
     */
    override fun getListFailure(str: String, isNetError: Boolean, code: Int) {
        if (isNetError) {
            // Code 1006 gets the timeout state; every other network error gets the generic error
            // state.
            if (code == 1006) mStateLayout.setErrorTimeoutState()
            else mStateLayout.setErrorState()
        } else {
            mStateLayout.setEmptyState()
        }
        // Only a failed refresh drops the old items; a failed load-more keeps what is already
        // shown.
        if (isRefresh) mAdapter?.clearAll()
        showToast(str)
        getPageInfo(null)
    }

    /**
     * 获取列表数据
     * @param page 页码/默认1
     * @param isRefresh 是否下拉刷新
     */
    open fun getListData(page: Int = 1, isRefresh: Boolean = true, isShow: Boolean = false) {
        // Load-more is switched off as each request starts; overrides must call super before
        // sending the request so the callbacks read this request's page and flag.
        mRefreshLayout?.setEnableLoadMore(false)
        this.mPage = page
        this.isRefresh = isRefresh
    }

    /**
     * 获取Adapter
     */
    abstract val getAdapter: BaseAdapter<L, *>

    /**
     * 获取RecyclerView
     */
    abstract val getRecyclerView: RecyclerView

    /**
     * 获取RefreshLayout
     */
    abstract val getRefreshLayout: SmartRefreshLayout?
}
