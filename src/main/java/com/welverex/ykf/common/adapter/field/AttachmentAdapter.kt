/*
 * Lists attachment beans by display name, or shows a single placeholder row when the list is
 * empty. getItemViewType and getItemCount both switch on emptiness, so an empty list yields one
 * row of the placeholder type. onCreateViewHolder inflates that row from its own layout, and
 * onBindViewHolder leaves it untouched. Taps on the name or the clear icon go to one callback with
 * the bean, its position and a flag that tells delete from open. When canModify is false, the
 * clear icon is hidden.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.databinding.LayoutAttachmentItemBinding
import com.welverex.ykf.databinding.LayoutNoAttachmentBinding

class AttachmentAdapter(
  var data: List<AttachmentBean>,
  // 回调事件
  private val onClickCallback: (AttachmentBean, Int, Boolean) -> Unit = {bean, int, isDelete->},
  val canModify: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // View type for the empty-list placeholder row. normalView marks a real attachment row.
  private val noAttachmentView = 1
  private val normalView = 2

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val holder : RecyclerView.ViewHolder
    if (viewType == noAttachmentView) {
      val binding =
        LayoutNoAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = NoAttachmentViewHolder(binding)
    } else {
      val binding =
        LayoutAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = AttachmentViewHolder(binding)
    }
    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is AttachmentViewHolder) {
      val binding = holder.binding
      if (canModify) {
        binding.imageClear.visibility = View.VISIBLE
      } else {
        binding.imageClear.visibility = View.GONE
      }
      val bean = data[position]
      binding.tvAttachmentName.text = bean.displayName
      binding.tvAttachmentName.throttleClick{
        reqFocus(binding.tvAttachmentName)
        // false marks a tap on the name. The clear icon below passes true.
        onClickCallback(bean, position, false)
      }
      binding.imageClear.throttleClick{
        reqFocus(binding.imageClear)
        onClickCallback(bean, position, true)
      }
    }
  }

  override fun getItemCount(): Int {
    // An empty list still yields one row, the placeholder.
    return if (data.isNullOrEmpty()) {
      1
    } else {
      data.size
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (data.isNullOrEmpty()) {
      noAttachmentView
    } else {
      normalView
    }

  }

  private fun reqFocus(v: View) {}


  private class NoAttachmentViewHolder(
    val binding: LayoutNoAttachmentBinding
  ) : RecyclerView.ViewHolder(binding.root)

  private class AttachmentViewHolder(
    val binding: LayoutAttachmentItemBinding
  ) : RecyclerView.ViewHolder(binding.root)

}
