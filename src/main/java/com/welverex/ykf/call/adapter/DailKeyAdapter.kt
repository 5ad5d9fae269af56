/*
 * Shows dial keys, where each Int item is a drawable resource set into the key's image. Tapping a
 * row passes its position to onClickCallback, and the default callback does nothing.
 */
package com.welverex.ykf.call.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welverex.ykf.databinding.AdapterDialKeyItemBinding

class DailKeyAdapter(val context: Context, private val onClickCallback: (Int) -> Unit = {}) :
    BaseRecyclerViewAdapter2<Int, AdapterDialKeyItemBinding>(context) {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterDialKeyItemBinding {
        return AdapterDialKeyItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterDialKeyItemBinding>,
        item: Int,
        position: Int
    ) {
        holder.binding.apply {
            imageDialKey.setImageResource(item)
            root.setOnClickListener {
                // The callback receives the position captured when the row was bound, not the
                // drawable id, so callers map the position back to a key themselves.
                onClickCallback.invoke(position)
            }
        }
    }

}
