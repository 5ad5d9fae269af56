/*
 * Renders CallLogBean records as call log cards. Each card shows the status, the user name, the
 * call direction icon, a full or masked phone number, the number's location, the business number
 * alias, the agent and the time. Taps are sent to onClickCallback with an action string. isAdmin
 * is read from LoginPreferences when the adapter is created, and it controls the detail button on
 * every row.
 */
package com.welverex.ykf.call.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talrator.merchant.library.LoginPreferences
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateShow
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.getPrivacyPhone
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.welverex.ykf.R
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.bean.CallRecordStatusBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.isAdminUer
import com.welverex.ykf.common.extensions.setAnswerStatusStyle
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.AdapterCallLogItemBinding

class CallLogAdapter(
    val context: Context,
    private val onClickCallback: (CallLogBean, String) -> Unit = { _, _ -> },
) : BaseRecyclerViewAdapter2<CallLogBean, AdapterCallLogItemBinding>(context) {

    // This is a val, so it is read only once, when the adapter is constructed. A login change
    // after that does not affect this adapter.
    val isAdmin = LoginPreferences.getPreferences().isAdminUer()
    var callStatusList: List<CallRecordStatusBean> = emptyList()


    override fun bindItemData(
        holder: ViewBindingHolder<AdapterCallLogItemBinding>,
        b: CallLogBean,
        position: Int,
    ) {
        holder.binding.run {

            CardUtils.setCardShadowColor(
                cardView,
                context.getColorX(R.color.color_22232F_4),
                context.getColorX(R.color.transparent)
            )

            tvCallStatus.setAnswerStatusStyle(b)


            tvUsername.text = b.truename
            imageCallModeIdentify.setImageResource(
                if (b.call_direction == "call in") {
                    R.drawable.call_in_icon
                } else {
                    R.drawable.call_out_icon
                }
            )

            // Config.show_number chooses between the full formatted number and the masked one. A
            // null callNumber becomes an empty string before either is applied.
            tvTel.text = if (Config.show_number) {
                b.callNumber.orEmpty().toPhoneStyle()
            } else {
                b.callNumber.orEmpty().getPrivacyPhone()
            }

            tvCallerLoc.text = b.callNumberPlace.orEmpty()

            // Visibility is set in both branches because rows are recycled. A row hidden for one
            // record must be shown again for the next.
            if (b.businessNumberAlias.isNullOrEmpty()){
                tvBusinessNumber.visibility = View.GONE
            }else{
                tvBusinessNumber.visibility = View.VISIBLE
                tvBusinessNumber.text = b.businessNumberAlias
            }


            // When agent_num is null, both agent fields are cleared so a recycled row does not
            // keep the previous agent.
            if (b.agent_num != null) {

                tvServicePerson.text = b.agent_name ?: ""
                tvAgentNum.text = b.agentNum
            } else {

                tvServicePerson.text = ""
                tvAgentNum.text = ""
            }

            tvSkillGroup.visibility = View.GONE

            // A null alterting_time makes the text null, which leaves the date empty.
            tvDate.text = b.alterting_time?.formatDateShow()


            // The "call" action comes from this button, while a tap on the whole card sends
            // "toDetail". The caller tells the two apart by the string.
            imageToDetail.throttleClick {
                onClickCallback(b, "call")
            }

            // isAdmin is fixed for the adapter's lifetime, so every row ends with the same
            // visibility for this button.
            if (isAdmin) {
                imageToDetail.visibility = View.GONE
            }

            root.throttleClick {
                onClickCallback(b, "toDetail")
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterCallLogItemBinding {
        return  AdapterCallLogItemBinding.inflate(inflater, parent, false)
    }
}
