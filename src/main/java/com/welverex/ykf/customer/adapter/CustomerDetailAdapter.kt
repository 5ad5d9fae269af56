/*
 * Shows a customer's detail fields as a vertical list in which each field uses one of three row
 * layouts. getItemViewType maps a field to a type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder checks the holder class to decide how to fill it. Phone, WeChat
 * and mail fields show their values through a nested list adapter, attachments go through an
 * AttachmentAdapter, and every other field is a title with a text value. The click callbacks are
 * public vars that a nested adapter receives when it is first built, so they must be assigned
 * before the rows bind.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.common.adapter.field.AttachmentAdapter
import com.welverex.ykf.common.adapter.field.MailListAdapter
import com.welverex.ykf.common.adapter.field.PhoneListAdapter
import com.welverex.ykf.common.adapter.field.WechatListAdapter
import com.welverex.ykf.common.config.CustomerDetailViewType
import com.welverex.ykf.databinding.LayoutAddAttachmentTypeItemBinding
import com.welverex.ykf.databinding.LayoutSingeTextShowTypeItemBinding
import com.welverex.ykf.databinding.LayoutSingleRecyclerItemBinding

class CustomerDetailAdapter(
    val context: Context,
    val data: List<CustomerFieldBean>,
    val isBasic: Boolean = true,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //附件点击查看
    var attachmentClickCallback:(AttachmentBean,Int,Boolean)->Unit={at,_,isUpload-> }
    //电话点击回调
    var phoneClickCallback:(ContentFieldBean,Boolean)->Unit={_,_->}
    //邮箱点击回调
    var mailClickCallback:(ContentFieldBean)->Unit={}
    //选择地址回调
    var choiceAddress:(TextView,CustomerFieldBean,Int)->Unit={_,_,_->}
    /**
     * Type 2 gets a nested list row and type 3 an attachment row. Any other value, including the 1
     * used when isBasic is false, gets a plain title and text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val inflate =
                    LayoutSingleRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleRecyclerShowViewHolder(inflate)
            }

            //是附件，多文件展示
            3 -> {
                val inflate =
                    LayoutAddAttachmentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AttachmentShowViewHolder(inflate)
            }

            else -> {
                val inflate =
                    LayoutSingeTextShowTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleTextShowViewHolder(inflate)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Flags the holder as not recyclable, which keeps RecyclerView from returning this row's
        // views to the shared pool.
        holder.setIsRecyclable(false)
        val fieldJob = data[position]
        if (holder is SingleRecyclerShowViewHolder) {
            setSingleRecyclerHolder(holder, fieldJob, position)
        } else if (holder is AttachmentShowViewHolder) {
            setAttachmentHolder(holder, fieldJob, position)
        } else if (holder is SingleTextShowViewHolder) {
            holder.binding.apply {
                tvTitle.text = fieldJob.aliasName
                tvContent.text = fieldJob.valuesStr
            }
        }
    }

    private fun setAttachmentHolder(holder: AttachmentShowViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            tvUpload.visibility=View.GONE
            // The nested adapter is built only on the first bind of this row. A later bind swaps
            // in the current field's attachment list and refreshes it, and a null list shows as
            // empty in both cases.
            if (recyclerAttachment.adapter==null){
                //创建adapter...
                val mAdapter=AttachmentAdapter(b.attachmentList?:listOf(),attachmentClickCallback,false)
                recyclerAttachment.layoutManager=LinearLayoutManager(context)
                recyclerAttachment.adapter=mAdapter
            }else{
                val mAdapter=recyclerAttachment.adapter as AttachmentAdapter
                mAdapter.data = b.attachmentList?: listOf()
                recyclerAttachment.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setSingleRecyclerHolder(holder: SingleRecyclerShowViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            val recycler = recyclerView
            // The field name picks the nested adapter, and a name other than mobile, wechat or
            // mail leaves the list without an adapter. Only the phone list gets
            // phoneClickCallback, and only the mail list gets mailClickCallback.
            when (b.name) {
                "mobile" -> {
                    //电话
                    if (recycler.adapter == null) {
                        val contentList = b.contentList ?: listOf()
                        val adapter = PhoneListAdapter(b,contentList,phoneClickCallback)
                        recycler.layoutManager = LinearLayoutManager(context)
                        recycler.adapter = adapter
                    } else {
                        // When the adapter already exists, this only refreshes it and does not
                        // hand it the current field b.
                        recycler.adapter?.notifyDataSetChanged()
                    }
                }

                "wechat" -> {
                    //微信
                    if (recycler.adapter == null) {
                        val contentList = b.contentList ?: listOf()
                        val adapter = WechatListAdapter(b,contentList)
                        recycler.layoutManager = LinearLayoutManager(context)
                        recycler.adapter = adapter
                    } else {
                        recycler.adapter?.notifyDataSetChanged()
                    }
                }

                "mail" -> {
                    //邮箱
                    if (recycler.adapter == null) {
                        val contentList = b.contentList ?: listOf()
                        val adapter = MailListAdapter(b,contentList,mailClickCallback)
                        recycler.layoutManager = LinearLayoutManager(context)
                        recycler.adapter = adapter
                    } else {
                        recycler.adapter?.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // With isBasic, the type comes from the field name, and a null name is looked up as an
        // empty string. Otherwise every row is type 1 and so becomes a text row.
        return if (isBasic) {
            CustomerDetailViewType.getViewTypeByName(data[position].name ?: "")
        } else 1
    }

    /**
     * The three holders only carry their view binding; all filling happens in onBindViewHolder.
     */
    private class SingleTextShowViewHolder(val binding: LayoutSingeTextShowTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class SingleRecyclerShowViewHolder(val binding: LayoutSingleRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class AttachmentShowViewHolder(val binding: LayoutAddAttachmentTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
