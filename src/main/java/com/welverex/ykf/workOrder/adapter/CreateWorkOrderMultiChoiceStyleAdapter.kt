/*
 * Shows DictItemBean options as a multi-select list. Tapping a row flips that bean's isChoices
 * flag and redraws its check icon. The selection is stored on the beans, not in the adapter, so
 * any code holding the same beans sees the choices, and no callback fires on a tap.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.databinding.AdapterMultiChoiceItemBinding
import com.welverex.ykf.workOrder.bean.DictItemBean

/**
 * 创建工单-多选样式列表
 */
class CreateWorkOrderMultiChoiceStyleAdapter(
    val context: Context,
) : BaseRecyclerViewAdapter2<DictItemBean, AdapterMultiChoiceItemBinding>(context) {
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMultiChoiceItemBinding {
        return AdapterMultiChoiceItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterMultiChoiceItemBinding>,
        b: DictItemBean,
        position: Int
    ) {
        holder.binding.apply {
            tvOptionName.text = b.item.orEmpty()

            // Runs on every bind so a reused row shows this item's flag, not the one from the item
            // it showed before.
            setChoicesView(holder, b)
            root.throttleClick {
                // The bean itself changes, so the choice survives scrolling and rebinding. Only
                // this row's icon is redrawn.
                b.isChoices = !b.isChoices
                setChoicesView(holder, b)
            }
        }
    }

    /**
     * 设置勾选视图
     */
    private fun setChoicesView(
        holder: ViewBindingHolder<AdapterMultiChoiceItemBinding>,
        b: DictItemBean
    ) {
        holder.binding.apply {
            if (b.isChoices) {
                imageChoice.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                // when toggled.
                imageChoice.visibility = View.INVISIBLE
            }
        }
    }
}
