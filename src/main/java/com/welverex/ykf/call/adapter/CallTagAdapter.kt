/*
 * Fills each String tag into the tv_flow_item view of the given flow-layout item layout. By
 * default that layout is item_call_tag_flow_item.
 */
package com.welverex.ykf.call.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import com.welverex.ykf.R
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter
import ysn.com.view.flowlayout2.base.BaseFlowLayout2ViewHolder

class CallTagAdapter(
    val context: Context,
    @LayoutRes layoutId: Int = R.layout.item_call_tag_flow_item,
) : BaseFlowLayout2Adapter<String, BaseFlowLayout2ViewHolder>(layoutId) {
    override fun convert(holder: BaseFlowLayout2ViewHolder?, position: Int, item: String?) {
        // A null holder skips the row, and a null item is shown as empty text.
        holder?.setText(R.id.tv_flow_item, item ?: "")
    }
}
