/*
 * Renders contact-plan cards that show the customer name, the summary and the formatted start
 * time. One callback serves two tap targets. The customer-detail view passes true as gotoCustomer
 * and the card root passes false, and the caller uses that flag to decide where to go.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateShow
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.databinding.AdapterContactPlanItemBinding

class ContactPlanAdapter(
    val context: Context,
    private val onClickCallback: (PlanBean, gotoCustomer: Boolean) -> Unit = { _, _ ->  }
) : BaseRecyclerViewAdapter2<PlanBean, AdapterContactPlanItemBinding>(context) {
    override fun bindItemData(holder: ViewBindingHolder<AdapterContactPlanItemBinding>, b: PlanBean, position: Int) {
        val binding = holder.binding
        // The card's shadow colors are set again on every bind, so recycled cards look the same as
        // new ones.
        CardUtils.setCardShadowColor(binding.cardView,
            context.getColorX(R.color.color_22232F_4), context.getColorX(R.color.transparent))
        binding.tvName.text = b.truename
        binding.tvContactContent.text = b.summary
        // A null start_at passes null to the view, and a TextView shows null text as empty.
        binding.tvDate.text = b.start_at?.formatDateShow()
        // A tap on the customer-detail view reports true. The root listener below reports false
        // for the card itself.
        binding.tvCustomerDetail.throttleClick {
            onClickCallback.invoke(b, true)
        }
        binding.root.throttleClick {
            onClickCallback.invoke(b, false)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterContactPlanItemBinding {
        return AdapterContactPlanItemBinding.inflate(inflater, parent, false)
    }
}
