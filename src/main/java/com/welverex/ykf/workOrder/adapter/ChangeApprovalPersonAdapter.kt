/*
 * Lists the agents a work order can be handed over to, with each agent's name and a check icon,
 * and passes the tapped AgentBean to onAgentClick. currentAgent is fixed when the adapter is built
 * and decides which rows show the icon. Tapping a row does not change any icon here.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.databinding.AdapterChooseApprovalPersonBinding

/**
 * 转办坐席列表
 */
class ChangeApprovalPersonAdapter(
    val context: Context,
    private val currentAgent: AgentBean?,
    private val onAgentClick: (AgentBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<AgentBean, AdapterChooseApprovalPersonBinding>(context) {


    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterChooseApprovalPersonBinding {
        return AdapterChooseApprovalPersonBinding.inflate(inflater, parent, false)
    }

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterChooseApprovalPersonBinding>,
        b: AgentBean,
        position: Int
    ) {
        holder.binding.apply {

            tvPersonName.text = b.agent_name
            //如果当前处理人是智能体，并且转办坐席也是智能体，那么默认勾选
            if (currentAgent?.isAutoAgent == true && b.isAutoAgent) {
                // Both are auto agents, so the row is checked even when the ids differ. This means
                // several auto-agent rows can show the icon at once.
                imageChoiceIcon.visibility = View.VISIBLE
            } else if (currentAgent?.id != b.id) {
                // With no currentAgent, its id reads as null, so a row is unchecked unless its own
                // id is null too.
                imageChoiceIcon.visibility = View.GONE
            } else {
                // The row has the same id as the current handler, so it shows as checked. Every
                // branch sets the visibility, so a reused row never keeps the previous item's
                // icon.
                imageChoiceIcon.visibility = View.VISIBLE
            }

            root.throttleClick {
                onAgentClick.invoke(b)
            }
        }
    }
}
