/*
 * Lists sea customers, each row with a claim button, plus an optional multi-select mode that swaps
 * the button for a checkbox. Every tap goes to onItemClick: the Boolean is true for the claim
 * button and false for a row tap. In multi-select mode a row tap also flips the bean's isChecked,
 * so the caller can collect the ticked customers from the list data.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.databinding.AdapterSeaCustomerListItemBinding

class SeaCustomerListAdapter(
    val context: Context,
    private val onItemClick: (CustomerBean, Boolean) -> Unit = { _, _ -> }
) : BaseRecyclerViewAdapter2<CustomerBean, AdapterSeaCustomerListItemBinding>(context) {

    // Assigning this redraws every row, so all buttons and checkboxes switch together.
    var isMultipleChoicer = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setMultipleChoicerStatus(isMultipleChoicer: Boolean) {
        this.isMultipleChoicer = isMultipleChoicer
        notifyDataSetChanged()
    }

    override fun bindItemData(
        holder: ViewBindingHolder<AdapterSeaCustomerListItemBinding>,
        b: CustomerBean,
        position: Int
    ) {
        // cbCheckPerson is set from b.isChecked at the end of each bind, so a recycled row never
        // keeps the previous customer's tick.
        holder.binding.apply {
            //名字
            tvName.text = b.truename
            //多选模式显示勾选框，隐藏领取按钮
            if (isMultipleChoicer) {
                cbCheckPerson.visibility = View.VISIBLE
                tvGet.visibility = View.GONE
            } else {
                cbCheckPerson.visibility = View.GONE
                tvGet.visibility = View.VISIBLE
            }

            //领取
            tvGet.throttleClick {
                onItemClick(b, true)
            }
            //点击客户
            root.throttleClick {
                // Outside multi-select mode isChecked is left untouched. The callback fires with
                // false in both modes, so the caller must check the mode itself.
                if (isMultipleChoicer) {
                    cbCheckPerson.isChecked = !cbCheckPerson.isChecked
                    b.isChecked = cbCheckPerson.isChecked
                }
                onItemClick(b, false)

            }

            //勾选
            cbCheckPerson.isChecked = b.isChecked

        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterSeaCustomerListItemBinding {
        val binding = AdapterSeaCustomerListItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
