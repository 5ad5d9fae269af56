/*
 * Shows PingDetailBean rows in a RecyclerView using two layouts: a title row with title, rate and
 * description, and a content row with title and value. onCreateViewHolder picks the layout from
 * getItemViewType, and onBindViewHolder fills it by matching the holder class. The row type
 * depends only on position, never on the bean, so whoever builds the list must place header beans
 * at indices 0 and 4.
 */
package com.welverex.ykf.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welverex.ykf.base.bean.PingDetailBean
import com.welverex.ykf.databinding.AdapterPingDetailContentItemBinding
import com.welverex.ykf.databinding.AdapterPingDetailTitleItemBinding

class PingDetailAdapter(var data: List<PingDetailBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two view-type codes are compared in onCreateViewHolder; any value other than
     * titleViewType gets the content layout.
     */
    private val titleViewType = 1
    private val contentViewType = 2

    private class TitleViewHolder(val binding: AdapterPingDetailTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ContentViewHolder(val binding: AdapterPingDetailContentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == titleViewType) {
            val binding = AdapterPingDetailTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TitleViewHolder(binding)
        } else {
            val binding = AdapterPingDetailContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ContentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position]
        // The branch follows the holder class, which is fixed by the view type chosen for that
        // position, so each bean is bound into the layout made for its slot.
        when (holder) {
            is ContentViewHolder -> {
                holder.binding.apply {
                    tvTitle.text = bean.title
                    tvData.text = bean.content
                }
            }
            is TitleViewHolder -> {
                holder.binding.apply {
                    tvTitle.text = bean.title
                    // A title row puts the bean's content into the rate field, for example the
                    // packet-loss percentage.
                    tvDataRate.text = bean.content
                    tvDescription.text = bean.description
                }
            }
        }
    }

    override fun getItemCount() = if (data.isEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With the dialog's eight-item list, index 0 heads the packet-loss group and index 4
            // heads the latency group, and each is followed by three value rows.
            0, 4 -> titleViewType
            else -> contentViewType
        }
    }
}
