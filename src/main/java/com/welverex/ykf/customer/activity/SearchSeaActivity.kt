/*
 * A sea search screen. Each fetch copies the current condition into SearchSeaResultAdapter and
 * then asks SearchSeaPresenter for that page. Unlike the customer searches, it does not check for
 * an empty condition, so an empty string is sent too. Tapping a sea opens SeaCustomerListActivity
 * with the SeaBean as a Parcelable under "currentSea".
 */
package com.welverex.ykf.customer.activity

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welverex.ykf.base.activity.business.BaseSearchActivity
import com.welverex.ykf.customer.adapter.SearchSeaResultAdapter
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.ISearchSeaView
import com.welverex.ykf.customer.presenter.SearchSeaPresenter

class SearchSeaActivity : BaseSearchActivity<SeaBean, ISearchSeaView, SearchSeaPresenter>(), ISearchSeaView {

    override fun createPresenter(): SearchSeaPresenter {
        return SearchSeaPresenter()
    }

    /**
     * This getter builds a new adapter with onClickCallback on every read.
     */
    override val getAdapter: BaseAdapter<SeaBean, out RecyclerView.ViewHolder> get() {
        return SearchSeaResultAdapter(this, "", onClickCallback)
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        // The cast holds only while mAdapter is the SearchSeaResultAdapter that getAdapter builds.
        super.getListData(page, isRefresh, isShow)
        (mAdapter as SearchSeaResultAdapter).searchCondition = getConditionStr()
        mPresenter.searchWithCondition(page, getConditionStr())
    }


    /**
     * The cast to Parcelable makes putExtra take its Parcelable overload.
     */
    val onClickCallback: (SeaBean) -> Unit = {
        val intent = Intent()
        intent.putExtra("currentSea", it as Parcelable)
        intent.setClass(this, SeaCustomerListActivity::class.java)
        startActivity(intent)
    }

}
