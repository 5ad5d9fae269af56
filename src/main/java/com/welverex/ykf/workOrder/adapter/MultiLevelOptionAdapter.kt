/*
 * Shows one row per multi-level field, with the field title on the left and its current value as
 * text. Only the dedicated click area reacts to taps. A tap reports the bean together with the
 * position it was bound at, so the caller can tell which level was chosen.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.databinding.AdapterMultiLevelOptionItemBinding
import com.welverex.ykf.workOrder.bean.MultiLevelBean

class MultiLevelOptionAdapter(
    val context: Context,
    private val onItemClick: (MultiLevelBean, Int) -> Unit = { _, _ -> },
) : BaseRecyclerViewAdapter2<MultiLevelBean, AdapterMultiLevelOptionItemBinding>(context) {

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterMultiLevelOptionItemBinding>,
        b: MultiLevelBean,
        position: Int
    ) {
        val binding = holder.binding
        
        // 设置标题
        binding.tvTitle.text = b.fieldNname
        
        // 设置值
        binding.tvContent.text = b.valueStr ?: ""

        // 点击事件
        binding.viewClickArea.throttleClick {
            // The position passed here is the one from this bind. The default callback ignores
            // both arguments.
            onItemClick(b, position)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMultiLevelOptionItemBinding {
        return AdapterMultiLevelOptionItemBinding.inflate(inflater, parent, false)
    }
}
