/*
 * Lets the user choose whether outbound calls use a single display number or a number pool, then
 * confirms that choice through the presenter. initView reads the saved mode and names from Config,
 * marks one card selected, and calls setBottomBtn, which shows buttons based on currentType and
 * whether the matching label has text. initData asks the presenter for both lists, and the success
 * callbacks hide labels whose saved value is no longer offered, then refresh the buttons. The
 * choose and change buttons open a picker with request code 10012, and a RESULT_OK return closes
 * this screen. A successful set call stores the mode in Config.explicitNumberType (1 or 2) and
 * finishes.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.ActivityCallOutTypeBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.ivew.ICallOutTypeView
import com.welverex.ykf.me.presenter.CallOutTypePresenter

class CallOutTypeActivity :
    BaseWelverexActivity<ActivityCallOutTypeBinding, ICallOutTypeView, CallOutTypePresenter>(),
    ICallOutTypeView {
    private val loginPreferences by lazy { LoginPreferences.getPreferences() }

    /**
     * Records which card is selected and therefore which picker and which presenter call the
     * buttons use.
     */
    private enum class CallOutType {
        serviceNumber,
        numberPool
    }

    /**
     * Null only until initView assigns it, but the click handlers and setBottomBtn still treat
     * null as its own state.
     */
    private var currentType: CallOutType? = null
    override fun getTitleName(): String {
        return "外呼类型选择"
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    /**
     * Both cards are reset first so that exactly one ends up selected. Any explicitNumberType
     * other than 2, including an unset value, selects the service-number card.
     */
    override fun initView() {
        unSelected(binding.cardViewExternalDisplayNumber, binding.linExternalDisplayNumber)
        unSelected(binding.cardViewNumberPool, binding.linNumberPool)
        if (Config.explicitNumberType == 2) {
            selected(binding.cardViewNumberPool, binding.linNumberPool)
            currentType = CallOutType.numberPool
        } else {
            selected(binding.cardViewExternalDisplayNumber, binding.linExternalDisplayNumber)
            currentType = CallOutType.serviceNumber
        }
        // An empty saved value hides the label. setBottomBtn reads the label text, so an empty
        // label leads to the single choose button instead of the change and confirm pair.
        if (Config.serviceNumber.isNotEmpty()) {
            binding.tvExternalDisplayNumber.text = Config.serviceNumber
        } else {
            binding.tvExternalDisplayNumber.text = ""
            binding.tvExternalDisplayNumber.visibility = View.GONE
        }
        if (Config.numberPoolName.isNotEmpty()) {
            binding.tvNumberPool.text = Config.numberPoolName
        } else {
            binding.tvNumberPool.text = ""
            binding.tvNumberPool.visibility = View.GONE
        }
        // Must run after the labels are filled, because it decides the buttons from their text.
        setBottomBtn()
    }

    override fun setListener() {
        binding.linExternalDisplayNumber.throttleClick {
            // Acts only when switching cards; clicking the card that is already selected changes
            // nothing.
            if (currentType == CallOutType.numberPool || currentType == null) {
                currentType = CallOutType.serviceNumber
                selected(binding.cardViewExternalDisplayNumber, binding.linExternalDisplayNumber)
                unSelected(binding.cardViewNumberPool, binding.linNumberPool)
                setBottomBtn()
            }
        }
        binding.linNumberPool.throttleClick {
            if (currentType == CallOutType.serviceNumber || currentType == null) {
                currentType = CallOutType.numberPool
                unSelected(binding.cardViewExternalDisplayNumber, binding.linExternalDisplayNumber)
                selected(binding.cardViewNumberPool, binding.linNumberPool)
                setBottomBtn()
            }
        }
        // Opens the picker for the current type. Any type other than serviceNumber, including
        // null, opens the number-pool picker.
        binding.tvLeft.throttleClick {
            if (currentType == CallOutType.serviceNumber) {
                startActivityForResult(
                    Intent(
                        this@CallOutTypeActivity, ChoiceCallServiceNumberActivity::class.java,
                    ), 10012
                )
            } else {
                startActivityForResult(
                    Intent(
                        this@CallOutTypeActivity,
                        ChoiceCallNumberPoolActivity::class.java
                    ), 10012
                )
            }

        }
        // The single choose button uses the same routing and request code as the change button.
        binding.tvSingle.throttleClick {
            if (currentType == CallOutType.serviceNumber) {
                startActivityForResult(
                    Intent(
                        this@CallOutTypeActivity, ChoiceCallServiceNumberActivity::class.java,
                    ), 10012
                )
            } else {
                startActivityForResult(
                    Intent(
                        this@CallOutTypeActivity,
                        ChoiceCallNumberPoolActivity::class.java
                    ), 10012
                )
            }
        }
        // Sends the value stored in Config rather than the label text. When that value is empty,
        // the click does nothing.
        binding.tvBottomRight.throttleClick {
            if (currentType == CallOutType.serviceNumber) {
                if (Config.serviceNumber.isNotEmpty()) {
                    mPresenter.setExplicitNumber(Config.serviceNumber)
                }
            } else {
                if (Config.numberPoolId.isNotEmpty()) {
                    mPresenter.setAgentNumberPool(Config.numberPoolId)
                }
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallOutTypeBinding {
        return ActivityCallOutTypeBinding.inflate(inflater)
    }

    override fun createPresenter(): CallOutTypePresenter {
        return CallOutTypePresenter()
    }

    /**
     * Starts both requests. Each success callback refreshes the buttons only for its own type, so
     * the order in which they return does not matter.
     */
    override fun initData() {
        mPresenter.getExplicitnumber()
        mPresenter.getAgentNumberPool()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from either picker closes this screen; a cancelled pick leaves
        // it open.
        if (requestCode == 10012 && resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * The selected card gets the stroked background, and both shadow colors are transparent, so it
     * shows no shadow. unSelected uses the white background with a coloured shadow start instead.
     */
    private fun selected(cardView: CardView, lin: LinearLayout) {
        lin.setBackgroundResource(R.drawable.shape_storke_3f93e6_10_bg_radius_6)
        val shadowStartColor = context.getColorX(R.color.transparent)
        val shadowEndColor = context.getColorX(R.color.transparent)
        CardUtils.setCardShadowColor(cardView, shadowStartColor, shadowEndColor)
    }

    private fun unSelected(cardView: CardView, lin: LinearLayout) {
        lin.setBackgroundResource(R.drawable.shape_white_bg_radius_6)
        val shadowStartColor = context.getColorX(R.color.color_22232F_4)
        val shadowEndColor = context.getColorX(R.color.transparent)
        CardUtils.setCardShadowColor(cardView, shadowStartColor, shadowEndColor)
    }

    /**
     * Chooses one of two button layouts. If the current label has non-blank text, the change and
     * confirm pair shows with shadowLayout. Otherwise only the single choose button shows. For
     * example, serviceNumber with a label of "  " trims to empty and shows "选择外显号码". A null type
     * hides every button.
     */
    private fun setBottomBtn() {
        when (currentType) {
            CallOutType.serviceNumber -> {
                if (binding.tvExternalDisplayNumber.text.toString().trim().isNotEmpty()) {
                    binding.tvLeft.text = "更改外显号码"
                    binding.tvBottomRight.text = "确认选择"
                    binding.tvLeft.visibility = View.VISIBLE
                    binding.tvBottomRight.visibility = View.VISIBLE
                    binding.shadowLayout.visibility = View.VISIBLE
                    binding.tvSingle.visibility = View.GONE
                } else {
                    binding.tvSingle.text = "选择外显号码"
                    binding.tvSingle.visibility = View.VISIBLE
                    binding.shadowLayout.visibility = View.GONE
                    binding.tvLeft.visibility = View.GONE
                    binding.tvBottomRight.visibility = View.GONE
                }
            }

            CallOutType.numberPool -> {
                if (binding.tvNumberPool.text.toString().trim().isNotEmpty()) {
                    binding.tvLeft.text = "更改号码池"
                    binding.tvBottomRight.text = "确认选择"
                    binding.tvLeft.visibility = View.VISIBLE
                    binding.tvBottomRight.visibility = View.VISIBLE
                    binding.shadowLayout.visibility = View.VISIBLE
                    binding.tvSingle.visibility = View.GONE
                } else {
                    binding.tvSingle.text = "选择号码池"
                    binding.tvSingle.visibility = View.VISIBLE
                    binding.shadowLayout.visibility = View.GONE
                    binding.tvLeft.visibility = View.GONE
                    binding.tvBottomRight.visibility = View.GONE
                }
            }

            else -> {
                binding.tvLeft.visibility = View.GONE
                binding.tvBottomRight.visibility = View.GONE
                binding.tvSingle.visibility = View.GONE
                binding.shadowLayout.visibility = View.GONE
            }
        }
    }

    /**
     * If the saved number is not in the returned list, including an empty list, the label is
     * cleared and hidden while Config.serviceNumber itself stays unchanged.
     */
    override fun getExplicitNumberSuccess(l: List<ServiceNumberBean>) {
        if (Config.serviceNumber.isNotEmpty()) {
            val find = l.find { it.explicitNumber == Config.serviceNumber }
            if (find == null) {
                binding.tvExternalDisplayNumber.text = ""
                binding.tvExternalDisplayNumber.visibility = View.GONE
            }
        }
        if (currentType == CallOutType.serviceNumber) {
            setBottomBtn()
        }
    }

    override fun setExplicitNumberSuccess() {
        // 1 marks service-number mode; initView treats every value except 2 the same way.
        Config.explicitNumberType = 1
        finish()
    }

    /**
     * Matches the saved pool by id rather than by name. A missing id clears and hides the name
     * label without changing Config.
     */
    override fun getAgentNumberPoolSuccess(l: List<NumberPoolBean>) {
        if (Config.numberPoolId.isNotEmpty()) {
            val find = l.find { it.id == Config.numberPoolId }
            if (find == null) {
                binding.tvNumberPool.text = ""
                binding.tvNumberPool.visibility = View.GONE
            }
        }
        if (currentType == CallOutType.numberPool) {
            setBottomBtn()
        }
    }

    override fun setAgentNumberPoolSuccess() {
        // 2 is the value initView checks to preselect the number-pool card the next time this
        // screen opens.
        Config.explicitNumberType = 2
        finish()
    }
}
