/*
 * Bottom dialog that lists the given service numbers in a vertical list and passes the one the
 * user taps to a callback set through setSureClick, while the cancel button only dismisses. The
 * adapter looks up the current sureClick at tap time, so the callback can be set any time after
 * construction. Until it is set, a tap does nothing.
 */
package com.welverex.ykf.me.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.databinding.DialogChoiceServiceNumberBinding
import com.welverex.ykf.me.adapter.ChoiceServiceNumberAdapter

class ChoiceServiceNumberDialog(context: Context,val l:List<ServiceNumberBean>) :
    BaseBottomDialog<DialogChoiceServiceNumberBinding>(context) {

    /**
     * The lambda reads sureClick when an item is tapped, not when the adapter is created, so a
     * later setSureClick still takes effect.
     */
    private val adapter: ChoiceServiceNumberAdapter by lazy { ChoiceServiceNumberAdapter(context){ sureClick.invoke(it)}}

    private var sureClick: ((ServiceNumberBean) -> Unit) = {}

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChoiceServiceNumberBinding {
      return DialogChoiceServiceNumberBinding.inflate(layoutInflater)
    }

    override val backgroundDrawableResource: Int
        get() = R.drawable.shape_white_bg_radius_10

    override fun initData() {
    }

    override fun initView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The list passed to the constructor is inserted each time the view is initialised.
        adapter.insertData(l)
    }

    override fun setListener() {
        binding.tvCancel.throttleClick { dismiss() }
    }


    /**
     * Returns this so the call can be chained right after the constructor and before showing the
     * dialog.
     */
    fun setSureClick(sureClick: (ServiceNumberBean) -> Unit):ChoiceServiceNumberDialog {
        this.sureClick = sureClick
        return this
    }

}
