/*
 * Lists work-flow types as single text rows and keeps one row highlighted by index, starting with
 * the first. A tap stores the tapped position, redraws all rows and passes the bean to the
 * callback. Code outside the adapter can also write the index.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.databinding.AdapterPopupSingleTextItemBinding
import com.welverex.ykf.workOrder.bean.WorkFlowBean

class CustomerWorkOrderTypeAdapter(
    val context: Context,
    private val onClickCallback: (WorkFlowBean) -> Unit = {},
) : BaseRecyclerViewAdapter2<WorkFlowBean, AdapterPopupSingleTextItemBinding>(context) {

    // This index is public and mutable. A value set from outside only changes colors once the rows
    // are bound again, and a value outside the list highlights no row.
    var selectPos = 0

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterPopupSingleTextItemBinding>,
        b: WorkFlowBean,
        pos: Int
    ) {
        val binding = holder.binding

        binding.tvContent.text = b.name

        if (pos == selectPos) {
            binding.tvContent.setTextColor(context.getColorX(R.color.color_3F93E6))
        } else {
            binding.tvContent.setTextColor(context.getColorX(R.color.color_22232F))
        }

        binding.root.throttleClick {
            // The position is captured at bind time, and notifyDataSetChanged rebinds every row so
            // that exactly one row carries the highlight color.
            selectPos = pos
            notifyDataSetChanged()
            onClickCallback(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterPopupSingleTextItemBinding {
        return AdapterPopupSingleTextItemBinding.inflate(inflater,parent,false)
    }
}
