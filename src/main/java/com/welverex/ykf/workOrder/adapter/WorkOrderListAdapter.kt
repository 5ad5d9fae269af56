/*
 * Binds each WorkOrderBean to one list row, choosing which views show from the pageType fixed at
 * construction. bindItemData fills the text fields. It passes the priority icon to setPriority and
 * the status label and overdue icon to setOrderTimeOutStatus. Every overdue check compares the
 * parsed deadlines against currentDate, a mutable field that each bind reads. Taps on the row and
 * on the receive button both go to onClickCallback, told apart by the boolean flag.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.formatToDate
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.databinding.AdapterWorkOrderItemBinding
import com.welverex.ykf.workOrder.bean.WorkOrderBean
import java.util.Date

/**
 * 工单列表 adapter
 * @param [context] 上下文
 * @param [pageType] 页面类型（WorkOrderPageType 的 SUSPENDED、UNCLAIMED、BACKLOG、ALL 各有不同的展示方式，其余值按默认方式展示）
 * @param onClickCallback 点击回调，第二个参数为 true 表示点击的是【领单】按钮
 */
class WorkOrderListAdapter(
    val context: Context, // 上下文
    val pageType: Int, // 页面类型
    private val onClickCallback: (WorkOrderBean, isRV: Boolean) -> Unit =  { _, _ -> }
) : BaseRecyclerViewAdapter2<WorkOrderBean, AdapterWorkOrderItemBinding>(context) {

    // Set when the adapter is created. Deadlines are compared against this value, not the clock at
    // bind time, so overdue marks only move if a caller updates it and the rows are bound again.
    var currentDate: Date = Date() // 当前日期

    // Runs in the scope of holder.binding, so the bare view names are the row binding's views.
    // Visibility is set explicitly in both directions, so a row filled earlier with another item
    // keeps none of its old state.
    override fun bindItemData(
        holder: ViewBindingHolder<AdapterWorkOrderItemBinding>,
        b: WorkOrderBean,
        position: Int
    ) = holder.binding.run{

        // 【领单】按钮
        tvReceive.visibility = if (pageType != WorkOrderPageType.UNCLAIMED) View.GONE else View.VISIBLE // 页面类型为 UNCLAIMED 时才显示【领单】按钮

        // A null flow_name gives the label followed by nothing, never the text "null".
        tvOrderType.text = "工单类型：${b.flow_name ?: ""}" // 工单类型

        tvCustomerName.text = b.truename // 客户名称

        groupOrderInfo.visibility = if (pageType == WorkOrderPageType.SUSPENDED) View.GONE else View.VISIBLE // 页面类型为 SUSPENDED 时不显示工单信息

        tvOrderNo.text = b.transaction_id // 工单号

        // 审批进度（此处隐藏）
        tvApprovalProgressLabel.visibility = View.GONE
        tvApprovalProgress.visibility = View.GONE

        // Null and empty task names both become "", so the concatenation below never prints "null"
        // for the node.
        val nodeName = b.task_name?.run { if(isEmpty()) "" else this } ?: "" // 节点名称
        // Only an explicit true counts as finished; null is treated as unfinished. Finished rows
        // hide the priority icon whatever their priority is.
        if (b.is_finish == true) { // 处理状态是完成
            tvApprovalProgress.text = "已完成"
            imagePriority.visibility = View.GONE
        }else{
            // version 为 2 时只显示节点名称；否则有处理人 id 就显示“节点名称-处理人”，没有就只显示节点名称
            tvApprovalProgress.text = if (b.version == 2) {
                nodeName
            }else{
                // The literal text "${assignee}" in assignee_id is treated like a missing id.
                // Example: node "审核", assignee_id "42", assignee "A" gives "审核-A"; with
                // assignee_id "${assignee}" it gives just "审核".
                if (b.assignee_id.isNullOrEmpty() || b.assignee_id == "\${assignee}") nodeName else "${nodeName}-${b.assignee}"
            }

            // 优先级：0 紧急 1 重要
            setPriority(imagePriority, b)
        }

        // 墨客名称
        tvAgentName.text = b.create_agent_data?.name ?: ""

        // 墨客编号
        tvAgentNum.text = b.agentNum

        // 工单创建时间
        tvCreateDate.text = (b.create_time?.let {
            // create_time is turned into a timestamp and formatted. When create_time is null the
            // text is set to null, which leaves the view empty.
            it.getTimestamp().formatDateStr(
                "yyyy.MM.dd  HH:mm:ss"
            )
        })

        // 状态及超时标记
        setOrderTimeOutStatus(tvStatus, imageOvertime, b)

        // 点击事件
        root.throttleClick {
            // The listeners are set again on every bind, so each lambda captures this row's
            // current item b.
            onClickCallback.invoke(
                b,
                false
            )
        }

        tvReceive.throttleClick { // 【领单】按钮
            onClickCallback.invoke(
                b,
                true
            )
        }
    }

    // 优先级：0 紧急 1 重要
    private fun setPriority(imagePriority: ImageView, b: WorkOrderBean) {
        // Any priority other than 0 or 1, including null, hides the icon.
        when (b.priority) {
            1 -> { // 重要
                imagePriority.visibility = View.VISIBLE
                imagePriority.setImageResource(R.drawable.work_order_priority_importance)
            }
            0 -> { // 紧急
                imagePriority.visibility = View.VISIBLE
                imagePriority.setImageResource(R.drawable.work_order_priority_emergency)
            }
            else -> { // 其它
                imagePriority.visibility = View.GONE
            }
        }
    }

    // 状态及超时标记：pageType 为 SUSPENDED、UNCLAIMED 时不显示；BACKLOG、ALL 显示状态文字并按截止时间显示超时标记；
    // 其余页面类型在未完成且超时时显示【超时】
    private fun setOrderTimeOutStatus(
        tvStatus: TextView,
        imageOvertime: ImageView,
        b: WorkOrderBean,
    ) {
        // pageType is fixed for the adapter, so every row in one list takes the same branch.
        when (pageType) {
            WorkOrderPageType.SUSPENDED, WorkOrderPageType.UNCLAIMED -> { // 不显示的情况
                tvStatus.visibility = View.GONE
                imageOvertime.visibility = View.GONE
            }
            WorkOrderPageType.BACKLOG -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "进行中"

                // approvalType is compared as a string, so the number 4 stored as text is what
                // matches.
                if (b.approvalType == "4") {
                    tvStatus.setTextColor(context.getColorX(R.color.color_3F93E6)) // approvalType 为 4 时使用单独的状态文字颜色
                } else{
                    tvStatus.setTextColor(context.getColorX(R.color.color_FFAE35))
                }

                imageOvertime.visibility = View.GONE
                // A null deadline, or one formatToDate cannot parse, counts as not overdue because
                // only an explicit true passes.
                val overDue1 =
                    (b.due_date_total != null && b.due_date_total.formatToDate()?.before(
                        currentDate
                    ) == true)
                // Example: if due_date_total is still after currentDate but due_date is before it,
                // overDue2 is true and the icon shows.
                val overDue2 =
                    (b.due_date != null && b.due_date.formatToDate()?.before(currentDate) == true)
                if (overDue1 || overDue2) { // 任意一个截止时间超时了都算
                    imageOvertime.visibility = View.VISIBLE
                }
            }
            WorkOrderPageType.ALL -> {
                // 处理超时状态（任意一个截止时间超时了都算超时）
                val overDue1 =
                    (b.due_date_total != null && b.due_date_total.formatToDate()?.before(
                        currentDate
                    ) == true)
                val overDue2 =
                    (b.due_date != null && b.due_date.formatToDate()?.before(currentDate) == true)
                // Unlike the default branch, this branch shows the overdue icon even when the item
                // is finished, because is_finish is not checked here.
                imageOvertime.visibility =
                    if (overDue1 || overDue2) View.VISIBLE else View.GONE

                tvStatus.visibility = View.VISIBLE
                if (b.is_finish == true) {
                    tvStatus.text = "已完成"
                    tvStatus.setTextColor(context.getColorX(R.color.color_72C648))
                } else {
                    tvStatus.text = "进行中"
                    tvStatus.setTextColor(context.getColorX(R.color.color_FFAE35))
                }
            }
            else -> {
                // In the default page types, finished items never show a status or overdue mark,
                // even if their deadlines have passed.
                if (b.is_finish == true) { // 若处理状态完成，则： 不显示
                    tvStatus.visibility = View.GONE
                    imageOvertime.visibility = View.GONE
                } else {
                    val overDue1 =
                        (b.due_date_total != null && b.due_date_total.formatToDate()?.before(
                            currentDate
                        ) == true)
                    val overDue2 =
                        (b.due_date != null && b.due_date.formatToDate()?.before(
                            currentDate
                        ) == true)
                    if (overDue1 || overDue2) { // 任意一个截止时间超时了都算超时
                        tvStatus.visibility = View.VISIBLE
                        imageOvertime.visibility = View.VISIBLE
                        tvStatus.text = "超时"
                        tvStatus.setTextColor(context.getColorX(R.color.color_FF5941))
                    } else {
                        tvStatus.visibility = View.GONE
                        imageOvertime.visibility = View.GONE
                    }
                }
            }
        }
    }

    // attachToParent is false: the parent is passed only for layout params, and the list attaches
    // the row view itself.
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterWorkOrderItemBinding = AdapterWorkOrderItemBinding.inflate(inflater, parent, false)

}
