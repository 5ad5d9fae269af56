/*
 * Shows the tenants passed in the launching intent under "tenantList" and lets the user pick one.
 * initView reads that list, works out which row starts selected, sets that index on the adapter
 * and only then hands the list to getListSuccess. No refresh layout is supplied. Subclasses decide
 * the starting row through getFromLogin and what a tap does through getOnClickCallback, which is
 * passed to the adapter.
 */
package com.welverex.ykf.base.activity.business

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.model.bean.PageInfo

import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.base.ivew.IBaseChoiceCompanyView
import com.welverex.ykf.base.presenter.BaseChoiceCompanyPresenter
import com.welverex.ykf.common.adapter.ChoiceCompanyAdapter
import com.welverex.ykf.common.adapter.decoration.SingleTopDividerItemDecoration
import com.welverex.ykf.common.extensions.getTenantId
import com.welverex.ykf.databinding.ActivityChoiceCompanyBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.bean.TenantBean

/**
 * desc: 选择企业基类
 *
 */
abstract class BaseChoiceCompanyActivity
    : BaseListWelverexActivity<TenantBean, ActivityChoiceCompanyBinding, IBaseChoiceCompanyView, BaseChoiceCompanyPresenter>(),
    IBaseChoiceCompanyView {

    // Read lazily, on first access, so it is only fetched when initView needs the stored tenant
    // id.
    val loginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    // The getter builds a new ChoiceCompanyAdapter on each access, wired to the subclass's click
    // callback.
    override val getAdapter: BaseAdapter<TenantBean, out RecyclerView.ViewHolder> get() {
        return ChoiceCompanyAdapter(this, getOnClickCallback())
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    // Returns null, so this screen supplies no pull-to-refresh layout.
    override val getRefreshLayout: SmartRefreshLayout? get() = null

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun setListener() {


    }

    override fun initView() {
        binding.recyclerView.addItemDecoration(
            SingleTopDividerItemDecoration(
                this
            )
        )
        mStateLayout.setBackgroundColor(getColorX(R.color.color_F8F9FE))
        // May be null if the extra is missing. In that case no list is delivered, and the
        // selection is -1 unless coming from login.
        val tenants = intent.getParcelableArrayListExtra<TenantBean>("tenantList")
        // Coming from login selects the first entry; otherwise the stored tenant is preselected
        var position = 0
        if (!getFromLogin()) {
            val tenantId = loginPreferences.getTenantId()
            // If the stored id is not in the list, or the list is null, the result is -1. For
            // example, with tenants [A, B, C] and B's id stored, row 1 is preselected.
            position = tenants?.indexOfFirst { tenantBean -> tenantBean.tenant_id == tenantId } ?: -1
        }
        (mAdapter as ChoiceCompanyAdapter).selectPos = position
        tenants?.let {
            getListSuccess(it)
        }
    }


    override fun getPageInfo(pageInfo: PageInfo?) {
        super.getPageInfo(pageInfo)
    }


    override fun getListSuccess(list: ArrayList<TenantBean>) {
        super.getListSuccess(list)
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityChoiceCompanyBinding =
        ActivityChoiceCompanyBinding.inflate(inflater)

    override fun createPresenter(): BaseChoiceCompanyPresenter = BaseChoiceCompanyPresenter()

    // Decides the initial selection: true starts at row 0, false looks up the stored tenant id.
    abstract fun getFromLogin(): Boolean

    override fun getTitleName(): String = "选择企业"
    // Called by the adapter with the tapped tenant and a flag named haveCollectProductList.
    abstract fun getOnClickCallback(): (TenantBean, haveCollectProductList: Boolean) -> Unit
    override fun statusBarColor(): Int {
        return R.color.white
    }
}
