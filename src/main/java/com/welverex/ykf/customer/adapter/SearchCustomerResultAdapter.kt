/*
 * Shows CustomerBean search results as RecyclerView rows holding each customer's truename, and
 * hands the tapped customer to onClickCallback. The base adapter inflates rows through
 * getViewBinding and fills them through bindItemData. The row layout is the same search-result
 * binding that SearchSeaResultAdapter uses.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.databinding.AdapterSearchResultBaseItemBinding

class SearchCustomerResultAdapter(
    val context: Context,
    var searchCondition: String,
    private val onClickCallback: (CustomerBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<CustomerBean, AdapterSearchResultBaseItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterSearchResultBaseItemBinding>, b: CustomerBean, position: Int) {
        val binding = holder.binding
        binding.tvResult.text = b.truename
        // Rebinding replaces the listener, so a reused row passes on the customer it currently
        // displays.
        binding.root.throttleClick {
            onClickCallback(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterSearchResultBaseItemBinding {
        val binding = AdapterSearchResultBaseItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
