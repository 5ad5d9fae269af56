/*
 * Shows search result strings, highlighting the parts that match searchCondition in the
 * color_3F93E6 color. Because searchCondition is a var, changing it only affects rows bound
 * afterwards; rows already on screen keep their old highlighting until rebound.
 */
package com.welverex.ykf.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.matchTextHighLight
import com.welverex.ykf.R
import com.welverex.ykf.databinding.AdapterSearchResultBaseItemBinding

/**
 * 搜索结果集合
 */
class SearchStrResultAdapter(val context: Context,var searchCondition:String,private val onClickCallback: (Int) -> Unit = {}) :
    BaseRecyclerViewAdapter2<String, AdapterSearchResultBaseItemBinding>(context) {


    override fun bindItemData(
        holder: ViewBindingHolder<AdapterSearchResultBaseItemBinding>,
        b: String,
        position: Int
    ) {
        holder.binding.apply {
            // An empty condition shows the plain text and skips highlighting.
            if(searchCondition.isNotEmpty()){
                tvResult.text=b.matchTextHighLight(searchCondition, context.getColorX(R.color.color_3F93E6))
            }else {
                tvResult.text=b
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterSearchResultBaseItemBinding {
        return AdapterSearchResultBaseItemBinding.inflate(inflater,parent,false)
    }
}
