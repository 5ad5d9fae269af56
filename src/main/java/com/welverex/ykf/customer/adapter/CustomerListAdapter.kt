/*
 * Binds customer records into shadowed cards in a RecyclerView and passes a tapped card's bean to
 * the onClickCallback given at construction. pageType decides what the owner and source lines
 * show. The value "all" fills in the owner and shows the agent number as the source. Any other
 * value shows only the bean's own source label.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.databinding.AdapterCustomerListItemBinding

class CustomerListAdapter(
    val context: Context,
    private val pageType: String, //all：所有客户列表
    private val onClickCallback: (CustomerBean) -> Unit = {},
) : BaseRecyclerViewAdapter2<CustomerBean, AdapterCustomerListItemBinding>(context) {
    // With pageType "all", the owner falls back from agent_name to agent_num and then to an empty
    // string. A non-blank agent_num such as A12 shows in the source field as 「A12」, while a null
    // or blank one leaves the field empty.
    override fun bindItemData(holder: ViewBindingHolder<AdapterCustomerListItemBinding>, b: CustomerBean, position: Int) {
        holder?.binding?.apply {
            //设置阴影
            CardUtils.setCardShadowColor(cardView, context.getColorX(R.color.color_22232F_4), context.getColorX(R.color.transparent))
            tvCustomerName.text = b.truename
            tvNickname.text = b.nickname
            tvCustomerIdentify.text = b.level_name
            //所有客户列表展示所属人和来源，其他列表只展示来源
            if (this@CustomerListAdapter.pageType == "all") {
                //所属人
                tvAgentName.text = b.agent_name ?: b.agent_num ?: ""
                //来源
                tvCustomerSource.text = if (b.agent_num.isNullOrBlank()) "" else "「${b.agent_num}」"
            } else {
                //来源
                tvCustomerSource.text = b.getSourceLabel()
            }

            // Each bind attaches a handler that captures this row's bean, so a recycled row
            // reports the customer it currently shows.
            root.throttleClick {
                onClickCallback(b)
            }
        }

    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterCustomerListItemBinding {
        // attachToParent is false because RecyclerView adds item views to the parent itself.
        val binding = AdapterCustomerListItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
