/*
 * Builds the data for a customer detail screen in two chained requests: first the list of field
 * definitions, then the customer's record. Each definition is then filled from the record, and the
 * whole list is handed to the view. System fields are resolved by name from the record's fixed
 * properties, while custom fields are matched by id against the record's custom field rows. Four
 * extra system fields are appended before filling, and multi-value text such as phone numbers is
 * split on commas and paired by position with comma-separated remarks.
 */
package com.welverex.ykf.customer.presenter

import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getPrivacyPhone
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.getValueToField
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.ivew.ICustomerDetailView

class CustomerDetailPresenter : BasePresenter<ICustomerDetailView>() {

    /**
     * Created lazily on first use, so no service object exists until the first request is made.
     */
    private val customerService: CustomerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * Entry point of the chain: the detail request is made only after the field list arrives, and
     * a failure here just closes the progress indicator without a toast.
     */
    fun getCustomerAllField(customerId: String) {
        requestNetwork(customerService.customerAllField(),
                isShowToast = false, onError = { _, _, _ ->
            mMvpView.closeProgress()
        }, onSuccess = {
            getCustomerDetail(customerId, it)
        })
    }

    private fun getCustomerDetail(id: String, l: MutableList<CustomerFieldBean>) {
        // Uses the default error handling. The raw record is passed to the view before the field
        // list is filled, so the view receives both, in that order.
        requestNetwork(customerService.customerDetail(id), onSuccess = { d ->
            view.getDetailBeanSuccess(d)
            organizeDetailData(l, d)
        })
    }

    /**
     * Mutates the list it is given: the four system entries are appended at the end, so they come
     * after the server fields in display order.
     */
    private fun organizeDetailData(l: MutableList<CustomerFieldBean>, customerDetail: CustomerDetailBean) {
        l.add(CustomerFieldBean(alias_name = "归属座席", is_system = true, name = "customer_belongs"))
        l.add(CustomerFieldBean(alias_name = "附件", is_system = true, name = "attachment"))
        l.add(CustomerFieldBean(alias_name = "客户创建时间", is_system = true, name = "createDate"))
        l.add(CustomerFieldBean(alias_name = "最后修改时间", is_system = true, name = "updateDate"))

        // is_system must be exactly true; a null value counts as a custom field and goes to id
        // matching.
        l.forEach { bean ->
            if (bean.is_system == true) {
                organizeBasicData(bean, customerDetail)
            } else {
                organizeFieldData(bean, customerDetail)
            }
        }

        // Called once, after every entry has been filled.
        view.getDetailSuccess(l)
    }

    private fun organizeFieldData(field: CustomerFieldBean, customerDetail: CustomerDetailBean) {
        // If fields or rows is null, or no row has this id, the field keeps whatever values it
        // already had; with several matches only the first row is used.
        val l = customerDetail.fields?.rows?.filter { f -> f.id == field.id }

        l?.let {
            if (it.isNotEmpty()) {
                it[0].getValueToField(field)
            }
        }
    }

