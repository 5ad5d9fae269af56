/*
 * Bottom dialog that loads the steps of workflow flowId through ChoiceOrderStepPresenter and shows
 * them on a non-cyclic wheel. initView creates the presenter and starts the request, show()
 * attaches this dialog as its view, and dismiss() detaches it. Results arrive in
 * getWorkflowStepSuccess, which filters the list, refreshes the adapter and moves the wheel to
 * curFlowStep. Confirm passes the shown step to sure, and cancel rolls the wheel back to where it
 * stood when the dialog was last shown.
 */
package com.welverex.ykf.workOrder.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.databinding.DialogChooseStrDataBinding
import com.welverex.ykf.workOrder.adapter.ChooseWorkflowStepAdapter
import com.welverex.ykf.workOrder.bean.WorkFlowStepBean
import com.welverex.ykf.workOrder.ivew.IChoiceOrderStepView
import com.welverex.ykf.workOrder.presenter.ChoiceOrderStepPresenter

class ChoiceWorkOrderStepDialog(var context: Activity,var flowId:String,private val curFlowStep:WorkFlowStepBean? = null) : BaseBottomDialog<DialogChooseStrDataBinding>(context),IChoiceOrderStepView{
    private var mPresenter: ChoiceOrderStepPresenter?=null
    private lateinit var adapter: ChooseWorkflowStepAdapter
    private var data = mutableListOf<WorkFlowStepBean>()
    private var currentIndex = 0
    /**
     * Snapshot of currentIndex taken in show() and restored by cancel.
     */
    private var lastIndex =0
    var sure: (WorkFlowStepBean) -> Unit = {}

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text = ""
        binding.wheelOption.setCurrentItem(currentIndex)
        adapter = ChooseWorkflowStepAdapter(data)
        binding.wheelOption.adapter = adapter
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))

        mPresenter = ChoiceOrderStepPresenter().apply { getWorkflowStep(flowId) }
    }

    fun setSureClick(sure: (WorkFlowStepBean) -> Unit): ChoiceWorkOrderStepDialog {
        this.sure = sure
        return this
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            // Restoring the snapshot means a scroll that was not confirmed is not carried into the
            // next showing.
            dismiss()
            currentIndex = lastIndex
            binding.wheelOption.setCurrentItem(currentIndex)
            binding.wheelOption.invalidate()
        }
        binding.topLayout.tvSure.setOnClickListener {
            if (data.isNotEmpty() && data.size > currentIndex)
                sure(data[currentIndex])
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

    override fun getWorkflowStepSuccess(l: List<WorkFlowStepBean>) {
        data.clear()
        // keep only named steps whose id is set and is not an "Event" node
        data.addAll(l.filter { it.name!=null && it.id?.contains("Event") == false })
        adapter.data = data
        binding.wheelOption.invalidate()
        refreshCurIndex()
    }

    /**
     * Selects the first step whose id equals curFlowStep's; e.g. ids [a, b, c] with curFlowStep id
     * b give 1. If no id matches, currentIndex keeps its previous value. With no curFlowStep or no
     * data, it becomes 0 without moving the wheel.
     */
    private fun refreshCurIndex(){
        if(curFlowStep!=null && data.isNotEmpty()){
            for(i in 0 until data.size){
                if(curFlowStep.id == data[i].id){
                    currentIndex = i
                    break
                }
            }
            binding.wheelOption.setCurrentItem(currentIndex)
            binding.wheelOption.invalidate()
        }else
        currentIndex = 0
    }

    override fun getStepListFailure(isNetError: Boolean) {

    }

}
