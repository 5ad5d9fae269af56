/*
 * Base list screen with two filter headers above a refreshable list, each a checkbox plus a tap
 * area. Tapping an area checks and bolds its checkbox and calls the matching abstract popup method
 * the subclass implements; setCbNormalStyle puts both back to unchecked normal text, and
 * setLeftCbTextStr/setRightCbTextStr show a chosen label shortened to four characters. The binding
 * inflated in onCreateBinding supplies the list, refresh layout and title bar to the base class.
 */
package com.welverex.ykf.base.activity.business

import android.os.Build
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.base.BaseListMvpView
import com.talrator.kotlin.base.BaseListPresenter
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.databinding.ActivityBaseTwoOptionWithPopupBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

/**
 * 通用的两个按钮操作  L数据实体类型
 * */
abstract class BaseTwoOptionWithPopupActivity<L : Any, V : BaseListMvpView<L>, T : BaseListPresenter<L, V>> :
    BaseListWelverexActivity<L, ActivityBaseTwoOptionWithPopupBinding, V, T>() {


    override val getRecyclerView: RecyclerView
        get() = binding.recyclerView

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }


    override fun initView() {

        // Background on the state layout and a vertical linear manager for the choice list;
        // headers start with the default texts from getLeftCbStr and getRightCbStr.
        mStateLayout.setBackgroundResource(R.drawable.shape_f8f9ff_to_fafafa)
        binding.recyclerChoice.setLayoutManager(LinearLayoutManager(this))
        binding.cbType.setText(getLeftCbStr)
        binding.cbDate.setText(getRightCbStr)
    }

    override val getRefreshLayout: SmartRefreshLayout
        get() = binding.refreshLayout

    open val getLeftCbStr: String
        get() = "全部类型"
    open val getRightCbStr: String
        get() = "全部时间"

    fun setCbNormalStyle() {
        binding.cbType.isChecked = false
        // The one-argument setTextAppearance exists from API 23; older versions need the overload
        // taking a context.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.cbType.setTextAppearance(R.style.cb_size_16_normal)
        } else {
            binding.cbType.setTextAppearance(this, R.style.cb_size_16_normal)
        }
        binding.cbDate.isChecked = false
        if (Build.VERSION.SDK_INT >= 23) {
            binding.cbDate.setTextAppearance(R.style.cb_size_16_normal)
        } else {
            binding.cbDate.setTextAppearance(this, R.style.cb_size_16_normal)
        }
    }

    /**
     * Checked plus the 17sp bold style marks the header whose popup is being opened.
     */
    private fun setCbBoldStyle(cb: CheckBox) {
        cb.isChecked = true
        if (Build.VERSION.SDK_INT >= 23) {
            cb.setTextAppearance(R.style.cb_size_17_bold)
        } else {
            cb.setTextAppearance(this, R.style.cb_size_17_bold)
        }
    }

    override fun setListener() {
        // Clicks go to the surrounding views, not the checkboxes; checking happens in leftCbClick
        // and rightCbClick.
        binding.viewType.throttleClick {
            leftCbClick()
        }
        binding.viewDate.throttleClick {
            rightCbClick()
        }
    }

    private fun leftCbClick() {
        binding.cbType.isChecked = true
        setCbBoldStyle(binding.cbType)

        showLeftPopup()
    }

    private fun rightCbClick() {
        binding.cbDate.isChecked = true
        setCbBoldStyle(binding.cbDate)

        showRightPopup()
    }

    /*需要重写来添加选项条件*/
    abstract fun showLeftPopup()
    abstract fun showRightPopup()

    fun setLeftCbTextStr(str: String) {
        binding.cbType.text = getShowTextStr(str)
    }

    private fun getShowTextStr(str: String): String {
        var showTextStr: String = str
        // Labels over four characters are cut, e.g. "全部时间类型" becomes "全部时间…".
        if (str.length > 4) {
            showTextStr = str.substring(0, 4) + "…"
        }
        return showTextStr
    }

    fun setRightCbTextStr(str: String) {
        binding.cbDate.text = getShowTextStr(str)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityBaseTwoOptionWithPopupBinding {
        return ActivityBaseTwoOptionWithPopupBinding.inflate(inflater)

    }

}
