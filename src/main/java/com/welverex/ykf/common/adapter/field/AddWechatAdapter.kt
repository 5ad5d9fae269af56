/*
 * Shows every entry of a content-field list except the first as an editable row with a content
 * box, a remark box and an add button, and writes the typed text back into the matching bean.
 * onBindViewHolder maps each row to the data index one higher. It fills both boxes while the
 * shared isModify flag is off, so the text listeners do not write the loaded text back, and then
 * turns the flag on. The add button passes the bean and its data index to the callback.
 * setEnableStatus switches all three views together.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.databinding.LayoutSubWechatTypeItemBinding

class AddWechatAdapter(
  val fieldBean: CustomerFieldBean,
  // 数据
  val data: List<ContentFieldBean>,
  // 回调事件
  private val onClickCallback: (
    ContentFieldBean,
    Int,
  ) -> Unit = { bean, int -> },
  val editable: Boolean,
  val isCreate: Boolean,

  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   *  setText 期间为 false，避免文本监听回写数据
   */
  private var isModify: Boolean = false


  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = LayoutSubWechatTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SubWechatViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder.setIsRecyclable(false)
    if (holder is SubWechatViewHolder) {
      // 第一条数据不通过该adapter加载，故真实下标为position+1
      val pos = position +1
      val binding = holder.binding
      binding.etContent.hint = "请输入内容" + if(fieldBean.required == true)"（必填）" else ""
      // pos is the data index. With four beans, getItemCount gives 3, and rows 0 to 2 read data[1]
      // to data[3].
      val bean = data[pos]
      binding.tvAdd.throttleClick{
        // The callback receives the data index, not the row position.
        onClickCallback(bean, pos)
      }

      isModify = false
      binding.etContent.setText(bean.content ?: "")
      binding.etRemark.setText(bean.remark ?: "")
      isModify = true
      binding.etContent.doAfterTextChanged {
        if(isModify){
          // Trailing whitespace is trimmed before the text is stored. A null editable stores null.
          bean.content = it?.trimEnd()?.toString()
        }
      }
      binding.etRemark.doAfterTextChanged {
        if(isModify){
          bean.remark = it?.trimEnd()?.toString()
        }
      }

      if (isCreate || !editable) {
        setEnableStatus(binding, true)
      } else {
        setEnableStatus(binding, false)
      }
    }
  }

  // Enables or disables the add button and both text boxes as one unit.
  private fun setEnableStatus(binding: LayoutSubWechatTypeItemBinding, status : Boolean) {
    binding.tvAdd.isEnabled = status
    binding.etContent.isEnabled = status
    binding.etRemark.isEnabled = status
  }

  override fun getItemCount(): Int {
    // 第一条内容不显示，则数量 = data的数量 - 1
    return data.size - 1
  }




  private class SubWechatViewHolder(
    val binding: LayoutSubWechatTypeItemBinding
  ) : RecyclerView.ViewHolder(binding.root)

}