    /**
     * Dispatches on the field name; names without a branch, and fields whose name is null, are
     * left unchanged.
     */
    private fun organizeBasicData(field: CustomerFieldBean, customerDetail: CustomerDetailBean) {
        field.name?.let {
            when (it) {
                "truename" -> field.valuesStr = customerDetail.truename
                "source" ->
                    customerDetail.source_id?.let { id ->
                        if (id.isNotEmpty()) {
                            // Source and level objects are built only when their id is non-empty,
                            // so a null or empty id leaves both the object and valuesStr
                            // untouched.
                            field.customerSource = CustomerSourceBean(customerDetail.source_id,
                                    customerDetail.source_name)
                            field.valuesStr = customerDetail.source_name
                        }
                    }
                "website" -> field.valuesStr = customerDetail.website
                "nickname" -> field.valuesStr = customerDetail.nickname
                "wechat" -> {
                    // The list is rebuilt when either the value or the remark exists. valuesStr
                    // gets fixed non-empty text only when the filtered list has entries, which
                    // marks the field as filled. Mail and mobile follow the same pattern.
                    if (customerDetail.wechat != null || customerDetail.wechatDesc != null) {
                        field.contentList = getContentList(customerDetail.wechat, customerDetail.wechatDesc)
                    }
                    field.contentList?.let { c ->
                        if (c.isNotEmpty()) field.valuesStr = "is not empty"
                    }
                }
                "mail" -> {
                    if (customerDetail.mail != null || customerDetail.mailDesc != null) {
                        field.contentList = getContentList(customerDetail.mail, customerDetail.mailDesc)
                    }
                    field.contentList?.let { c ->
                        if (c.isNotEmpty()) field.valuesStr = "is not empty"
                    }
                }
                "mobile" -> {
                    if (customerDetail.mobile != null || customerDetail.mobileDesc != null) {
                        // Only mobile passes isPhone, so only these values can be masked.
                        field.contentList = getContentList(customerDetail.mobile, customerDetail.mobileDesc, true)
                    }
                    field.contentList?.let { c ->
                        if (c.isNotEmpty()) field.valuesStr = "is not empty"
                    }
                }
                "leval" ->
                    customerDetail.level_id?.let { id ->
                        if (id.isNotEmpty()) {
                            field.customerStatus = CustomerLevelBean(id = customerDetail.level_id, title = customerDetail.level_name)
                            field.valuesStr = customerDetail.level_name
                        }
                    }
                "province" ->
                    customerDetail.province?.let { p ->
                        if (p.isNotEmpty()) {
                            // Province "P", city "C" and district "D" give "P/C/D"; only the
                            // province is checked before building the string.
                            field.valuesStr = "${customerDetail.province}/${customerDetail.city}/${customerDetail.district}"
                        }
                    }
                "address" -> field.valuesStr = customerDetail.address
                "summary" -> field.valuesStr = customerDetail.summary
                "createDate" -> field.valuesStr = customerDetail.created_at?.let { str -> str.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") }
                        ?: ""
                "updateDate" -> field.valuesStr = customerDetail.updated_at?.let { str -> str.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") }
                        ?: ""
                "customer_belongs" ->
                    customerDetail.agent_id?.let { id ->
                        if (id.isNotEmpty()) {
                            // The agent object is set whenever agent_id is non-empty, but the
                            // label only when agent_num is not blank: name "A" with number "7"
                            // gives "A「7」".
                            field.belongAgent = AgentBean(agent_name = customerDetail.agent_name, id = customerDetail.agent_id, agent_num = customerDetail.agent_num)
                            if (!customerDetail.agent_num.isNullOrBlank())
                                field.valuesStr = "${customerDetail.agent_name}「${customerDetail.agent_num}」"
                        }
                    }
                "tracker_id" -> field.valuesStr = customerDetail.tracker_id
                "attachment" -> {
                    // The files are converted only when there is at least one; otherwise any
                    // earlier list stays, and the check below decides the marker.
                    if (!customerDetail.attachments?.files.isNullOrEmpty()) {
                        field.attachmentList = getAttachmentList(customerDetail.attachments?.files)
                    }
                    field.attachmentList?.let { if (it.isNotEmpty()) field.valuesStr = "is not empty" }
                }
                else -> {}
            }
        }
    }

    /**
     * Copies the name, url and uid of each server file into a local attachment bean, keeping the
     * order; a null list gives an empty list.
     */
    private fun getAttachmentList(files: List<NetAttachmentBean>?) = ArrayList<AttachmentBean>().apply {
        files?.forEach {
            val name = it.name
            val url = it.url
            val uid = it.uid
            val bean = AttachmentBean(displayName = name, url = url, uid = uid)
            add(bean)
        }
    }

    /**
     * Pairs comma-separated values with comma-separated remarks by position, leaving the shorter
     * side null. For example, content "a,b" and desc "x" give (a, x) and (b, no remark).
     */
    private fun getContentList(content: String?, desc: String?, isPhone: Boolean = false): List<ContentFieldBean> {
        val arrayList = ArrayList<ContentFieldBean>()
        var strings: List<String>? = null
        val split = content?.split(",")
        if (desc != null) {
            strings = desc.split(",")
        }
        val count = split?.count() ?: 0
        val count1 = strings?.count() ?: 0
        // The longer of the two split lists decides how many beans are built.
        val maxCount = Math.max(count, count1)

        for (i in 0 until maxCount) {
            val bean = ContentFieldBean()
            if (split != null && i < count) {
                bean.originalContent = split[i]
                // When Config.show_number is off, content holds the masked number while
                // originalContent keeps the raw one.
                if (isPhone && !Config.show_number) {
                    bean.content = split[i].getPrivacyPhone()
                } else {
                    bean.content = split[i]
                }
            }
            strings?.let {
                if (i < count1) {
                    bean.remark = it[i]
                }
            }
            arrayList.add(bean)
        }
        // Drops positions where both the displayed content and the remark are empty, such as the
        // single empty piece that splitting an empty string yields. The check reads content, not
        // originalContent.
        return arrayList
                .filter {
                    !it.content.isNullOrEmpty() || !it.remark.isNullOrEmpty()
                }.toList()
    }

}
