/*
 * Shows a popup list of contact types and reports the tapped entry through onItemClick. The list,
 * its state layout and its adapter are built lazily on the first showing. While the adapter is
 * still empty, each showing creates a presenter and asks it for the type list. The presenter
 * answers through getTypeListSuccess or getTypeListFailure, which switch the state layout and fill
 * the adapter, and dismissing detaches that presenter.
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
import com.welverex.ykf.customer.adapter.ContactTypeAdapter
import com.welverex.ykf.customer.ivew.IChoiceContactTypeView
import com.welverex.ykf.customer.presenter.ChoiceContactTypePresenter
import com.welverex.ykf.databinding.LayoutPopupSingleRecyclerWithMaxHeightBinding

class ChoiceContactTypePopupWindow(
    context1: Context,
    rootView: View,
    val onItemClick: (OptionTypeBean) -> Unit = {}
) : BasePopupWindow(context1, rootView), IChoiceContactTypeView {

    private val binding = LayoutPopupSingleRecyclerWithMaxHeightBinding.inflate(LayoutInflater.from(context))

    private lateinit var mAdapter: ContactTypeAdapter

    private var mPresenter: ChoiceContactTypePresenter? = null

    private lateinit var stateLayout: StateLayout

    // Makes initView and setListener run only once, on the first showPopup, rather than at
    // construction.
    private var isInit = false

    // Starts with one fixed entry, so fetched types are appended after it and the list always
    // opens with that option.
    private val optionTypes = mutableListOf(
        OptionTypeBean("全部类型")
    )

    init {
        setContentView(binding.root)
        configPopupWindow()
    }

    private fun initView() {
        mAdapter = ContactTypeAdapter(context, onItemClick)
        stateLayout = StateLayout(context)
        stateLayout.setBackgroundColor(context.getColorX(R.color.white))
        binding.recyclerViewPopup.config(stateLayout, mAdapter, WrapContentLinearLayoutManager(context))
        binding.recyclerViewPopup.setHasFixedSize(true)
    }

    // Works as a toggle: a call while the popup is visible closes it instead of reopening it.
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
        // A new presenter is made on each showing until the list holds data, so a failed load is
        // tried again the next time the popup opens.
        if (mAdapter.dataSource.isEmpty()) {
            mPresenter = ChoiceContactTypePresenter()
            mPresenter?.attachView(this)
            mPresenter?.getTypeList()
        }
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    private fun setListener() {

    }

    /**-----------------------------IChoiceContactTypeView function---------------------------**/

    override fun getTypeListFailure() {
        stateLayout.setEmptyState()
    }

    override fun getTypeListSuccess(data: List<OptionTypeBean>) {
        stateLayout.setSuccessState()
        optionTypes.addAll(data)
        mAdapter.insertData(optionTypes)
    }


}
