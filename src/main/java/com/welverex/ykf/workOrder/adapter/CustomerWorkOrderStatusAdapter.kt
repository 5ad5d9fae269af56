/*
 * Lists work-order status options as single text rows and highlights the selected one in a second
 * color. The selection is an index held by the adapter that starts at the first row. A tap moves
 * the index, redraws every row so only the new one is highlighted, and then passes the tapped bean
 * to the callback.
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
import com.welverex.ykf.workOrder.bean.WorkOrderStatusBean

class CustomerWorkOrderStatusAdapter(
    val context: Context,
    private val onClickCallback: (WorkOrderStatusBean) -> Unit = {},
) : BaseRecyclerViewAdapter2<WorkOrderStatusBean, AdapterPopupSingleTextItemBinding>(context) {

    // This is the index of the highlighted row and is compared with the bound position. It is
    // private, so only a tap can change it.
    private var selectPos = 0 //默认第一个

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterPopupSingleTextItemBinding>,
        b: WorkOrderStatusBean,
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
            // The whole list is redrawn, not just two rows, so the previously highlighted row
            // returns to the normal color before the callback runs.
            selectPos = pos
            notifyDataSetChanged()
            onClickCallback(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterPopupSingleTextItemBinding {
        return AdapterPopupSingleTextItemBinding.inflate(inflater,parent,false)
    }
}
