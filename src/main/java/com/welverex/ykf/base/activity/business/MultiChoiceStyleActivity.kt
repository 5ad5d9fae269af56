/*
 * A single-list screen with a confirm button in the title bar. The subclass supplies the adapter,
 * which is read lazily and attached in initView with a wrap-content linear layout manager. The
 * title's right button is made visible, labelled, and enabled at start. No click listeners are
 * registered here.
 */
package com.welverex.ykf.base.activity.business

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter
import cn.talrator.merchant.library.mvp.view.MvpView

import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityFiledMultiChoiceStyleBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

abstract class MultiChoiceStyleActivity<L,V : MvpView,T : BaseMVPPresenter<V>>  : BaseWelverexActivity<ActivityFiledMultiChoiceStyleBinding, V, T>() {
    /**
     * Lazy reading defers the subclass's property until initView, after construction. mAdapter
     * exposes the same instance read-only.
     */
    private val adapter : BaseAdapter<L, out RecyclerView.ViewHolder> by lazy { getAdapter }
    val mAdapter: BaseAdapter<L, out RecyclerView.ViewHolder> get() {
        return adapter
    }
    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        binding.recyclerMultiChoice.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerMultiChoice.adapter = adapter
        // Enabling the right button at start lets it be pressed before any item is chosen.
        setBtnRightEnable(true)
    }

    override fun setListener() {

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityFiledMultiChoiceStyleBinding {
        return ActivityFiledMultiChoiceStyleBinding.inflate(inflater)
    }

    override fun getBtnRightText(): String {
        return "确定"
    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }
    abstract val getAdapter: BaseAdapter<L, out RecyclerView.ViewHolder>
}
