/*
 * Shows one customer field's entries as a read-only list, with the field alias as a title above
 * the first entry. Each row shows the entry's content and its remark, and nothing in the rows
 * responds to taps.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.databinding.LayoutWechatShowTypeItemBinding

class WechatListAdapter(
    val fieldBean: CustomerFieldBean,
    val data: List<ContentFieldBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutWechatShowTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WechatShowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are kept out of RecyclerView's reuse pool, so the title visibility set for one
        // position is not shown at another.
        holder.setIsRecyclable(false)
        when (holder) {
            is WechatShowViewHolder -> {
                val binding = holder.binding
                if (position == 0) {
                    binding.tvTitle.text = fieldBean.aliasName
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.tvTitle.visibility = View.GONE
                }
                val bean = data[position]
                // The hint, a "none yet" label followed by the alias, shows only when the content
                // is empty. Null content is turned into an empty string, so it shows the hint too.
                binding.tvMail.hint = "暂无" + fieldBean.aliasName
                binding.tvMail.visibility = View.VISIBLE
                binding.tvMail.text = bean.content ?: ""
                binding.tvRemark.visibility = View.VISIBLE
                binding.tvRemark.text = bean.remark ?: ""
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private class WechatShowViewHolder(val binding: LayoutWechatShowTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
