/*
 * Shows network attachments by name in a read-only list, with a placeholder row when the list is
 * empty. getItemCount and getItemViewType both switch on emptiness, so an empty list gives one
 * placeholder row. That row is built from its own layout and skipped in onBindViewHolder. Each
 * real row hides the clear icon and reports taps on the name to the callback with its bean.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.databinding.LayoutAttachmentItemBinding
import com.welverex.ykf.databinding.LayoutNoAttachmentShowBinding

class AttachmentShowAdapter(
  var data: List<NetAttachmentBean>,
  // 回调事件
  private val onClickCallback: (NetAttachmentBean) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // View type for the placeholder row used when data is empty.
  private val noAttachmentView = 1
  private val normalView = 2

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val holder : RecyclerView.ViewHolder
    if (viewType == noAttachmentView) {
      val binding =
        LayoutNoAttachmentShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
      // The shared item layout has a clear icon. This list always hides it, so attachments cannot
      // be removed from here.
      binding.imageClear.visibility = View.GONE
      val bean = data[position]
      binding.tvAttachmentName.text = bean.name
      binding.tvAttachmentName.throttleClick{
        onClickCallback(bean)
      }
    }
  }

  override fun getItemCount(): Int {
    // Two attachments give two rows. No attachments give one placeholder row.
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


  private class NoAttachmentViewHolder(
    val binding: LayoutNoAttachmentShowBinding
  ) : RecyclerView.ViewHolder(binding.root)

  private class AttachmentViewHolder(
    val binding: LayoutAttachmentItemBinding
  ) : RecyclerView.ViewHolder(binding.root)

}
