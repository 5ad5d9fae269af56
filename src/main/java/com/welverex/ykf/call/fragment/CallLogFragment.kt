/*
 * Shows one paged, refreshable list of call records, filtered by the page type stored in its
 * arguments. The base list fragment drives paging through getListData, which passes the page type
 * and page number to CallLogPresenter. Row callbacks from CallLogAdapter either dial the number
 * through MainActivity or open CallDetailActivity. An event bus message tagged "refreshCallLog"
 * reloads the list from page 1.
 */
package com.welverex.ykf.call.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseListWelverexFragment
import com.welverex.ykf.call.activity.CallDetailActivity
import com.welverex.ykf.call.adapter.CallLogAdapter
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.ivew.ICallLogView
import com.welverex.ykf.call.presenter.CallLogPresenter
import com.welverex.ykf.common.adapter.decoration.SingleTopDividerItemDecoration
import com.welverex.ykf.databinding.FragmentCallLogBinding
import com.welverex.ykf.home.activity.MainActivity
import org.simple.eventbus.Subscriber

/**
 * 通话记录Fragment
 */
class CallLogFragment(pageType: String) :
    BaseListWelverexFragment<CallLogBean, FragmentCallLogBinding, ICallLogView, CallLogPresenter>(), ICallLogView {
    /**
     * The framework re-creates fragments through the no-argument constructor, then hands back the
     * saved arguments, so a re-created page keeps the page type it was made with.
     */
    constructor() : this("all")

    init {
        // Storing the type in arguments rather than a field lets pageType survive re-creation.
        arguments = Bundle().apply { putString("pageType", pageType) }
    }

    /**
     * Reads the arguments on each access and falls back to "all" when the key is absent.
     */
    val pageType: String get() = requireArguments().getString("pageType", "all")

    override fun initView() {
        binding.recyclerView.addItemDecoration(
            SingleTopDividerItemDecoration(
                requireContext(),
                8,
                R.color.color_F9FAFD
            )
        )
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCallLogBinding {
        return FragmentCallLogBinding.inflate(inflater, container, false)
    }

    override fun setListener() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter() = CallLogPresenter()

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each read builds a new CallLogAdapter whose callback handles the "call" and "toDetail"
     * actions; other action strings are ignored.
     */
    override val getAdapter: BaseAdapter<CallLogBean, out RecyclerView.ViewHolder>
        get() {
            val context = requireContext()
            return CallLogAdapter(context) { bean, type ->
                when (type) {
                    "call" -> {
                        // Rows without a number are skipped, so no dial is attempted.
                        if (!bean.callNumber.isNullOrEmpty()) {
                            (requireActivity() as MainActivity).call(bean.callNumber ?: "", true, bean.customer_id, bean.truename)
                        }
                    }
                    "toDetail" -> {
                        val intent = Intent()
                        intent.putExtra("callId", bean.id)
                        // The detail screen receives the same page type as this list, along with
                        // the record id.
                        intent.putExtra("pageType", pageType)
                        intent.setClass(requireContext(), CallDetailActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

    override val getRecyclerView: RecyclerView
        get() = binding.recyclerView

    override val getRefreshLayout: SmartRefreshLayout
        get() = binding.refreshLayout

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        // The base class runs first, then the presenter fetches the given page for this page type.
        super.getListData(page, isRefresh, isShow)
        mPresenter?.getCallLog(pageType, page)
    }

    override fun initData() {
        getListData(1)
    }

    fun refreshCallStatusList() {
        // Redraws the current rows without a new request.
        mAdapter?.notifyDataSetChanged()
    }

    @Subscriber(tag = "refreshCallLog")
    fun refreshData(tag: String) {
        // Reloads from page 1 only when isFirstShow is false; the tag string passed in is not
        // used.
        if (!isFirstShow) {
            initData()
        }
    }
}
