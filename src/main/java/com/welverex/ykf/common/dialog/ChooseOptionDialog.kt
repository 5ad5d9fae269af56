/*
 * A bottom-sheet dialog with one wheel of FieldOptionsBean items that hands the chosen item to a
 * callback. On setup, the wheel opens on the first item whose `val` matches currentSelectedStr.
 * The wheel's item-selected listener keeps currentIndex in step with what is shown. Confirm reads
 * options[currentIndex] and passes both the index and the item to sure. setDataAdapter can later
 * swap in a new list and reset the selection to the top.
 */
package com.welverex.ykf.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.common.adapter.field.ChooseOptionAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChooseOptionDialog(
    val context: Activity,
    val data: List<FieldOptionsBean>,
    val currentSelectedStr: String = "",
    val isCircle: Boolean = false,
) : BaseDialog<DialogChooseStrDataBinding>(context) {


    /**
     * Position in options of the item the wheel rests on; the wheel listener updates it,
     * setDataAdapter resets it to 0 and confirm reads it.
     */
    private var currentIndex: Int = 0

    /**
     * The list that confirm reads from; it starts as the constructor data and is replaced only by
     * a non-empty list passed to setDataAdapter.
     */
    private var options: List<FieldOptionsBean> = data

    var sure: (Int, FieldOptionsBean) -> Unit = { _, _ -> }

    /**
     * Returns the dialog itself so the callback can be chained onto the constructor call.
     */
    fun setSureClick(sure: (Int, FieldOptionsBean) -> Unit): ChooseOptionDialog {
        this.sure = sure
        return this
    }

    /**
     * An empty list only resets currentIndex to 0; the wheel and options keep the previous list.
     */
    fun setDataAdapter(data: List<FieldOptionsBean>) {
        currentIndex = 0
        if (data.isNotEmpty()) {
            binding.wheelOption.currentItem = currentIndex
            binding.wheelOption.adapter = ChooseOptionAdapter(data)
            options = data
        }

    }

    override fun initView() {
        // Runs before currentItem is set so the wheel opens on the matched item rather than the
        // first one.
        initCurrentIndex()
        binding.wheelOption.setCyclic(isCircle)
        binding.wheelOption.setIsOptions(true)
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.adapter = ChooseOptionAdapter(data)
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F)) //设置选中项文字颜色
        binding.wheelOption.setLineSpacingMultiplier(2.3f) //设置间距倍数
        binding.wheelOption.setTextSize(16f) //设置字体大小
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))//设置非选中项的文字颜色

    }

    /**
     * Stops at the first match; if nothing matches, for example the default "" with no
     * empty-valued item, currentIndex stays 0.
     */
    private fun initCurrentIndex() {
        for (i in 0 until data.size) {
            if (data[i].`val` == currentSelectedStr) {
                currentIndex = i
                break
            }
        }
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.topLayout.tvSure.setOnClickListener {
            if (options.isNotEmpty()) {
                // Keeps confirm from indexing past the end of options.
                if (options.size > currentIndex) {
                    sure(currentIndex, options[currentIndex])
                }
            }
            dismiss()
        }

        binding.wheelOption.setOnItemSelectedListener { index ->
            currentIndex = index
        }

    }

    override fun initDialogStyle() {
        window?.apply {
            setBackgroundDrawableResource(R.color.white)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            setWindowAnimations(R.style.dialog_bottom_to_top_style)
            // 设置从底部弹出
            setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Dismisses only while showing and swallows any exception, so a second dismiss call does
     * nothing.
     */
    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
            }
        } catch (e: Exception) {
        }
    }


    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(layoutInflater)
    }

}
