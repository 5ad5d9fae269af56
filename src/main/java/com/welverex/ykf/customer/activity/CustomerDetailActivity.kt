/*
 * Shows one customer's record and the actions on it. initData asks the detail presenter for all
 * fields of the customer id from the intent. getDetailSuccess clears and refills two lists: system
 * fields feed the basic section and non-system fields feed the custom section.
 * getDetailBeanSuccess stores the customer bean and decides whether the edit icon shows. Taps in
 * the basic list open or download an attachment, place a call, or open the SMS or mail screen, and
 * downloads report back through onSuccess, onProgress and onError. createPresenter assigns both
 * lateinit presenters, so it must run before initData or any tap.
 */
package com.welverex.ykf.customer.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.base.activity.business.BaseCallActivity
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.ContentFieldBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.adapter.CustomerDetailAdapter
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.customer.ivew.ICustomerDetailView
import com.welverex.ykf.customer.presenter.CustomerDetailPresenter
import com.welverex.ykf.databinding.ActivityCustomerDetailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.activity.CustomerWorkOrderListPopupActivity

/**
 * 客户详情
 */
class CustomerDetailActivity : BaseCallActivity<ActivityCustomerDetailBinding, MvpView, PowerPresenter>(), ICustomerDetailView, IDownloadView {
    /**
     * Null when the extra is absent; initData then sends an empty string.
     */
    private val customerId by lazy { intent.getStringExtra("customerId") }
    /**
     * Defaults to false and is only passed on, to the edit screen and the work order list.
     */
    private val isFromSea by lazy { intent.getBooleanExtra("isFromSea", false) }
    /**
     * Filled in place by organizedBasicInfo and then the adapter is notified, so this list is
     * cleared and refilled rather than reassigned.
     */
    private val basicInfo = mutableListOf<CustomerFieldBean>()
    private val definedField = mutableListOf<CustomerFieldBean>()
    private val basicAdapter by lazy { CustomerDetailAdapter(this@CustomerDetailActivity, basicInfo) }
    /**
     * Built with false as the third argument, unlike basicAdapter.
     */
    private val definedAdapter by lazy { CustomerDetailAdapter(this@CustomerDetailActivity, definedField, false) }
    /**
     * Null until getDetailBeanSuccess runs. Before that, callbacks pass a null name and the work
     * order tap does nothing.
     */
    private var currentDetailBean: CustomerDetailBean? = null
    override fun getTitleLayout(): LayoutTitleCommonBinding =
        binding.layoutTop

    /**
     * Assigned in createPresenter, as is mDownloadPresenter.
     */
    private lateinit var detailPresenter: CustomerDetailPresenter

    internal lateinit var mDownloadPresenter: BaseDownloadPresenter

    override fun initView() {
        // The custom group and the person options stay hidden until data arrives. INVISIBLE keeps
        // the options' layout space.
        binding.groupDefined.visibility = View.GONE
        binding.tvPersonName.text = ""
        binding.groupPersonOption.visibility = View.INVISIBLE
        binding.recyclerBasic.layoutManager = LinearLayoutManager(this@CustomerDetailActivity)
        binding.recyclerBasic.adapter = basicAdapter
        // Only basicAdapter gets click callbacks; definedAdapter has none.
        setBasicAdapterListener()
        binding.recyclerDefineField.layoutManager = LinearLayoutManager(this@CustomerDetailActivity)
        binding.recyclerDefineField.adapter = definedAdapter
    }

    /**
     * 设置显示的权限
     */
    private fun setAgentAuthorityOption() {
        //判断权限是否包含工单
        if (Config.authorityList.contains("/work")) {
            // The work order entry and its divider show only when the authority list holds
            // "/work".
            binding.tvWorkOrder.visibility = View.VISIBLE
            binding.viewSx1.visibility = View.VISIBLE
        } else {
            binding.tvWorkOrder.visibility = View.GONE
            binding.viewSx1.visibility = View.GONE
        }
    }

