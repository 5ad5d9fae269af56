/*
 * Bottom dialog for picking one PriorityBean from list l on a non-cyclic wheel. It opens on the
 * first entry whose type equals currentType, and setCurrentType can move it there again later.
 * Scrolling keeps currentIndex on the shown item, confirm hands l[currentIndex] to sure and
 * closes, and cancel just closes.
 */
package com.welverex.ykf.workOrder.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.databinding.DialogChooseStrDataBinding
import com.welverex.ykf.workOrder.adapter.ChooseWorkflowPriorityAdapter
import com.welverex.ykf.workOrder.bean.PriorityBean

class ChoiceWorkOrderPriorityDialog(val context:Activity,val l:MutableList<PriorityBean>,private var currentType:Int) : BaseBottomDialog<DialogChooseStrDataBinding>(context) {
    private lateinit var adapter: ChooseWorkflowPriorityAdapter
    /**
     * Position in l of the item the wheel shows. It is seeded from currentType and then updated by
     * the wheel's selection listener.
     */
    private var currentIndex = 0
    var sure: (PriorityBean) -> Unit = {}

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text = ""
        currentIndex = getCurrentIndex()
        binding.wheelOption.setCurrentItem(currentIndex)
        adapter = ChooseWorkflowPriorityAdapter(l)
        binding.wheelOption.adapter = adapter
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))
    }

    /**
     * Linear scan that returns the first position whose type equals currentType, or 0 when none
     * matches; e.g. types [1, 2, 3] give 1 for currentType 2 and 0 for currentType 5.
     */
    private fun getCurrentIndex():Int{
        var index = 0
        for(i in 0 until l.size){
            if(l[i].type==(currentType)){
                index = i
                break
            }
        }
        return index
    }


    /**
     * Reads binding, so call it only after the dialog's view has been built.
     */
    fun setCurrentType(type:Int){
        this.currentType =type
        currentIndex = getCurrentIndex()
        binding.wheelOption.setCurrentItem(currentIndex)
        binding.wheelOption.invalidate()
    }

    fun setSureClick(sure: (PriorityBean) -> Unit): ChoiceWorkOrderPriorityDialog {
        this.sure = sure
        return this
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener { dismiss() }
        binding.topLayout.tvSure.setOnClickListener {
            // The bounds check means an empty list closes the dialog without calling sure.
            if (l.isNotEmpty() && l.size > currentIndex)
               sure(l[currentIndex])
            dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener {
            currentIndex = it
        }
    }

    override fun show() {
        super.show()

    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(layoutInflater)
    }

}
