/*
 * Shows in a vertical list the AssociateData items that the launching Intent passed under
 * "callAlongData". The data comes only from the Intent. The presenter is created for the base
 * class, but nothing here calls it.
 */
package com.welverex.ykf.call.activity

import android.view.LayoutInflater

import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.adapter.CallAlongDataAdapter
import com.welverex.ykf.call.bean.AssociateData
import com.welverex.ykf.call.ivew.ICallAlongDataView
import com.welverex.ykf.call.presenter.CallAlongDataPresenter
import com.welverex.ykf.databinding.ActivityCallAlongDataBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

class CallAlongDataActivity : BaseWelverexActivity<ActivityCallAlongDataBinding,
        ICallAlongDataView,
        CallAlongDataPresenter>(), ICallAlongDataView {

    /**
     * Lazy, so the extra is read on first access in initView. It is null when the launcher omitted
     * the extra.
     */
    private val alongData: ArrayList<AssociateData>? by lazy { intent.getParcelableArrayListExtra("callAlongData") }

    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return binding?.layoutTop
    }

    override fun initView() {
        // A missing extra falls back to an empty list, so the screen renders empty instead of
        // failing.
        val alongAdapter = CallAlongDataAdapter(alongData ?: emptyList<AssociateData>(),true)
        // The wrap-content layout manager is used so the list can size itself to its items.
        binding.recyclerAlongData.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerAlongData.adapter = alongAdapter

    }

    override fun setListener() {

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallAlongDataBinding {
        return ActivityCallAlongDataBinding.inflate(inflater)
    }

    override fun createPresenter(): CallAlongDataPresenter {
        return CallAlongDataPresenter()
    }

    override fun getTitleName(): String {
        return "全部随路数据"
    }
}
