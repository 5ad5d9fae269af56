/*
 * Shows one category of messages, chosen by pageType, as a paged, refreshable list. Each page is
 * requested from the presenter together with pageType. When a page arrives, each item's JSON
 * content string is parsed into the typed bean for that category before the base class receives
 * the list. A click opens the screen for that category, and an unread item (status 0) is also sent
 * to the presenter's readMsg. When that succeeds, readMsgSuccess marks the item read and redraws
 * its row, or, for a customer-assign message, switches to the customer tab and closes the
 * activity.
 */
package com.welverex.ykf.me.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welverex.ykf.base.fragment.BaseListWelverexFragment
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.customer.activity.CreateContactPlanActivity
import com.welverex.ykf.databinding.FragmentMessageWorkOrderBinding
import com.welverex.ykf.me.activity.WebNoticeDetailActivity
import com.welverex.ykf.me.adapter.MessageListAdapter
import com.welverex.ykf.me.bean.CustomerMessageBean
import com.welverex.ykf.me.bean.MessageBean
import com.welverex.ykf.me.bean.NoticeMessageBean
import com.welverex.ykf.me.bean.WorkOrderMessageBean
import com.welverex.ykf.me.constant.MessagePageType
import com.welverex.ykf.me.constant.MessageType
import com.welverex.ykf.me.ivew.IWorkOrderMessageView
import com.welverex.ykf.me.presenter.WorkOrderMessagePresenter
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import org.json.JSONException
import org.simple.eventbus.EventBus

/**
 * Description : 工单消息
 */
class MessageFragment(
    val pageType: Int = -1,
) :
    BaseListWelverexFragment<MessageBean, FragmentMessageWorkOrderBinding, IWorkOrderMessageView, WorkOrderMessagePresenter>(),
    IWorkOrderMessageView {

    /**
     * One Gson instance is shared by every item parsed in parseListContentData.
     */
    val gson = Gson()

    override fun initView() {

    }

    override fun setListener() {

    }

    /**
     * Requests page 1; the other two arguments take the defaults declared by the base class.
     */
    override fun initData() {
        getListData(1)
    }

    override fun getListSuccess(list: ArrayList<MessageBean>) {
        // Parsing comes before super, so the typed beans are already set when the base class takes
        // the list.
        parseListContentData(list)
        super.getListSuccess(list)
    }

    /**
     * Only the bean matching pageType is filled: MessagePageType.NOTICE_MESSAGE, WORK_ORDER_MESSAGE
     * or CUSTOMER_MESSAGE. If content is null, the JSON is malformed, or the pageType is any other
     * value, that field is left as it was.
     */
    private fun parseListContentData(list: ArrayList<MessageBean>) {
        // Items are changed in place, so the same list objects reach the adapter already parsed.
        list.forEach {
            try {
                // An item with null content is skipped entirely and keeps all three typed fields
                // as they were.
                it.content?.let { content ->
                    when(pageType){
                        MessagePageType.NOTICE_MESSAGE ->{
                            try {
                                it.noticeMessage = gson.fromJson(
                                    content,
                                    NoticeMessageBean::class.java
                                )
                            } catch (_: JsonParseException) {
                            }
                        }
                        MessagePageType.WORK_ORDER_MESSAGE ->{
                            try {
                                it.workOrderMessage = gson.fromJson(
                                    content,
                                    WorkOrderMessageBean::class.java
                                )
                            } catch (_: JsonParseException) {
                            }
                        }
                        MessagePageType.CUSTOMER_MESSAGE ->{
                            try {
                                it.customerMessage = gson.fromJson(
                                    content,
                                    CustomerMessageBean::class.java
                                )
                            } catch (_: JsonParseException) {
                            }
                        }
                        else ->{}
                    }
                }
            } catch (_: JSONException) {
            }
        }
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        // pageType goes with every request, so each fragment loads only its own category.
        mPresenter.getListData(page, pageType)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMessageWorkOrderBinding {
        return FragmentMessageWorkOrderBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): WorkOrderMessagePresenter {
        return WorkOrderMessagePresenter()
    }

    /**
     * The getter builds a new adapter each time it is read. In the click lambda, b is the bean and
     * i is its position. First the click is handled by page type, then the read-marking step below
     * runs.
     */
    override val getAdapter: BaseAdapter<MessageBean, out RecyclerView.ViewHolder> get() {
        return MessageListAdapter(
            requireContext(),
            pageType
        ) { b, i, _ ->
            when (pageType) {
                // Work-order detail opens only for a non-empty foreignKeyId and is told pageType
                // WorkOrderPageType.OTHER.
                MessagePageType.WORK_ORDER_MESSAGE ->{
                    // A null or empty foreignKeyId opens nothing, but an unread item is still
                    // marked read below.
                    b.foreignKeyId?.let {
                        if(it.isNotEmpty()){
                            val intent = Intent()
                            intent.putExtra("workOrderId", it)
                            intent.putExtra("pageType", WorkOrderPageType.OTHER)
                            intent.setClass(requireContext(), WorkOrderDetailActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
                MessagePageType.NOTICE_MESSAGE ->{
                    val intent = Intent()
                    // If content was missing or failed to parse, noticeMessage is null and the
                    // extra is null.
                    intent.putExtra("id", b.noticeMessage?.id)
                    intent.setClass(requireContext(), WebNoticeDetailActivity::class.java)
                    startActivity(intent)
                }
                // Only CUSTOMER_PLAN_TIME and CUSTOMER_ASSIGN react here; any other customer type
                // only goes through the read step below.
                MessagePageType.CUSTOMER_MESSAGE ->{
                    /**
                     * 跳转到创建计划页面
                     */
                    if(b.type == MessageType.CUSTOMER_PLAN_TIME){
                        b.foreignKeyId?.let {
                            if(it.isNotEmpty()){
                                val intent = Intent()
                                intent.putExtra("pageType", 2)
                                intent.putExtra("planId", b.foreignKeyId)
                                intent.setClass(requireContext(), CreateContactPlanActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }else if(b.type == MessageType.CUSTOMER_ASSIGN && b.status != 0){
                        switchToCustomerTab()
                    }
                }
            }
            // This runs after any navigation for every page type, so opening a detail screen does
            // not stop an unread item from being marked read.
            if (b.status == 0) {
                mPresenter.readMsg(b, i)
            }
        }
    }

    /**
     * Gives the base class the list view it fills and pages.
     */
    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerViewMessage
    }

    /**
     * Gives the base class the refresh layout that drives refresh and load-more.
     */
    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    private fun switchToCustomerTab(){
        // Posts under the tag "switchMyCustomer" through the simple EventBus default instance. The
        // host activity is then finished, so this must be the last step of the click or callback.
        EventBus.getDefault().post("", "switchMyCustomer")
        requireActivity().finish()
    }

    override fun readMsgSuccess(b: MessageBean, pos: Int) {
        // On page MessagePageType.CUSTOMER_MESSAGE, a MessageType.CUSTOMER_ASSIGN item switches
        // tabs and finishes the activity, so status and row are not updated.
        if(pageType == MessagePageType.CUSTOMER_MESSAGE && b.type == MessageType.CUSTOMER_ASSIGN) {
            switchToCustomerTab()
            return
        }
        // After this, a later click on the same bean no longer calls readMsg.
        b.status = 1
        // The list may have changed since the click, so the row is redrawn only while pos is
        // inside the adapter. For example, with itemCount 5, pos 4 is redrawn and pos 5 is
        // skipped.
        if ((mAdapter?.itemCount ?: 0) > pos) {
            mAdapter?.notifyItemChanged(pos)
        }
    }

}
