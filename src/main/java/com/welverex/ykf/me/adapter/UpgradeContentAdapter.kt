/*
 * Binds each String item as the text of one row, with no click handling. getViewBinding inflates
 * the row and bindItemData sets its text.
 */
package com.welverex.ykf.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welverex.ykf.databinding.AdapterUpgradeContentItemBinding

class UpgradeContentAdapter(
    val context: Context
) : BaseRecyclerViewAdapter2<String, AdapterUpgradeContentItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterUpgradeContentItemBinding>, b: String, position: Int) {
        holder.binding.apply {
            // The string is set as is, so an empty item gives a blank row.
            tvContent.text = b
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterUpgradeContentItemBinding {
        return AdapterUpgradeContentItemBinding.inflate(inflater, parent, false)
    }
}
