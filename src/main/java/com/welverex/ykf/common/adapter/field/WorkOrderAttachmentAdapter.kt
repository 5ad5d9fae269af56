/*
 * Lists the attachments of one work order, or a single placeholder row when there are none.
 * getItemCount and getItemViewType both check whether data is empty, and onCreateViewHolder picks
 * the layout from that type. Tapping an attachment's name or its clear icon calls the constructor
 * callback. The callback gets the work order, the attachment, its position, and a flag that is
 * true only for the clear icon.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.databinding.LayoutAttachmentItemBinding
import com.welverex.ykf.databinding.LayoutNoAttachmentBinding
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean

class WorkOrderAttachmentAdapter(
    private val currentWorkOrder: WorkOrderFieldBean,
    val data: MutableList<AttachmentBean>,
    private val onClickCallback: (fieldBean: WorkOrderFieldBean, bean: AttachmentBean, position: Int, isClearClick: Boolean) -> Unit =
        { _, _, _, _ -> }) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type codes compared in onCreateViewHolder. Any value other than noAttachmentView gets
    // an attachment row.
    private val noAttachmentView = 0x01
    private val normalView = 0x02

    // Holds the first parent passed to onCreateViewHolder, for the clear icon's handler to use.
    private var parentView: ViewGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (parentView == null) {
            parentView = parent
        }
        return if (viewType == noAttachmentView) {
            NoAttachmentViewHolder(
                LayoutNoAttachmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            AttachmentViewHolder(
                LayoutAttachmentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AttachmentViewHolder -> {
                val binding = holder.binding
                // Only attachment rows are bound. The placeholder exists only when data is empty,
                // so data[position] is never read from an empty list.
                val bean = data[position]
                binding.tvAttachmentName.text = bean.displayName
                binding.tvAttachmentName.throttleClick {
                    binding.tvAttachmentName.reqFocus()
                    // The position is the one captured at bind time, so it matches data only if
                    // the list is rebound after each change.
                    onClickCallback(currentWorkOrder, bean, position, false)
                }
                binding.imageClear.throttleClick {
                    parentView?.reqFocus()
                    onClickCallback(currentWorkOrder, bean, position, true)
                }
            }
        }
    }

    private fun View.reqFocus(){
    }

    override fun getItemCount(): Int {
        // Examples: an empty list gives 1 placeholder row, and three attachments give 3 rows.
        return if (data.isEmpty()) 1 else data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, because the list is either one placeholder or all
        // attachments.
        return if (data.isEmpty()) noAttachmentView else normalView
    }

    private class AttachmentViewHolder(val binding: LayoutAttachmentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NoAttachmentViewHolder(val binding: LayoutNoAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
