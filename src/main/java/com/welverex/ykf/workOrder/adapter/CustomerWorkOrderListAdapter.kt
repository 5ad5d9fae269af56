/*
 * Renders each work-order bean as a list row. It sets the status label and color from is_finish,
 * builds a progress string from task name and assignee, and picks a priority icon. It also fills
 * the type, number, creator and creation time. getViewBinding inflates the row layout without
 * attaching it to the parent, and bindItemData fills it. A tap on the row hands its bean to the
 * callback given at construction.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.databinding.AdapterWorkOrderListItemBinding
import com.welverex.ykf.workOrder.bean.WorkOrderBean

class CustomerWorkOrderListAdapter(
    val context: Context,
    private val onClickCallback: (WorkOrderBean) -> Unit = {},
) : BaseRecyclerViewAdapter2<WorkOrderBean, AdapterWorkOrderListItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterWorkOrderListItemBinding>, b: WorkOrderBean, position: Int) {
        val binding = holder.binding

        // Both approval views are hidden on every bind, before either status branch writes text
        // into the progress view.
        binding.tvApprovalProgressLabel.visibility = View.GONE
        binding.tvApprovalProgress.visibility = View.GONE

        //进行中、完成
        if (b.is_finish == true) {
            binding.tvStatus.text = "已完成"
            binding.tvStatus.setTextColor(context.getColorX(R.color.color_72C648))
            binding.tvApprovalProgress.text = "已完成"
        } else {
            binding.tvStatus.text = "进行中"
            binding.tvStatus.setTextColor(context.getColorX(R.color.color_FFAE35))
            // The task name gets a trailing dash only when it is present. For example, "Audit"
            // with assignee "u1" gives "Audit-u1", a blank task with "u1" gives "u1", and "Audit"
            // with no assignee gives "Audit-".
            val prefixTaskName = if (b.task_name.isNullOrEmpty()) {
                ""
            } else {
                "${b.task_name}-"
            }
            if (!b.assignee.isNullOrEmpty()) {
                binding.tvApprovalProgress.text = "$prefixTaskName${b.assignee}"
            } else {
                binding.tvApprovalProgress.text = prefixTaskName
            }
        }

        //优先级，0紧急，1重要
        val imagePriority = binding.imagePriority
        setPriority(imagePriority, b)

        binding.tvOrderType.text = "工单类型：${b.flow_name}"

        //工单编号，申请人，日期
        binding.tvOrderNo.text = b.transaction_id
        binding.tvPersonName.text = b.creator
        binding.tvAgentNum.text = "「${b.creator_num}」"
        // A null create_time leaves the text null, so a recycled row shows no date instead of the
        // previous item's date.
        binding.tvDate.text = b.create_time?.getTimestamp()?.formatDateStr("yyyy.MM.dd  HH:mm:ss")

        // The listener is replaced on each bind, so a recycled row always reports the bean it
        // currently shows.
        binding.root.throttleClick {
            onClickCallback(b)
        }
    }

    /**
     * 设置优先级
     */
    private fun setPriority(imagePriority: ImageView, b: WorkOrderBean) {
        when(b.priority) { //0紧急，1重要
            0 -> {
                imagePriority.visibility = View.VISIBLE
                imagePriority.setImageResource(R.drawable.work_order_priority_emergency)
            }
            1 -> {
                imagePriority.visibility = View.VISIBLE
                imagePriority.setImageResource(R.drawable.work_order_priority_importance)
            }
            else -> {
                imagePriority.visibility = View.GONE
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterWorkOrderListItemBinding {
        return AdapterWorkOrderListItemBinding.inflate(inflater,parent,false)
    }
}
