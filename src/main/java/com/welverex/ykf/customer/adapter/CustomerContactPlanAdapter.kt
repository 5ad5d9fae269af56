/*
 * Binds each contact plan item to a row in a list. The base adapter inflates the row through
 * getViewBinding and then calls bindItemData for each item, which fills in the status badge,
 * assignee, start time, summary, creator and creation time. Tapping a row passes that item's
 * PlanBean to the callback given at construction, which by default does nothing.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.customer.bean.PlanBean
import com.welverex.ykf.databinding.AdapterCustomerContactPlanItemBinding

class CustomerContactPlanAdapter(val context: Context,private val onClickCallback: (PlanBean) -> Unit={}) :
    BaseRecyclerViewAdapter2<PlanBean, AdapterCustomerContactPlanItemBinding>(context) {
    override fun bindItemData(holder: ViewBindingHolder<AdapterCustomerContactPlanItemBinding>, b: PlanBean, position: Int) {
        holder.binding.apply {
            setStatus(b,tvStatus)
            tvPersonName.text="执行人："+b.assigner
            // A null start_at leaves the date text empty instead of showing a formatted time;
            // created_at below follows the same rule.
            tvContactDate.text=b.start_at?.getTimestamp()?.formatDateStr("yyyy.MM.dd  HH:mm:ss")?:""
            tvContactContent.text=b.summary
            tvCreatePerson.text=b.creator
            tvCreateDate.text=b.created_at?.getTimestamp()?.formatDateStr("yyyy.MM.dd  HH:mm:ss")?:""
            // The click listener is set again on every bind, so a reused row reports the item that
            // was bound to it last.
            root.throttleClick { onClickCallback.invoke(b) }
        }
    }

    private fun setStatus(b: PlanBean,tvStatus:TextView) {
        // Only a status of exactly true counts as executed; both false and null fall through to
        // the orange not-executed badge.
        if (b.status==true){
            tvStatus.setBackgroundResource(R.drawable.shape_f2f2f3_bg_radius_999)
            tvStatus.setTextColor(context.getColorX(R.color.color_B9BBC4))
            tvStatus.text="已执行"
        }else{
            tvStatus.setBackgroundResource(R.drawable.shape_ffae35_bg_radius_999)
            tvStatus.setTextColor(context.getColorX(R.color.white))
            tvStatus.text="未执行"
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterCustomerContactPlanItemBinding {
        return AdapterCustomerContactPlanItemBinding.inflate(inflater, parent, false)
    }
}
