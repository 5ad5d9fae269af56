/*
 * Lets the agent choose an outbound number pool and save it. initData asks the presenter for the
 * pools. getAgentNumberPoolSuccess preselects the pool matching Config.numberPoolId and fills the
 * list, and the adapter's click callback keeps the choice in currentNumberPool. Confirming sends
 * that pool's id through the presenter, and only setAgentNumberPoolSuccess writes it to Config,
 * then returns RESULT_OK and closes.
 */
package com.welverex.ykf.me.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.databinding.ActivityChoiceCallServiceNumberBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.adapter.ChoiceCallNumberPoolAdapter
import com.welverex.ykf.me.ivew.IChoiceNumberPoolView
import com.welverex.ykf.me.presenter.ChoiceCallNumberPoolPresenter
import androidx.recyclerview.widget.RecyclerView

class ChoiceCallNumberPoolActivity :
    BaseListWelverexActivity<NumberPoolBean, ActivityChoiceCallServiceNumberBinding, IChoiceNumberPoolView, ChoiceCallNumberPoolPresenter>(),
    IChoiceNumberPoolView {
    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
    }

    /**
     * Stays null until an item is tapped or a cached id matches a loaded pool; while it is null,
     * confirm only shows a toast.
     */
    var currentNumberPool: NumberPoolBean? = null

    override fun setListener() {
        binding.btnSure.throttleClick {
            if (currentNumberPool == null) {
                showToast("请先选择号码池")
                return@throttleClick
            }
            mPresenter.setAgentNumberPool(currentNumberPool?.id ?: "")
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityChoiceCallServiceNumberBinding {
        return ActivityChoiceCallServiceNumberBinding.inflate(inflater)
    }

    override fun createPresenter(): ChoiceCallNumberPoolPresenter {
        return ChoiceCallNumberPoolPresenter()
    }

    override fun initData() {
        mPresenter.getAgentNumberPool()
    }


    override fun getTitleName(): String {
        return "外呼号码池选择"
    }

    /**
     * Each item click overwrites currentNumberPool, so the last tapped pool is what confirm
     * submits.
     */
    override val getAdapter: BaseAdapter<NumberPoolBean, out RecyclerView.ViewHolder> get() {
        return ChoiceCallNumberPoolAdapter(
            context = this
        ) {
            currentNumberPool = it
        }
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerList
    }

    override val getRefreshLayout: SmartRefreshLayout? get() {
        return null
    }

    /**
     * 获取号码池列表成功
     */
    override fun getAgentNumberPoolSuccess(numberPools: List<NumberPoolBean>) {
        // 从历史记录中，优先获取本地缓存的信息
        var position = -1
        if (Config.numberPoolId.length > 0) {
            // Example: if the cached id belongs to the third pool, indexOfFirst gives 2, so row 2
            // starts selected and can be confirmed without a tap; no match gives -1 and nothing is
            // preselected.
            position = numberPools.indexOfFirst { it.id == Config.numberPoolId }
            if (position > -1) {
                currentNumberPool = numberPools[position]

                (mAdapter as ChoiceCallNumberPoolAdapter).selectPos = position
            }
        }

        // An empty list shows the empty state and hides confirm; insertData still runs with no
        // items.
        if (numberPools.isEmpty()) {
            mStateLayout.setEmptyState()
            binding.btnSure.visibility = View.GONE
        }
        mAdapter?.insertData(numberPools)
    }

    /**
     * 设置号码池成功
     */
    override fun setAgentNumberPoolSuccess() {
        // explicitNumberType 2 marks pool mode, while the service-number screen writes 1, so
        // whichever screen succeeds last decides the mode.
        Config.numberPoolId = currentNumberPool?.id ?: ""
        Config.numberPoolName = currentNumberPool?.name ?: ""
        Config.explicitNumberType = 2

        setResult(Activity.RESULT_OK)
        finish()
    }
}
