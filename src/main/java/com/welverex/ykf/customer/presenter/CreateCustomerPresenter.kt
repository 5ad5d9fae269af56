/*
 * Presenter behind the create and edit customer form, sending view callbacks when each request
 * finishes. getCustomerField loads the server's field definitions and appends two system fields.
 * For a new customer the list goes straight to the view. Otherwise the customer detail is fetched
 * and copied into that same list in place: system fields are matched by name and custom fields by
 * id. addCustomer, addCustomerByCall and updateCustomer save the bean, and an update can be
 * followed by deleting removed attachments. parseProvinceData reads the bundled region JSON off
 * the main thread.
 */
package com.welverex.ykf.customer.presenter

import android.annotation.SuppressLint
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.talrator.kotlin.extensions.getPrivacyPhone
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.DeleteFileBean
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.getAgentName
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getValueToField
import com.welverex.ykf.common.tools.getProvinceJson
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.ivew.ICreateCustomerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class CreateCustomerPresenter : BasePresenter<ICreateCustomerView>() {

    /**
     * Both services are created from mManager on first use and then reused for the life of the
     * presenter.
     */
    private val customerService by lazy { mManager.obtainRetrofitService(CustomerService::class.java) }

    private val baseService by lazy { mManager.obtainRetrofitService(BaseService::class.java) }

    /**
     * 更新客户
     */
    fun updateCustomer(reqBean: CustomerDetailBean, delAttachmentSb: StringBuilder) {
        // The view is told of success right away only when no attachment paths were collected.
        // Otherwise the deletion request runs first and reports success itself.
        requestNetwork(customerService.updateCustomer(reqBean)) {
            if (delAttachmentSb.isEmpty()) view.updateCustomerSuccess(reqBean)
            else delAllAttachment(delAttachmentSb, reqBean)
        }
    }

    /**
     * 在更新客户信息的时候需要删除的附件
     */
    private fun delAllAttachment(delAttachmentSb: StringBuilder, reqBean: CustomerDetailBean) {
        // The builder's whole content goes out as one string in a single delete request, so how
        // paths are separated is up to the caller that filled it.
        val dirPath = delAttachmentSb.toString()
        // The error callback and the success callback both call updateCustomerSuccess, because the
        // customer record was already saved by the earlier request. A failed attachment deletion
        // is never shown to the view.
        requestNetwork(baseService.deleteFile(DeleteFileBean(dirPath)), onError = { _, _, _ ->
            view.updateCustomerSuccess(reqBean)
        }) {
            view.updateCustomerSuccess(reqBean)
        }
    }

    /**
     * 添加客户信息
     */
    fun addCustomer(reqBean: CustomerDetailBean) {
        requestNetwork(customerService.addCustomer(reqBean)) {
            view.addCustomerSuccess(reqBean)
        }
    }

    /**
     * 带通话id添加客户
     * @param reqBean CustomerDetailBean
     */
    fun addCustomerByCall(callId: String, reqBean: CustomerDetailBean) {
        requestNetwork(customerService.addCustomerByCall_V2(callId, reqBean)) {
            // The new customer's id returned by the server is written onto the request bean, so
            // the view receives a bean that carries its id.
            reqBean.id = it
            view.addCustomerSuccess(reqBean)
        }
    }

    /**
     * 查看客户所有字段信息
     */
    fun getCustomerField(isCreate: Boolean = true, customerId: String? = null, isFromSea: Boolean) {
        requestNetwork(customerService.customerAllField()) {
            // The logged-in agent read from preferences becomes the default owner of a new
            // customer. For a customer taken from the sea the owner field is left empty and
            // editable instead.
            val agentNum = LoginPreferences.getPreferences().getAgentNum()
            val agentName = LoginPreferences.getPreferences().getAgentName()
            val agentId = LoginPreferences.getPreferences().getAgentId()
            val agent = AgentBean(
                agentName,
                agentNum,
                id = agentId
            )
            // These two fields are added after the server's fields. They are marked is_system (and
            // not hidden, so the form keeps them), so organizeBasicData fills them by name when editing.
            it.add(
                CustomerFieldBean(
                    alias_name = "归属座席",
                    is_system = true,
                    hidden = false,
                    name = "customer_belongs",
                    required = false,
                    editable = isFromSea,
                    valuesStr = if (isFromSea) null else agent.agentShow().toString(),
                    belongAgent = if (isFromSea) null else agent
                )
            )
            it.add(
                CustomerFieldBean(
                    alias_name = "附件",
                    is_system = true,
                    hidden = false,
                    name = "attachment",
                    required = false
                )
            )
            // When editing, the list is not shown yet; getCustomerDetail fills it and the view
            // receives it only after the second request returns.
            if (isCreate) {
                view.getCustomerFieldSuccess(it)
            } else {
                // A null customerId becomes an empty string and the detail request is still made.
                getCustomerDetail(customerId ?: "", it, isFromSea)
            }
        }
    }

    /**
     * 获取客户详情
     * @param customerId String
     */
    private fun getCustomerDetail(customerId: String, l: MutableList<CustomerFieldBean>, isFromSea: Boolean) {
        requestNetwork(customerService.customerDetail(customerId)) {
            organizeDetailData(l, it, isFromSea)
        }
    }

    /**
     * 将包含地区信息的JSON字符串转给定的类型对象
     */
    fun parseProvinceData() {
        // The progress indicator is closed in both onNext and onError, so it is dismissed whether
        // or not parsing succeeds.
        mMvpView.showProgress()
        val gson = Gson()
        // The JSON is parsed on the io scheduler when subscribed. A parse exception is delivered
        // to onError.
        Observable
            .fromCallable { gson.fromJson(MyApplication.getInstance().getProvinceJson(), Province::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Province> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to addDispose along with the presenter's other
                    // disposables.
                    addDispose(d)
                }

                override fun onError(e: Throwable) {
                    XLog.d("onError:${e.localizedMessage}")
                    mMvpView.closeProgress()
                }

                // Left empty because fromCallable emits at most one item and onNext already closes
                // the progress.
                override fun onComplete() {

                }

                override fun onNext(province: Province) {
                    mMvpView.closeProgress()
                    mMvpView.parseProvinceSuccess(province)
                }
            })
    }

    /**
     * 处理拿到的详情数据
     * @param l MutableList<CustomerFieldBean>
     * @param customerDetail CustomerDetailBean
     */
    private fun organizeDetailData(
        l: MutableList<CustomerFieldBean>,
        customerDetail: CustomerDetailBean,
        isFromSea: Boolean
    ) {

        // is_system is nullable, so a null value is handled like false and the field is filled by
        // id as a custom field.
        l.forEach { field ->
            if (field.is_system == true) {
                //系统字段   根据名称划分
                organizeBasicData(field, customerDetail, isFromSea)
            } else {
                //自定义字段   根据ID划分
                organizeFieldData(field, customerDetail)
            }
        }
        // The same list instance that getCustomerField built, now filled in place, is passed to
        // the view.
        view.getDetailSuccess(l)
    }

    /**
     * 处理自定义数据
     * @param field CustomerFieldBean
     * @param customerDetail CustomerDetailBean
     */
    private fun organizeFieldData(
        field: CustomerFieldBean,
        customerDetail: CustomerDetailBean
    ) {
        // Detail rows are matched to the field by id. Only the first match is copied, and with no
        // match the field keeps its definition values.
        val fieldList = customerDetail.fields?.rows?.filter {
            it.id == field.id
        }
        if (!fieldList.isNullOrEmpty()) {
            //将详情中同ID字段的值赋给当前字段
            fieldList[0].getValueToField(field, false)
        }
    }

    /**
     * 处理默认数据 才用name处理
     * @param field CustomerFieldBean
     * @param customerDetail CustomerDetailBean
     */
    private fun organizeBasicData(
        field: CustomerFieldBean,
        customerDetail: CustomerDetailBean,
        isFromSea: Boolean
    ) {
        // The when has no else branch, so a system field whose name is not listed here keeps its
        // values unchanged. Names such as "leval" are compared exactly as written.
        when (field.name) {
            "summary" -> field.valuesStr = customerDetail.summary
            "address" -> field.valuesStr = customerDetail.address
            "mobile" -> {
                // The list is rebuilt only when the number or its description exists. isPhone
                // makes getContentList mask the displayed numbers when Config.show_number is off.
                if (customerDetail.mobile != null || customerDetail.mobileDesc != null) {
                    field.contentList = getContentList(
                        customerDetail.mobile,
                        customerDetail.mobileDesc,
                        true
                    )
                }
                // An empty result is replaced by one blank entry so the form still has a row to
                // type into.
                if (field.contentList.isNullOrEmpty()) {
                    field.contentList = mutableListOf(ContentFieldBean())
                } else {
                    // valuesStr gets a fixed text here rather than the numbers themselves; the
                    // actual entries live in contentList.
                    field.valuesStr = "is not empty"
                }
            }
            "province" -> {
                // Only province is checked for emptiness. For example, "Zhejiang", "Hangzhou" and
                // "Xihu" become "Zhejiang/Hangzhou/Xihu".
                if (!customerDetail.province.isNullOrEmpty()) {
                    field.valuesStr =
                        customerDetail.province + "/" + customerDetail.city + "/" + customerDetail.district
                }
            }
            "source" -> {
                // Source is set only when an id exists. The bean keeps both the id and the name,
                // and the name is what gets displayed.
                if (!customerDetail.source_id.isNullOrEmpty()) {
                    field.customerSource =
                        CustomerSourceBean(customerDetail.source_id, customerDetail.source_name)
                    field.valuesStr = customerDetail.source_name
                }
            }
            "wechat" -> {
                if (customerDetail.wechat != null || customerDetail.wechatDesc != null) {
                    field.contentList =
                        getContentList(customerDetail.wechat, customerDetail.wechatDesc)
                }
                if (field.contentList.isNullOrEmpty()) {
                    field.contentList = mutableListOf(ContentFieldBean())
                } else {
                    field.valuesStr = "is not empty"
                }
            }
            "mail" -> {
                if (customerDetail.mail != null || customerDetail.mailDesc != null) {
                    field.contentList =
                        getContentList(
                            customerDetail.mail,
                            customerDetail.mailDesc
                        )
                }
                if (field.contentList.isNullOrEmpty()) {
                    field.contentList = mutableListOf(ContentFieldBean())
                } else {
                    field.valuesStr = "is not empty"
                }
            }
            "nickname" -> field.valuesStr = customerDetail.nickname
            "leval" -> {
                if (!customerDetail.level_id.isNullOrEmpty()) {
                    field.customerStatus = CustomerLevelBean(
                        id = customerDetail.level_id, title = customerDetail.level_name
                    )
                    field.valuesStr = customerDetail.level_name
                }
            }
            "tracker_id" -> field.valuesStr = customerDetail.tracker_id
            "website" -> field.valuesStr = customerDetail.website
            "truename" -> field.valuesStr = customerDetail.truename
            "attachment" -> {
                // Server files become AttachmentBeans marked as not local, and valuesStr is set
                // only if at least one file was mapped.
                if (!customerDetail.attachments?.files.isNullOrEmpty()) {
                    field.attachmentList =
                        getAttachmentList(customerDetail.attachments?.files)
                }
                if (!field.attachmentList.isNullOrEmpty()) {
                    field.valuesStr = "is not empty"
                }
            }
            "customer_belongs" -> {   //客户归属
                // For a sea customer the owner stays null, as getCustomerField left it. Otherwise
                // the detail's agent replaces the logged-in agent default.
                if (!customerDetail.agent_id.isNullOrEmpty() && !isFromSea) {
                    field.belongAgent = AgentBean(
                        id = customerDetail.agent_id,
                        agent_num = customerDetail.agent_num,
                        agent_name = customerDetail.agent_name
                    )
                    field.valuesStr = field.belongAgent?.agentShow()
                }
            }
        }
    }

    /**
     * 封装附件数据
     * @param files List<NetAttachmentBean>?
     * @return MutableList<AttachmentBean>
     */
    private fun getAttachmentList(files: List<NetAttachmentBean>?): MutableList<AttachmentBean> {
        // A null files list gives an empty list, and each file keeps its name, url and uid.
        val list = mutableListOf<AttachmentBean>()
        files?.forEach {
            list.add(AttachmentBean(displayName = it.name, url = it.url, isLocal = false, uid = it.uid))
        }
        return list
    }

    /**
     * 处理电话数据  邮箱  微信
     * @param content String?
     * @param desc String?
     * @return MutableList<ContentFieldBean>
     */
    private fun getContentList(
        content: String?,
        desc: String?,
        isPhone: Boolean = false
    ): MutableList<ContentFieldBean> {
        val list = mutableListOf<ContentFieldBean>()
        // content and desc are comma-separated lists paired by position. For example, content
        // "a,b" with desc "x" gives two rows, (a, x) and (b, no remark), because the longer list
        // sets the row count.
        val contentList = content?.split(",")
        val descList = desc?.split(",")
        val contentSize = contentList?.size ?: 0
        val descSize = descList?.size ?: 0
        val max = Math.max(contentSize, descSize)
        for (i in 0 until max) {
            val c = ContentFieldBean()
            if (contentSize > 0 && i < contentSize) {
                c.originalContent = contentList!![i]
                // originalContent always keeps the unmasked value. Only the displayed content is
                // passed through getPrivacyPhone, and only for phone numbers when
                // Config.show_number is false.
                c.content = if (isPhone && !Config.show_number)
                    contentList[i].getPrivacyPhone()
                else contentList[i]
            }
            if (descSize > 0 && i < descSize) {
                c.remark = descList!![i]
            }
            list.add(c)
        }
        // Rows with neither content nor remark are dropped. For example, content "a,,b" keeps only
        // rows a and b, and an empty content string with a null desc splits into one empty row and
        // ends up as an empty list.
        val newList = list.filter { !it.content.isNullOrEmpty() || !it.remark.isNullOrEmpty() }
        val realList = mutableListOf<ContentFieldBean>()
        // filter returns a read-only List type, so the rows are copied into a MutableList to match
        // the return type.
        realList.addAll(newList)

        return realList
    }
}
