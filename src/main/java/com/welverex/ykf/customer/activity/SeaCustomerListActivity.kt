/*
 * Lists the customers of one sea page by page and lets the user claim them, either one at a time
 * from a row's claim button or several at once in a manage mode. The sea comes from the launching
 * intent. initData loads page 1 and the sea's count record, whose limit_qty and get_total cap
 * every claim. Claims go through the presenter's customerAssignSelf; on success the view resets,
 * an event is posted and the data reloads. The manage-mode flag isMultipleChoicer is copied into
 * the adapter whenever it changes, so rows know how taps behave.
 */
package com.welverex.ykf.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welravia.shopping.recyclerviewhelper.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.customer.adapter.SeaCustomerListAdapter
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.customer.bean.ReceiveCustomerReqBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.ISeaCustomerListView
import com.welverex.ykf.customer.presenter.SeaCustomerListPresenter
import com.welverex.ykf.databinding.ActivitySeaCustomerListBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SeaCustomerListActivity :
    BaseListWelverexActivity<CustomerBean,
            ActivitySeaCustomerListBinding,
            ISeaCustomerListView,
            SeaCustomerListPresenter>(), ISeaCustomerListView {
    /**
     * May be null, so every use goes through safe calls; without it no list or count request is
     * made.
     */
    private val currentSea by lazy { intent.getParcelableExtra<SeaBean>("currentSea") }
    /**
     * Latest count record from getSeaTotalSuccess, null until the first count request succeeds;
     * isOverCount reads a null record as zero room, so any non-empty claim is refused.
     */
    private var currentSeaCount: SeaBean? = null
    override fun tvRightClick() {
        if (isMultipleChoicer) {
            resetView()
        } else {
            showManageView()
        }
    }

    /**
     * Pull-to-refresh is disabled while choosing, so the list cannot reload under the checked
     * rows.
     */
    private fun showManageView() {
        setTvRightText("取消")
        isMultipleChoicer = true
        binding.shadowLayout.visibility = View.VISIBLE
        binding.refreshLayout.isEnabled = false
        (mAdapter as SeaCustomerListAdapter).isMultipleChoicer = isMultipleChoicer
    }

    /**
     * Leaves manage mode: clears every row's check, restores both labels and disables the claim
     * button until rows are checked again.
     */
    private fun resetView() {
        setTvRightText("管理")
        isMultipleChoicer = false
        binding.refreshLayout.isEnabled = true
        binding.shadowLayout.visibility = View.GONE
        mAdapter?.dataSource?.forEach {
            it.isChecked = false
        }
        binding.tvChoiceAll.text = "全选"
        binding.tvChoiceGet.isEnabled = false
        (mAdapter as SeaCustomerListAdapter).isMultipleChoicer = isMultipleChoicer
    }

    var isMultipleChoicer = false
    override val getAdapter: BaseAdapter<CustomerBean, out RecyclerView.ViewHolder> get() {
        // The callback gets the tapped bean and whether its claim button was hit; that claims this
        // one customer at once. Otherwise a tap in manage mode only recomputes the bottom buttons,
        // and outside it opens the detail page flagged as coming from the sea.
        return SeaCustomerListAdapter(this) { b, isReceiveCustomer ->
            if (!isReceiveCustomer) {
                if (isMultipleChoicer) {
                    changeBtnStatus()
                } else {
                    Intent().apply {
                        putExtra("customerId", b.id)
                        putExtra("isFromSea", true)
                        putExtra("isAdmin", currentSea?.is_admin)
                        setClass(this@SeaCustomerListActivity, CustomerDetailActivity::class.java)
                        startActivity(this)
                    }
                }
            } else {
                receiveCustomer(b)
            }
        }
    }

    /**
     * With 3 of 5 rows checked the claim button is enabled and the label stays "全选"; with 5 of 5
     * it becomes "取消全选". An empty list also matches (0 == 0) and shows "取消全选".
     */
    private fun changeBtnStatus() {
        mAdapter?.dataSource?.filter { it.isChecked }.apply {
            binding.tvChoiceGet.isEnabled = (this?.size ?: 0) > 0

            if (this?.size == mAdapter?.dataSource?.size) {
                binding.tvChoiceAll.text = "取消全选"
            } else {
                binding.tvChoiceAll.text = "全选"
            }
        }
    }

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun createPresenter(): SeaCustomerListPresenter {
        return SeaCustomerListPresenter()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivitySeaCustomerListBinding {
        return ActivitySeaCustomerListBinding.inflate(inflater)
    }

    override fun initView() {
        mStateLayout.setBackgroundColor(getColorX(R.color.color_F8F9FE))
        binding.shadowLayout.visibility = View.GONE
        binding.tvSeaName.text = currentSea?.title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PageReqCode.receiveCustomerReqCode matches the search page started in setListener, and
        // the list reloads only when that page returns RESULT_OK.
        if (requestCode == PageReqCode.receiveCustomerReqCode && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun setListener() {
        binding.etSearch.throttleClick {
            val hint = binding.etSearch.hint
            Intent().apply {
                putExtra("searchHint", hint)
                putExtra("pageType", "seaCustomer")
                putExtra("seaId", currentSea?.id)
                // The cast picks the Parcelable overload of putExtra for a nullable value.
                putExtra("currentSeaCount", currentSeaCount as Parcelable?)
                putExtra("isAdmin", currentSea?.is_admin)
                setClass(this@SeaCustomerListActivity, SearchSeaCustomerActivity::class.java)
                startActivityForResult(this, PageReqCode.receiveCustomerReqCode)
            }
        }

        binding.tvChoiceAll.throttleClick {
            // The current label decides the direction: "全选" means check every row, anything else
            // clears them.
            val isCheckAll = binding.tvChoiceAll.text == "全选"
            if (isCheckAll) {
                binding.tvChoiceAll.text = "取消全选"
            } else {
                binding.tvChoiceAll.text = "全选"
            }
            mAdapter?.dataSource?.forEach {
                it.isChecked = isCheckAll
            }
            mAdapter?.notifyDataSetChanged()
            // Claiming is enabled only after checking all on a non-empty list.
            binding.tvChoiceGet.isEnabled = isCheckAll && (mAdapter?.itemCount ?: 0) > 0
        }

        binding.tvChoiceGet.throttleClick {
            //还没有公海数量时先获取，获取成功后再领取
            if (currentSeaCount == null) {
                // Passing true makes getSeaTotalSuccess go on to claim the checked rows once the
                // count arrives; a missing sea sends an empty id.
                mPresenter.getSeaCustomerCount(currentSea?.id ?: "", true)
            } else {
                receiveCustomer()
            }
        }
    }

    override fun initData() {
        getListData(1)
        // No flag is passed here, so this refresh of the count never starts a claim.
        currentSea?.id?.let { mPresenter.getSeaCustomerCount(it) }
    }

    override fun getListData(page: Int, isRefresh: Boolean, isShow: Boolean) {
        super.getListData(page, isRefresh, isShow)
        // The base class handles paging state first; a sea without an id fetches nothing.
        currentSea?.id?.let { mPresenter?.getSeaCustomerList(it, page) }
    }

    override fun getListSuccess(list: ArrayList<CustomerBean>) {
        super.getListSuccess(list)
        // Check-all and the manage toggle are usable only when the list has items.
        binding.tvChoiceAll.isEnabled = (mAdapter?.itemCount ?: 0) > 0
        if ((mAdapter?.itemCount ?: 0) > 0) {
            setTvRightVisibility(View.VISIBLE)
        } else {
            setTvRightVisibility(View.GONE)
        }
    }

    /**
     * 领取选中的客户
     */
    private fun receiveCustomer(b: CustomerBean? = null) {
        (if (b == null) {
            //从选择按钮过来
            mAdapter?.dataSource?.filter { it.isChecked }
        } else {
            //领取按钮过来
            listOf(b)
        })?.let {
            // With limit_qty 10 and get_total 8 the room is 2: two checked rows are sent, three
            // are refused with a toast.
            if (!isOverCount(it)) {
                mPresenter.customerAssignSelf(getReceiveCustomerBean(it))
            }
        }
    }

    private fun getReceiveCustomerBean(l: List<CustomerBean>): ReceiveCustomerReqBean {
        return ReceiveCustomerReqBean(currentSea?.id).apply {
            // A null id becomes an empty string, so the request still carries one entry per chosen
            // customer.
            l.forEach { customers.add(it.id ?: "") }
        }
    }

    private fun isOverCount(l: List<CustomerBean>): Boolean {
        val maxReceiveCount = (currentSeaCount?.limit_qty ?: 0) - (currentSeaCount?.get_total ?: 0)
        if (maxReceiveCount < l.size) {
            // Dismisses any progress indicator before the refusal toast.
            closeProgress()
            showToast("已超过最大捞取数，无法捞取")
            return true
        }
        return false
    }

    /**
     * 获取公海客户总数
     */
    override fun getSeaTotalSuccess(b: SeaBean, isReceiveCustomer: Boolean) {
        // Caches the record for isOverCount, then, if the request came from the claim button,
        // claims the checked rows.
        binding.tvCountTips.text = "总：${b.sea_total} 余：${b.unassigned_total}"
        currentSeaCount = b
        if (isReceiveCustomer) {
            receiveCustomer()
        }
    }

    override fun receiveCustomerSuccess() {
        resetView()
        showToast("领取客户成功")
        // Tells other subscribers of "refreshCustomerData" to reload; the posted bean has
        // isChecked set to true.
        EventBus.getDefault().post(CustomerBean(isChecked = true), "refreshCustomerData")
        // Reloads the list and the count so the shown totals reflect the claim.
        initData()
    }

    override fun getTitleName(): String = "公海客户"

    override fun getTvRightText(): String {
        return "管理"
    }

    override fun getTvRightVisibility(): Int {
        // Hidden at start; getListSuccess shows it once items exist.
        return View.GONE
    }

    override fun useEventBus(): Boolean {
        // Needed for the @Subscriber method below to receive events.
        return true
    }

    @Subscriber(tag = "refreshSeaCustomer")
    fun refreshData(tag: String) {
        // On an outside "refreshSeaCustomer" event, leaves manage mode before reloading, so no
        // stale checks survive.
        resetView()
        initData()
    }
}
