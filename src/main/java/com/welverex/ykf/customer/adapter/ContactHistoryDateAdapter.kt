/*
 * Lists date options as single-line text rows and colors the row at selectPos differently from all
 * the others. A tap stores that row's position, rebinds every row so the old highlight is cleared,
 * and then reports the option to the callback.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.databinding.AdapterPopupSingleTextItemBinding

class ContactHistoryDateAdapter(
    val context: Context,
    private val onClickCallback: (OptionTypeBean) -> Unit = { }
) : BaseRecyclerViewAdapter2<OptionTypeBean, AdapterPopupSingleTextItemBinding>(context) {

    // Index of the highlighted row. It starts at 0, so the first option shows as selected before
    // any tap.
    var selectPos = 0

    override fun bindItemData(holder: ViewBindingHolder<AdapterPopupSingleTextItemBinding>, b: OptionTypeBean, position: Int) {
        val binding = holder.binding
        binding.tvContent.text = b.name
        if (position == selectPos) {
            binding.tvContent.setTextColor(context.getColorX(R.color.color_3F93E6))
        } else {
            binding.tvContent.setTextColor(context.getColorX(R.color.color_22232F))
        }
        binding.root.throttleClick {
            selectPos = position
            // Rebinding all rows is what repaints the previously selected row in the normal color.
            notifyDataSetChanged()
            onClickCallback.invoke(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterPopupSingleTextItemBinding {
        return AdapterPopupSingleTextItemBinding.inflate(inflater, parent, false)
    }
}
