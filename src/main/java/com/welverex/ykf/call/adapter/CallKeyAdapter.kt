/*
 * Shows one key per Int item, using the item as that key's background drawable resource, and
 * reports taps to onClickCallback. The tap reports the row's position, not the resource value.
 */
package com.welverex.ykf.call.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welverex.ykf.databinding.AdapterCallKeyItemBinding

class CallKeyAdapter(
    val context: Context,
    private val onClickCallback: (Int) -> Unit = {},
) : BaseRecyclerViewAdapter2<Int, AdapterCallKeyItemBinding>(context) {

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterCallKeyItemBinding>,
        b: Int,
        position: Int,
    ) {
        holder.binding.run {
            // b is used directly as a drawable resource id, so the list must hold resource ids.
            imageDialKey.setBackgroundResource(b)
            root.setOnClickListener {
                // The position is captured when the row is bound and passed to onClickCallback.
                // The caller maps it back to a key.
                onClickCallback(position)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): AdapterCallKeyItemBinding {
        return AdapterCallKeyItemBinding.inflate(inflater, parent, false)
    }
}
