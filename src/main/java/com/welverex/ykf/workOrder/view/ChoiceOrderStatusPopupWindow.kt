/*
 * Popup that lets the user pick a work order status from a list of three fixed entries, and
 * reports the picked entry through onItemClick before closing. The content view is inflated in
 * init. The adapter and state layout are built lazily on the first showOnAnchor call, guarded by
 * isInit. A ChoiceOrderStatusPresenter is attached to fetch statuses only when the adapter holds
 * no rows, and every dismiss detaches it. Its success callback is ignored, and its failure
 * switches the state layout to the empty state.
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
import com.welverex.ykf.workOrder.adapter.CustomerWorkOrderStatusAdapter
import com.welverex.ykf.workOrder.bean.WorkOrderStatusBean
import com.welverex.ykf.workOrder.ivew.IChoiceOrderStatusView
import com.welverex.ykf.workOrder.presenter.ChoiceOrderStatusPresenter

class ChoiceOrderStatusPopupWindow(
    context1: Context,
    rootView: View,
    val onItemClick: (WorkOrderStatusBean) -> Unit = {}
) : BasePopupWindow(context1, rootView), IChoiceOrderStatusView {

    private var mPresenter: ChoiceOrderStatusPresenter?=null

    private lateinit var stateLayout: StateLayout
    private var isInit = false
    private lateinit var mAdapter: CustomerWorkOrderStatusAdapter
    // The fixed options; the first is built without a status code argument, unlike the other two.
    private val l= listOf(WorkOrderStatusBean("全部状态"),WorkOrderStatusBean("进行中",0),WorkOrderStatusBean("已完成",1))

    private lateinit var binding: LayoutPopupSingleRecyclerWithMaxHeightBinding

    init {
        binding = LayoutPopupSingleRecyclerWithMaxHeightBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        configPopupWindow()
    }

    private fun initView(){
        mAdapter = CustomerWorkOrderStatusAdapter(context){
            onItemClick(it)
            dismiss()
        }
        stateLayout = StateLayout(context)
        stateLayout.setBackgroundColor(context.getColorX(R.color.white))
        binding.recyclerViewPopup.config(stateLayout, mAdapter, WrapContentLinearLayoutManager(context))
        binding.recyclerViewPopup.setHasFixedSize(true)
        mAdapter.insertData(l)
    }
    private fun setListener() {}

    // Acts as a toggle: calling this while the popup is showing closes it instead of reopening it.
    fun showOnAnchor(anchor: View) {
        if (isShowing) {
            dismiss()
        } else {
            super.showOnAnchor(anchor, 2, 3)
            showPopup()
        }
    }

    private fun showPopup() {
        if (!isInit) {
            initView()
            setListener()
            isInit = true
        }
        // Because initView has already inserted the fixed list, a request is made here only if the
        // adapter's dataSource is still empty afterwards.
        if (mAdapter.dataSource.isEmpty()) {
            mPresenter = ChoiceOrderStatusPresenter()
            mPresenter?.attachView(this)
            stateLayout.setLoadingState()
            mPresenter?.getStatusList()
        }
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    override fun getStatusListSuccess(data: ArrayList<Int>) {// ignore

    }

    override fun getStatusListFailure() {
        stateLayout.setEmptyState()
    }

}
