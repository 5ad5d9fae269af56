/*
 * Shows a single-selection list of tenants. Each row gets the tenant name and "agent@account"
 * text, plus a highlighted or plain style depending on whether its position equals selectPos. A
 * click asks for the old row to be rebound, records the new position, highlights the clicked row
 * at once and reports the tenant with true to the callback.
 */
package com.welverex.ykf.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.ChoiceCompanyItemBinding
import com.welverex.ykf.login.bean.TenantBean

/**
 * 选择公司
 */
class ChoiceCompanyAdapter(val context: Context,private val onClickCallback: (TenantBean, Boolean) -> Unit = {_,_->}) :
    BaseRecyclerViewAdapter2<TenantBean, ChoiceCompanyItemBinding>(context) {

    // -1 means no row is selected, so every row binds unselected.
    var selectPos=-1
    private var selectLin: LinearLayout?=null

    override fun bindItemData(
        holder: ViewBindingHolder<ChoiceCompanyItemBinding>,
        b: TenantBean,
        position: Int
    ) {
        holder.binding.apply {
            tvCompanyName.text=b.tenant_name
            // For agent_num 8001 and tenant_account abc, this shows "8001@abc".
            tvAccount.text="${b.agent_num}@${b.tenant_account}"
            if(position==selectPos) {
                selected(cardView,linContainer)
            }else{
                unSelected(cardView,linContainer)
            }

            // The listener captures the position and bean of this bind and is replaced each time
            // the row is rebound.
            root.throttleClick {
                // The old position must be passed before selectPos changes. The rebind it triggers
                // then sees the new selectPos and draws the old row unselected.
                notifyItemChanged(selectPos)
                selectPos=position
                // The clicked row is restyled directly instead of waiting for a rebind.
                selected(cardView,linContainer)
                onClickCallback.invoke(b,true)
            }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ChoiceCompanyItemBinding {
        return ChoiceCompanyItemBinding.inflate(inflater,parent,false)
    }

    // The selected style uses the stroked background and makes both shadow colors transparent.
    private fun selected(cardView: CardView,lin:LinearLayout){
        lin.setBackgroundResource(R.drawable.shape_storke_3f93e6_10_bg_radius_6)
        CardUtils.setCardShadowColor(cardView, context.getColorX(R.color.transparent), context.getColorX(R.color.transparent))
    }

    // The unselected style uses a plain white background and a tinted shadow.
    private fun unSelected(cardView: CardView,lin:LinearLayout){
        lin.setBackgroundResource(R.drawable.shape_white_bg_radius_6)
        CardUtils.setCardShadowColor(cardView, context.getColorX(R.color.color_22232F_4), context.getColorX(R.color.transparent))
    }
}
