/*
 * Shows a work order's history as a list with loading, empty and error states, and opens the
 * attachments listed in it. A caller passes results to setWorkOrderHistoryInfo or
 * setWorkOrderHistoryFail. setWorkOrderHistoryInfo filters each entry's form rows, regroups them,
 * and then hands them to the adapter. Tapping an item asks for storage permissions. It then opens
 * a cached copy through the download presenter, or starts a download whose onSuccess callback
 * opens the saved file. createPresenter builds the presenters and initView builds the adapter and
 * state layout, so the setters must run after initView.
 */
package com.welverex.ykf.workOrder.fragment

import android.Manifest
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import com.elvishew.xlog.XLog
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.R
import com.welverex.ykf.base.fragment.BaseWelverexFragment
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.common.adapter.decoration.SingleTopDividerItemDecoration
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.databinding.FragmentWorkOrderHistoryBinding
import com.welverex.ykf.workOrder.adapter.WorkOrderHistoryAdapter
import com.welverex.ykf.workOrder.bean.WorkOrderHistoryBean
import com.welverex.ykf.workOrder.bean.WorkOrderOptionItemBean
import com.welverex.ykf.workOrder.ivew.IWorkOrderHistoryView
import com.welverex.ykf.workOrder.presenter.WorkOrderHistoryPresenter

class WorkOrderHistoryFragment(val pageType: Int = WorkOrderPageType.ALL) :
    BaseWelverexFragment<FragmentWorkOrderHistoryBinding, MvpView, PowerPresenter>(),
    IWorkOrderHistoryView, IDownloadView {
    private lateinit var adapter: WorkOrderHistoryAdapter
    /**
     * Assigned in createPresenter; item taps use it for the cache lookup and the download, so a
     * tap before createPresenter has run would throw an uninitialized-property exception.
     */
    lateinit var mDownloadPresenter: BaseDownloadPresenter
    private lateinit var mHistoryPresenter: WorkOrderHistoryPresenter
    private lateinit var stateLayout: StateLayout
    private var customerInfo: CustomerDetailBean? = null

    override fun initView() {
        adapter = WorkOrderHistoryAdapter(requireContext()) { item ->
            val builder = PermissionUtil.with(activity)
            builder.setRxPermissions(RxPermissions(this@WorkOrderHistoryFragment))
            // The cache check, the download and the file opening all run only inside onSuccess,
            // after these storage permissions are granted.
            builder.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            builder.callBack(onSuccess = {
                requireContext().initCacheFile()
                if (!item.url.isNullOrEmpty()) {
                    // Open a cached copy if present, otherwise download it
                    if (mDownloadPresenter.hasExistFile(item.url)) {
                        val filePath = mDownloadPresenter.getFilePathByUrl(item.url)
                        OpenFileUtils.getInstance()
                            .openFile(requireContext(), filePath)
                    } else {
                        // The item url is percent-encoded with Uri.encode so it travels as a
                        // single query parameter, while the file name is derived from the raw,
                        // unencoded url.
                        mDownloadPresenter.download("https://ykf.example/callcenter/download/file?url=" + Uri.encode(item.url), fileName = mDownloadPresenter.getFileName(item.url), showLoading = true)
                    }
                }
            })
            builder.build()
        }
        stateLayout = StateLayout(requireContext())
        stateLayout.setBackgroundColor(requireContext().getColorX(R.color.transparent))
        binding.recyclerHistory.config(stateLayout, adapter, WrapContentLinearLayoutManager(context))
        binding.recyclerHistory
            .addItemDecoration(
                SingleTopDividerItemDecoration(requireContext(), 12, R.color.color_F8F9FF))
        binding.recyclerHistory.setHasFixedSize(true)
        // The list stays in the loading state until setWorkOrderHistoryInfo or
        // setWorkOrderHistoryFail replaces it.
        stateLayout.setLoadingState()
    }

    override fun initData() {

    }

    override fun setListener() {

    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWorkOrderHistoryBinding {
        return FragmentWorkOrderHistoryBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): PowerPresenter {
        val p = PowerPresenter(this)
        mDownloadPresenter = BaseDownloadPresenter()
        mHistoryPresenter = WorkOrderHistoryPresenter()
        p.requestPresenter(mDownloadPresenter, mHistoryPresenter)
        return p
    }

    fun setWorkOrderHistoryInfo(l: List<WorkOrderHistoryBean>,customerInfo: CustomerDetailBean?) {

            this.customerInfo = customerInfo
        // Only finished user tasks are shown
        val list = l.filter { it.activity_type == "userTask" && !it.end_time.isNullOrEmpty() }
        // The adapter is emptied and refreshed before the empty check, so an empty or fully
        // filtered list still clears the old entries.
        adapter.clearAll()
        adapter.customerInfo = customerInfo
        adapter.notifyDataSetChanged()
        if (list.isNotEmpty()) {
            for (item in list) {
                var mWorkOrderOption = mutableListOf<WorkOrderOptionItemBean>()
                // Rows of kind 9 are merged into groups. For example, rows A (kind 9, id "a"), B
                // (kind 9, id "a_1") and C (kind 1) become [A, C], where A.multiLevelResult is [A,
                // B].
                item.form?.rows?.forEach { bean ->
                    //在列表上拿第一条多级联动的数据
                    if (bean.kind != null && bean.kind == 9) {
                        // A row with an empty id, or an id containing an underscore, is a child.
                        // It joins the multiLevelResult of the last kept row, and is dropped when
                        // no row is kept yet or that list is null.
                        if (bean.id.isNullOrEmpty() || bean.id!!.contains("_")) {
                            if (mWorkOrderOption.size > 0) {
                                mWorkOrderOption[mWorkOrderOption.size - 1].multiLevelResult?.add(bean)
                            }
                        } else {
                            bean.multiLevelResult = mutableListOf(bean)
                            mWorkOrderOption.add(bean)
                        }
                    } else {
                        mWorkOrderOption.add(bean)
                    }
                }
                // Writes the regrouped rows back onto the same bean that the adapter receives
                // below.
                item.form?.rows = mWorkOrderOption
            }
            adapter.insertData(list)
            stateLayout.setSuccessState()
        } else {
            stateLayout.setEmptyState()
        }

    }

    /**
     * A network error shows the error state; any other failure is shown as an empty list.
     */
    fun setWorkOrderHistoryFail(isNetError: Boolean) {
        if (isNetError) {
            stateLayout.setErrorState()
        } else {
            stateLayout.setEmptyState()
        }
    }

    /**
     * Download callback: opens the file at the path reported by the download presenter.
     */
    override fun onSuccess(path: String) {
        XLog.d("下载成功：${path}")
        OpenFileUtils.getInstance().openFile(requireContext(), path)
    }

    /**
     * Progress is only logged; no view is updated.
     */
    override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
        XLog.d("${fileSizeDownloaded}onProgress:${fileSize}")
    }

    /**
     * Failures are only logged, so this fragment shows the user no message.
     */
    override fun onError() {
        XLog.e("下载失败")
    }
}
