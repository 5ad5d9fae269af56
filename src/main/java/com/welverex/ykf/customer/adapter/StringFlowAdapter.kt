/*
 * Fills a flow layout with string tags. The tag at currentPos is drawn as selected, with white
 * text and its own background drawable, and every other tag gets dark text on a different
 * background.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter
import ysn.com.view.flowlayout2.base.BaseFlowLayout2ViewHolder

class StringFlowAdapter(
    val context: Context,
    layoutId: Int = R.layout.item_string_flow_item
) : BaseFlowLayout2Adapter<String?, BaseFlowLayout2ViewHolder>(layoutId) {

    //当前选中的索引
    var currentPos = -1

    override fun convert(holder: BaseFlowLayout2ViewHolder?, position: Int, item: String?) {
        holder?.setText(R.id.tv_flow_item, item)
        // The default currentPos of -1 matches no position, so no tag starts selected. Setting it,
        // for example to 2, restyles only the tags that convert draws again.
        if (currentPos == position) {
            holder?.setTextColor(R.id.tv_flow_item, context.getColorX(R.color.white))
            holder?.setBackgroundRes(R.id.tv_flow_item, R.drawable.shape_stroke_3e67f9_3f93e6_bg_radius_999)
        } else {
            holder?.setTextColor(R.id.tv_flow_item, context.getColorX(R.color.color_22232F))
            holder?.setBackgroundRes(R.id.tv_flow_item, R.drawable.shape_stroke_dedfe7_f9fafd_bg_radius_999)
        }
    }
}
