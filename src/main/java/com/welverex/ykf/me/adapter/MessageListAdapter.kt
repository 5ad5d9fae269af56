/*
 * Shows MessageBean rows for one of three message pages. bindItemData wires the click and the
 * unread dot on every row, then picks setNoticeView, setWorkOrderView or setCustomerView by
 * pageType. Each of those fills the title, the tip and the formatted push_time. Work order and
 * customer tips prefer the bean's notifyMsg and fall back to fixed text. For work orders that text
 * comes from getWorkOrderTips, chosen by message type.
 */
package com.welverex.ykf.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.talrator.kotlin.extensions.formatDateShow
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.databinding.AdapterMessageListItemBinding
import com.welverex.ykf.me.bean.MessageBean
import com.welverex.ykf.me.constant.MessagePageType
import com.welverex.ykf.me.constant.MessageType

/**
 * pageType picks the row layout: MessagePageType.NOTICE_MESSAGE, WORK_ORDER_MESSAGE or
 * CUSTOMER_MESSAGE. With any other value only the click handler and unread dot are set.
 */
class MessageListAdapter(
    val context: Context,
    private val pageType: Int,
    private val onClickCallback: (MessageBean, Int, Boolean) -> Unit = {msg, position, onLongClick -> }
) : BaseRecyclerViewAdapter2<MessageBean, AdapterMessageListItemBinding>(context) {

    override fun bindItemData(holder: ViewBindingHolder<AdapterMessageListItemBinding>, b: MessageBean, position: Int) {
        holder.binding.apply {
            root.throttleClick {
                // This is the only call to the callback in this adapter, and it passes false as
                // the third argument. The default callback does nothing.
                onClickCallback(b, position, false)
            }
            // The dot shows only when status is exactly 0. Any other status hides it.
            dtvType.setDotVisibility(b.status == 0)

            when(pageType) {
                MessagePageType.NOTICE_MESSAGE -> {
                    setNoticeView(this, b, position)
                }
                MessagePageType.WORK_ORDER_MESSAGE -> {
                    setWorkOrderView(this, b, position)
                }
                MessagePageType.CUSTOMER_MESSAGE -> {
                    setCustomerView(this, b, position)
                }
            }
        }
    }

    private fun setWorkOrderView(binding: AdapterMessageListItemBinding?, b: MessageBean, position: Int) {
        binding?.apply {
            tvTips.visibility = View.VISIBLE
            // The title takes foreignMsg first, then the workflow_name of workOrderMessage, and
            // otherwise a single space.
            dtvType.setText(b.foreignMsg ?: b.workOrderMessage?.workflow_name ?: " ")
            // notifyMsg is used only when it is non-null and non-empty. Otherwise getWorkOrderTips
            // supplies the text, and that can be "" for unlisted types.
            tvTips.setText(if (b.notifyMsg?.isNotEmpty() == true) b.notifyMsg else getWorkOrderTips(b))
            // A null push_time sets the text to null, which shows empty text. This clears any date
            // left from a recycled row.
            tvDate.text = b.push_time?.formatDateShow()
        }
    }

    // Each of the five workflow MessageType values maps to its own fixed tip. Any other type
    // returns an empty string, so tvTips stays visible but blank.
    private fun getWorkOrderTips(b: MessageBean) : String {
        return when(b.type) {
            MessageType.WORKFLOW_MAILS -> {
                "你提交的工单已被领取"
            }
            MessageType.WORKFLOW_OVERTIME -> {
                "你有超时工单未处理，请及时处理"
            }
            MessageType.WORKFLOW_ACTIVE -> {
                "你提交的工单有新的动态，请查看"
            }
            MessageType.WORKFLOW_CREATE -> {
                "你有新的工单待处理，请及时查看"
            }
            MessageType.WORKFLOW_ASSIGN -> {
                "你提交的工单被分配，请查看"
            }
            else -> {
                ""
            }
        }
    }

    private fun setCustomerView(binding: AdapterMessageListItemBinding?, b: MessageBean, position: Int) {
        binding?.apply {
            tvTips.visibility = View.VISIBLE
            // Type MessageType.CUSTOMER_PLAN_TIME shows the customer's truename. Every other type
            // is shown as a customer assignment.
            when(b.type) {
                MessageType.CUSTOMER_PLAN_TIME -> {
                    dtvType.setText(b.customerMessage?.truename ?: " ")
                    tvTips.setText(if (b.notifyMsg?.isNotEmpty() == true) b.notifyMsg else "你有待执行的联系计划即将开始，请及时查看")
                }
                else -> {
                    dtvType.setText("客户分配")
                    tvTips.setText(if (b.notifyMsg?.isNotEmpty() == true) b.notifyMsg else "你有新的客户分配，点击前往【客户】列表进行查看")
                }
            }
            tvDate.text = b.push_time?.formatDateShow()
        }
    }

    private fun setNoticeView(binding: AdapterMessageListItemBinding?, b: MessageBean, position: Int) {
        binding?.apply {
            tvTips.visibility = View.VISIBLE
            // Unlike the other two pages, the tip here is fixed and notifyMsg is never read.
            dtvType.setText(b.noticeMessage?.title)
            tvTips.setText("您有新的公告动态，请查看！")
            tvDate.text = b.push_time?.formatDateShow()
        }
    }

    // Passing parent gives the row its layout params. false leaves attaching the row to the
    // RecyclerView.
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterMessageListItemBinding {
        return AdapterMessageListItemBinding.inflate(inflater, parent, false)
    }
}
