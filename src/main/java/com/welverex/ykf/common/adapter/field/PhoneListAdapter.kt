/*
 * Shows the phone entries of one customer field, one row per entry. Each row has the number, a
 * remark, and message and call buttons. onCreateViewHolder always inflates the same row layout.
 * onBindViewHolder sets the title and passes the row's views to setItemViews, which fills the
 * text, chooses which buttons show and wires both buttons to the constructor callback. Admin
 * status is read once, when the adapter is built, so it holds for the adapter's whole life.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.talrator.merchant.library.LoginPreferences

import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.isAdminUer
import com.welverex.ykf.databinding.LayoutPhoneShowTypeItemBinding
import com.welverex.ykf.databinding.LayoutPhoneShowTypeItemSecondBinding

class PhoneListAdapter(
    val fieldBean: CustomerFieldBean,
    val data: List<ContentFieldBean>,
    private val onClickCallback: (contentFieldBean: ContentFieldBean, isPhoneClick: Boolean) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val isAdmin = LoginPreferences.getPreferences().isAdminUer()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutPhoneShowTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubPhoneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps RecyclerView from giving it to another position,
        // so the visibility and listeners set here stay with this row.
        holder.setIsRecyclable(false)
        when (holder) {
            is SubPhoneViewHolder -> {
                val binding = holder.binding
                // Only the first row shows the field alias as a title, so several numbers read as
                // one labelled group. The other rows use GONE so the hidden title takes no space.
                if (position == 0) {
                    binding.tvTitle.text = fieldBean.aliasName
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.tvTitle.visibility = View.GONE
                }
                val tvTel = binding.tvTel
                val tvRemark = binding.tvRemark
                val imageMessage = binding.imageMessage
                val imageTel = binding.imageTel
                setItemViews(tvTel, tvRemark, imageMessage, imageTel, position)
            }
        }
    }

    private fun setItemViews(
        tvTel: TextView,
        tvRemark: TextView,
        imageMessage: TextView,
        imageTel: TextView,
        position: Int
    ) {
        val bean = data[position]
        tvTel.hint = "暂无" + fieldBean.aliasName
        tvTel.text = bean.content ?: ""
        // Buttons appear only for a non-empty number, and the call button also needs "/voice" in
        // Config.authorityList. For example, a number without that entry shows only the message
        // button.
        if (!bean.content.isNullOrEmpty()) {
            if (Config.authorityList.contains("/voice")){
                imageTel.visibility = View.VISIBLE
            } else {
                imageTel.visibility = View.GONE
            }
            imageMessage.visibility = View.VISIBLE
        } else {
            imageTel.visibility = View.GONE
            imageMessage.visibility = View.GONE
        }
        tvRemark.visibility = View.VISIBLE
        tvRemark.text = bean.remark ?: ""
        // Listeners are attached even when the buttons are hidden. The flag is false for message
        // and true for call.
        imageMessage.throttleClick {
            onClickCallback(bean, false)
        }
        imageTel.throttleClick {
            onClickCallback(bean, true)
        }
//        如果是admin 默认是允许出现，但是管理员不能使用
        if (isAdmin) {
            imageMessage.visibility = View.GONE
            imageTel.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows, not even the title.
        return data.size
    }

    private class SubPhoneViewHolder(val binding: LayoutPhoneShowTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class SubPhoneViewHolderSecond(val binding: LayoutPhoneShowTypeItemSecondBinding) :
        RecyclerView.ViewHolder(binding.root)
}
