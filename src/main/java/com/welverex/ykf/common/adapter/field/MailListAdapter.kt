/*
 * Shows one customer field's ContentFieldBean entries in a RecyclerView, a row each, with the
 * field's aliasName as a heading on the first row only. Each row shows content, its remark, and a
 * copy icon present only when content is non-empty; a throttled tap on that icon passes the row's
 * entry to onClickCallback.
 */
package com.welverex.ykf.common.adapter.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.databinding.LayoutMailShowTypeItemBinding
import com.welverex.ykf.databinding.LayoutMailShowTypeItemSecondBinding

/**
 * fieldBean supplies the heading and hint text, data supplies the rows, and onClickCallback
 * defaults to doing nothing.
 */
class MailListAdapter(val fieldBean: CustomerFieldBean,
                      val data: List<ContentFieldBean>,
                      private val onClickCallback: (ContentFieldBean) -> Unit = {}) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // viewType is ignored; every row uses LayoutMailShowTypeItemBinding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
            val binding = LayoutMailShowTypeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MailShowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the holder non-recyclable, so RecyclerView does not return it to the pool to be
        // reused for another position.
        holder.setIsRecyclable(false)
        when (holder) {
            is MailShowViewHolder -> {
                //配置控件
                val binding = holder.binding
                if(position==0){
                    binding.tvTitle.text = fieldBean.aliasName
                    binding.tvTitle.visibility = View.VISIBLE
                }else{
                    //只显示一次
                    binding.tvTitle.visibility = View.GONE
                }

                val tvMail = binding.tvMail
                val tvRemark = binding.tvRemark
                val imageMail = binding.imageMail
                //配置item
                setItemView(tvMail, tvRemark, imageMail, position)

            }
        }

    }

    private fun setItemView(
        tvMail: TextView,
        tvRemark: TextView,
        imageMail: TextView,
        position: Int
    ) {
        val bean = data[position]
        val content = bean.content
        tvMail.text = content?:""
        tvMail.visibility = View.VISIBLE
        // When content is null or empty the text is empty, so this hint shows 暂无 followed by the
        // alias name.
        tvMail.hint = "暂无${fieldBean.aliasName}"
        if (content != null && content.isNotEmpty()) {
            //如果有内容则显示复制图标
            imageMail.visibility = View.VISIBLE
        } else {
            imageMail.visibility = View.GONE
        }

        tvRemark.visibility = View.VISIBLE
        val remark = bean.remark
        tvRemark.text = remark?:""

        // The listener is set again on each bind and captures this position's bean, so the
        // callback receives the entry of the tapped row.
        imageMail.throttleClick {
            onClickCallback.invoke(bean)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private class MailShowViewHolder(val binding:LayoutMailShowTypeItemBinding):RecyclerView.ViewHolder(binding.root) {

    }
    private class MailShowSecondViewHolder(val binding:LayoutMailShowTypeItemSecondBinding):RecyclerView.ViewHolder(binding.root) {

    }
}
