/*
 * Shows SeaBean items as RecyclerView rows with their title and reports taps through
 * onClickCallback, which does nothing unless the caller supplies one. The base adapter inflates
 * rows through getViewBinding and fills them through bindItemData.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.databinding.AdapterSeaListItemBinding

class SeaListAdapter(
    val context: Context,
    private val onClickCallback: (SeaBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<SeaBean, AdapterSeaListItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterSeaListItemBinding>, b: SeaBean, position: Int) {
        val binding = holder.binding
        binding.tvName.text = b.title
        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        binding.root.throttleClick {
            onClickCallback(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterSeaListItemBinding {
        val binding = AdapterSeaListItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
