/*
 * Alternates two row layouts over data by position parity. Only the list size matters, because
 * onBindViewHolder sets nothing on either holder and never reads the item values. Each holder
 * keeps whatever its inflated layout contains.
 */
package com.welverex.ykf.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welverex.ykf.databinding.AdapterCallTagGroupItemBinding
import com.welverex.ykf.databinding.AdapterCallTagLastItemBinding

class ChoiceCallTagAdapter(val data: List<Int>,private val onClickCallback:(Int)->Unit={}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val groupTagViewType = 1
    val lastTagViewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == groupTagViewType) {
            GroupTagViewHolder(AdapterCallTagGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            LastTagViewHolder(AdapterCallTagLastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupTagViewHolder -> {

            }
            is LastTagViewHolder -> {

            }
        }
    }

    override fun getItemCount() = data.size

    // Parity picks the layout. Positions 0, 2 and 4 get groupTagViewType and positions 1, 3 and 5
    // get lastTagViewType. A five-item list therefore shows three group rows and two last rows.
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            groupTagViewType
        } else {
            lastTagViewType
        }
    }

    private class GroupTagViewHolder(val binding: AdapterCallTagGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class LastTagViewHolder(val binding: AdapterCallTagLastItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
