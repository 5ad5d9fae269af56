/*
 * Lets the user choose one of three call-out modes for a CallSettingBean received in the
 * "notifyBean" extra, with one tick image marking the choice. Each tap changes the bean and the
 * ticks at once, then asks CallOutWayPresenter to save the change. On success the bean is returned
 * with RESULT_OK and the screen closes. On failure the previous type is restored.
 */
package com.welverex.ykf.me.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityCallOutWaySettingBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.bean.CallSettingBean
import com.welverex.ykf.me.ivew.ICallOutWaySettingView
import com.welverex.ykf.me.presenter.CallOutWayPresenter

class CallOutWaySettingActivity : BaseWelverexActivity<ActivityCallOutWaySettingBinding, ICallOutWaySettingView, CallOutWayPresenter>(), ICallOutWaySettingView {

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        // Ticks ask-each-time first, so a type outside 1 to 3 still leaves one option ticked,
        // because such a type matches no branch below.
        choiceAskEachTime()
        setCurrentChoicer()
    }

    private fun setCurrentChoicer() {
        // A missing bean or a null type falls back to askEachTime (1).
        val currentType = currentNotify?.notifyCallOutType ?: askEachTime
        when (currentType) {
            askEachTime -> choiceAskEachTime()
            netCall -> choiceNetCall()
            specialLineCall -> choiceSpecialLine()
        }
    }

    /**
     * Holds the type from before the latest tap. The presenter receives this value and passes it
     * back to modifyCallOutSettingFail for rollback.
     */
    private var beforeType :Int? = null
    override fun setListener() {
        // Each handler does nothing without a bean. For example, moving from netCall records 2,
        // sets 1, redraws, then sends the bean and 2.
        binding.viewAskEachTime.throttleClick {
            currentNotify?.let {
                beforeType = currentNotify?.notifyCallOutType
                currentNotify?.notifyCallOutType = askEachTime
                choiceAskEachTime()
                mPresenter.modifySetting(it,beforeType)
            }
        }
        binding.viewNetCall.throttleClick {
            currentNotify?.let {
                beforeType = currentNotify?.notifyCallOutType
                currentNotify?.notifyCallOutType = netCall
                choiceNetCall()
                mPresenter.modifySetting(it,beforeType)
            }
        }
        binding.viewSpecialLineCall.throttleClick {
            currentNotify?.let {
                beforeType = currentNotify?.notifyCallOutType
                currentNotify?.notifyCallOutType = specialLineCall
                choiceSpecialLine()
                mPresenter.modifySetting(it,beforeType)
            }
        }
    }

    override fun getTitleName(): String {
        return "通话外呼方式"
    }

    /**
     * Read once, on first access. It is null when the extra is absent, and then all three taps do
     * nothing.
     */
    val currentNotify by lazy {
        intent.getParcelableExtra<CallSettingBean>("notifyBean")
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallOutWaySettingBinding {
        return ActivityCallOutWaySettingBinding.inflate(inflater)
    }

    override fun createPresenter(): CallOutWayPresenter {
        return CallOutWayPresenter()
    }


    private fun choiceAskEachTime() {

        binding.imageTickAskEachTime.visibility = View.VISIBLE
        binding.imageTickNetCall.visibility = View.GONE
        binding.imageTickSpecialLineCall.visibility = View.GONE

    }

    private fun choiceNetCall() {

        binding.imageTickAskEachTime.visibility = View.GONE
        binding.imageTickNetCall.visibility = View.VISIBLE
        binding.imageTickSpecialLineCall.visibility = View.GONE

    }

    private fun choiceSpecialLine() {

        binding.imageTickAskEachTime.visibility = View.GONE
        binding.imageTickNetCall.visibility = View.GONE
        binding.imageTickSpecialLineCall.visibility = View.VISIBLE

    }


    /**
     * Values stored in notifyCallOutType. The when block and the three tap handlers depend on
     * these same numbers.
     */
    val askEachTime = 1

    val netCall = 2

    val specialLineCall = 3

    override fun modifyCallOutSettingSuccess() {
        val intent = Intent().apply {
            putExtra("notifyBean", currentNotify)
        }

        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun modifyCallOutSettingFail(beforeType: Int?) {
        // The restored type may be null, and setCurrentChoicer then ticks ask-each-time.
        currentNotify?.notifyCallOutType = beforeType
        setCurrentChoicer()
    }


}