    override fun getImageRightVisibility(): Int {
        // The edit icon starts hidden; getDetailBeanSuccess decides whether to show it.
        return View.GONE
    }

    override fun imageRightClick() {
        val intent = Intent()
        intent.putExtra("isCreate", false)
        intent.putExtra("customerId", customerId)
        intent.putExtra("isFromSea", isFromSea)
        intent.setClass(this@CustomerDetailActivity, CreateCustomerActivity::class.java)
        // This request code lets onActivityResult reload the fields after an edit.
        startActivityForResult(intent, PageReqCode.modifyCustomerInfoReqCode)
    }

    /**
     * 设置基础信息的点击事件
     */
    private fun setBasicAdapterListener() {
        // Asks for storage permissions first; the callBack body runs after the request. An empty
        // or null url does nothing. A file the download presenter already holds for that url opens
        // directly; otherwise it is downloaded and opened later in onSuccess.
        basicAdapter.attachmentClickCallback = { bean: AttachmentBean, _: Int, _: Boolean ->
            PermissionUtil.with(this@CustomerDetailActivity).apply {
                setRxPermissions(RxPermissions(this@CustomerDetailActivity))
                request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                callBack {
                    this@CustomerDetailActivity.initCacheFile()
                    if (!bean.url.isNullOrEmpty()) {
                        if (mDownloadPresenter.hasExistFile(bean.url ?: "")) {
                            //文件已存在直接打开
                            val filePathByUrl = mDownloadPresenter.getFilePathByUrl(bean.url ?: "")
                            OpenFileUtils.getInstance().openFile(this@CustomerDetailActivity, filePathByUrl)
                        } else {
                            // The original url is URL-encoded as a query parameter, so characters
                            // such as & in it do not split the query. The file name comes from the
                            // original url, not the wrapped one.
                            mDownloadPresenter.download("https://files.example/callcenter/download/file?url=" + Uri.encode(bean.url ?: ""), fileName = mDownloadPresenter.getFileName(bean.url ?: ""), showLoading = true)
                        }
                    }
                }
            }.build()
        }
        // isCall true dials originalContent with the customer id and name; false opens the SMS
        // screen with the same number.
        basicAdapter.phoneClickCallback = { bean: ContentFieldBean, isCall: Boolean ->
            XLog.d("电话" + isCall)
            if (isCall) {
                // A null number becomes an empty string here.
                call(bean.originalContent ?: "", true, customerId, currentDetailBean?.truename)
            } else {
                val intent = Intent()
                intent.putExtra("customerId", customerId)
                intent.putExtra("trueName", currentDetailBean?.truename)
                intent.putExtra("tel", bean.originalContent)
                intent.setClass(this@CustomerDetailActivity, SendMessageActivity::class.java)
                startActivity(intent)
            }
        }
        // Mail uses content, while the phone callbacks use originalContent.
        basicAdapter.mailClickCallback = { bean: ContentFieldBean ->
            XLog.d("邮件")
            val intent = Intent()
            intent.putExtra("customerId", customerId)
            intent.putExtra("trueName", currentDetailBean?.truename)
            intent.putExtra("mail", bean.content)
            intent.setClass(this@CustomerDetailActivity, SendMailActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 整理基础信息数据并刷新
     * @param allL List<CustomerFieldBean>
     */
    private fun organizedBasicInfo(allL: List<CustomerFieldBean>) {
        // Keeps system fields except city and district, names province "地区", then drops fields
        // with empty valuesStr. Example: province, city, mobile (all system, province empty)
        // leaves only mobile. The rename mutates the bean from the passed list and happens even if
        // province is then dropped. Fields with null is_system are excluded.
        allL.filter { it.is_system == true && it.name != "city" && it.name != "district" }
            .toMutableList()
            .run { find { it.name == "province" }?.alias_name = "地区"; this }
            .run { filter { !it.valuesStr.isNullOrEmpty() } }
            .run { basicInfo.addAll(this) }
        // A full refresh, since the list was just cleared and refilled.
        basicAdapter.notifyDataSetChanged()
    }

    /**
     * 整理自定义属性字段
     */
    private fun organizedDefinedFieldData(allL: List<CustomerFieldBean>) {
        // is_system == false also excludes null, so a field with null is_system appears in neither
        // section.
        allL.filter { it.is_system == false && !it.valuesStr.isNullOrEmpty() }
            .run { definedField.addAll(this) }
        definedAdapter.notifyDataSetChanged()
        // The whole custom section hides when no custom field has a value.
        if (definedField.isEmpty()) {
            binding.groupDefined.visibility = View.GONE
        } else {
            binding.groupDefined.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        binding.tvWorkOrder.throttleClick {
            // Uses the id from the loaded bean, not the intent extra, so the tap is ignored until
            // the bean arrives.
            val id = currentDetailBean?.id
            if (id != null) {
                val intent = Intent()
                intent.putExtra("customerId", id)
                intent.putExtra("isFromSea", isFromSea)
                intent.setClass(this@CustomerDetailActivity, CustomerWorkOrderListPopupActivity::class.java)
                startActivity(intent)
            }
        }
        // Contact history and contact plan use the intent's customerId instead.
        binding.tvContactHistory.throttleClick {
            val intent = Intent()
            intent.putExtra("customerId", customerId)
            intent.setClass(this@CustomerDetailActivity, ContactHistoryPopupActivity::class.java)
            startActivity(intent)
        }
        binding.tvContactPlan.throttleClick {
            val intent = Intent()
            intent.putExtra("customerId", customerId)
            intent.putExtra("trueName", currentDetailBean?.truename)
            intent.setClass(this@CustomerDetailActivity, CustomerContactPlanActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        // Called again from onActivityResult, so it must tolerate repeat calls; getDetailSuccess
        // clears the lists for that.
        detailPresenter.getCustomerAllField(customerId ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the edit screen returns RESULT_OK.
        if (requestCode == PageReqCode.modifyCustomerInfoReqCode && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun getTitleName(): String {
        return "客户详情"
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCustomerDetailBinding {
        return ActivityCustomerDetailBinding.inflate(inflater)
    }

    override fun createPresenter(): PowerPresenter {
        return PowerPresenter(this).apply {
            detailPresenter = CustomerDetailPresenter()
            mDownloadPresenter = BaseDownloadPresenter()
            // All three presenters are registered with the PowerPresenter created for this
            // activity.
            requestPresenter(detailPresenter, mDownloadPresenter, callPresenter)
        }
    }

    override fun getDetailSuccess(l: List<CustomerFieldBean>) {
        // Clearing before the organize functions append keeps a reload after an edit from
        // duplicating rows.
        basicInfo.clear()
        definedField.clear()
        binding.groupPersonOption.visibility = View.VISIBLE
        // The work order permission is applied each time fields arrive, not in initView.
        setAgentAuthorityOption()
        l.run {
            organizedBasicInfo(this)
            organizedDefinedFieldData(this)
        }
    }

    override fun onSuccess(path: String) {
        XLog.d("下载成功：$path")
        // Opens the downloaded file at the path the download presenter reports.
        OpenFileUtils.getInstance().openFile(this, path)
    }

    override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
        // Only logs progress; no progress UI is updated here.
        XLog.d("${fileSizeDownloaded}onProgress:$fileSize")
    }

    override fun onError() {
        // A failed download is only logged; the user gets no message from this method.
        XLog.e("下载失败")
    }

    override fun getDetailBeanSuccess(b: CustomerDetailBean) {
        currentDetailBean = b
        binding.tvPersonName.text = b.truename

        // Hides edit only when status is 0 and adminids exists without agentId. Example: status 0,
        // adminids ["a"], agentId "b" hides it. Null adminids gives null == false, which is false,
        // so edit shows.
        if (b.status == 0 && b.adminids?.contains(agentId) == false) {
            setImageRightVisibility(View.GONE)
        } else {
            setImageRightVisibility(View.VISIBLE)
        }
    }
}
