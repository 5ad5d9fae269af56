/*
 * Shows each SimCallDBBean as one list row whose text is the bean's toString output, and hands the
 * tapped bean to the callback. getViewBinding inflates the row layout and bindItemData fills it
 * in; the callback defaults to a no-op, so taps do nothing when none is given.
 */
package com.welverex.ykf.call.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.databinding.AdapterSimLocalDataItemBinding

class SimLocalDataAdapter(
    val context: Context,
    private val onClickCallback: (SimCallDBBean) -> Unit = {},
) :
    BaseRecyclerViewAdapter2<SimCallDBBean, AdapterSimLocalDataItemBinding>(context) {

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterSimLocalDataItemBinding>,
        b: SimCallDBBean,
        position: Int
    ) {
        holder.binding.run {
            // Shows the bean's toString output as the row text.
            tvContent.text = b.toString()

            // The listener captures this row's bean b, so a tap reports the item that was bound
            // most recently.
            root.setOnClickListener {
                onClickCallback.invoke(b)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterSimLocalDataItemBinding {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is still
        // passed so the row's layout params apply.
        return AdapterSimLocalDataItemBinding.inflate(inflater, parent, false)
    }
}
