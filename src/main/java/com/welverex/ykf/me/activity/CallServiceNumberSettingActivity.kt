/*
 * Lists the numbers available as the displayed outgoing number and saves the one the user taps
 * into Config. initView shows a loading StateLayout, and initData asks
 * SetCallServiceNumberPresenter for the list. The presenter's callbacks then fill the list or
 * switch to an empty, error or timeout state. A row tap calls setServiceNumber through the
 * adapter's callback.
 */
package com.welverex.ykf.me.activity

import android.view.LayoutInflater
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.databinding.ActivityCallServiceNumberSettingBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.adapter.ChoiceServiceNumberAdapter1
import com.welverex.ykf.me.ivew.ISetCallServiceNumberView
import com.welverex.ykf.me.presenter.SetCallServiceNumberPresenter

class CallServiceNumberSettingActivity : BaseWelverexActivity<ActivityCallServiceNumberSettingBinding, ISetCallServiceNumberView, SetCallServiceNumberPresenter>(),ISetCallServiceNumberView {

    private lateinit var mStateLayout : StateLayout

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun setListener() {

    }

    override fun getTitleName(): String {
        return "外呼显示号码"
    }

    override fun initView() {
        mStateLayout = StateLayout(this).apply {
            setBackgroundColor(getColorX(R.color.white))
        }
        // mStateLayout has to exist before it is passed to config. The lazy adapter is created
        // here on first access.
        binding.recyclerView.config(mStateLayout,adapter, WrapContentLinearLayoutManager(this))
        mStateLayout.setLoadingState()
    }

    override fun initData() {
        mPresenter.getServiceNumberList()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallServiceNumberSettingBinding {
        return ActivityCallServiceNumberSettingBinding.inflate(inflater)
    }

    override fun createPresenter(): SetCallServiceNumberPresenter {
        return SetCallServiceNumberPresenter()
    }
    private val adapter by lazy {
        ChoiceServiceNumberAdapter1(this){
            mPresenter.setServiceNumber(it)
        }
    }
    override fun getServiceNumberFail(msg: String, code: Int, isNetError: Boolean) {
        // Only code 1006 gets the timeout state. Every other failure gets the generic error state.
        if(code == 1006){
            mStateLayout.setErrorTimeoutState()
        }else{
            mStateLayout.setErrorState()
        }
    }

    override fun getServiceNumberSuccess(l: List<ServiceNumberBean>) {
        // Clears a saved number that the fetched list no longer contains. An empty list therefore
        // also clears any saved number, before the empty check below.
        if(Config.serviceNumber.isNotEmpty() && !l.any { it.explicitNumber == Config.serviceNumber }){
            Config.serviceNumber = ""
        }
        // An empty list shows a notice dialog and the empty state, and inserts no rows.
        if(l.isEmpty()){
            ConfirmDialog(this,resources.getString(R.string.str_not_double_or_private_call_number_tips),false,"我知道了").show()
            mStateLayout.setEmptyState()
            return
        }
        adapter.insertData(l)
    }

    override fun setServiceNumberSuccess(b: ServiceNumberBean) {
        // A null explicitNumber is stored as "". explicitNumberType is set to 1 together with it,
        // and every row is then redrawn.
        Config.serviceNumber = b.explicitNumber ?: ""
        Config.explicitNumberType = 1
        adapter.notifyDataSetChanged()
    }

}
