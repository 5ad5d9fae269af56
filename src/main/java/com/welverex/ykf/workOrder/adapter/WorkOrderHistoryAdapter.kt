/*
 * Renders a vertical timeline of work-order history steps, where each row shows the approval
 * option, node name, assignee and end time, and hides blank fields. setSxView draws the connecting
 * lines from the row's position in the list. Each row hosts a nested RecyclerView with a
 * WorkOrderRecordAdapter that shows that step's form rows. Attachment clicks in the nested list
 * are forwarded to onAttachmentClick. customerInfo is copied into the nested adapter only during
 * bindItemData, so it must be set before rows bind or rebind.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getTimestamp
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.AdapterWorkOrderHistoryItemBinding
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean

class WorkOrderHistoryAdapter(val context: Context, val onAttachmentClick:(item: NetAttachmentBean) -> Unit ={  }) : BaseRecyclerViewAdapter2<WorkOrderHistoryBean, AdapterWorkOrderHistoryItemBinding>(context) {


    // Set from outside; visible rows pick up a new value only when they are bound again.
    var customerInfo:CustomerDetailBean? =null


    override fun bindItemData(holder: ViewBindingHolder<AdapterWorkOrderHistoryItemBinding>, b: WorkOrderHistoryBean, position: Int) {
        val binding = holder.binding

        // Line visibility depends on both position and dataSource size, so rows must rebind when
        // the list size changes.
        setSxView(holder,position)

        binding.tvApprovalOption.setText(b.approve)//审批选项(审批类型)
        if(b.approve.isNullOrBlank()){
            binding.tvApprovalOption.visibility = View.GONE
        }else{
            binding.tvApprovalOption.visibility = View.VISIBLE
        }


        if(b.activity_name.isNullOrBlank()){
            binding.tvNodeName.visibility = View.GONE
        }else {
            binding.tvNodeName.visibility = View.VISIBLE
            binding.tvNodeName.setText(b.activity_name)//审批节点名称
        }


        // The container is hidden only when both the node name and the approval option are blank;
        // either one keeps it visible.
        if(b.activity_name.isNullOrBlank() && b.approve.isNullOrBlank()){
            binding.linApprovalInfo.visibility = View.GONE
        }else{
            binding.linApprovalInfo.visibility = View.VISIBLE
        }



        // A null assignee becomes empty text, and the check below also treats whitespace-only
        // names as absent.
        binding.tvApprovalPersonName.setText(b.assignee ?:"")
        if(b.assignee.isNullOrBlank()){
            binding.tvApprovalPersonName.visibility = View.GONE
        }else{
            binding.tvApprovalPersonName.visibility = View.VISIBLE
        }


        // A null end_time passes null to setText, which clears any date left over from a recycled
        // row.
        binding.tvApprovalDate.setText(b.end_time?.let { it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") })

        // The nested adapter is created once per view holder, and recycled holders only swap in
        // new rows.
        if (holder.binding.recyclerApprovalRecord.adapter == null) {
           val recordAdapter = WorkOrderRecordAdapter(context,b.form?.rows?: listOf()){
                onAttachmentClick.invoke(it)
           }
            recordAdapter.customerInfo = customerInfo
            binding.recyclerApprovalRecord.layoutManager = WrapContentLinearLayoutManager(context)
            binding.recyclerApprovalRecord.adapter = recordAdapter
        } else {
            // The cast relies on this RecyclerView only ever receiving a WorkOrderRecordAdapter
            // from the branch above.
            val adapter = holder.binding.recyclerApprovalRecord.adapter as WorkOrderRecordAdapter
            adapter.customerInfo = customerInfo
            adapter.data = b.form?.rows?: listOf()
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * 设置竖线的显示状态
     */
    private fun setSxView(holder: ViewBindingHolder<AdapterWorkOrderHistoryItemBinding>, position: Int) {
        val binding = holder.binding
        // Example with three items: position 0 shows only the bottom line, position 1 shows both
        // lines, and position 2 shows only the top line. A single item shows neither line.
        if(dataSource.size == 1){
            binding.viewTopSx.visibility = View.GONE
            binding.viewBottomSx.visibility = View.GONE
        }else{
            //显示竖线
            if(position == 0){
                binding.viewTopSx.visibility = View.GONE
                binding.viewBottomSx.visibility = View.VISIBLE
            }else if(position == dataSource.size - 1){
                binding.viewTopSx.visibility = View.VISIBLE
                binding.viewBottomSx.visibility = View.GONE
            }else{
                binding.viewTopSx.visibility = View.VISIBLE
                binding.viewBottomSx.visibility = View.VISIBLE
            }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterWorkOrderHistoryItemBinding {
        return AdapterWorkOrderHistoryItemBinding.inflate(inflater, parent, false)
    }

}
