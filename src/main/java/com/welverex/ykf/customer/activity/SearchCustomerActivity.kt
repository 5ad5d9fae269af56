/*
 * A customer search screen built on BaseSearchActivity, which supplies the list, the condition
 * text and mPresenter. getListData runs the base step first, then asks SearchCustomerPresenter for
 * the page only when the typed condition is non-empty. The search also carries pageType and an
 * optional seaId taken from the launching intent. Tapping a result opens CustomerDetailActivity
 * with that customer's id.
 */
package com.welverex.ykf.customer.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welverex.ykf.base.activity.business.BaseSearchActivity
import com.welverex.ykf.customer.adapter.SearchCustomerResultAdapter
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.ivew.ISearchCustomerView
import com.welverex.ykf.customer.presenter.SearchCustomerPresenter

class SearchCustomerActivity : BaseSearchActivity<CustomerBean, ISearchCustomerView, SearchCustomerPresenter>(), ISearchCustomerView {

    override fun createPresenter(): SearchCustomerPresenter {
        return SearchCustomerPresenter()
    }

    /**
     * This is a getter, so each read builds a new adapter wired to onItemClick.
     */
    override val getAdapter: BaseAdapter<CustomerBean, out RecyclerView.ViewHolder> get() {
        return SearchCustomerResultAdapter(this, "", onItemClick)
    }

    /**
     * Sends the clicked customer's id under the key "customerId".
     */
    val onItemClick: (CustomerBean) -> Unit = {
        val intent = Intent()
        intent.putExtra("customerId", it.id)
        intent.setClass(this, CustomerDetailActivity::class.java)
        startActivity(intent)
    }

    /**
     * Read lazily from the intent on first use; it stays null when the extra is absent and is
     * passed to the presenter as is.
     */
    private val seaId: String? by lazy { intent.getStringExtra("seaId") }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        val conditionStr = getConditionStr()
        // an empty condition triggers no search
        if (conditionStr.isNotEmpty()) {
            // Here seaId may be null, unlike SearchSeaCustomerActivity, which skips the search in
            // that case.
            mPresenter.searchWithCondition(page, conditionStr, pageType, seaId)
        }
    }

}
