/*
 * Shows a bottom-anchored wheel picker over MultiLevelBean entries and passes the chosen entry,
 * its index and the constructor's level to a callback. The wheel opens at the entry matching
 * currentSelectedStr. Scrolling updates currentIndex, and the confirm button reads it.
 * setSureClick installs the callback and returns the dialog for chaining.
 */
package com.welverex.ykf.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.contrarywind.adapter.WheelAdapter
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.common.adapter.field.ChooseWorkOrderLevelOptionAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding
import com.welverex.ykf.workOrder.bean.MultiLevelBean

class ChooseWorkOrderLevelOptionDialog(
    context: Context,
    val data: MutableList<MultiLevelBean>,
    private val currentSelectedStr: String = "",
    val isCircle: Boolean = false,
    val level: Int = 0
) : BaseDialog<DialogChooseStrDataBinding>(context) {

    /**
     * The wheel's current position. It starts at 0, moves to the preselected match, then follows
     * the wheel's selection listener.
     */
    private var currentIndex = 0

    override fun initView() {
        initCurrentIndex()
        binding.wheelOption.setCyclic(isCircle)
        binding.wheelOption.setIsOptions(true)
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.setAdapter(
            ChooseWorkOrderLevelOptionAdapter(data) as WheelAdapter<MultiLevelBean>?
        )
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))
    }

    /**
     * Stops at the first entry whose item equals currentSelectedStr, e.g. items A, B, C with "B"
     * give 1. With no match the index stays 0, so the wheel opens on the first entry.
     */
    private fun initCurrentIndex() {
        XLog.d("currentSelectedStr:" + currentSelectedStr)
        for (i in 0 until data.size) {
            if (data[i].item == currentSelectedStr) {
                currentIndex = i
                break
            }
        }
    }

    /**
     * Full width, content height, along the bottom. With no window none of this styling is
     * applied, including the outside-touch setting.
     */
    override fun initDialogStyle() {
        val window = window
        if (null != window) {
            window.setBackgroundDrawableResource(R.color.white)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setWindowAnimations(R.style.dialog_bottom_to_top_style)
            window.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The default does nothing, so confirming without setSureClick only closes the dialog.
     */
    var sure: (index: Int, t: MultiLevelBean, level: Int) -> Unit = { index, t, level ->

    }

    fun setSureClick(sure: (index: Int, t: MultiLevelBean, level: Int) -> Unit): ChooseWorkOrderLevelOptionDialog {
        this.sure = sure
        return this
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            this.dismiss()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // The size check keeps currentIndex in range. With empty data the callback is skipped,
            // but the dialog still closes.
            if (data.isNotEmpty() && data.size > currentIndex) {
                sure.invoke(currentIndex, data[currentIndex], level)
            }
            this.dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener { index ->
            currentIndex = index
        }
    }

    /**
     * Closes only while showing and swallows any exception, so repeated calls have no effect.
     */
    override fun dismiss() {
        try {
            if (this.isShowing) {
                super.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(inflater)
    }

}
