/*
 * Lets the user choose one of three outgoing-call modes and save that choice. The screen starts
 * from Config.currentCallPattern. initView highlights the matching option, and the click handlers
 * in setListener change currentPattern and restyle all three options. The SIM option also shows
 * extra rows for the auto-record settings, the default SIM number and the recording path; the
 * number can be changed through another activity whose result is written back in onActivityResult.
 * The confirm button sends the mode to the presenter as a number, and only setAgentTypeSuccess
 * copies the choice back into Config and closes the screen.
 */
package com.welverex.ykf.me.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.talrator.merchant.library.LoginPreferences
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.tools.getSystemCallRecordPath
import com.welverex.ykf.call.tools.startRecordSettingPage
import com.welverex.ykf.common.config.CallPattern
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.ActivityCallOutPatternBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.ivew.ICallOutPatternView
import com.welverex.ykf.me.presenter.CallOutPatternPresenter

class CallOutPatternActivity :
    BaseWelverexActivity<ActivityCallOutPatternBinding, ICallOutPatternView, CallOutPatternPresenter>(),
    ICallOutPatternView {


    /**
     * Pending selection, copied from Config when the activity is constructed. Clicks change only
     * this field; Config keeps its old value until setAgentTypeSuccess writes it, so leaving the
     * screen any other way drops the choice.
     */
    private var currentPattern: CallPattern = Config.currentCallPattern

    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    /**
     * Resolved lazily, so the preferences are first read when confirm is pressed.
     */
    val agentId: String by lazy { loginPreferences.getAgentId() }

    /**
     * Used only by initView to read the cached default SIM number from the Config.configSPName
     * store under the key "defaultSimNumber".
     */
    val cacheG = CacheGet()

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    /**
     * Any pattern other than appDirectCall or privateLineCall falls into the else branch and is
     * shown as the SIM option. Each branch applies the same styling as the matching click handler
     * in setListener, so the two must be changed together.
     */
    override fun initView() {
        when (currentPattern) {
            CallPattern.appDirectCall -> {

                //选中应用直拨
                with(binding) {
                    selected(cardViewAppDirectCall, conAppDirectCall)
                    //未选中其他选项
                    unSelected(cardViewPrivateLineCall, conPrivateLineCall)
                }

                simCallUnSelected()

            }

            CallPattern.privateLineCall -> {

                //未选中应用直拨
                with(binding) {
                    unSelected(cardViewAppDirectCall, conAppDirectCall)
                    //选中专线外呼
                    selected(cardViewPrivateLineCall, conPrivateLineCall)
                }

                simCallUnSelected()
            }
            else -> {
                simCallSelected()
                //未选中其他选项
                with(binding) {
                    unSelected(cardViewPrivateLineCall, conPrivateLineCall)
                    unSelected(cardViewAppDirectCall, conAppDirectCall)
                }
            }
        }


        // The path and the number are filled even when their rows are hidden, so selecting the SIM
        // option later shows them without reloading.
        binding.tvVoicePath.text = getSystemCallRecordPath()

        val defaultPhoneNumber = cacheG.getCacheStringG(context, Config.configSPName, "defaultSimNumber")
        binding.tvDefaultSimNumber.text = defaultPhoneNumber
    }


    /**
     * Gives the SIM card the same selected look as selected(): a stroked background and
     * transparent shadows. It then shows twelve views (four auto-record, four default-number,
     * three voice-path, and viewZw). simCallUnSelected hides exactly the same set, so any row
     * added to one must be added to the other.
     */
    private fun simCallSelected() {
        //选中系统拨号 加载完整布局
        binding.conSimCallOuter.setBackgroundResource(R.drawable.shape_storke_3f93e6_white_bg_radius_6)

        binding.conSimCall.setBackgroundResource(R.drawable.shape_3f93e6_10_bg_radius_6)
        CardUtils.setCardShadowColor(
            binding.cardViewSimCallOuter,
            context.getColorX(R.color.transparent),
            context.getColorX(R.color.transparent)
        )

        with(binding) {
            viewAutoRecordHx.visibility = View.VISIBLE
            viewAutoRecord.visibility = View.VISIBLE
            tvAutoRecordLabel.visibility = View.VISIBLE
            tvAutoRecord.visibility = View.VISIBLE

            viewDefaultSimNumberHx.visibility = View.VISIBLE
            viewDefaultSimNumber.visibility = View.VISIBLE
            tvDefaultSimNumberLabel.visibility = View.VISIBLE
            tvDefaultSimNumber.visibility = View.VISIBLE

            viewVoicePathHx.visibility = View.VISIBLE
            tvVoicePathLabel.visibility = View.VISIBLE
            tvVoicePath.visibility = View.VISIBLE
            viewZw.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Mirror of simCallSelected: plain white backgrounds, the color_22232F_4 shadow that
     * unSelected uses, and the same twelve views set to GONE so the card collapses.
     */
    private fun simCallUnSelected() {
        binding.conSimCallOuter.setBackgroundResource(R.drawable.shape_white_bg_radius_6)

        binding.conSimCall.setBackgroundResource(R.drawable.shape_white_bg_radius_6)
        CardUtils.setCardShadowColor(
            binding.cardViewSimCallOuter,
            context.getColorX(R.color.color_22232F_4),
            context.getColorX(R.color.transparent)
        )

        with(binding) {
            viewAutoRecordHx.visibility = View.GONE
            viewAutoRecord.visibility = View.GONE
            tvAutoRecordLabel.visibility = View.GONE
            tvAutoRecord.visibility = View.GONE

            viewDefaultSimNumberHx.visibility = View.GONE
            viewDefaultSimNumber.visibility = View.GONE
            tvDefaultSimNumberLabel.visibility = View.GONE
            tvDefaultSimNumber.visibility = View.GONE

            viewVoicePathHx.visibility = View.GONE
            tvVoicePathLabel.visibility = View.GONE
            tvVoicePath.visibility = View.GONE
            viewZw.visibility = View.GONE
        }
    }

    /**
     * Each option handler sets currentPattern first and then restyles all three options, so
     * exactly one looks selected. Nothing is sent to the presenter until btnSure is pressed.
     */
    override fun setListener() {
        binding.conAppDirectCall.throttleClick {
            currentPattern = CallPattern.appDirectCall
            //选中应用直拨
            with(binding) {
                selected(cardViewAppDirectCall, conAppDirectCall)
                //未选中其他选项
                unSelected(cardViewPrivateLineCall, conPrivateLineCall)
            }

            simCallUnSelected()
        }

        binding.conPrivateLineCall.throttleClick {
            currentPattern = CallPattern.privateLineCall
            //未选中应用直拨
            with(binding) {
                unSelected(cardViewAppDirectCall, conAppDirectCall)
                //选中专线外呼
                selected(cardViewPrivateLineCall, conPrivateLineCall)
            }

            simCallUnSelected()
        }

        //选中系统拨号 加载完整布局
        binding.conSimCallOuter.throttleClick {
            // Choosing simCall here is what turns on the empty-number check in the confirm
            // handler.
            currentPattern = CallPattern.simCall


            //未选中其他选项
            with(binding) {
                unSelected(cardViewPrivateLineCall, conPrivateLineCall)
                unSelected(cardViewAppDirectCall, conAppDirectCall)
            }


            simCallSelected()

        }


        // The exception is caught and only logged, so on a device without this settings page the
        // tap does nothing instead of crashing the screen.
        binding.viewAutoRecord.throttleClick {
            try {
                startRecordSettingPage()
            } catch (e: ActivityNotFoundException) {
                XLog.e("startRecordSettingPage: $e")
            }
        }

        // The request code here must match the one checked in onActivityResult, or the picked
        // number is never shown.
        binding.viewDefaultSimNumber.throttleClick {
            startActivityForResult(
                Intent(
                    this@CallOutPatternActivity, AddSimDefaultNumberActivity::class.java,
                ), PageReqCode.addSimDefaultNumberReqCode
            )
        }


        binding.btnSure.throttleClick {

            XLog.d("currentPattern>>" + currentPattern.toString())
            // The number is trimmed before the check, so a value of "   " counts as empty and
            // blocks saving in SIM mode. The other two modes skip this check.
            if (currentPattern == CallPattern.simCall && binding.tvDefaultSimNumber.text.toString()
                    .trim().isEmpty()
            ) {
                showToast("请先设置默认SIM卡")
                return@throttleClick
            }
            // appDirectCall sends 6, privateLineCall sends 1, and every other pattern sends 7. For
            // example, simCall reaches the else branch and is sent as 7.
            val type = when (currentPattern) {
                CallPattern.appDirectCall -> {
                    6
                }
                CallPattern.privateLineCall -> {
                    1
                }
                else -> {
                    7
                }
            }

            // On success the presenter calls back setAgentTypeSuccess. Until then the activity
            // stays open and Config is unchanged.
            mPresenter.setAgentType(agentId, type)
        }

    }

    override fun onCreateBinding(p0: LayoutInflater): ActivityCallOutPatternBinding {
        return ActivityCallOutPatternBinding.inflate(p0)
    }

    override fun createPresenter(): CallOutPatternPresenter {
        return CallOutPatternPresenter()
    }

    override fun initData() {
        mPresenter.getAppSetting()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // PageReqCode.addSimDefaultNumberReqCode must match the request code used when opening
            // AddSimDefaultNumberActivity. Cancel or null data leaves the current number shown.
            requestCode == PageReqCode.addSimDefaultNumberReqCode && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    // If the extra is missing, getStringExtra returns null and the TextView shows
                    // empty text, which then blocks confirming in SIM mode.
                    val defaultSim = data.getStringExtra("simDefaultNumber")
                    binding.tvDefaultSimNumber.text = defaultSim
                }
            }
            else -> {

            }
        }
    }

    /**
     * Selected look for the two card options: a stroked tinted background and both shadow colours
     * transparent.
     */
    private fun selected(cardView: CardView, layout: ConstraintLayout) {
        layout.setBackgroundResource(R.drawable.shape_storke_3f93e6_10_bg_radius_6)
        CardUtils.setCardShadowColor(
            cardView,
            context.getColorX(R.color.transparent),
            context.getColorX(R.color.transparent)
        )
    }

    /**
     * Unselected look: a white background and the color_22232F_4 shadow. The same values are used
     * for the SIM card in simCallUnSelected.
     */
    private fun unSelected(cardView: CardView, layout: ConstraintLayout) {
        layout.setBackgroundResource(R.drawable.shape_white_bg_radius_6)
        CardUtils.setCardShadowColor(
            cardView,
            context.getColorX(R.color.color_22232F_4),
            context.getColorX(R.color.transparent)
        )
    }

    /**
     * This is the only place in the class that writes Config.currentCallPattern. It runs only
     * after the presenter reports success, then shows a toast and closes the screen.
     */
    override fun setAgentTypeSuccess() {
        Config.currentCallPattern = currentPattern
        showToast("设置外呼模式成功")
        finish()
    }


    override fun getTitleName(): String {
        return "外呼模式选择"
    }


}
