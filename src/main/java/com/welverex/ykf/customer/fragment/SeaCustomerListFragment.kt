/*
 * Shows the list of public seas one page at a time and opens a sea's own customer list when an
 * item is tapped. The page number is the only request parameter: initData asks for page 1, and
 * getListData forwards each page to the presenter's getSeaList. The search box opens a separate
 * search screen, passing only the current hint.
 */
package com.welverex.ykf.customer.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseListWelverexFragment
import com.welverex.ykf.common.adapter.decoration.SingleTopDividerItemDecoration
import com.welverex.ykf.customer.activity.SeaCustomerListActivity
import com.welverex.ykf.customer.activity.SearchSeaActivity
import com.welverex.ykf.customer.adapter.SeaListAdapter
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.ISeaListView
import com.welverex.ykf.customer.presenter.SeaListPresenter
import com.welverex.ykf.databinding.FragmentCustomerSeaListBinding

/**
 * 公海客户列表
 */
class SeaCustomerListFragment: BaseListWelverexFragment<SeaBean, FragmentCustomerSeaListBinding, ISeaListView, SeaListPresenter>(),
    ISeaListView {
    override fun initView() {
        binding.recyclerView.addItemDecoration(
            SingleTopDividerItemDecoration(
                requireContext(),
                8,
                R.color.color_F9FAFD
            )
        )
    }

    override fun setListener() {
        // Only the hint is passed. No page type is sent, unlike the customer list's search entry.
        binding.etFilter.throttleClick {
            val searchHint = binding.etFilter.hint
            val it = Intent()
            it.putExtra("searchHint", searchHint)
            it.setClass(requireContext(), SearchSeaActivity::class.java)
            startActivity(it)
        }
    }

    override fun initData() {
        // Requests page 1 directly, without setting a loading state first.
        getListData(1)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerSeaListBinding {
        return FragmentCustomerSeaListBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): SeaListPresenter = SeaListPresenter()


    /**
     * 主要用来参数适配器
     */
    override val getAdapter: BaseAdapter<SeaBean, out RecyclerView.ViewHolder>
        get() = SeaListAdapter(requireContext(), onItemClick)

    /**
     * Shared by every adapter that getAdapter creates. The whole sea is sent under "currentSea",
     * and the cast selects the Parcelable overload of putExtra.
     */
    val onItemClick: (it: SeaBean) -> Unit = {
        val intent = Intent()
        intent.putExtra("currentSea", it as Parcelable)
        intent.setClass(requireContext(), SeaCustomerListActivity::class.java)
        startActivity(intent)
    }

    /**
     * 返回真正的[RecyclerView]变量。
     */
    override val getRecyclerView: RecyclerView
        get() = binding.recyclerView


    /**
     * 返回真正的[SmartRefreshLayout]变量。
     */
    override val getRefreshLayout: SmartRefreshLayout
        get() = binding.refreshLayout


    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        // Only the page number reaches the presenter. isRefresh and isShow go only to the base
        // call.
        mPresenter.getSeaList(page)
    }
}
