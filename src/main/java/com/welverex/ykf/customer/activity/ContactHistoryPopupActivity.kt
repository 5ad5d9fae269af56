/*
 * Shows a paged contact history for one customer, filtered by contact type from the left popup and
 * by date range from the right popup. Each popup is built on its first use. Its callback stores
 * the choice in currentType or currentDate, updates the button label and reloads page 1 through
 * initData. getListData then builds a PageReqBean from customerId, the type's kind and a start/end
 * pair derived from the date option. Tapping a row opens the screen that matches the row's kind.
 */
package com.welverex.ykf.customer.activity

import android.content.Intent
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.talrator.kotlin.extensions.getLastSeconds
import com.talrator.kotlin.extensions.getSpecifiedDayBefore
import com.talrator.kotlin.extensions.getSpecifiedDayBeforeMonth
import com.welverex.ykf.base.activity.business.BaseTwoOptionWithPopupActivity
import com.welverex.ykf.base.bean.OptionTypeBean
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.call.activity.ContactHistoryCallDetailActivity
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.customer.adapter.ContactHistoryAdapter
import com.welverex.ykf.customer.bean.ContactHistoryBean
import com.welverex.ykf.customer.ivew.IContactHistoryView
import com.welverex.ykf.customer.presenter.ContactHistoryPresenter
import com.welverex.ykf.customer.view.ChoiceContactDatePopupWindow
import com.welverex.ykf.customer.view.ChoiceContactTypePopupWindow
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

/**
 * desc   : 联系历史列表页面
 */
class ContactHistoryPopupActivity : BaseTwoOptionWithPopupActivity<ContactHistoryBean, IContactHistoryView, ContactHistoryPresenter>(),IContactHistoryView {


    override val getAdapter: BaseAdapter<ContactHistoryBean, out RecyclerView.ViewHolder> get() {

        return ContactHistoryAdapter(this){

            // The kind picks the destination: 0 opens the contact plan with pageType 2, 1 opens the
            // work order with pageType WorkOrderPageType.CONTACT_HISTORY, and 4 or 5 open the call
            // detail. Any other kind does nothing.
            when(it.kind){
                0->{
                    val intent = Intent()
                    intent.putExtra("pageType",2)
                    // foreign_key_id is read per kind: a plan id here, a work order id for kind 1
                    // and a call id for kinds 4 and 5.
                    intent.putExtra("planId",it.foreign_key_id)
                    intent.setClass(this,CreateContactPlanActivity::class.java)
                    startActivity(intent)
                }
                1->{
                    val intent = Intent()
                    intent.putExtra("workOrderId",it.foreign_key_id)
                    intent.putExtra("pageType",WorkOrderPageType.CONTACT_HISTORY)
                    intent.setClass(this,WorkOrderDetailActivity::class.java)
                    startActivity(intent)
                }
                4,5->{


                    val intent = Intent()
                    intent.putExtra("callId",it.foreign_key_id)
                    intent.setClass(this,ContactHistoryCallDetailActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }



    ///////////////////////////////////////////////////////////////////////////
    // 客户id
    ///////////////////////////////////////////////////////////////////////////
    private val customerId by lazy { intent.getStringExtra("customerId") }


    // 当前日期
    private val todayDate by lazy { Date() }

    /**
     * Each filter change also comes through here, so a new filter always restarts at page 1.
     */
    override fun initData() {

        getListData(1)
    }

    override fun createPresenter(): ContactHistoryPresenter {
        return ContactHistoryPresenter()
    }

    /**
     * A null currentDate means no date filter: start and end are both sent as null.
     */
    private var currentDate:OptionTypeBean?=null

    // 获取结束时间
    private fun getEndDate(): String? {
        // The end is getLastSeconds of todayDate for any date option with a kind. todayDate is
        // captured on first read, so a screen left open past midnight keeps using that earlier
        // day.
        return if (currentDate==null||currentDate?.kind==null){
            null
        }else{
            todayDate.getLastSeconds()
        }
    }

    // 获取开始时间
    private fun getStartDate(): String? {

        // Kind 1 gives 7 days before todayDate, 2 gives 1 month and 3 gives 3 months. Any other
        // non-null kind leaves start null while getEndDate still returns an end.
        return if (currentDate==null||currentDate?.kind==null){
            null
        }else{
            when(currentDate!!.kind){
                1-> todayDate.getSpecifiedDayBefore(beforeCount = 7)
                2-> todayDate.getSpecifiedDayBeforeMonth(beforeCount = 1)
                3-> todayDate.getSpecifiedDayBeforeMonth(beforeCount = 3)
                else-> null
            }
        }
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)



        val startDate = getStartDate()

        val endDate = getEndDate()

        // page is positional; a null currentType sends kind = null, so every contact type is
        // returned.
        val pageReqBean =
            PageReqBean(
                page,
                customer_id = customerId,
                kind = currentType?.kind,
                start = startDate, end = endDate
        )

        mPresenter.getContactHistory(pageReqBean)

    }


    ///////////////////////////////////////////////////////////////////////////
    // 左上角联系类型筛选
    ///////////////////////////////////////////////////////////////////////////
    // 左上角联系类型弹窗
    private var typePopup: ChoiceContactTypePopupWindow? = null

    private var currentType:OptionTypeBean?=null

    // 展示类型弹窗，未创建时先创建
    override fun showLeftPopup() {


        // Once the popup exists it is shown again and the return leaves showLeftPopup, so the
        // creation below runs only once.
        typePopup?.apply {
            showOnAnchor(binding.viewTopBg)
            return
        }

        // Selection callback: an option whose name is null labels the button with an empty string.
        // The popup is dismissed before the list reloads.
        typePopup=ChoiceContactTypePopupWindow(this,binding.root){

            //更新选择的类型
            currentType=it
            setLeftCbTextStr(it.name?:"")
            typePopup?.dismiss()

            initData()
        }

        // Unchecks the type tab and resets its style whenever the popup closes, whether by
        // selection or otherwise.
        typePopup!!.setOnDismissListener {
            onTypePopupDismiss()
        }

        typePopup?.apply {
            showOnAnchor(binding.viewTopBg)
        }
    }

    // 1.当类型弹窗消失时
    private fun onTypePopupDismiss() {
        binding.cbType.isChecked = false
        setCbNormalStyle()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 右上角日期筛选
    ///////////////////////////////////////////////////////////////////////////
    // 右上角日期弹窗
    private var datePopup: ChoiceContactDatePopupWindow? = null


    // 展示日期弹窗，未创建时先创建
    override fun showRightPopup() {


        // Same reuse pattern as the type popup: after the first call, only showOnAnchor runs.
        datePopup?.apply {
            showOnAnchor(binding.viewTopBg)
            return
        }

        datePopup=ChoiceContactDatePopupWindow(this,binding.root){

            //更新选择的时间区间
            currentDate=it
            // The chosen option's name becomes the label; its kind drives getStartDate and
            // getEndDate on the reload below.
            setRightCbTextStr(it.name?:"")
            datePopup?.dismiss()

            initData()
        }

        // Keeps the date tab's checked state in step with the popup by clearing it on every
        // dismiss.
        datePopup!!.setOnDismissListener {
            onDatePopupDismiss()
        }


        datePopup?.apply {
            showOnAnchor(binding.viewTopBg)
        }

    }

    // 1.当日期弹窗消失时
    private fun onDatePopupDismiss() {
        binding.cbDate.isChecked = false
        setCbNormalStyle()
    }


    override fun getTitleName(): String {

        return "联系历史"
    }
}
