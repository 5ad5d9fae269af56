/*
 * Shows SeaBean search results as RecyclerView rows, coloring the part of each title that matches
 * searchCondition, and passes the tapped item to onClickCallback. searchCondition is a var, so the
 * caller can change the query. Rows already on screen keep their old highlighting until they are
 * bound again.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.matchTextHighLight
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.databinding.AdapterSearchResultBaseItemBinding

class SearchSeaResultAdapter(
    val context: Context,
    var searchCondition: String,
    private val onClickCallback: (SeaBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<SeaBean, AdapterSearchResultBaseItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterSearchResultBaseItemBinding>, b: SeaBean, position: Int) {
        val binding = holder.binding
        // Highlighting needs both a non-empty query and a non-empty title. For example, an empty
        // searchCondition or a null title takes the else branch and sets the title unchanged.
        if (searchCondition.isNotEmpty() && !b.title.isNullOrEmpty()) {
            binding.tvResult.text = b.title.matchTextHighLight(searchCondition, context.getColorX(R.color.color_3F93E6))
        } else {
            binding.tvResult.text = b.title
        }
        // The listener is replaced on each bind, so a recycled row reports its current item.
        binding.root.throttleClick {
            onClickCallback(b)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterSearchResultBaseItemBinding {
        val binding = AdapterSearchResultBaseItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
