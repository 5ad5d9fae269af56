/*
 * Renders a row of chosen tags on BaseRecyclerViewAdapter2 by overriding its binding hooks.
 * getViewBinding inflates the row, and bindItemData styles each row by its position rather than by
 * the Int item. Separators appear only between entries, and the final entry gets its own text
 * color.
 */
package com.welverex.ykf.call.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.databinding.AdapterChoiceTagResultBinding

class ChoiceCallTagResultAdapter(val context: Context) :
    BaseRecyclerViewAdapter2<Int, AdapterChoiceTagResultBinding>(context) {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterChoiceTagResultBinding {
        return AdapterChoiceTagResultBinding.inflate(inflater, parent, false)
    }

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterChoiceTagResultBinding>,
        item: Int,
        position: Int
    ) {
        holder.binding.apply {
            // Position 2 takes its text from the long_text_str resource. Other positions keep the
            // text already in the layout.
            if (position == 2){
                tvTag.text=context.resources.getString(R.string.long_text_str)
            }
            // The first row hides its separator so separators appear only between entries. Both
            // branches are set because recycled holders keep their old visibility.
            if (position == 0) {
                tvSeparator.visibility = View.GONE
            } else {
                tvSeparator.visibility = View.VISIBLE
            }
            // With three items, position 2 gets color_22232F and positions 0 and 1 get
            // color_3F93E6. itemCount is read at bind time, so an old last row keeps the
            // last-entry color until it is rebound.
            if (position == itemCount - 1) {
                tvTag.setTextColor(context.getColorX(R.color.color_22232F))
            } else {
                tvTag.setTextColor(context.getColorX(R.color.color_3F93E6))
            }

        }
    }

}
