/*
 * Shows field options as a multi-select list. Tapping a row flips that option's isChoices flag and
 * redraws its check mark at once. The selection lives on the FieldOptionsBean objects themselves,
 * so callers read the chosen options back from the list data rather than from the views.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.databinding.AdapterMultiChoiceItemBinding

class CustomerMultiChoiceStyleAdapter(
    val context: Context,
) : BaseRecyclerViewAdapter2<FieldOptionsBean, AdapterMultiChoiceItemBinding>(context) {
    override fun bindItemData(
        holder: ViewBindingHolder<AdapterMultiChoiceItemBinding>,
        b: FieldOptionsBean,
        position: Int
    ) {
        holder?.binding?.apply {

            tvOptionName.text = b.`val`

            // Setting the mark from isChoices on every bind means a recycled row shows its new
            // option's state, not the previous one.
            setChoicesView(holder,b)

            root.throttleClick {
                // Toggling the bean rather than the view keeps the choice across recycling.
                // setChoicesView is then called directly so the mark updates without waiting for a
                // rebind.
                b.isChoices = !b.isChoices
                setChoicesView(holder,b)
            }

        }
    }

    private fun setChoicesView(holder: ViewBindingHolder<AdapterMultiChoiceItemBinding>,b: FieldOptionsBean){
        holder.binding.apply {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the option is toggled.
            if (b.isChoices) imageChoice.visibility = View.VISIBLE
            else imageChoice.visibility = View.INVISIBLE
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMultiChoiceItemBinding {
        val binding = AdapterMultiChoiceItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
