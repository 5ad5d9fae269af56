/*
 * Screen that either creates a customer or edits an existing one, driven by a server-supplied list
 * of field definitions. initData asks CreateCustomerPresenter for the fields. The success callback
 * splits them into system fields (basicInfo shown by basicAdapter) and custom fields (definedField
 * shown by definedAdapter). Tapping a choice row records the row in
 * currentChoiceTv/currentFieldBean, and the dialog, picker or activity result writes its value
 * back into that bean and TextView. The save button runs checkBasicData and then checkDefinedData,
 * builds a CustomerDetailBean in getSaveCustomerBean, and sends it as an add or an update.
 * Attachments go through the upload and download presenters, and a successful save posts EventBus
 * refresh events and finishes.
 */
package com.welverex.ykf.customer.activity

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.talrator.kotlin.extensions.getPrivacyPhone
import com.talrator.kotlin.extensions.isMail
import com.talrator.kotlin.extensions.isWechat
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.base.bean.NetAttachments
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.ivew.IUploadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.base.presenter.BaseUploadPresenter
import com.welverex.ykf.base.view.ChoiceLevelDictDialog
import com.welverex.ykf.base.view.ChooseAgentDialog
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.CreateCustomerViewType
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.dialog.ChooseOptionDialog
import com.welverex.ykf.common.dialog.ChooseProvinceDialog
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.getAttachmentBeanByUri
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.adapter.CreateCustomerAdapter
import com.welverex.ykf.customer.bean.CustomerDefineFieldFields
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.customer.bean.toCustomerBean
import com.welverex.ykf.customer.ivew.ICreateCustomerView
import com.welverex.ykf.customer.presenter.CreateCustomerPresenter
import com.welverex.ykf.customer.view.ChooseCustomerLevelDialog
import com.welverex.ykf.customer.view.ChooseCustomerSourceDialog
import com.welverex.ykf.databinding.ActivityCreateCustomerBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.bean.DictItemBean

import java.util.Date

import org.simple.eventbus.EventBus

/**
 * Implements three view interfaces so that the customer, upload and download presenters, all
 * registered in createPresenter, can call back into this one screen.
 */
