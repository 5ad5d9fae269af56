/*
 * Shows field options in a multi-choice adapter and hands the list back. initData loads the
 * "options" parcelable list from the intent into the adapter, and btnRightClick returns the
 * adapter's data under the same key with RESULT_OK before finishing.
 */
package com.welverex.ykf.customer.activity

import android.content.Intent
import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welverex.ykf.base.activity.business.MultiChoiceStyleActivity
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.customer.adapter.CustomerMultiChoiceStyleAdapter
import com.welverex.ykf.customer.ivew.ICustomerMultiChoiceStyleView
import com.welverex.ykf.customer.presenter.CustomerMultiChoiceStylePresenter

class CustomerMultiChoiceStyleActivity :
    MultiChoiceStyleActivity<FieldOptionsBean, ICustomerMultiChoiceStyleView, CustomerMultiChoiceStylePresenter>(),
    ICustomerMultiChoiceStyleView {
    override fun createPresenter(): CustomerMultiChoiceStylePresenter {
        return CustomerMultiChoiceStylePresenter()
    }

    override val getAdapter: BaseAdapter<FieldOptionsBean, out RecyclerView.ViewHolder> get() {
        return CustomerMultiChoiceStyleAdapter(this)
    }

    /**
     * The whole data source is returned, not a filtered subset; if the adapter is null, an empty
     * list is sent.
     */
    override fun btnRightClick() {
        val list = mAdapter?.dataSource ?: mutableListOf()
        val intent = Intent()
        intent.putParcelableArrayListExtra("options", list as ArrayList<out Parcelable?>?)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initData() {
        val list = intent.getParcelableArrayListExtra<FieldOptionsBean>("options") ?: mutableListOf()
        mAdapter?.insertData(list)
    }
}
