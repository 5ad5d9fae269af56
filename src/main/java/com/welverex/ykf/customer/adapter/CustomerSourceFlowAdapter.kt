/*
 * Renders customer source options as chips in a flow layout with single highlighting. The chip at
 * currentPos gets the white label and filled background, and the rest stay in the plain style.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.customer.bean.CustomerSourceBean
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter
import ysn.com.view.flowlayout2.base.BaseFlowLayout2ViewHolder

class CustomerSourceFlowAdapter(val context: Context,layoutId: Int = R.layout.item_string_flow_item) :
    BaseFlowLayout2Adapter<CustomerSourceBean, BaseFlowLayout2ViewHolder>(layoutId) {
    //当前选中的位置
    var currentPos = -1
    override fun convert(holder: BaseFlowLayout2ViewHolder?, position: Int, item: CustomerSourceBean?) {
        holder?.setText(R.id.tv_flow_item,item?.title)
        // The check compares indexes only. If the data changes, the same currentPos highlights
        // whatever source now sits at that index, and -1 highlights none.
        if (currentPos == position){
            holder?.setTextColor(R.id.tv_flow_item, context.getColorX(R.color.white))
            holder?.setBackgroundRes(R.id.tv_flow_item, R.drawable.shape_stroke_3e67f9_3f93e6_bg_radius_999)
        }else{
            holder?.setTextColor(R.id.tv_flow_item, context.getColorX(R.color.color_22232F))
            holder?.setBackgroundRes(R.id.tv_flow_item, R.drawable.shape_stroke_dedfe7_f9fafd_bg_radius_999)
        }
    }

}
