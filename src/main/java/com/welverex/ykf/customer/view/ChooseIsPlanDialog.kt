/*
 * Shows a bottom sheet with a non-cyclic wheel offering two fixed choices and reports the one the
 * user confirms. isPlan holds the last confirmed value. refreshCurrentIndex turns it into a wheel
 * position when the view is built and again on cancel. While the user scrolls, the wheel's
 * selection listener keeps currentIndex updated, and confirm copies data[currentIndex] back into
 * isPlan before calling the sure callback.
 */
package com.welverex.ykf.customer.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.common.adapter.StrWheelAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChooseIsPlanDialog(
    context: Activity,
    var isPlan: String?
) :
    BaseBottomDialog<DialogChooseStrDataBinding>(context) {
    val activity: Activity
    private var data: List<String> = listOf("是", "否")
    private lateinit var adapter: StrWheelAdapter

    private var currentIndex: Int=0
    var sure :(String)->Unit={ _ -> }

    init {
        activity = context
    }
    /**
     * Returns the dialog itself so the callback can be chained, e.g. ChooseIsPlanDialog(act,
     * null).setSureClick { ... }.show().
     */
    fun setSureClick(sure :(String)->Unit):ChooseIsPlanDialog{
        this.sure=sure
        return this
    }

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text=""
        adapter= StrWheelAdapter(data)
        binding.wheelOption.adapter = adapter
        refreshCurrentIndex()
        //设置中间选中文字的颜色
        binding.wheelOption.setTextColorCenter(activity.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        //设置外部文字的颜色
        binding.wheelOption.setTextColorOut(activity.getColorX(R.color.color_989BA6))
    }
    /**
     * Replaces the wheel options and moves the selection to row 0. An empty list is ignored and
     * the previous options stay. It touches binding, so it must only be called once the view
     * exists.
     */
    fun setDataAdapter( data: List<String>)
    {
        currentIndex=0
        if (data.isNotEmpty())
        {
            this.data = data
            binding.wheelOption.currentItem = currentIndex

            binding.wheelOption.adapter = StrWheelAdapter(data)

        }
    }
    /**
     * Only the exact string "是" gives true; "否" and any other text give false.
     */
    fun getIsPlan(planStr:String):Boolean
    {
        return planStr=="是"
    }


    override fun setListener() {
        // Scrolling changes currentIndex without confirming, so cancel rebuilds it from the last
        // confirmed isPlan; with isPlan "否" the wheel goes back to row 1.
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
            //恢复上次选中的位置
            refreshCurrentIndex()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // The index is range-checked before it is used.
            if (data.isNotEmpty()&&data.size>currentIndex)
            {
                isPlan=data[currentIndex]
                sure(data[currentIndex])
            }
            dismiss()
        }
        // Tracks scrolling only; isPlan changes only when confirm is tapped.
        binding.wheelOption.setOnItemSelectedListener { currentIndex: Int ->
            this.currentIndex = currentIndex
        }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return  DialogChooseStrDataBinding.inflate(layoutInflater)
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Finds isPlan in data and moves the wheel there. A null or unmatched value falls back to row
     * 0, so isPlan "否" gives index 1 and isPlan null gives index 0.
     */
    private  fun refreshCurrentIndex(){
        currentIndex=0
        if (isPlan!=null) {
            for (i in data.indices) {
                if (isPlan == data[i]) {
                    currentIndex = i
                    break
                }
            }
        }
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.invalidate()
    }
}
