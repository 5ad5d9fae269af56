/*
 * Multi-choice screen for work-order dict options. The launching intent passes the options list
 * under "options", and initData loads that list into the adapter. The right button sends the
 * adapter's whole data list back under the same key with RESULT_OK, then closes the screen.
 */
package com.welverex.ykf.workOrder.activity

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welverex.ykf.base.activity.business.MultiChoiceStyleActivity
import com.welverex.ykf.workOrder.adapter.CreateWorkOrderMultiChoiceStyleAdapter
import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.ivew.ICreateWorkOrderMultiChoiceStyleView
import com.welverex.ykf.workOrder.presenter.CreateWorkOrderMultiChoiceStylePresenter

/*
    工单选择类型的dict数据列表
 */
class CreateWorkOrderMultiChoiceStyleActivity : MultiChoiceStyleActivity<DictItemBean,ICreateWorkOrderMultiChoiceStyleView,CreateWorkOrderMultiChoiceStylePresenter>(),ICreateWorkOrderMultiChoiceStyleView{

    override fun createPresenter(): CreateWorkOrderMultiChoiceStylePresenter {
        return CreateWorkOrderMultiChoiceStylePresenter()
    }

    /**
     * The getter builds a new adapter each time this property is read.
     */
    override val getAdapter: BaseAdapter<DictItemBean, out RecyclerView.ViewHolder>
        get() = CreateWorkOrderMultiChoiceStyleAdapter(this)

    override fun btnRightClick() {
        // With no adapter, an empty list is used, so the caller still gets an "options" extra.
        val list = mAdapter?.dataSource ?: ArrayList()
        val intent = Intent()
        intent.putParcelableArrayListExtra("options", list as ArrayList<DictItemBean>)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initData() {
        // A missing extra becomes an empty list instead of null, so insertData always receives a
        // list.
        val options = intent.getParcelableArrayListExtra<DictItemBean>("options") ?: ArrayList()
        mAdapter?.insertData(options)
    }
}
