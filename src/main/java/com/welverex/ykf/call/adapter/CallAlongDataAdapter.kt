/*
 * Binds a list of AssociateData records into rows that show each record's remark, agent name,
 * agent number and submit time. onCreateViewHolder inflates a layout based on the view type, and
 * onBindViewHolder fills that holder from data at the same position. getItemCount decides how many
 * of those records are shown.
 */
package com.welverex.ykf.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welverex.ykf.call.bean.AssociateData
import com.welverex.ykf.databinding.AdapterCallAlongDataItemBinding
import com.welverex.ykf.databinding.AdapterCallDetailNoDataItemBinding

class CallAlongDataAdapter(
    var data: List<AssociateData>,
    private val isList: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val noDataViewType = 1
    private val normalViewType = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == noDataViewType) {
            val binding = AdapterCallDetailNoDataItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NoDataViewHolder(binding)
        } else {
            val binding = AdapterCallAlongDataItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NormalViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalViewHolder) {
            holder.binding.run {
                // The position is always below getItemCount, which never exceeds data.size, so
                // this index stays within data.
                data[position].run {
                    tvAlongDataContent.text = remark
                    // A null agent_name or submit_at is shown as an empty string, so a reused row
                    // never keeps text from an earlier record.
                    tvAlongDataPerson.text = agent_name ?: ""
                    tvAgentNum.text = agentNum
                    tvAlongDataTime.text = submit_at ?: ""
                }
            }
        } else if (holder is NoDataViewHolder) {

        }
    }

    // Shows at most two items unless the full list is requested
    override fun getItemCount(): Int {
        // For example, with five records and isList false the count is 2. With one record it is 1,
        // and with an empty list it is 0.
        return if (isList || data.size < 2) {
            data.size
        } else {
            2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return normalViewType
    }

    private class NoDataViewHolder(val binding: AdapterCallDetailNoDataItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NormalViewHolder(val binding: AdapterCallAlongDataItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
