/*
 * Shows all locally stored call records in a vertical list. In initData the records are read
 * through SimCallRecordBll and handed to SimLocalDataAdapter in one batch, after the RecyclerView
 * gets its layout manager and adapter.
 */
package com.welverex.ykf.call.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.elvishew.xlog.XLog
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.adapter.SimLocalDataAdapter
import com.welverex.ykf.call.db.bll.SimCallRecordBll
import com.welverex.ykf.call.ivew.ISimLocalDataView
import com.welverex.ykf.call.presenter.SimLocalDataPresenter
import com.welverex.ykf.databinding.ActivitySimLocalDataBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

class SimLocalDataActivity : BaseWelverexActivity<ActivitySimLocalDataBinding, ISimLocalDataView, SimLocalDataPresenter>()
    , ISimLocalDataView {

    /**
     * Created on first use with this activity as its context; that first use is the query in
     * initData.
     */
    val callBll by lazy { SimCallRecordBll(this) }

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun initData() {

        val adapter = SimLocalDataAdapter(this) {

        }
        binding.recyclerSimLocal.layoutManager = LinearLayoutManager(this)
        binding.recyclerSimLocal.adapter = adapter

        val list = callBll.queryAllCallRecord()

        XLog.e("localSize>>${list.size}")
        // The whole list goes to the adapter in one insertData call; an empty result leaves the
        // list blank.
        adapter.insertData(list)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivitySimLocalDataBinding {
        return ActivitySimLocalDataBinding.inflate(inflater)
    }

    override fun createPresenter(): SimLocalDataPresenter = SimLocalDataPresenter()

    override fun initView() {
    }

    override fun setListener() {
    }

}
