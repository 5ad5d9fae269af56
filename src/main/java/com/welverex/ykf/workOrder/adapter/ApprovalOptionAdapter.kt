/*
 * Fills one list row per BranchBean with its name and passes the tapped BranchBean to the
 * onItemClick callback given by the caller. The base adapter gets each row layout from
 * getViewBinding and fills it in bindItemData. The default callback is empty, so taps do nothing
 * unless a handler is supplied.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.databinding.AdapterApprovalOptionItemBinding
import com.welverex.ykf.workOrder.bean.BranchBean

/**
 * 选择审批意见
 */
class ApprovalOptionAdapter(
    val context: Context,
    private val onItemClick: (BranchBean) -> Unit = {},
) : BaseRecyclerViewAdapter2<BranchBean, AdapterApprovalOptionItemBinding>(context) {


    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterApprovalOptionItemBinding {
        // Passing false leaves it to the list to attach the row, while the parent still supplies
        // the layout params.
        return AdapterApprovalOptionItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterApprovalOptionItemBinding>,
        b: BranchBean,
        position: Int
    ) {
        holder.binding.apply {

            tvOptionName.text = b.name

            // The lambda captures the b bound in this call, so the callback receives the bean this
            // row shows.
            root.throttleClick {
                onItemClick.invoke(b)
            }
        }
    }
}
