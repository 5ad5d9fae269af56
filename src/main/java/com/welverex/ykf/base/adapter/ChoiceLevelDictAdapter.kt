/*
 * Shows one level of a dictionary tree as a single-choice list, with group rows for items that
 * have children and checkbox rows for items that do not. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it and wires a
 * throttled click. Every click runs checkEdItem on the shared data list, redraws the whole list,
 * then calls onClickCallback.
 */
package com.welverex.ykf.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.databinding.AdapterLevelDictGroupItemBinding
import com.welverex.ykf.databinding.AdapterLevelDictLastItemBinding
import com.welverex.ykf.workOrder.bean.DictItemBean

/**
 * The callback gets the clicked item and true for a group row or false for a leaf row; data is
 * mutated in place by checkEdItem.
 */
class ChoiceLevelDictAdapter(
    var data: List<DictItemBean>,
    private val onClickCallback: (DictItemBean, Boolean) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Any view type other than GroupDictViewType makes onCreateViewHolder build a leaf row.
    private val GroupDictViewType = 1
    private val LastDictViewType = 2

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == GroupDictViewType) {
            GroupDictViewHolder(
                AdapterLevelDictGroupItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {

            LastDictViewHolder(
                AdapterLevelDictLastItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val bean = data[position]
        when (holder) {
            is GroupDictViewHolder -> {
                holder.getBinding().apply {
                    // Group rows show only the label; their isChoices flag is not drawn.
                    tvTag.text = bean.item
                    root.throttleClick {
                        checkEdItem(bean)
                        // A full redraw is needed because the previous choice can sit on any row;
                        // it follows checkEdItem so rebinding reads the new flags.
                        notifyDataSetChanged()
                        onClickCallback(bean, true)
                    }
                }
            }

            is LastDictViewHolder -> {
                holder.getBinding().apply {
                    cbTag.text = bean.item
                    // Set on every bind because a recycled holder keeps the previous item's
                    // checked state.
                    cbTag.isChecked = bean.isChoices
                    viewClickArea.throttleClick {
                        checkEdItem(bean)
                        notifyDataSetChanged()
                        onClickCallback(bean, false)
                    }
                }
            }
        }
    }

    /** Marks only the item with the same id as [b] as chosen. */
    fun checkEdItem(b: DictItemBean) {
        // With ids A, B and C and a click on B, only B ends up true, and any items sharing B's id
        // would all be true.
        data.map {
            it.isChoices = it.id == b.id
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {

        // A null or empty childs list means a leaf: childs = [] gives LastDictViewType, while a
        // non-empty list gives GroupDictViewType.
        return if (data[position].childs.isNullOrEmpty()) LastDictViewType else GroupDictViewType
    }

    // Keeps the binding so onBindViewHolder can reach the row's views.
    private class GroupDictViewHolder(binding: AdapterLevelDictGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val db: AdapterLevelDictGroupItemBinding

        init {
            db = binding
        }

        fun getBinding(): AdapterLevelDictGroupItemBinding {
            return db
        }
    }

    private class LastDictViewHolder(binding: AdapterLevelDictLastItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val db: AdapterLevelDictLastItemBinding

        init {
            db = binding
        }


        fun getBinding(): AdapterLevelDictLastItemBinding {
            return db
        }
    }
}