class CreateCustomerActivity: BaseWelverexActivity<ActivityCreateCustomerBinding, MvpView, PowerPresenter>(),
    ICreateCustomerView, IUploadView, IDownloadView {

    /**
     * Both upload and download presenters are assigned only inside createPresenter, and touching
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var mUploadPresenter: BaseUploadPresenter
    lateinit var mDownloadPresenter: BaseDownloadPresenter
    private lateinit var mCreateCustomerPresenter: CreateCustomerPresenter
    /**
     * Parsed region tree; null means it has not been parsed yet, so basicChoiceClick asks the
     * presenter to parse it instead of showing chooseProvinceDialog.
     */
    private var province: Province? = null
    private var chooseProvinceDialog: ChooseProvinceDialog? = null
    /**
     * These dialogs are built on the first tap and reused afterwards, so their sure-click lambdas
     * keep the field bean and TextView captured on that first tap.
     */
    private var customerLevelDialog: ChooseCustomerLevelDialog? = null
    private var customerSourceDialog: ChooseCustomerSourceDialog? = null
    private var agentDialog: ChooseAgentDialog? = null

    /**
     * 0 saves through addCustomer, 1 saves through addCustomerByCall with callId, and any other
     * value makes saveCustomer send nothing.
     */
    private val fromSource by lazy { intent.getIntExtra("fromSource", 0) }
    /**
     * Defaults to false when the extra is missing, which puts the screen in edit mode, where
     * customerId is used for both loading and updating.
     */
    private val isCreate by lazy { intent.getBooleanExtra("isCreate", false) }
    private val isFromSea by lazy { intent.getBooleanExtra("isFromSea", false) }
    private val customerId by lazy { intent.getStringExtra("customerId") }
    /**
     * Dialled number used only in create mode, to prefill the first phone entry in
     * organizedBasicInfo1.
     */
    private val number by lazy { intent.getStringExtra("number") }
    private val callId by lazy { intent.getStringExtra("callId") }
    /**
     * Both lists are handed to their adapters at construction and filled by appending in the
     * organize methods; this class never clears them.
     */
    private val basicInfo = mutableListOf<CustomerFieldBean>()
    private val definedField = mutableListOf<CustomerFieldBean>()

    /**
     * Row whose value the next date, multi-choice, region or agent result will overwrite; each
     * choice click replaces it, so only the most recently tapped row receives a result.
     */
    var currentChoiceTv: TextView? = null

    private var currentFieldBean: CustomerFieldBean? = null
    override fun getTitleName(): String {
        return if(isCreate) "新建客户" else "客户编辑"
    }

    /**
     * The title-bar back and the system back (onBackPressed) both open the same confirm dialog;
     * the page finishes only when the user confirms.
     */
    override fun backClick() {
       showBackTipsDialog()
    }

    private fun showBackTipsDialog() {
        ConfirmDialog(this, resources.getString(R.string.back_page_tips_str))
            .setSureListener {
                finish()
            }.show()
    }

    override fun onBackPressed() {
        showBackTipsDialog()
    }

    /**
     * On ACTION_DOWN with an EditText focused, the touch's raw coordinates are tested against the
     * field's global visible rect; a touch outside clears focus. The event is always passed on to
     * super, so normal dispatch is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {// 点击输入框以外区域时，输入框失去焦点
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                val r = Rect()
                v.getGlobalVisibleRect(r)
                if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun setListener() {
    }

    override fun btnRightClick() {
        // Basic fields are validated before custom fields, and each check stops at its first
        // failure with a toast and a scroll, so only one problem is reported per tap.
        if (checkBasicData() && checkDefinedData()){
            XLog.d("所有校验通过，保存 - 更新 数据")
            if (isCreate) saveCustomer() else updateCustomer()
        }
    }

    private fun updateCustomer() {
        val reqBean = getSaveCustomerBean()
        reqBean.id = customerId
        // delAttachmentSb carries the comma-joined uids of attachments removed in delAttachment;
        // only the update path sends it.
        mCreateCustomerPresenter.updateCustomer(reqBean, delAttachmentSb)
    }

    private fun saveCustomer() {
        val reqBean = getSaveCustomerBean()
        when(fromSource){
            0 -> mCreateCustomerPresenter.addCustomer(reqBean)
            // When callId is null nothing is sent and no error is shown.
            1 -> if(callId != null) mCreateCustomerPresenter.addCustomerByCall(callId!!, reqBean)
        }
    }

    /**
     * Each system value is taken from the first basicInfo entry with the matching name. A missing
     * entry leaves that property unset, and fields filtered out in organizedBasicInfo1 (hidden
     * ones, city, district) are never read here.
     */
    private fun getSaveCustomerBean(): CustomerDetailBean {//构造入参数据
        val reqBean = CustomerDetailBean()
        //基础字段
        val addressList = basicInfo.filter { it.name == "address" }
        if(addressList.isNotEmpty()) reqBean.address =  addressList[0].valuesStr
        // In edit mode an empty list still sends an empty NetAttachments so the customer ends up
        // with no attachments; in create mode the property is left unset.
        if(basicAdapter.attachList.isNotEmpty()){
            val l = mutableListOf<NetAttachmentBean>()
            basicAdapter.attachList.forEach {
                l.add(NetAttachmentBean(it.uid,it.displayName,it.url))
            }
            reqBean.attachments = NetAttachments(l)
        } else {
            if(!isCreate) reqBean.attachments =  NetAttachments()//删除所有附件
        }
        // Region parts come from the values stored by the province dialog, not from the province
        // field bean, whose valuesStr holds only the joined display text.
        reqBean.province =  currentProvince
        reqBean.city =  currentCity
        reqBean.district =  currentDistrict
        val levalList = basicInfo.filter { it.name == "leval" }
        if(levalList.isNotEmpty()) reqBean.level_id =  levalList[0].customerStatus?.id
        if (basicAdapter.mailList.isNotEmpty()) {
            val contentBean = getContentBeanByList(basicAdapter.mailList)
            reqBean.mail = contentBean.content
            reqBean.mailDesc = contentBean.remark
        }
        if (basicAdapter.phoneList.isNotEmpty()) {
            // Only the phone list passes isPhone = true, so masked numbers are swapped for their
            // originalContent before sending.
            val contentBean = getContentBeanByList(basicAdapter.phoneList, true)
            reqBean.mobile = contentBean.content
            reqBean.mobileDesc = contentBean.remark
        }
        if (basicAdapter.wechatList.isNotEmpty()) {
            val contentBean = getContentBeanByList(basicAdapter.wechatList)
            reqBean.wechat = contentBean.content
            reqBean.wechatDesc = contentBean.remark
        }
        val nickNameList = basicInfo.filter { it.name == "nickname" }
        if(nickNameList.isNotEmpty()) reqBean.nickname =  nickNameList[0].valuesStr
        val sourceList = basicInfo.filter { it.name == "source" }
        if(sourceList.isNotEmpty()) reqBean.source_id =  sourceList[0].customerSource?.id
        val summaryList = basicInfo.filter { it.name == "summary" }
        if(summaryList.isNotEmpty()) reqBean.summary =  summaryList[0].valuesStr
        val trackIdList = basicInfo.filter { it.name == "tracker_id" }
        if(trackIdList.isNotEmpty()) reqBean.tracker_id =  trackIdList[0].valuesStr
        val trueNameList = basicInfo.filter { it.name == "truename" }
        if(trueNameList.isNotEmpty()) reqBean.truename =  trueNameList[0].valuesStr
        val websiteList = basicInfo.filter { it.name == "website" }
        if(websiteList.isNotEmpty()) reqBean.website =  websiteList[0].valuesStr
        val agentList = basicInfo.filter { it.name == "customer_belongs" }
        if(agentList.isNotEmpty()) reqBean.agent_id =  agentList[0].belongAgent?.id

        //自定义字段
        val customerFields = mutableListOf<CustomerFieldBean>()
        // Custom values by kind: 0, 1, 5, 6 and 7 send valuesStr; 2 sends the chosen option; 3
        // sends the chosen options; 4 sends dict items or an option. In edit mode, a kind 2, 3 or
        // 4 field whose hasModify is not true resends the loaded value unchanged. Kinds outside
        // 0–7 are dropped from the request.
        definedField.forEach{fieldBean ->
            when(fieldBean.kind){
                0,1, 5, 6, 7 -> customerFields.add(getCustomerFieldValueBean(fieldBean, fieldBean.valuesStr))
                2 -> customerFields.add(getCustomerFieldValueBean(fieldBean,
                    if (!isCreate && fieldBean.hasModify != true) fieldBean.value else fieldBean.valueOption?.`val`))
                3 -> {
                    val checkBeans = mutableListOf<Any>()
                    if (isCreate || fieldBean.hasModify == true){
                        // For example, options A (chosen), B, C (chosen) give ["A", "C"]; a chosen
                        // option with a null val contributes "".
                        fieldBean.options?.items?.filter { it.isChoices }?.forEach{options ->
                            checkBeans.add(options.`val` ?: "")
                        }
                    } else {
                        customerFields.add(getCustomerFieldValueBean(fieldBean, fieldBean.value))
                        // Skips to the next field so the list of chosen options is not also added
                        // for an unmodified field.
                        return@forEach
                    }
                    customerFields.add(getCustomerFieldValueBean(fieldBean, checkBeans))
                }
                4 -> {
                    if (fieldBean.is_dict == true){
                        customerFields.add(getCustomerFieldValueBean(
                            fieldBean,
                            if (!isCreate && fieldBean.hasModify != true) fieldBean.value else getSpinnerValue(fieldBean.valueSpinnerOption)
                        ))
                    } else {
                        customerFields.add(getCustomerFieldValueBean(
                            fieldBean,
                            if (!isCreate && fieldBean.hasModify != true) fieldBean.value else fieldBean.valueOption?.`val`
                        ))
                    }
                }
            }
        }
        reqBean.fields = CustomerDefineFieldFields(customerFields)

        XLog.d("reqBean:${Gson().toJson(reqBean)}")

        return reqBean
    }

    /**
     * Returns the dict item strings as a list typed Any so it fits the generic value slot; a null
     * input gives an empty list and null items become "".
     */
    private fun getSpinnerValue(valueSpinnerOption: List<DictItemBean>?): Any {
        val l = mutableListOf<String>()
        valueSpinnerOption?.forEach {
            l.add(it.item ?: "")
        }
        return l
    }

    /**
     * The request copy carries only id, kind and value; every other property of the source bean is
     * left out.
     */
    private fun getCustomerFieldValueBean(field: CustomerFieldBean, value: Any?): CustomerFieldBean {
        return CustomerFieldBean(id = field.id, kind = field.kind,  value = value)
    }

    /**
     * Contents and remarks are joined with commas in the same order, and nulls become "" so
     * position i in one string matches position i in the other. Example: entries (a, r1) and (b,
     * null) give content "a,b" and remark "r1,". For phones, when Config.show_number is false and
     * the shown content contains "*", originalContent is sent instead.
     */
    private fun getContentBeanByList(l: MutableList<ContentFieldBean>, isPhone: Boolean = false): ContentFieldBean {
        val contentSb = StringBuilder()
        val remarkSb = StringBuilder()
        var first = true
        l.forEach {
            if (first){
                contentSb.append(if (isPhone && !Config.show_number && it.content?.contains("*") == true) it.originalContent?: "" else it.content ?: "")
                remarkSb.append(it.remark ?: "")
                first = false
            } else {
                contentSb.append(",").append(if (isPhone && !Config.show_number && it.content?.contains("*") == true) it.originalContent?: "" else it.content ?: "")
                remarkSb.append(",").append(it.remark ?: "")
            }
        }
        return ContentFieldBean(content = contentSb.toString(), remark = remarkSb.toString())
    }

    /**
     * Only required custom fields are checked; the first empty one shows "<aliasName> cannot be
     * empty", scrolls to its row and returns false.
     */
    private fun checkDefinedData(): Boolean {
        val l = definedField.filter { it.required == true }

        l.forEach {
            when(it.kind){
                0,1, 5, 6, 7 -> if (it.valuesStr.isNullOrEmpty()) {
                    showToast("${it.aliasName}不能为空")
                    scrollToDefinePosByBean(it)
                    return false
                }
                2 -> if (it.valueOption == null) {
                    showToast("${it.aliasName}不能为空")
                    scrollToDefinePosByBean(it)
                    return false
                }
                // none returns null when options or items are null, and null != false is true, so
                // a missing option list counts as empty just like a list with nothing chosen.
                3 -> if (it.options?.items?.none { options -> options.isChoices } != false) {
                    showToast("${it.aliasName}不能为空")
                    scrollToDefinePosByBean(it)
                    return false
                }
                4 -> {
                    // A kind 4 field whose is_dict is null matches neither check and always
                    // passes.
                    if (it.is_dict == true && it.valueSpinnerOption.isNullOrEmpty()) {
                        showToast("${it.aliasName}不能为空")
                        scrollToDefinePosByBean(it)
                        return false
                    }
                    if (it.is_dict == false && it.valueOption == null) {
                        showToast("${it.aliasName}不能为空")
                        scrollToDefinePosByBean(it)
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * indexOfFirst yields -1 for an unknown id, which the range check rejects. findViewByPosition
     * returns null for a row that is not laid out, and then no scroll happens. The target y is the
     * list's top plus the row's top.
     */
    private fun scrollToDefinePosByBean(fieldBean: CustomerFieldBean) {
        val posInList = definedField.indexOfFirst { it.id == fieldBean.id }
        if (posInList > -1 && posInList < definedAdapter.itemCount) {
            val view = binding.recyclerDefineField.layoutManager?.findViewByPosition(posInList)
            XLog.d("滑动到defined具体位置：pos:${posInList}")
            view?.let {
                XLog.d("defined view top:${binding.recyclerDefineField.top + view.top}")
                binding.scrollView.scrollTo(0, binding.recyclerDefineField.top + view.top)
            }
        }
    }

    /**
     * The view type is looked up from the field name. Types 4 and 8 never block. Types 5, 6 and 7
     * need at least one phone, mail or wechat entry and no entry with empty content. Types 1 and
     * 10 need valuesStr. Any other type is not checked here.
     */
    private fun checkBasicData(): Boolean {
        val l = basicInfo.filter { it.required == true }

        l.forEach {
            when(CreateCustomerViewType.getViewTypeByName(it.name ?: "")){
                4, 8 -> {}
                6 -> {
                    val l = basicAdapter.mailList.filter { it.content.isNullOrEmpty() }
                    if (basicAdapter.mailList.isEmpty() || l.isNotEmpty()){
                        showToast("${it.aliasName}不能为空")
                        scrollToBasicPosByBean(it)
                        return false
                    }
                }
                5 -> {
                    val l = basicAdapter.phoneList.filter { it.content.isNullOrEmpty() }
                    if (basicAdapter.phoneList.isEmpty() || l.isNotEmpty()){
                        showToast("${it.aliasName}不能为空")
                        scrollToBasicPosByBean(it)
                        return false
                    }
                }
                7 -> {
                    val l = basicAdapter.wechatList.filter { it.content.isNullOrEmpty() }
                    if (basicAdapter.wechatList.isEmpty() || l.isNotEmpty()){
                        showToast("${it.aliasName}不能为空")
                        scrollToBasicPosByBean(it)
                        return false
                    }
                }
                1, 10 -> {
                    if (it.valuesStr.isNullOrEmpty()) {
                        // The region row is reported as 地区; other fields use alias_name.
                        showToast("${if (it.name == "province") "地区" else it.alias_name}不能为空")
                        scrollToBasicPosByBean(it)
                        return false
                    }
                }
            }
        }

        // 校验邮箱格式是否正确
        val invalidMails = basicAdapter.mailList.filter {
            !it.content.isNullOrEmpty() && !it.content!!.isMail()
        }
        if (invalidMails.isNotEmpty()) {
            val mailBean = basicInfo.filter { it.name == "mail" }
            showToast("${mailBean[0]?.aliasName ?: "邮箱"}格式不正确")
            scrollToInvalidMailPos()
            return false
        }

        // 校验微信格式是否正确
        val invalidWechats = basicAdapter.wechatList.filter {
            !it.content.isNullOrEmpty() && !it.content!!.isWechat()
        }
        if (invalidWechats.isNotEmpty()) {
            val wechatBean = basicInfo.filter { it.name == "wechat" }
            showToast("${wechatBean[0]?.aliasName ?: "微信"}格式不正确")
            scrollToInvalidWeChatPos()
            return false
        }

        return true
    }

    /**
     * When the first invalid entry is index 0, it scrolls to the wechat row itself. Otherwise it
     * looks up row posInInfo - 1 of the nested wechat list and scrolls to that row's top plus the
     * wechat row's top, with 0 used when that row is not laid out.
     */
    private fun scrollToInvalidWeChatPos() {
        val posInList = basicInfo.indexOfFirst { it.name == "wechat" }
        val posInInfo = basicAdapter.wechatList.indexOfFirst {
            !it.content.isNullOrEmpty() && !it.content!!.isWechat()
        }
        // A wechat row missing from basicInfo gives posInList = -1, which passes this comparison
        // but is then rejected inside scrollToBasicPos.
        if (posInInfo == 0 && posInList < basicAdapter.itemCount){
            scrollToBasicPos(posInList)
            return
        }
        val layoutManager = basicAdapter.wechatRecyclerView?.layoutManager
        if (layoutManager == null){
            scrollToBasicPos(posInList)
            return
        }
        if (posInInfo - 1 < basicAdapter.wechatRecyclerView?.adapter?.itemCount ?: 0){
            val view = basicAdapter.wechatRecyclerView?.layoutManager?.findViewByPosition(posInInfo - 1)
            view?.let {
                val basicView = binding.recyclerBasic.layoutManager?.findViewByPosition(posInList)
                val basicTop = basicView?.top ?: 0
                XLog.d("basic mail view top:${basicTop + view.top}")
                binding.scrollView.scrollTo(0, basicTop + view.top)
            }
        }
    }

    /**
     * Same approach as scrollToInvalidWeChatPos, applied to the mail row and its nested mail list.
     */
    private fun scrollToInvalidMailPos() {
        val posInList = basicInfo.indexOfFirst { it.name == "mail" }
        val posInInfo = basicAdapter.mailList.indexOfFirst {
            !it.content.isNullOrEmpty() && !it.content!!.isMail()
        }
        if (posInInfo == 0 && posInList < basicAdapter.itemCount){
            scrollToBasicPos(posInList)
            return
        }
        val layoutManager = basicAdapter.mailRecyclerView?.layoutManager
        if (layoutManager == null){
            scrollToBasicPos(posInList)
            return
        }
        if (posInInfo - 1 < basicAdapter.mailRecyclerView?.adapter?.itemCount ?: 0){
            val view = basicAdapter.mailRecyclerView?.layoutManager?.findViewByPosition(posInInfo - 1)
            view?.let {
                val basicView = binding.recyclerBasic.layoutManager?.findViewByPosition(posInList)
                val basicTop = basicView?.top ?: 0
                XLog.d("basic mail view top:${basicTop + view.top}")
                binding.scrollView.scrollTo(0, basicTop + view.top)
            }
        }
    }

    /**
     * The -1 bound rejects names or ids not found in basicInfo; the upper bound keeps the position
     * within the adapter.
     */
    private fun scrollToBasicPos(posInList: Int) {
        if (posInList > -1 && posInList < basicAdapter.itemCount) {
            val view = binding.recyclerBasic.layoutManager?.findViewByPosition(posInList)
            XLog.d("滑动到具体位置：pos:${posInList}")
            view?.let {
                XLog.d("basic view top:${view.top}")
                binding.scrollView.scrollTo(0, view.top)
            }
        }
    }

    private fun scrollToBasicPosByBean(fieldBean: CustomerFieldBean) {
        val posInList = basicInfo.indexOfFirst { it.id == fieldBean.id }
        scrollToBasicPos(posInList)
    }

    /**
     * Comma-joined uids of removed attachments, filled only by delAttachment and never cleared
     * here.
     */
    internal val delAttachmentSb = StringBuilder()

    /**
     * The custom-field section starts hidden and is shown by organizedDefinedFieldData only when
     * custom fields arrive.
     */
    override fun initView() {
        binding.groupDefined.visibility = View.GONE
        binding.shadowLayout.visibility = View.GONE
        binding.recyclerBasic.layoutManager = LinearLayoutManager(this)
        binding.recyclerBasic.adapter = basicAdapter
        setBasicAdapterListener()
        binding.recyclerDefineField.layoutManager = LinearLayoutManager(this)
        binding.recyclerDefineField.adapter = definedAdapter
        setBtnRightEnable(true)
    }

    /**
     * Upload path: storage permissions are requested first, then the system picker opens for any
     * file type, and the result returns through onActivityResult under choiceAttachmentReqCode.
     */
    private fun setBasicAdapterListener() {
        //上传附件回调
        basicAdapter.uploadAttachmentClick = { _ ->
            PermissionUtil.with(this).apply {
                setRxPermissions(RxPermissions(this@CreateCustomerActivity))
                request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                callBack {
                    // 选择手机文件
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    this@CreateCustomerActivity.startActivityForResult(intent, PageReqCode.choiceAttachmentReqCode)
                }
            }.build()
        }
        //点击附件item时回调
        basicAdapter.attachmentClickCallback = { b, i, isDel ->
            if (isDel) delAttachment(b, i) else {
                if (b.isLocal){
                    OpenFileUtils.getInstance()
                        .openUri(this, b.mimeType, b.uri)
                } else {
                    PermissionUtil.with(this).apply {
                        setRxPermissions(RxPermissions(this@CreateCustomerActivity))
                        request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        callBack {
                            // 下载网络附件，成功后在 onSuccess 中打开
                            CreateCustomerActivityDownloadAttachment(this@CreateCustomerActivity, b).invoke()
                        }
                    }.build()
                }
            }
        }
    }

    /**
     * The attachment is removed only after confirmation. Its uid is recorded before removal so the
     * update can send it, and pos must still point at the same item when the dialog is confirmed.
     */
    private fun delAttachment(b: AttachmentBean, pos: Int) {
        ConfirmDialog(this, "确认删除该文件？").setSureListener {
            // 记录被删除的附件，保存时一并提交
            if (delAttachmentSb.isNotEmpty()) delAttachmentSb.append(",")
            delAttachmentSb.append(b.uid)
            basicAdapter.attachList.removeAt(pos)
            basicAdapter.attachAdapter.notifyDataSetChanged()
        }.show()
    }


    override fun initData() {
        // Create mode loads only the field definitions; edit mode also passes customerId.
        if(isCreate) mCreateCustomerPresenter.getCustomerField(isFromSea = isFromSea)
        else mCreateCustomerPresenter.getCustomerField(false, customerId, isFromSea)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCreateCustomerBinding {
        return ActivityCreateCustomerBinding.inflate(inflater)
    }

    /**
     * Creates the three sub-presenters and registers them with PowerPresenter; this is also where
     * the lateinit presenter fields get their values.
     */
    override fun createPresenter(): PowerPresenter {
        val mPresenter = PowerPresenter(this)
        mUploadPresenter = BaseUploadPresenter()
        mDownloadPresenter = BaseDownloadPresenter()
        mCreateCustomerPresenter = CreateCustomerPresenter()
        mPresenter.requestPresenter(
            mDownloadPresenter,
            mCreateCustomerPresenter,
            mUploadPresenter
        )
        return mPresenter
    }

    /**
     * The fourth argument is true here and false for definedAdapter, telling the shared adapter
     * class which list it renders.
     */
    internal val basicAdapter by lazy { CreateCustomerAdapter(this, basicInfo, OnBasicItemClick(), true, isCreate) }
    inner class OnBasicItemClick : CreateCustomerAdapter.OnClickCallback {
        override fun choiceClick(v: TextView, b: CustomerFieldBean, position: Int) {
            basicChoiceClick(v, b, position)
        }
    }

    private val definedAdapter by lazy { CreateCustomerAdapter(this, definedField, OnDefinedItemClick(), false, isCreate) }
    inner class OnDefinedItemClick : CreateCustomerAdapter.OnClickCallback {
        override fun choiceClick(v: TextView, b: CustomerFieldBean, position: Int) {
            definedChoiceClick(v, b, position)
        }
    }

    /**
     * Stores the tapped row first, because the region and agent results write through
     * currentChoiceTv/currentFieldBean.
     */
    private fun basicChoiceClick(v: TextView, b: CustomerFieldBean, position: Int) {
        currentChoiceTv = v
        currentFieldBean = b
        when(b.name){
            "source" -> {
                if (customerSourceDialog == null) {
                    customerSourceDialog = ChooseCustomerSourceDialog(this, b.customerSource)
                        .setSureClick { source ->
                            b.customerSource = source
                            b.valuesStr = source.title
                            v.text = source.title
                        }
                }
                customerSourceDialog?.show()
            }
            "leval" -> {
                if (customerLevelDialog == null) {
                    customerLevelDialog = ChooseCustomerLevelDialog(this, b.customerStatus)
                        .setSureClick { level ->
                            b.customerStatus = level
                            b.valuesStr = level.title
                            v.text = level.title
                        }
                }
                customerLevelDialog?.show()
            }
            "province" -> {
                // The first region tap only starts parsing; parseProvinceSuccess then builds and
                // shows the dialog, and later taps reuse it.
                if (province == null) mCreateCustomerPresenter.parseProvinceData()
                else {
                   chooseProvinceDialog?.show()
                }
            }
            "customer_belongs" -> {
                if (agentDialog == null) {
                    agentDialog = ChooseAgentDialog(this, b.belongAgent)
                        .setSureClick { agent ->
                            b.belongAgent = agent
                            b.valuesStr = agent.agentShow()
                            // Unlike source and level, the agent text goes to currentChoiceTv, so
                            // it lands on the row tapped most recently.
                            currentChoiceTv?.text = agent.agentShow()
                        }
                }
                agentDialog?.show()
            }
        }
    }


    /**
     * The dialog shows "province/city/district", e.g. "A/B/C", on the current row. It keeps the
     * three names separately for getSaveCustomerBean.
     */
    override fun parseProvinceSuccess(province: Province) {
        this.province = province
        chooseProvinceDialog = ChooseProvinceDialog(this, province)
            .setSureClick { provinceBean, cityBean, districtBean ->
                val contentSb = StringBuilder()
                contentSb.append(provinceBean.cityName)
                contentSb.append("/").append(cityBean.cityName)
                contentSb.append("/").append(districtBean.cityName)
                val provinceStr = contentSb.toString()
                currentProvince = provinceBean.cityName
                currentCity = cityBean.cityName
                currentDistrict = districtBean.cityName
                currentChoiceTv?.text = provinceStr
                currentFieldBean?.valuesStr = provinceStr
            }
        chooseProvinceDialog?.show()
    }


    private var currentProvince: String? = null
    private var currentCity: String? = null
    private var currentDistrict: String? = null

    /**
     * Kinds 0, 1 and 7 open no picker here. Every picker that does open sets hasModify = true,
     * which makes getSaveCustomerBean send the new value instead of the loaded one.
     */
    private fun definedChoiceClick(v: TextView, b: CustomerFieldBean, position: Int) {
        currentChoiceTv = v
        currentFieldBean = b
        when(b.kind){
            0 -> {

            }
            1 -> {

            }
            2 -> {
                ChooseOptionDialog(
                    this, b.options?.items ?: mutableListOf(), b.valueOption?.`val` ?: ""
                ).setSureClick { _, option ->
                    b.valueOption = option
                    b.hasModify = true
                    b.valuesStr = option?.`val`
                    v.text = option?.`val`
                }.show()
            }
            3 -> {
                // The chosen flags come back in multiChoicesResult and are applied to
                // currentFieldBean, which is set above.
                val intent = Intent()
                val options = b.options?.items ?: ArrayList()

                // The full option list goes to the picker and comes back under
                // PageReqCode.multiChoicesReqCode with isChoices updated.
                intent.putParcelableArrayListExtra("options", options)
                intent.setClass(this, CustomerMultiChoiceStyleActivity::class.java)
                startActivityForResult(intent, PageReqCode.multiChoicesReqCode)
            }
            4 -> {
                // Dict fields pick items through ChoiceLevelDictDialog and store them in
                // valueSpinnerOption. Non-dict fields use the same single-option dialog as kind 2,
                // preselected with the current val.
                if (b.is_dict == true) {
                    ChoiceLevelDictDialog(this, b.items ?: mutableListOf())
                        .setSureClick { items, valuesStr ->
                            b.valueSpinnerOption = items
                            b.hasModify = true
                            b.valuesStr = valuesStr
                            v.text = valuesStr
                        }.show()
                } else {
                    ChooseOptionDialog(
                        this, b.options?.items ?: mutableListOf(), b.valueOption?.`val` ?: ""
                    ).setSureClick { _, option ->
                        b.valueOption = option
                        b.hasModify = true
                        b.valuesStr = option?.`val`
                        v.text = option?.`val`
                    }.show()
                }
            }
            5 -> {
                // The picked date reaches the row through dateChoicer; the date-time picker below
                // reaches it through dateTimeChoicer.
                initDateDialog()
                pvDate.show()
            }
            6 -> {
                initDateTimeDialog()
                pvTime.show()
            }
            7 -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled picker leaves the field and list unchanged.
        if(resultCode == RESULT_OK){
            when(requestCode){
                PageReqCode.choiceAttachmentReqCode -> {//选择手机文件
                    choiceAttachmentResult(data)
                }
                PageReqCode.multiChoicesReqCode -> {//多选项数据选择
                    data?.let {
                        multiChoicesResult(it)
                    }
                }
            }
        }
    }

    /**
     * A non-image file that is over size is rejected with a toast. Images upload at any size. If
     * mimeType is null, null == false is false, so the file is uploaded. The uploaded bean comes
     * back in uploadResult.
     */
    private fun choiceAttachmentResult(data: Intent?) {
        data?.data?.let {uri ->
            //根据Uri参数获取以下值
            val type =  data?.type ?: ""
            val bean = getAttachmentBeanByUri(uri, type)
            if (bean.overSize() && bean.mimeType?.startsWith("image") == false) {
                showToast(R.string.attachment_oversize_tips)
                return
            }
            mUploadPresenter.uploadFile(bean)
        }
    }

    /**
     * Replaces the field's options with the returned list, marks the field modified, and shows the
     * chosen vals joined with "/", e.g. A and C chosen gives "A/C".
     */
    private fun multiChoicesResult(it: Intent) {
        val items = it.getParcelableArrayListExtra<FieldOptionsBean>("options")
        currentFieldBean?.options?.items = items
        currentFieldBean?.hasModify = true
        val filter = items?.filter { it.isChoices }
        val valuesSb = StringBuilder()
        var hasFirst = false
        filter?.forEach {
            if (hasFirst) valuesSb.append("/") else hasFirst = true
            valuesSb.append(it.`val`)
        }
        val valuesStr = valuesSb.toString()
        currentChoiceTv?.text = valuesStr
        currentFieldBean?.valuesStr = valuesStr
    }


    override fun dateChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr
    }

    override fun dateTimeChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr
    }


    /**
     * Loading definitions and loading an existing customer's detail both feed the same two
     * organize methods.
     */
    override fun getCustomerFieldSuccess(l: List<CustomerFieldBean>) {
        organizedBasicInfo1(l)
        organizedDefinedFieldData(l)
    }

    override fun getDetailSuccess(l: List<CustomerFieldBean>) {
        organizedBasicInfo1(l)
        organizedDefinedFieldData(l)
    }

    /**
     * A null bean is ignored; otherwise it is appended and only the nested attachment list is
     * refreshed.
     */
    override fun uploadResult(url: String?, b: AttachmentBean?) {
        b?.let {
            basicAdapter.attachList.add(it)
            basicAdapter.attachAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes by position and refreshes the whole basic adapter.
     */
    override fun deleteFileSuccess(filePath: String, b: AttachmentBean?, position: Int) {
        basicAdapter.attachList.removeAt(position)
        basicAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps system fields whose hidden is exactly false, so a null hidden is dropped as well. City
     * and district are dropped because the province row, relabelled 地区, covers the whole region.
     */
    private fun organizedBasicInfo1(allL: List<CustomerFieldBean>) {
        val l = allL.filter {
            it.is_system == true //基础字段
                    && it.name != "city" && it.name != "district" //剔除市、区字段
                    && it.hidden == false
        }.toMutableList()
        l.firstOrNull { it.name == "province" }?.alias_name = "地区"
        XLog.d("过滤后 l>>${Gson().toJson(l)}")
        l.forEach {
            // Edit mode copies the loaded phone, wechat, attachment and mail entries into the
            // adapter's lists; null or empty lists add nothing.
            if (!isCreate){
                when(it.name){
                    "mobile" -> {
                        basicAdapter.phoneList.addAll(
                            if (it.contentList.isNullOrEmpty()) mutableListOf() else it.contentList!!
                        )
                    }
                    "wechat" -> basicAdapter.wechatList.addAll(
                        if (it.contentList.isNullOrEmpty()) mutableListOf() else it.contentList!!
                    )
                    "attachment" -> basicAdapter.attachList.addAll(
                        if (it.attachmentList.isNullOrEmpty()) mutableListOf() else it.attachmentList!!
                    )
                    "mail" -> basicAdapter.mailList.addAll(
                        if (it.contentList.isNullOrEmpty()) mutableListOf() else it.contentList!!
                    )
                }
            }
            else {//新增 手机号 预填充拨打电话
                // Prefills only when phoneList already holds an entry. The shown number is masked
                // with getPrivacyPhone unless Config.show_number, and the raw number goes into
                // originalContent so getContentBeanByList sends it unmasked.
                if (it.name == "mobile" && !number.isNullOrEmpty() && basicAdapter.phoneList.isNotEmpty())
                {
                    basicAdapter.phoneList[0].content = if(Config.show_number) number else number?.getPrivacyPhone()
                    basicAdapter.phoneList[0].originalContent = number
                }
            }
        }

        basicInfo.addAll(l)
        basicAdapter.notifyDataSetChanged()
    }

    /**
     * Only is_system == false counts as custom, so a field with null is_system ends up in neither
     * list.
     */
    private fun organizedDefinedFieldData(allL: List<CustomerFieldBean>) {
        val l = allL.filter {
            it.is_system == false //自定义字段
        }
        definedField.addAll(l)
        definedAdapter.notifyDataSetChanged()

        if (definedField.isEmpty()) { //自定义字段空，隐藏 自定义字段标题 布局
            binding.groupDefined.visibility = View.GONE
        } else {
            binding.groupDefined.visibility = View.VISIBLE
        }
    }

    /**
     * Posts the customer and call-log refresh events before finishing so listening screens can
     * reload.
     */
    override fun addCustomerSuccess(reqBean: CustomerDetailBean) {
        showToast("客户添加成功")
        EventBus.getDefault().post(reqBean.toCustomerBean(), "refreshCustomerData")
        EventBus.getDefault().post("", "refreshCallLog")
        finish()
    }

    /**
     * Besides the refresh events, returns RESULT_OK to the caller and posts the new truename under
     * refreshCustomerName.
     */
    override fun updateCustomerSuccess(reqBean: CustomerDetailBean) {
        showToast("客户资料修改成功")
        EventBus.getDefault().post(reqBean.toCustomerBean(), "refreshCustomerData")
        EventBus.getDefault().post("", "refreshSeaCustomer")
        EventBus.getDefault().post("", "refreshCallLog")
        setResult(RESULT_OK)
        if(!isCreate) EventBus.getDefault().post(reqBean.truename, "refreshCustomerName")
        finish()
    }

    //附件下载成功后打开文件
    override fun onSuccess(path: String) {
        XLog.d("下载成功：$path")
        OpenFileUtils.getInstance().openFile(this,  path)
    }

    /**
     * Progress is only logged; nothing on screen changes.
     */
    override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
        XLog.d("$fileSizeDownloaded" + "onProgress:" + fileSize)
    }

    /**
     * A failed download is only logged, and the user gets no toast.
     */
    override fun onError() {
        XLog.e("下载失败")
    }

    override fun getBtnRightText(): String {
        return "保存"
    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }

}
