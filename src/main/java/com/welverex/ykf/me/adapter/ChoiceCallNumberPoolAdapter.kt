/*
 * Renders number pools as cards showing the pool name and a label for its allocation policy, with
 * single selection tracked by row position. Binding styles each row from selectPos. A click moves
 * the selection, rebinds the old row, highlights the tapped row in place and passes its bean to
 * the callback.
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
import com.welverex.ykf.base.bean.NumberPoolBean
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.databinding.ChoiceCallNumberPoolItemBinding

class ChoiceCallNumberPoolAdapter(
    val context: Context,
    private val onClickCallback: (data: NumberPoolBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<NumberPoolBean, ChoiceCallNumberPoolItemBinding>(context) {


    // Index of the highlighted row. The value -1 means nothing is selected, so every row binds
    // unselected until the first click.
    var selectPos = -1
    var lastSelectPos = -1


    override fun bindItemData(
        holder: ViewBindingHolder<ChoiceCallNumberPoolItemBinding>,
        b: NumberPoolBean,
        position: Int
    ) {
        holder.binding.apply {
            tvNumberPoolName.text = b.name

            tvNumberStrategy.text = getAllocationPolicyStr(b)

            // Rows are recycled, so each bind sets one of the two styles explicitly. Otherwise a
            // reused view would keep another row's highlight.
            if (position == selectPos) {
                selected(cardView, linContainer)
            } else {
                unSelected(cardView, linContainer)
            }

            root.throttleClick {
                // Refresh the previously selected item; the clicked one is highlighted directly
                if (position != selectPos) {
                    // For example, with row 2 selected, tapping row 5 sets lastSelectPos to 2 and
                    // selectPos to 5, and rebinding row 2 then takes the unSelected branch.
                    lastSelectPos = selectPos
                    selectPos = position
                    notifyItemChanged(lastSelectPos)
                }
                // This also runs when the tapped row was already selected, so a repeat tap
                // restyles it and fires the callback again.
                selected(cardView, linContainer)
                onClickCallback.invoke(b)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ChoiceCallNumberPoolItemBinding {
        return ChoiceCallNumberPoolItemBinding.inflate(inflater, parent, false)
    }

    fun getAllocationPolicyStr(b: NumberPoolBean): String {
        // Policies 1 and 2 get their own labels, and every other value falls back to the custom
        // label.
        return when (b.allocation_policy) {
            1 -> "随机外显"
            2 -> "归属地优先"
            else -> "自定义"
        }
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
        // The unselected look is a plain white background, with a tinted color as the first shadow
        // argument instead of transparent.
        lin.setBackgroundResource(R.drawable.shape_white_bg_radius_6)
        CardUtils.setCardShadowColor(
            cardView,
            context.getColorX(R.color.color_22232F_4),
            context.getColorX(R.color.transparent)
        )
    }

}
