/*
 * Shows a bottom-sheet wheel picker over a list of OptionTypeBean entries and reports the
 * confirmed choice through a callback. The starting position comes from matching kind against
 * currentType, falling back to index 0. As the user scrolls, the wheel's selection listener keeps
 * currentIndex in step. The sure button passes l[currentIndex] to the callback when that index is
 * in range, then dismisses.
 */
package com.welverex.ykf.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.common.adapter.ChoiceOptionBeanWheelAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChoiceWorkOrderStatusDialog(context: Activity, val l: List<OptionTypeBean>, currentType:OptionTypeBean?=null) :
    BaseBottomDialog<DialogChooseStrDataBinding>(context) {


    val activity=context
    /**
     * Defaults to a no-op, so confirming before setSureClick is called just closes the dialog.
     */
    var sure: (OptionTypeBean) -> Unit = { _ -> }

    /**
     * Set from the kind match in initView and setCurrentType, then overwritten by the wheel's
     * selection listener.
     */
    private var currentIndex = 0
    private var currentType: OptionTypeBean?=null

    private lateinit var adapter: ChoiceOptionBeanWheelAdapter

    init {
        this.currentType =currentType
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.run {
            tvTitle.text = ""
        }
        currentIndex = getCurrentIndex()
        binding.wheelOption.currentItem = currentIndex

        adapter = ChoiceOptionBeanWheelAdapter(l)
        binding.wheelOption.setAdapter(adapter)



        binding.wheelOption.setTextColorCenter(activity.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(activity.getColorX(R.color.color_989BA6))
    }

    /**
     * Returns the first index whose kind equals currentType's kind, or 0 when nothing matches;
     * with kinds [3,5,5] and a current kind of 5 it returns 1.
     */
    private fun getCurrentIndex(): Int {
        var result=0
        for (i in 0 until l.size) {
            val kind=l[i].kind
            if (kind == currentType?.kind) {
                result= i
                break
            }
        }
        return result
    }

    /**
     * Re-runs the kind lookup for the new type and scrolls the wheel there, so currentIndex
     * changes even if the user never scrolls.
     */
    fun setCurrentType(type:OptionTypeBean){
        currentType=type
        currentIndex = getCurrentIndex()
        binding.wheelOption.setCurrentItem(currentIndex)
        binding.wheelOption.invalidate()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setSureClick(sure: (OptionTypeBean) -> Unit): ChoiceWorkOrderStatusDialog {
        this.sure = sure
        return this
    }

    override fun setListener() {
        binding.topLayout.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvSure.setOnClickListener {
                // Skips the callback for an empty list or an index past the end, but the dialog
                // still closes.
                if (l.isEmpty() || l.size <= currentIndex) {
                } else {
                    sure(l[currentIndex])
                }
                dismiss()
            }
        }

        // it is the newly selected wheel position.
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

}
