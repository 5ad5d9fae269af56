/*
 * Shows each entry of data after the first as an editable mail row with a content field, a remark
 * field and an add button. Binding copies an entry's content and remark into the fields. Later
 * edits are written back into that same ContentFieldBean with trailing whitespace removed. The add
 * button hands the entry and its data index to onClickCallback.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.databinding.LayoutSubMailTypeItemBinding

class AddMailAdapter(val fieldBean: CustomerFieldBean,
                     val data: MutableList<ContentFieldBean>,
                     private val onClickCallback: (element: ContentFieldBean, position: Int) -> Unit = { _, _ -> },
                     val editable:Boolean,
                     val isCreate:Boolean
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Shared by every row. It is cleared while bind sets text, so any text watcher already on
    // those fields does not copy the bound text back into its entry.
    private var isModify: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SubMailViewHolder(
            LayoutSubMailTypeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool.
        holder.setIsRecyclable(false)
        if (holder is SubMailViewHolder) {
            // the list skips the first entry of data
            val i = position + 1
            val layoutSubPhoneTypeItemBinding: LayoutSubMailTypeItemBinding = holder.binding
            // For example, with data of size 3, positions 0 and 1 read data[1] and data[2]. The
            // callback gets this data index, not the adapter position.
            val element: ContentFieldBean = data[i]
            layoutSubPhoneTypeItemBinding.etContent.hint =
                "请输入内容" + if (fieldBean.required == true) "（必填）" else ""
            layoutSubPhoneTypeItemBinding.tvAdd.throttleClick {
                onClickCallback(element, i)
            }
            isModify = false
            // A null content or remark shows as an empty field.
            layoutSubPhoneTypeItemBinding.etContent.setText(element?.content ?: "")
            layoutSubPhoneTypeItemBinding.etRemark.setText(element?.remark ?: "")
            isModify = true
            layoutSubPhoneTypeItemBinding.etContent.doAfterTextChanged {
                if (isModify) {
                    element?.content = it?.trimEnd()?.toString()
                }
            }
            layoutSubPhoneTypeItemBinding.etRemark.doAfterTextChanged {
                if (isModify) {
                    element?.remark = it?.trimEnd()?.toString()
                }
            }
            // Rows are disabled only when isCreate is false and editable is true. On create, or
            // when editable is false, they stay enabled.
            if(!isCreate&&editable){
                setEnableStatus(layoutSubPhoneTypeItemBinding,false)
            }else{
                setEnableStatus(layoutSubPhoneTypeItemBinding,true)
            }
        }
    }
    fun  setEnableStatus(binding: LayoutSubMailTypeItemBinding,enable:Boolean){
        binding.tvAdd.isEnabled = enable
        binding.etContent.isEnabled = enable
        binding.etRemark.isEnabled = enable
    }
    override fun getItemCount(): Int {
        // Gives one row fewer than data, so data must hold at least one entry, and its first entry
        // never gets a row.
        return data.size - 1
    }

    private class SubMailViewHolder(val binding: LayoutSubMailTypeItemBinding):
        RecyclerView.ViewHolder(binding.root)
}
