/*
 * Shows a read-only list of work-order record items in a RecyclerView and picks one of three row
 * layouts for each item based on its kind. getItemViewType maps each item's kind through
 * WorkOrderRecordViewType, and onCreateViewHolder inflates an attachment row for type 2, a nested
 * multi-level list for type 3, and a single-text row for anything else. onBindViewHolder routes
 * each row by its holder class. Attachment rows convert the item's raw value into attachment beans
 * once and store the result on the item. Multi-level rows get a new nested adapter, and text rows
 * join or mask the value. The masking step reads customerInfo at bind time, so changing it only
 * affects rows bound afterwards.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.common.adapter.field.AttachmentShowAdapter
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.WorkOrderRecordViewType
import com.welverex.ykf.common.extensions.toNetAttachmentBean
import com.welverex.ykf.common.extensions.toPrivatePhone
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.LayoutAddAttachmentTypeItemBinding
import com.welverex.ykf.databinding.LayoutMultiLevelRecyclerItemBinding
import com.welverex.ykf.databinding.LayoutSingeTextShowTypeItemBinding
import com.welverex.ykf.workOrder.bean.WorkOrderOptionItemBean

/**
 * data is read directly by getItemCount and onBindViewHolder. onAttachmentClick defaults to a
 * no-op and is handed to every AttachmentShowAdapter this class creates.
 */
class WorkOrderRecordAdapter(
    val context:Context,
    var data:List<WorkOrderOptionItemBean>,
    private val onAttachmentClick:(NetAttachmentBean)->Unit={}
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Passed to toPrivatePhone whenever Config.show_number is false. It stays null until a caller
    // assigns it.
    var customerInfo: CustomerDetailBean?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            2->{
                val binding=LayoutAddAttachmentTypeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                AttachmentShowViewHolder(binding)
            }
            3->{
                val binding=LayoutMultiLevelRecyclerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                MultiLevelViewHolder(binding)
            }
            else->{
                val binding=LayoutSingeTextShowTypeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                SingleTextShowViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null kind is treated as 0 before it is mapped to a view type.
        return WorkOrderRecordViewType.getViewTypeByKind(data[position].kind?:0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean=data[position]
        // The row is told apart by holder class rather than view type, so the holder classes must
        // stay distinct.
        if(holder is MultiLevelViewHolder){
            setMultiLevelHolder(holder,bean,position)
        }else if(holder is AttachmentShowViewHolder){
            setAttachmentHolder(holder,bean,position)
        }else if(holder is SingleTextShowViewHolder){
            val binding=holder.binding
            binding.tvTitle.text=bean.title
            // An empty list shows "无" and the return exits onBindViewHolder early, because let is
            // inline.
            bean.`val`?.let {
                if(it is List<*> &&it.isEmpty()) {
                    binding.tvContent.text = "无"
                    return
                }
                // Only lists whose first element is a String are joined. Elements are separated by
                // "/", except for kind 4, which uses ">". For example, ["A","B","C"] gives
                // "A/B/C", or "A>B>C" for kind 4. When Config.show_number is false, each element
                // is masked on its own.
                if(it is List<*> &&it[0] is String){
                    val sb=StringBuilder()
                    for(i in 0 until it.size){
                        if(i>0){
                            if(bean.kind!=4)
                                sb.append("/")
                            else
                                sb.append(">")
                        }
                            if(Config.show_number)
                            sb.append(it[i])
                        else
                            sb.append(it[i].toString().toPrivatePhone(customerInfo))
                    }
                    binding.tvContent.text=sb.toString()
                }else{
                    // Any other value, such as a number, a string or a non-string list, is shown
                    // through toString. A blank result falls back to "无".
                    val showText=it.toString()
                    if(showText.isBlank())
                        binding.tvContent.text="无"
                    else{
                        if(Config.show_number){
                            binding.tvContent.text=showText
                        }else
                            binding.tvContent.text=showText.toPrivatePhone(customerInfo)
                    }
                }
            }?:let{
                // A null value also shows "无".
                binding.tvContent.text="无"
            }
        }

    }

    private fun setMultiLevelHolder(holder: MultiLevelViewHolder, b: WorkOrderOptionItemBean, position: Int) {
        val binding = holder.binding
        binding.tvTitle.text = b.title
        // Nested scrolling is turned off so the inner list does not scroll separately inside the
        // outer one.
        binding.recyclerView.isNestedScrollingEnabled=false
        // Both branches build a new MultiLevelResultAdapter on every bind. The layout manager is
        // set only the first time, while the RecyclerView still has no adapter.
        if(binding.recyclerView.adapter == null) {
            val adapter = MultiLevelResultAdapter(context)
            adapter.insertData(b.multiLevelResult?: emptyList())
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }else{
            val adapter = MultiLevelResultAdapter(context)
            adapter.insertData(b.multiLevelResult?: emptyList())
            binding.recyclerView.adapter = adapter
        }
    }
    private fun setAttachmentHolder(holder: AttachmentShowViewHolder, b: WorkOrderOptionItemBean, position: Int) {
        val binding=holder.binding
        // The upload control is hidden because this row only displays attachments.
        binding.tvUpload.visibility=View.GONE
        binding.tvTitle.text=b.title?:""
        // The conversion result is stored on the item so later binds reuse the same list. If the
        // conversion returns null, it is tried again on the next bind.
        if(b.attachmentList==null){
            b.attachmentList=b.`val`?.toNetAttachmentBean()?.toMutableList()
        }
        val attachmentList=b.attachmentList?: listOf()
        // A recycled holder keeps its adapter, which gets the new list and a full refresh. The
        // cast relies on the first branch having installed an AttachmentShowAdapter earlier.
        if(binding.recyclerAttachment.adapter==null){
            val adapter= AttachmentShowAdapter(attachmentList,onAttachmentClick)
            binding.recyclerAttachment.layoutManager= WrapContentLinearLayoutManager(context)
            binding.recyclerAttachment.adapter=adapter
        }else{
            val adapter=(binding.recyclerAttachment.adapter as AttachmentShowAdapter)
            adapter.data = attachmentList
            adapter.notifyDataSetChanged()
        }
    }


    // Each holder only carries its view binding for the bind methods to fill.
    private class SingleTextShowViewHolder(val binding: LayoutSingeTextShowTypeItemBinding): RecyclerView.ViewHolder(binding.root)
    private class AttachmentShowViewHolder(val binding: LayoutAddAttachmentTypeItemBinding): RecyclerView.ViewHolder(binding.root)
    private class MultiLevelViewHolder(val binding: LayoutMultiLevelRecyclerItemBinding): RecyclerView.ViewHolder(binding.root)
}
