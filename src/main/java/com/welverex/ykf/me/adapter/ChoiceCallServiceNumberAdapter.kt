/*
 * Renders service numbers as selectable cards showing the number, call limit, calls made today and
 * area. It keeps single selection by row position: each bind styles the row from selectPos. A
 * click moves the selection, asks the adapter to rebind the previously selected row, highlights
 * the tapped row directly and passes its bean to the callback.
 */
package com.welverex.ykf.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.ChoiceCallServiceNumberItemBinding

class ChoiceCallServiceNumberAdapter(
    val context: Context,
    private val onClickCallback: (data: ServiceNumberBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<ServiceNumberBean, ChoiceCallServiceNumberItemBinding>(context) {


    // Position of the highlighted row. The value -1 means no selection, so all rows start
    // unselected.
    var selectPos = -1
    var lastSelectPos = -1


    override fun bindItemData(
        holder: ViewBindingHolder<ChoiceCallServiceNumberItemBinding>,
        b: ServiceNumberBean,
        position: Int
    ) {
        holder.binding.apply {
            tvServiceNumber.text = b.explicitNumber
            // Missing counts show a dash and a missing area shows a fixed placeholder, so these
            // nullable fields never print as "null".
            tvCallLimit.text = "外呼上限：${b.calloutLimit ?: "-"}"
            tvCallToday.text = "已呼次数：${b.calloutToday ?: "-"}"
            tvArea.text = b.area ?: "未知"

            // Both branches are needed because recycled views would otherwise carry over another
            // row's styling.
            if (position == selectPos) {
                selected(cardView, linContainer)
            } else {
                unSelected(cardView, linContainer)
            }

            root.throttleClick {
                // Refresh the previously selected item; the clicked one is highlighted directly
                if (position != selectPos) {
                    // For example, if row 0 is selected and row 3 is tapped, lastSelectPos becomes
                    // 0 and selectPos becomes 3, and row 0 rebinds through unSelected.
                    lastSelectPos = selectPos
                    selectPos = position
                    notifyItemChanged(lastSelectPos)
                }
                // This is applied even when the selection did not change, and the callback then
                // fires again for the same bean.
                selected(cardView, linContainer)
                onClickCallback.invoke(b)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ChoiceCallServiceNumberItemBinding {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return ChoiceCallServiceNumberItemBinding.inflate(inflater, parent, false)
    }


    private fun selected(cardView: CardView, lin: ConstraintLayout) {
        lin.setBackgroundResource(R.drawable.shape_storke_3f93e6_10_bg_radius_6)
        CardUtils.setCardShadowColor(
            cardView,
            context.getColorX(R.color.transparent),
            context.getColorX(R.color.transparent)
        )
    }

    private fun unSelected(cardView: CardView, lin: ConstraintLayout) {
        // The unselected style pairs a white background with a tinted first shadow color.
        lin.setBackgroundResource(R.drawable.shape_white_bg_radius_6)
        CardUtils.setCardShadowColor(
            cardView,
            context.getColorX(R.color.color_22232F_4),
            context.getColorX(R.color.transparent)
        )
    }

}
