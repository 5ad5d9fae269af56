/*
 * Fills one row per ServiceNumberBean with its explicitNumber, marks with a tick the row whose
 * number equals Config.serviceNumber, and passes the tapped bean to onClickCallback.
 * getViewBinding supplies the row binding and bindItemData fills it for each position.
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
import com.welverex.ykf.databinding.AdapterServiceNumberItem1Binding

class ChoiceServiceNumberAdapter1(
    val context: Context,
    private val onClickCallback: (ServiceNumberBean) -> Unit = {}
) : BaseRecyclerViewAdapter2<ServiceNumberBean, AdapterServiceNumberItem1Binding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterServiceNumberItem1Binding>, b: ServiceNumberBean, position: Int) {
        holder.binding.apply {
            root.throttleClick {
                onClickCallback(b)
            }
            tvServiceNumber.text = b.explicitNumber ?: ""
            // The number is compared against the current Config.serviceNumber with ==. A null
            // explicitNumber is ticked only if Config.serviceNumber is null too, and repeated
            // numbers tick several rows.
            if (b.explicitNumber == Config.serviceNumber) {
                imageTickAskEachTime.visibility = View.VISIBLE
            } else {
                imageTickAskEachTime.visibility = View.GONE
            }
            // Only the last row hides its divider, and INVISIBLE keeps its space. With itemCount
            // 5, position 4 hides it and positions 0 to 3 show it.
            viewHx.visibility = if ((position == itemCount - 1)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterServiceNumberItem1Binding {
        return AdapterServiceNumberItem1Binding.inflate(inflater, parent, false)
    }
}
