/*
 * Shows customers as cards in which at most one checkbox is checked, tracked by selectPos. Each
 * bind sets the row's checkbox from selectPos. A click toggles that row, redraws the whole list so
 * a previously checked row clears, and then passes the customer and its new checked state to
 * onClickCallback.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.tools.CardUtils
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.databinding.AdapterChoiceExistCustomerListItemBinding

class ChoiceExistCustomerListAdapter(
    val context: Context,
    val onClickCallback: (CustomerBean, Boolean) -> Unit = { _, _ -> }
) : BaseRecyclerViewAdapter2<CustomerBean, AdapterChoiceExistCustomerListItemBinding>(context) {

    // Adapter position of the checked row, or -1 when nothing is checked.
    var selectPos = -1

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterChoiceExistCustomerListItemBinding>,
        b: CustomerBean,
        position: Int
    ) {
        holder.binding.apply {
            CardUtils.setCardShadowColor(cardView, context.getColorX(R.color.color_22232F_4), context.getColorX(R.color.transparent))
            tvCustomerName.text = b.truename
            tvNickname.text = b.nickname
            tvCustomerIdentify.text = b.level_name
            tvCustomerSource.text = b.source_name
            cbCheckPerson.isChecked = position == selectPos

            root.throttleClick {
                // The new state is the inverse of the checkbox as drawn. With selectPos 2, tapping
                // row 2 gives false and resets selectPos to -1, while tapping row 5 gives true and
                // sets selectPos to 5.
                val choice = !cbCheckPerson.isChecked
                selectPos = if (choice) position else -1
                // A full refresh is needed because the previously checked row must also be rebound
                // to clear its checkbox.
                notifyDataSetChanged()
                // The callback also fires on deselection, with false, so callers must handle both
                // states.
                onClickCallback(b, choice)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): AdapterChoiceExistCustomerListItemBinding = AdapterChoiceExistCustomerListItemBinding.inflate(inflater, parent, false)

}
