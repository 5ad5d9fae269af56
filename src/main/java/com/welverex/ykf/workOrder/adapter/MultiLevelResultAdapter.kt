/*
 * Binds each WorkOrderOptionItemBean as a row with a title and a content value, using
 * BaseRecyclerViewAdapter2 for list handling and AdapterMultiLevelResultItemBinding for the row
 * view.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welverex.ykf.databinding.AdapterMultiLevelResultItemBinding
import com.welverex.ykf.workOrder.bean.WorkOrderOptionItemBean

class MultiLevelResultAdapter(val context: Context) : BaseRecyclerViewAdapter2<WorkOrderOptionItemBean, AdapterMultiLevelResultItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterMultiLevelResultItemBinding>, b: WorkOrderOptionItemBean, position: Int) {
        val binding = holder.binding
        binding.tvTitle.setText(b.title)
        // The value is tested through its string form, so a non-null value whose toString() is
        // empty also gets the placeholder text; any other value type is shown through toString().
        if(b.`val`!=null && b.`val`.toString().isNotEmpty()){
            binding.tvContent.setText(b.`val`.toString())
        }else{
            binding.tvContent.setText("无")
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMultiLevelResultItemBinding {
        // Passing false lets the RecyclerView attach the inflated row itself.
        return AdapterMultiLevelResultItemBinding.inflate(inflater, parent, false)
    }
}
