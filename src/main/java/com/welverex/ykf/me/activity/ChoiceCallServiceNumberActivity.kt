/*
 * Lets the agent choose the explicit number used for outbound calls. initData asks the presenter
 * for the numbers. getExplicitNumberSuccess preselects the entry whose explicitNumber equals
 * Config.serviceNumber and fills the list, and the adapter callback keeps the tapped entry in
 * currentServiceBean. Confirming sends that number through the presenter, and
 * setExplicitNumberSuccess then saves it in Config, returns RESULT_OK and closes.
 */
package com.welverex.ykf.me.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.databinding.ActivityChoiceCallServiceNumberBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.adapter.ChoiceCallServiceNumberAdapter
import com.welverex.ykf.me.ivew.IChoiceCallServiceNumberView
import com.welverex.ykf.me.presenter.ChoiceCallServiceNumberPresenter
import androidx.recyclerview.widget.RecyclerView

class ChoiceCallServiceNumberActivity :
    BaseListWelverexActivity<ServiceNumberBean, ActivityChoiceCallServiceNumberBinding, IChoiceCallServiceNumberView, ChoiceCallServiceNumberPresenter>(),
    IChoiceCallServiceNumberView {
    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
    }

    /**
     * Null until a row is tapped or the cached number matches a loaded entry; confirm refuses to
     * submit while it is null.
     */
    var currentServiceBean: ServiceNumberBean? = null

    override fun setListener() {
        binding.btnSure.throttleClick {
            if (currentServiceBean == null) {
                showToast("请先选择外显号码")
                return@throttleClick
            }
            // The number string itself is sent, not an id; a null explicitNumber goes out as an
            // empty string.
            mPresenter.setExplicitNumber(currentServiceBean?.explicitNumber ?: "")
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityChoiceCallServiceNumberBinding {
        return ActivityChoiceCallServiceNumberBinding.inflate(inflater)
    }

    override fun createPresenter(): ChoiceCallServiceNumberPresenter {
        return ChoiceCallServiceNumberPresenter()
    }

    override fun initData() {
        mPresenter.getExplicitnumber()
    }


    override fun getTitleName(): String {
        return "外呼号码选择"
    }

    override val getAdapter: BaseAdapter<ServiceNumberBean, out RecyclerView.ViewHolder> get() {
        return ChoiceCallServiceNumberAdapter(
            context = this
        ) {
            currentServiceBean = it
        }
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerList
    }

    override val getRefreshLayout: SmartRefreshLayout? get() {
        return null
    }

    /**
     * 得到外显号码成功
     */
    override fun getExplicitNumberSuccess(serviceNumbers: List<ServiceNumberBean>) {
        // 从历史记录中，优先获取本地缓存的信息
        var position = -1
        if (Config.serviceNumber.length > 0) {
            // Matching is on explicitNumber, the same field saved on success. Example: if the
            // cached number equals the first entry's, this gives 0, so that row starts selected;
            // no match gives -1 and currentServiceBean stays unchanged.
            position = serviceNumbers.indexOfFirst { it.explicitNumber == Config.serviceNumber }
            if (position > -1) {
                currentServiceBean = serviceNumbers[position]

                (mAdapter as ChoiceCallServiceNumberAdapter).selectPos = position
            }
        }

        // With no numbers the empty state shows and confirm is hidden, so nothing can be
        // submitted.
        if (serviceNumbers.isEmpty()) {
            mStateLayout.setEmptyState()
            binding.btnSure.visibility = View.GONE
        }
        mAdapter?.insertData(serviceNumbers)
    }

    /**
     * 设置外显号码成功
     */
    override fun setExplicitNumberSuccess() {
        // Config changes only after the presenter reports success; explicitNumberType 1 marks this
        // mode and replaces the 2 written by the number pool screen.
        Config.serviceNumber = currentServiceBean?.explicitNumber ?: ""
        Config.explicitNumberType = 1

        setResult(Activity.RESULT_OK)
        finish()
    }
}
