/*
 * Shows each entry of data after the first as an editable phone row with content and remark fields
 * and an add button. Bind fills the fields from the entry, then writes edits straight back into
 * that ContentFieldBean. The add button reports the entry with its index in data to
 * onClickCallback.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.databinding.LayoutSubPhoneTypeItemBinding

class AddPhoneAdapter(val fieldBean: CustomerFieldBean,
                      val data: MutableList<ContentFieldBean>,
                      private val onClickCallback: (element: ContentFieldBean, position: Int) -> Unit = { _, _ -> },
                      val editable:Boolean,
                      val isCreate:Boolean
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // One flag for all rows. While it is false during setText, any watcher already attached leaves
    // the entry unchanged.
    private var isModify: Boolean = false
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SubPhoneViewHolder(LayoutSubPhoneTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        if (holder is SubPhoneViewHolder) {
            // the list skips the first entry of data
            val i = position+1
            val binding = holder.binding
            // The required suffix is added only when required is exactly true, so a null value
            // counts as not required.
            binding.etContent.hint = "请输入内容"+if(fieldBean.required==true) "（必填）" else ""
            // Position 0 maps to data[1]. With data of size 4, the three rows show data[1] to
            // data[3], and that same index goes to the callback.
            val element = data[i]
            binding.tvAdd.throttleClick {
                onClickCallback(element,i)
            }
            isModify=false
            binding.etContent.setText(element.content)
            binding.etRemark.setText(element.remark)
            isModify=true
            binding.etContent.doAfterTextChanged{
                if (isModify){
                    // Stores the text without trailing whitespace, so "a b  " is saved as "a b". A
                    // null editable stores null.
                    element.content = it?.trimEnd()?.toString()
                }
            }
            binding.etRemark.doAfterTextChanged{
                if (isModify){
                    element.remark = it?.trimEnd()?.toString()
                }
            }
            // Rows are disabled only for a non-create form whose editable is true. In every other
            // case they are enabled.
            if(!isCreate&&editable){
                setEnableStatus(binding,false)
            }else{
                setEnableStatus(binding,true)
            }
        }
    }
    private fun  setEnableStatus(binding: LayoutSubPhoneTypeItemBinding,enable:Boolean){
        binding.tvAdd.isEnabled = enable
        binding.etContent.isEnabled = enable
        binding.etRemark.isEnabled = enable
    }
    override fun getItemCount(): Int {
        // The first entry of data is excluded, so data must not be empty.
        return data.size - 1
    }

    private class SubPhoneViewHolder(val binding: LayoutSubPhoneTypeItemBinding):RecyclerView.ViewHolder(binding.root)
}
