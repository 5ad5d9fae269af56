/*
 * Lists service numbers and reports a tapped entry through the callback. It keeps no selection
 * state of its own; the check mark comes only from comparing each number with Config.serviceNumber
 * at bind time, so moving the mark after that setting changes needs the list to be rebound.
 */
package com.welverex.ykf.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.ServiceNumberBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.databinding.AdapterServiceNumberItemBinding

class ChoiceServiceNumberAdapter(
    val context: Context,
    private val onClickCallback: (name: ServiceNumberBean) -> Unit = {}
) :
    BaseRecyclerViewAdapter2<ServiceNumberBean, AdapterServiceNumberItemBinding>(context) {
    override fun bindItemData(
        holder: ViewBindingHolder<AdapterServiceNumberItemBinding>,
        b: ServiceNumberBean,
        position: Int
    ) {
        holder.binding.root.throttleClick {
            onClickCallback.invoke(b)
        }
        // A null number is shown as empty text.
        holder.binding.tvServiceNumber.text = b.explicitNumber ?: ""
        // Mark the number that is currently configured as the service number
        if(b.explicitNumber==Config.serviceNumber){
            holder.binding.imageChoiceIcon.visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // they are marked.
            holder.binding.imageChoiceIcon.visibility=View.INVISIBLE
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterServiceNumberItemBinding {
        // The view is inflated without attaching, leaving that to the RecyclerView.
        return AdapterServiceNumberItemBinding.inflate(inflater, parent, false)
    }

}
