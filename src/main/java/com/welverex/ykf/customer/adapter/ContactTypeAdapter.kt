/*
 * Lists contact-type options as text rows. The row at selectPos gets the highlight color and the
 * rest get the normal one. A tap records that row's position, rebinds all rows to move the
 * highlight, and then passes the chosen option to the callback.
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

class ContactTypeAdapter(
    val context: Context,
    private val onClickCallback: (OptionTypeBean) -> Unit = { }
) : BaseRecyclerViewAdapter2<OptionTypeBean, AdapterPopupSingleTextItemBinding>(context) {

    // Position of the highlighted option. It defaults to 0, so the first row stays highlighted
    // until the user picks another.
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
            // Without this full refresh, the previously highlighted row would keep its highlight
            // color.
            notifyDataSetChanged()
            onClickCallback.invoke(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterPopupSingleTextItemBinding {
        return AdapterPopupSingleTextItemBinding.inflate(inflater, parent, false)
    }
}
