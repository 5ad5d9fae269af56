/*
 * Popup that lets the user pick a work order type from fetched WorkFlowBean entries, and reports
 * the picked entry through onItemClick before closing. The adapter and state layout are created
 * lazily on the first showOnAnchor call, guarded by isInit. Whenever the popup opens with no rows
 * in the adapter, a new ChoiceOrderTypePresenter is attached, the state layout shows loading, and
 * getAllWorkflow runs. The result arrives through getAllWorkflowSuccess or getTypeListFailure, and
 * dismiss detaches the presenter.
 */
package com.welverex.ykf.workOrder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.common.view.popup.BasePopupWindow
import com.welverex.ykf.databinding.LayoutPopupSingleRecyclerWithMaxHeightBinding
import com.welverex.ykf.workOrder.adapter.CustomerWorkOrderTypeAdapter
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.ivew.IChoiceOrderTypeView
import com.welverex.ykf.workOrder.presenter.ChoiceOrderTypePresenter

class ChoiceOrderTypePopupWindow(context1: Context, rootView: View, val onItemClick: (WorkFlowBean) -> Unit = {}) :
    BasePopupWindow(context1, rootView), IChoiceOrderTypeView {

    private var mPresenter: ChoiceOrderTypePresenter?=null

    private lateinit var stateLayout: StateLayout
    private var isInit = false
    private lateinit var mAdapter: CustomerWorkOrderTypeAdapter

    private lateinit var binding: LayoutPopupSingleRecyclerWithMaxHeightBinding

    init {
        binding = LayoutPopupSingleRecyclerWithMaxHeightBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        configPopupWindow()
    }

    private fun initView(){
        mAdapter = CustomerWorkOrderTypeAdapter(context){
            onItemClick(it)
            dismiss()
        }
        stateLayout = StateLayout(context)
        stateLayout.setBackgroundColor(context.getColorX(R.color.white))
        binding.recyclerViewPopup.config(stateLayout, mAdapter, WrapContentLinearLayoutManager(context))
        binding.recyclerViewPopup.setHasFixedSize(true)
    }
    private fun setListener() {}

    fun showOnAnchor(anchor: View) {
        if (isShowing) {
            dismiss()
        } else {
            super.showOnAnchor(anchor, 2, 3)
            showPopup()
        }
    }

    // Once a fetch has filled the adapter, later openings reuse its rows and make no new request.
    // After a failure the adapter stays empty, so the next opening retries the fetch.
    private fun showPopup() {
        if (!isInit) {
            initView()
            setListener()
            isInit = true
        }
        if (mAdapter.dataSource.isEmpty()) {
            mPresenter = ChoiceOrderTypePresenter()
            mPresenter?.attachView(this)
            stateLayout.setLoadingState()
            mPresenter?.getAllWorkflow()
        }
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    // Network errors show the error state; any other failure shows the empty state.
    override fun getTypeListFailure(isNetError: Boolean) {
        if (isNetError){
            stateLayout.setErrorState()
        }else{
            stateLayout.setEmptyState()
        }
    }

    // A name-only WorkFlowBean is inserted before the fetched entries, so it comes ahead of them
    // in the list.
    override fun getAllWorkflowSuccess(l: List<WorkFlowBean>) {
        stateLayout.setEmptyState()
        mAdapter.insertData(WorkFlowBean(name = "全部类型"))
        mAdapter.insertData(l,false)
    }



}
