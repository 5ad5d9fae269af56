/*
 * A list screen with two header toggles, each opening a dropdown list in one shared RecyclerView
 * (recyclerChoice) over a shade view. Subclasses supply the left and right adapters, and each is
 * read only once, on first use. A header click flips its CheckBox. When checked, it shows the
 * dropdown with that header's adapter and resets the other header. When unchecked, it hides the
 * dropdown and shade. dismissChoicer closes everything from outside, and the list, refresh layout
 * and title all come from the inflated binding.
 */
package com.welverex.ykf.base.activity.business

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talrator.utils.app.QMUIDisplayHelper

import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.base.BaseListMvpView
import com.talrator.kotlin.base.BaseListPresenter
import com.talrator.kotlin.extensions.dp2px
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.databinding.ActivityBaseTwoOptionWithPopupBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

abstract class BaseTwoOptionWithPopupActivity1<LB, RB, L, V : BaseListMvpView<L>, T : BaseListPresenter<L, V>> :
    BaseListWelverexActivity<L, ActivityBaseTwoOptionWithPopupBinding, V, T>() {
    /**
     * Through lazy, the subclass's abstract property is read on first access rather than during
     * base construction, and every later call reuses the same adapter instance.
     */
    val leftAdapter: BaseAdapter<LB, out RecyclerView.ViewHolder> by lazy { getLeftAdapter }
    val rightAdapter: BaseAdapter<RB, out RecyclerView.ViewHolder> by lazy { getRightAdapter }
    /**
     * Open defaults for the two header labels, applied in initView; subclasses can override them.
     */
    open val getLeftCbStr : String = "全部类型"
    open val getRightCbStr : String = "全部时间"
    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityBaseTwoOptionWithPopupBinding {
        return ActivityBaseTwoOptionWithPopupBinding.inflate(inflater)
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        mStateLayout.setBackgroundResource(R.drawable.shape_f8f9ff_to_fafafa)
        binding.recyclerChoice.layoutManager = LinearLayoutManager(this)
        binding.cbType.text = getLeftCbStr
        binding.cbDate.text = getRightCbStr

        //设置下拉筛选列表最大高度
        binding.viewTopBg.post {
            // Posting waits for layout so viewTopBg.bottom is measured rather than 0. For example,
            // a 2000 px screen minus a bottom at 300 px minus 100 dp at density 3 (300 px) caps
            // the dropdown at 1400 px.
            binding.recyclerChoice.maxHeight = QMUIDisplayHelper.getScreenHeight(this).minus(binding.viewTopBg.bottom).minus(context.dp2px(100))
        }

    }

    /**
     * Normal style also unchecks the box, so a later click on it reopens the dropdown instead of
     * closing it.
     */
    private fun setCbNormalStyle(cb: CheckBox) {
        cb.isChecked = false
        // The resource-only setTextAppearance exists from API 23; older devices need the overload
        // that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cb.setTextAppearance(R.style.cb_size_16_normal)
        } else {
            cb.setTextAppearance(this, R.style.cb_size_16_normal)
        }
    }

    /**
     * Bold style marks the box checked, mirroring setCbNormalStyle.
     */
    private fun setCbBoldStyle(cb: CheckBox) {
        cb.isChecked = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cb.setTextAppearance(R.style.cb_size_17_bold)
        } else {
            cb.setTextAppearance(this, R.style.cb_size_17_bold)
        }
    }

    override fun setListener() {
        //全部类型监听
        binding.viewType.throttleClick {
            leftCbClick()
        }
        //全部时间监听
        binding.viewDate.throttleClick {
            rightCbClick()
        }
    }

    /**
     * 隐藏筛选列表
     */
    fun dismissChoicer(){
        // Both headers are reset, whichever one opened the dropdown, so the next click on either
        // opens it again.
        setCbNormalStyle(binding.cbType)
        setCbNormalStyle(binding.cbDate)
        binding.recyclerChoice.visibility = View.GONE
        binding.viewShade.visibility = View.GONE
    }

    /**
     * 全部类型 CheckBox 的点击事件
     */
    private fun leftCbClick() {
        // The state is flipped first, and the branch below reads the new value: checked opens,
        // unchecked closes.
        binding.cbType.isChecked = !binding.cbType.isChecked
        if (binding.cbType.isChecked) {
            // When the right dropdown is already open, this resets the right header and keeps the
            // list visible, so only the adapter below is swapped.
            if (binding.recyclerChoice.visibility == View.VISIBLE) {  //筛选列表已展开，则把 "全部时间" CheckBox 恢复正常样式
                setCbNormalStyle(binding.cbDate)
            }
            //把当前CheckBox设置为选中样式
            setCbBoldStyle(binding.cbType)

            binding.recyclerChoice.visibility = View.VISIBLE
            binding.viewShade.visibility = View.VISIBLE
            // Assigning the adapter on each open replaces whatever the right header had set in the
            // shared RecyclerView.
            binding.recyclerChoice.adapter = leftAdapter
        } else {
            binding.recyclerChoice.visibility = View.GONE
            binding.viewShade.visibility = View.GONE
            setCbNormalStyle(binding.cbType)
        }
    }

    /**
     * 全部时间 CheckBox 的点击事件
     */
    private fun rightCbClick() {
        binding.cbDate.isChecked = !binding.cbDate.isChecked
        if (binding.cbDate.isChecked) {
            if (binding.recyclerChoice.visibility == View.VISIBLE) {  //筛选列表已展开，则把 "全部类型" CheckBox 恢复正常样式
                setCbNormalStyle(binding.cbType)
            }
            //把当前CheckBox设置为选中样式
            setCbBoldStyle(binding.cbDate)
            // The same switching logic as leftCbClick, with the roles of the two headers reversed.
            binding.recyclerChoice.adapter = rightAdapter
            binding.recyclerChoice.visibility = View.VISIBLE
            binding.viewShade.visibility = View.VISIBLE
        } else {
            binding.recyclerChoice.visibility = View.GONE
            binding.viewShade.visibility = View.GONE
            setCbNormalStyle(binding.cbDate)
        }
    }

    /**
     * 左侧列表适配器
     */
    abstract val getLeftAdapter: BaseAdapter<LB, out RecyclerView.ViewHolder>
    /**
     * 右侧列表适配器
     */
    abstract val getRightAdapter: BaseAdapter<RB, out RecyclerView.ViewHolder>
}
