/*
 * Shows one row per contact-history record: a type label, the agent name, the agent number in
 * brackets and the formatted creation time. A tap hands that record to the callback passed in.
 * Rows are built from AdapterContactHistoryItemBinding and filled by bindItemData, which gets the
 * label from getTypeStr.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.customer.bean.ContactHistoryBean
import com.welverex.ykf.databinding.AdapterContactHistoryItemBinding

class ContactHistoryAdapter(
    val context: Context,
    private val onClickCallback: (ContactHistoryBean) -> Unit = { }
) : BaseRecyclerViewAdapter2<ContactHistoryBean, AdapterContactHistoryItemBinding>(context) {
    override fun bindItemData(holder: ViewBindingHolder<AdapterContactHistoryItemBinding>, b: ContactHistoryBean, position: Int) {
        val binding = holder.binding
        binding.tvOrderType.text = getTypeStr(b)
        binding.tvAgentName.text = b.agent_name
        binding.tvAgentNum.text = "「${b.agent_num}」"
        // A null created_at makes the elvis return an empty string, so the view never shows
        // "null". The date and the time are separated by two spaces.
        binding.tvDate.text = (b.created_at?.getTimestamp()?.formatDateStr("yyyy.MM.dd  HH:mm:ss")) ?: ""
        binding.root.throttleClick {
            onClickCallback.invoke(b)
        }
    }

    // Maps kind to a Chinese label: 0 is contact plan, 1 is work order, 4 is inbound call and 5 is
    // outbound call. Any other value, including 2, 3 or null, gives an empty label.
    private fun getTypeStr(b: ContactHistoryBean) = when (b?.kind) {
        0 -> "联系计划"
        1 -> "工单"
        4 -> "呼入"
        5 -> "呼出"
        else -> ""
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterContactHistoryItemBinding {
        return AdapterContactHistoryItemBinding.inflate(inflater, parent, false)
    }
}
