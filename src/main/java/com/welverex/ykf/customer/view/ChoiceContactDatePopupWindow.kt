/*
 * A popup that lists fixed contact-date ranges and forwards the tapped option to the caller's
 * callback. The adapter, state layout and listeners are built on the first show rather than in the
 * constructor, guarded by a flag. A presenter is attached while the popup shows and detached on
 * dismiss. Calling showOnAnchor while the popup is visible closes it instead of showing it again.
 */
package com.welverex.ykf.customer.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.common.view.popup.BasePopupWindow
import com.welverex.ykf.customer.adapter.ContactHistoryDateAdapter
import com.welverex.ykf.customer.ivew.IChoiceContactDateView
import com.welverex.ykf.customer.presenter.ChoiceContactDatePresenter
import com.welverex.ykf.databinding.LayoutPopupSingleRecyclerWithMaxHeightBinding

class ChoiceContactDatePopupWindow(context1: Context, rootView: View, val onItemClick: (OptionTypeBean) -> Unit = {}) : BasePopupWindow(context1, rootView), IChoiceContactDateView {

    private var binding = LayoutPopupSingleRecyclerWithMaxHeightBinding.inflate(LayoutInflater.from(context))

    private val dateOptions = listOf(OptionTypeBean("全部时间"), OptionTypeBean("最近七日", 1), OptionTypeBean("最近一月", 2), OptionTypeBean("最近三月", 3))

    // Runs after binding has been created because its initializer sits above this block. Moving
    // the block higher would reach binding before it is set.
    init {
        setContentView(binding.root)
        configPopupWindow()
    }

    private lateinit var mAdapter: ContactHistoryDateAdapter
    private lateinit var stateLayout: StateLayout
    private var mPresenter: ChoiceContactDatePresenter? = null
    private var isInit = false

    private fun initView() {
        mAdapter = ContactHistoryDateAdapter(context, onItemClick)
        stateLayout = StateLayout(context)
        stateLayout.setBackgroundColor(context.getColorX(R.color.white))
        binding.recyclerViewPopup.config(stateLayout, mAdapter, WrapContentLinearLayoutManager(context))
        binding.recyclerViewPopup.setHasFixedSize(true)
        mAdapter.insertData(dateOptions)
    }


    fun showOnAnchor(anchor: View) {
        if (isShowing) dismiss()
        else {
            super.showOnAnchor(anchor, 2, 3)
            showPopup()
        }
    }

    private fun showPopup() {
        // isInit limits initView and setListener to one run, so the adapter is not rebuilt and the
        // options are not inserted twice across shows.
        if (!isInit) {
            initView()
            setListener()
            isInit = true
        }
        // 列表没有数据时才创建并绑定Presenter
        if (mAdapter.dataSource.isEmpty()) {
            mPresenter = ChoiceContactDatePresenter()
            mPresenter?.attachView(this)
        }
    }


    override fun dismiss() {
        super.dismiss()
        // The safe call covers a popup whose presenter was never created. Detaching here pairs
        // with the attachView made in showPopup.
        mPresenter?.detachView()
    }


    private fun setListener() {


    }


    override fun getDateListSuccess(data: ArrayList<Int>) {
    }

    override fun getDateListFailure() {
    }


}
