/*
 * Shows a bottom-anchored wheel picker over DictItemBean entries and hands the confirmed entry and
 * its index to a callback set through setSureClick. The starting position is the first entry whose
 * item equals currentSelectedStr. The wheel's selection listener keeps currentIndex in step with
 * scrolling, so confirm reports the entry last settled on. Cancel and confirm both close the
 * dialog through the guarded dismiss.
 */
package com.welverex.ykf.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.contrarywind.adapter.WheelAdapter
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.common.adapter.field.ChooseWorkOrderOptionAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding
import com.welverex.ykf.workOrder.bean.DictItemBean

class ChooseWorkOrderOptionDialog(
    val activity: Activity,
    val data: MutableList<DictItemBean>,
    private val currentSelectedStr: String = "",
    val isCircle: Boolean = false
) : BaseDialog<DialogChooseStrDataBinding>(activity) {

    /**
     * Index the confirm button reports. It is 0 unless a match or a wheel scroll changes it.
     */
    private var currentIndex = 0

    override fun initView() {
        initCurrentIndex()
        binding.wheelOption.setCyclic(isCircle)
        binding.wheelOption.setIsOptions(true)
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.setAdapter(
            ChooseWorkOrderOptionAdapter(data) as WheelAdapter<DictItemBean>?
        )
        binding.wheelOption.setTextColorCenter(activity.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(activity.getColorX(R.color.color_989BA6))
    }

    /**
     * Linear scan that keeps the first match, e.g. items X, Y, Y with "Y" give 1, not 2. If
     * nothing matches, currentIndex keeps its value of 0.
     */
    private fun initCurrentIndex() {
        for (i in 0 until data.size) {
            if (data[i].item == currentSelectedStr) {
                currentIndex = i
                break
            }
        }
    }

    /**
     * Styling is skipped entirely when the window is null. Otherwise the sheet fills the width and
     * touches outside it do not cancel.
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
     * A no-op placeholder, so a missing callback never fails on confirm.
     */
    var sure: (index: Int, t: DictItemBean) -> Unit = { index, t ->

    }

    fun setSureClick(sure: (index: Int, t: DictItemBean) -> Unit): ChooseWorkOrderOptionDialog {
        this.sure = sure
        return this
    }

    override fun setListener() {
        //点击取消
        binding.topLayout.tvCancel.setOnClickListener {
            this.dismiss()
        }
        //点击确定
        binding.topLayout.tvSure.setOnClickListener {
            // Guards against an empty list or an index past the end, but the dismiss below runs
            // either way.
            if (data.isNotEmpty() && data.size > currentIndex) {
                sure.invoke(currentIndex, data[currentIndex])
            }
            this.dismiss()
        }
        // Without this listener confirm would always report the preselected index.
        binding.wheelOption.setOnItemSelectedListener { index ->
            currentIndex = index
        }
    }

    /**
     * Calls super only while showing, and ignores any exception it throws.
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
