/*
 * Shows a bottom-sheet wheel picker of workflow entries and passes the confirmed entry to the sure
 * callback. The presenter is created and asked for all workflows in initView, attached to the
 * dialog in show and detached in dismiss. Loaded entries arrive in getAllWorkflowSuccess, which
 * replaces the list and moves the wheel. currentIndex holds the selected position and is matched
 * to a preselected parcel by refreshCurIndex. It is copied into lastIndex on show so that Cancel
 * can roll it back.
 */
package com.welverex.ykf.workOrder.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.databinding.DialogChooseStrDataBinding
import com.welverex.ykf.workOrder.adapter.ChooseWorkflowAdapter
import com.welverex.ykf.workOrder.bean.WorkFlowBean
import com.welverex.ykf.workOrder.bean.WorkFlowBeanParcel
import com.welverex.ykf.workOrder.ivew.IChoiceOrderTypeView
import com.welverex.ykf.workOrder.presenter.ChoiceOrderTypePresenter

class ChoiceWorkOrderTypeDialog constructor(
    @get:JvmName("getContext_2")
    val context: Activity
) : BaseBottomDialog<DialogChooseStrDataBinding>(context), IChoiceOrderTypeView {

    /**
     * Receives the confirmed entry and does nothing by default.
     */
    var sure: (WorkFlowBean) -> Unit = {}
    private lateinit var adapter: ChooseWorkflowAdapter
    /**
     * Holds the wheel position from when the dialog was shown, and Cancel restores it.
     */
    private var lastIndex = 0
    private var currentIndex = 0
    private var data: List<WorkFlowBean> = emptyList()
    private var mPresenter: ChoiceOrderTypePresenter? = null
    private var curFlowBeanParcel: WorkFlowBeanParcel? = null

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text = ""
        binding.wheelOption.setCurrentItem(currentIndex)
        adapter = ChooseWorkflowAdapter(data)
        binding.wheelOption.adapter = adapter
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))
        mPresenter = ChoiceOrderTypePresenter()
        mPresenter?.getAllWorkflow()
    }

    /**
     * Returns the dialog itself, so the callback can be set within a call chain.
     */
    fun setSureClick(sure: (WorkFlowBean) -> Unit) = this.apply {
        this.sure = sure
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
            // Undoes any scrolling done while the dialog was open, so the next show starts at the
            // last confirmed position.
            currentIndex = lastIndex
            binding.wheelOption.currentItem = currentIndex
            binding.wheelOption.invalidate()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // The size check skips the callback when currentIndex is past the end of the list,
            // such as index 3 after a reload down to three entries; the dialog still closes.
            if (data.isNotEmpty() && data.size > currentIndex) {
                sure.invoke(data[currentIndex])
            }
            dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener {
            currentIndex = it
        }
    }

    override fun show() {
        super.show()
        mPresenter?.attachView(this)
        lastIndex = currentIndex
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(layoutInflater)
    }

    override fun getTypeListFailure(isNetError: Boolean) {
    }

    override fun getAllWorkflowSuccess(l: List<WorkFlowBean>) {
        data = l
        adapter.data = data
        binding.wheelOption.invalidate()
        // Recomputes the index from the parcel against the new list before the wheel moves to it.
        refreshCurIndex()
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.invalidate()
    }

    fun setCurWorkFlowBeanParcel(mParcel: WorkFlowBeanParcel?) {
        this.curFlowBeanParcel = mParcel
        // If data is still empty, a non-null parcel resets the index to 0, and the match is found
        // again when getAllWorkflowSuccess calls this.
        refreshCurIndex()
    }

    // Selects the entry whose id matches the current parcel; resets to 0 when there is no parcel or no data.
    private fun refreshCurIndex() {
        this.curFlowBeanParcel?.let {
            data.takeIf { data -> data.isNotEmpty() }?.let { dList ->
                kotlin.run brk@{
                    // For ids [a, b, c] and a parcel id of b, currentIndex becomes 1. If no id
                    // matches, the block still returns a non-null value, so the reset to 0 below
                    // is skipped and the previous index stays.
                    List(dList.size) { index -> index }.forEach { index ->
                        if (dList[index].id == curFlowBeanParcel?.id) {
                            currentIndex = index
                            return@brk true
                        }
                        return@forEach
                    }
                    return@brk true
                }
            }
        } ?: run {
            currentIndex = 0
            return@run true
        }
    }
}
