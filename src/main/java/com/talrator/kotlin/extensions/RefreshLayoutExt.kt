/*
 * Extension helpers for paged lists: they set the SmartRefreshLayout switches and listeners, close
 * a refresh or load-more gesture from a page result, push a page of items into a BaseAdapter, and
 * attach a RecyclerView with an optional StateLayout hint view. These functions keep no state of
 * their own. They act only on the layout, adapter or RecyclerView that is passed in.
 */
package com.talrator.kotlin.extensions

import androidx.annotation.Nullable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter
import com.welravia.shopping.recyclerviewhelper.utils.HeaderSpanSizeLookup
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

fun SmartRefreshLayout.config(@Nullable enableRefresh: Boolean=false,
                              @Nullable enableLoadMore: Boolean = false,
                              @Nullable autoRefresh: Boolean = false,
                              @Nullable onRefreshListener: OnRefreshListener?=null,
                              @Nullable onLoadMoreListener: OnLoadMoreListener?=null){
    setEnableRefresh(enableRefresh)
    setEnableLoadMore(enableLoadMore)
    if (autoRefresh)
        autoRefresh()
    if (onRefreshListener!=null)
        setOnRefreshListener(onRefreshListener)
    if (onLoadMoreListener!=null)
        setOnLoadMoreListener(onLoadMoreListener)
}

/**
 * Refresh is re-enabled on every call. A null pageInfo ends the gesture: after a load-more,
 * load-more stays on; after a refresh, load-more is switched off. For example, current 2 and page
 * 5 means there are more pages, so the gesture finishes and the no-more-data flag is reset.
 * Current 5 and page 5 finishes with the no-more-data state instead.
 */
fun SmartRefreshLayout.pageInfoHandler(@Nullable pageInfo:PageInfo?,isRefresh:Boolean){
    setEnableRefresh(true)
    if (pageInfo==null){
        if (!isRefresh){
            setEnableLoadMore(true)
            finishLoadMore()
        }else{
            setEnableLoadMore(false)
            finishRefresh()
        }
    }else{
        setEnableLoadMore(true)
        if (pageInfo.current < pageInfo.page){
            if (isRefresh) finishRefresh() else finishLoadMore()
            resetNoMoreData()
        }else{
            if (isRefresh) finishRefreshWithNoMoreData() else finishLoadMoreWithNoMoreData()
        }
    }
}


/**
 * The state layout is set to its empty state before the list is checked, whatever the list holds.
 * A refresh with a null or empty list clears the adapter. A load-more with a null or empty list
 * changes nothing.
 */
fun <T> BaseAdapter<T,*>.dataHandler(@Nullable stateLayout:StateLayout?=null,
                                     @Nullable list:java.util.ArrayList<T>?,
                                     isRefresh: Boolean = true
){
    stateLayout?.setEmptyState()
    if (isRefresh && (list==null||list.isEmpty()))
        clearAll()
    else if (list!= null&&list.isNotEmpty())
        // A non-empty list is passed through with isRefresh. The adapter's insertData decides
        // whether to replace or append.
        insertData(list, isRefresh)
}


fun RecyclerView.config(@Nullable stateLayout:StateLayout?=null,
                               @Nullable adapter:RecyclerView.Adapter<*>?,
                               layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager){
    this.layoutManager=layoutManager
    this.adapter = adapter
    // Without a state layout the adapter stays unwrapped and no span lookup is set.
    stateLayout?:return
    // An existing HeaderAndFooterRecyclerViewAdapter is reused rather than wrapped a second time.
    val wrapperAdapter = if (this.adapter is HeaderAndFooterRecyclerViewAdapter) this.adapter as HeaderAndFooterRecyclerViewAdapter else HeaderAndFooterRecyclerViewAdapter(this.adapter)
    if (layoutManager is GridLayoutManager)
        // Only grid layouts get the span lookup, built from the wrapper and the grid's span count.
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup(wrapperAdapter, layoutManager.spanCount)
    wrapperAdapter.bindToRecyclerView(this)
    wrapperAdapter.setHintView(stateLayout)
}
