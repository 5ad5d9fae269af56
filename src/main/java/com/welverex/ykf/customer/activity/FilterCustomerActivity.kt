/*
 * Lets the user build a customer search filter for one list page and stores it so the calling page
 * can reload with it. The field list comes from the presenter and is shown by
 * CustomerFilterAdapter. Its click callback sends system fields to pickers chosen by name and
 * custom fields to pickers chosen by kind, and each picker writes its choice back into the
 * CustomerFieldBean and the clicked TextView. On confirm the date ranges are checked, every field
 * is folded into a fresh CustomerListReqBean, and CustomerSearchConditionTools saves or resets the
 * condition under pageType before the screen finishes with RESULT_OK. currentFieldBean and
 * currentChoiceTv are shared by all pickers, so each click sets them before any dialog returns a
 * value.
 */
package com.welverex.ykf.customer.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.base.view.ChoiceLevelDictDialog
import com.welverex.ykf.base.view.ChooseAgentDialog
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.dialog.ChooseOptionDialog
import com.welverex.ykf.common.dialog.ChooseProvinceDialog
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.clearChoiceValue
import com.welverex.ykf.customer.adapter.CustomerFilterAdapter
import com.welverex.ykf.customer.bean.CustomReqFieldBean
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerListReqBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.IFilterCustomerView
import com.welverex.ykf.customer.presenter.FilterCustomerPresenter
import com.welverex.ykf.customer.tools.CustomerSearchConditionTools
import com.welverex.ykf.customer.view.ChooseCustomerLevelDialog
import com.welverex.ykf.customer.view.ChooseCustomerSeaSourceDialog
import com.welverex.ykf.customer.view.ChooseCustomerSourceDialog
import com.welverex.ykf.customer.view.ChooseIsPlanDialog
import com.welverex.ykf.databinding.ActivityFilterCustomerBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.bean.DictItemBean
import java.util.Date

/**
 * Serves both as the screen and as the IFilterCustomerView that FilterCustomerPresenter reports to
 * through getCustomerFieldSuccess, parseProvinceSuccess and getFilterDataSuccess.
 */
class FilterCustomerActivity : BaseWelverexActivity<ActivityFilterCustomerBinding, IFilterCustomerView, FilterCustomerPresenter>(),
    IFilterCustomerView {
    /**
     * Key under which the condition is read, saved and reset in CustomerSearchConditionTools; a
     * missing extra falls back to an empty string.
     */
    private val pageType: String by lazy { intent.getStringExtra("pageType") ?: "" }

    /**
     * Previously saved condition for this page, loaded on first access and handed to the presenter
     * in initData; it may be null.
     */
    private val searchBean: CustomerListReqBean? by lazy {
        CustomerSearchConditionTools.getInstance().getCustomerSearchCondition(pageType)
    }

    /**
     * Backing list of the adapter, filled only by getCustomerFieldSuccess; pickers mutate its
     * beans in place, and organizeSubmitData and isDataInvalid read them back.
     */
    private val customerFields = mutableListOf<CustomerFieldBean>()

    /**
     * Set to true by addBasicDataToReqBean when a system field adds a value; together with
     * hasDefinedData it decides between saving and resetting the condition on confirm.
     */
    var hasBasicData = false //是否有基本数据的请求参数
    /**
     * Set to true by addDefineField when at least one custom field produced a request entry.
     */
    var hasDefinedData = false //是否有自定义字段的请求参数

    /**
     * Written by the adapter callback before each dispatch and read by dateTimeChoicer to decide
     * whether a picked time fills the start or the end of a range field.
     */
    var isStart = true //筛选的是开始还是结束
    private val fieldAdapter by lazy {
        // The callback passes the clicked TextView, the bean, its position and which end of a
        // range was tapped; is_system must be exactly true for the system path, so null and false
        // both take the custom-field path.
        CustomerFilterAdapter(this, customerFields) { v, b, pos, isStart ->
            this.isStart = isStart
            if (b.is_system == true) {
                basicChoiceClick(v, b, pos)
            } else {
                definedChoiceClick(v, b, pos)
            }
        }
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun getTitleName(): String  = "筛选"

    override fun initView() {
        binding.recyclerCustomerField.layoutManager = LinearLayoutManager(this)
        binding.recyclerCustomerField.adapter = fieldAdapter
    }

    override fun setListener() {
        binding.tvSure.throttleClick {
            // isDataInvalid returns true when the range checks pass, so only a passing form
            // reaches the save step; on failure it has already shown a toast and scrolled to the
            // field.
            if (isDataInvalid()) {
                // Building the request is what sets hasBasicData and hasDefinedData, so it has to
                // run before they are tested below.
                val req = organizeSubmitData()
                if (hasBasicData || hasDefinedData) {
                    CustomerSearchConditionTools.getInstance()
                        .saveCustomerSearchCondition(pageType, req)
                } else {
                    CustomerSearchConditionTools.getInstance()
                        .resetCustomerSearchCondition(pageType)
                }
                // The calling page learns that a condition was stored only through RESULT_OK; no
                // data is put in the result.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        binding.tvReset.throttleClick {
            // Field state and the stored condition are cleared only after the user confirms, and
            // the screen stays open so a new filter can be chosen.
            val dialog = ConfirmDialog(this@FilterCustomerActivity, "重置后，筛选的所有内容全部清空，是否确定?",true)
                .setSureListener {
                    clearAllData()
                    CustomerSearchConditionTools.getInstance()
                        .resetCustomerSearchCondition(pageType)
                }
            dialog.show()
        }
    }

    /**
     * Wipes every selection kept on the beans, including raw range strings and dates, so a later
     * confirm finds no value and organizeSubmitData adds nothing.
     */
    private fun clearAllData() {
        customerFields.forEach {
            it.apply {
                value = null
                valuesStr = null
                valueOption = null
                valueSpinnerOption = null

                province = null
                city = null
                district = null
                belongAgent = null
                seaSource = null
                customerStatus = null
                customerSource = null

                start = null
                end = null
                startDate = null
                endDate = null
                isPlan = null
                // Multi-choice fields and dictionary spinners also keep their choice inside their
                // option or dictionary items, so only these kinds get clearChoiceValue on top of
                // the nulling above.
                if (this.kind == 3 || (this.kind == 4 && this.is_dict == true)) {
                    clearChoiceValue()
                }
            }
        }
        // The whole list is redrawn because any row may have changed.
        fieldAdapter.notifyDataSetChanged()
    }

    /**
     * System fields are matched by name and written to fixed request properties, while every other
     * field, including one whose is_system is null, becomes an entry in customFields.
     */
    private fun organizeSubmitData(): CustomerListReqBean {
        val searchBean = CustomerListReqBean()
        customerFields.filter { it.is_system == true }
            .forEach { addBasicDataToReqBean(searchBean, it) }
        addDefineField(searchBean, customerFields.filter { it.is_system != true })
        return searchBean
    }

    /**
     * Only fields whose valuesStr is non-null take part, and an empty string still counts; the
     * sent value depends on kind, and kinds with no branch below are skipped.
     */
    private fun addDefineField(searchBean: CustomerListReqBean, defineField: List<CustomerFieldBean>) {
        val list = mutableListOf<CustomReqFieldBean>()
        defineField.forEach {
            val bean = it
            if (it.valuesStr != null) {
                when (it.kind) {
                    0, 1, 5, 6, 7 -> { //直接使用显示的文本值
                        list.add(getCustomerFieldValueBean(it, bean.valuesStr))
                    }
                    2 -> { //单选样式
                        list.add(getCustomerFieldValueBean(it, it.valueOption?.`val`))
                    }
                    // For kind 3 the value is the list of options marked isChoices, so options A
                    // (chosen), B and C (chosen) send ["A", "C"]; an option with a null val adds
                    // an empty string.
                    3 -> { //多选样式
                        val temps = mutableListOf<String>()
                        it.options?.items?.filter { it.isChoices }
                            ?.forEach { temps.add(it.`val` ?: "") }
                        list.add(getCustomerFieldValueBean(it, temps))
                    }
                    4 -> {
                        // Dictionary fields send the item strings picked in ChoiceLevelDictDialog,
                        // while plain option fields send the single val of valueOption, which may
                        // be null.
                        if (it.is_dict == true) {
                            val valueSpinnerStr = getSpinnerValue(it.valueSpinnerOption)
                            list.add(getCustomerFieldValueBean(it, valueSpinnerStr))
                        } else {
                            list.add(getCustomerFieldValueBean(it, it.valueOption?.`val`))
                        }
                    }
                }
            }
        }
        // customFields is left untouched when nothing was collected, and hasDefinedData keeps its
        // earlier value.
        if (list.size > 0) {
            hasDefinedData = true
            searchBean.customFields = list
        }
    }

    /**
     * Packs id, kind and the computed value together with the bean's display text and selection
     * state, so the request carries both what is sent and what was picked.
     */
    private fun getCustomerFieldValueBean(field: CustomerFieldBean, value: Any?): CustomReqFieldBean {
        return CustomReqFieldBean(
            field.id,
            value,
            field.kind,
            field.valuesStr,
            field.valueSpinnerOption,
            field.valueOption,
            field.options
        )
    }

    /**
     * Turns picked dictionary items into a list of their item strings, typed as Any for the value
     * parameter; a null selection gives an empty list and a null item becomes an empty string.
     */
    private fun getSpinnerValue(valueSpinnerOption: List<DictItemBean>?): Any {
        val temps = mutableListOf<String>()
        valueSpinnerOption?.forEach {
            temps.add(it.item ?: "")
        }
        return temps
    }

    /**
     * Names not listed below are ignored; each case writes only when its guard holds and then sets
     * hasBasicData, so an untouched field leaves its request property at its default.
     */
    private fun addBasicDataToReqBean(searchBean : CustomerListReqBean, fieldBean: CustomerFieldBean) {
        val bean = fieldBean
        when (fieldBean.name) {
            //通话/联系时间
            "connectDate" -> {
                // A range counts only when startDate is set; the start and end strings and both
                // dates are copied together.
                if (bean.startDate != null) {
                    hasBasicData = true
                    searchBean.connDateTimeStart = fieldBean.start
                    searchBean.connDateTimeEnd = fieldBean.end
                    searchBean.connStartDate = fieldBean.startDate
                    searchBean.connEndDate = fieldBean.endDate
                }
            }
            //创建时间
            "createDate" -> {
                if (bean.startDate != null) {
                    hasBasicData = true
                    searchBean.start = fieldBean.start
                    searchBean.end = fieldBean.end
                    searchBean.createStartDate = fieldBean.startDate
                    searchBean.createEndDate = fieldBean.endDate
                }
            }
            //更新时间
            "updateDate" -> {
                if (bean.startDate != null) {
                    hasBasicData = true
                    searchBean.updateStart = fieldBean.start
                    searchBean.updateEnd = fieldBean.end
                    searchBean.updateStartDate = fieldBean.startDate
                    searchBean.updateEndDate = fieldBean.endDate
                }
            }
            //客户归属坐席
            "customer_belongs" -> {
                if (bean.belongAgent != null) {
                    hasBasicData = true
                    // Both the id and the chosen bean are copied into the request once the guard
                    // above has passed.
                    searchBean.agent_id = fieldBean.belongAgent!!.id
                    searchBean.belongAgent = fieldBean.belongAgent
                }
            }
            //客户来源
            "source" ->{
                if (bean.customerSource != null) {
                    hasBasicData = true
                    searchBean.source_id = fieldBean.customerSource!!.id
                    searchBean.customerSource = fieldBean.customerSource
                }
            }
            "leval" ->{
                if (bean.customerStatus != null) {
                    hasBasicData = true
                    searchBean.level_id = fieldBean.customerStatus!!.id
                    searchBean.customerStatus = fieldBean.customerStatus
                }
            }
            "sourceFrom" -> { //来源客户
                if (bean.seaSource != null) {
                    hasBasicData = true
                    searchBean.sea_id = fieldBean.seaSource!!.id
                    searchBean.seaSource = fieldBean.seaSource
                }
            }
            "province" -> {
                // The region is guarded by its display string rather than by province, and the
                // province, city and district names are copied alongside it.
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.provinceValueStr = fieldBean.valuesStr
                    searchBean.province = fieldBean.province
                    searchBean.city = fieldBean.city
                    searchBean.district = fieldBean.district
                }
            }
            "summary" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.summary = fieldBean.valuesStr
                }
            }
            "address" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.address = fieldBean.valuesStr
                }
            }
            "mobile" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.mobile = fieldBean.valuesStr
                }
            }
            "wechat" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.wechat = fieldBean.valuesStr
                }
            }
            "tracker_id" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.tracker_id = fieldBean.valuesStr
                }
            }
            "website" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.website = fieldBean.valuesStr
                }
            }
            "mail" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.mail = fieldBean.valuesStr
                }
            }
            "nickname" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.nickname = fieldBean.valuesStr
                }
            }
            "truename" -> {
                if (bean.valuesStr.isNullOrEmpty().not()) {
                    hasBasicData = true
                    searchBean.truename = fieldBean.valuesStr
                }
            }
            "isPlan" -> {
                // The request flag is true only when the stored text equals "是"; any other
                // non-null text gives false.
                if (bean.isPlan != null) {
                    hasBasicData = true
                    searchBean.is_plan = fieldBean.isPlan == "是"
                }
            }
        }
    }

    /**
     * The saved searchBean goes along with the field request, and getAllData is a separate
     * presenter call.
     */
    override fun initData() {
        mPresenter.getCustomerField(pageType, searchBean)
        mPresenter.getAllData()
    }


    override fun createPresenter(): FilterCustomerPresenter = FilterCustomerPresenter()

    override fun onCreateBinding(inflater: LayoutInflater): ActivityFilterCustomerBinding = ActivityFilterCustomerBinding.inflate(inflater)

    /*
     * 校验数据合法性
     */
    private fun isDataInvalid(): Boolean {
        // Only the three system range fields are checked; the first failing one stops the check,
        // shows a toast and scrolls to its row.
        customerFields.filter {
            it.is_system == true
                    && (it.name == "connectDate" || it.name == "createDate" || it.name == "updateDate")
        }.forEach {
            // A range needs both ends or neither, so a single filled end fails with a toast naming
            // the missing end.
            if (it.start.isNullOrEmpty().not() && it.end.isNullOrEmpty()) {
                showToast("${it.aliasName}的结束时间不能为空")
                scrollToPosByBean(it)
                return false
            }
            if (it.end.isNullOrEmpty().not() && it.start.isNullOrEmpty()) {
                showToast("${it.aliasName}的开始时间不能为空")
                scrollToPosByBean(it)
                return false
            }
            // With both ends set, the range fails only when endDate is strictly before startDate,
            // so start 10:00 with end 09:00 fails while equal times pass.
            if (it.start.isNullOrEmpty().not() && it.end.isNullOrEmpty().not()) {
                // return@forEach ends only this field's turn, so a missing startDate moves on to
                // the next range field instead of ending the check.
                val start = it.startDate ?: return@forEach
                if (it.endDate != null && it.endDate!!.before(start)) {
                    showToast("${it.aliasName}的开始时间必须小于结束时间")
                    scrollToPosByBean(it)
                    return false
                }
            }
        }
        // Reached when no range failed, including when no range field exists.
        return true
    }

    /*
     * 滚动到具体位置
     */
    private fun scrollToPos(pos: Int) {
        // Positions outside the adapter's range, such as -1 from a failed lookup, are dropped.
        if (pos <= -1 || pos >= fieldAdapter.itemCount) {
            return
        }
        val manager = binding.recyclerCustomerField.layoutManager
        //该位置对应的View
        val basicView = manager?.findViewByPosition(pos)
        XLog.d("滑动到具体位置：pos:$pos")
        // findViewByPosition returns only views that are laid out, so an off-screen position
        // scrolls nothing here.
        if (basicView != null) {
            XLog.d("basic view top:${basicView.top}")
            binding.recyclerCustomerField.scrollTo(0, basicView.top)
        }
    }

    private fun smoothMoveToPosition(position: Int) {
        // The first and last visible positions are read from the first and last attached children.
        val mRecyclerView = binding.recyclerCustomerField
        // 第一个可见位置
        val firstItem: Int = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem: Int = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        // With rows 3 to 8 visible, position 5 gives moveItem 2, and scrolling by that child's top
        // brings row 5 to the top of the list; positions outside 3..8 use smoothScrollToPosition
        // instead.
        when {
            position < firstItem -> {
                // 第一种可能:跳转位置在第一个可见项之前，使用smoothScrollToPosition
                mRecyclerView.smoothScrollToPosition(position)
            }
            position <= lastItem -> {
                // 第二种可能:跳转位置在第一个可见项之后，且在最后一个可见项内，计算出该item位置，调用滚动
                val moveItem: Int = position - firstItem
                // Keeps getChildAt inside the attached children.
                if (moveItem in 0 until mRecyclerView.childCount) {
                    val top: Int = mRecyclerView.getChildAt(moveItem).top
                    mRecyclerView.smoothScrollBy(0, top)
                }
            }
            else -> {
                // 第三种可能:跳转位置在最后可见项之后，使用smoothScrollToPosition
                mRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun scrollToPosByBean(fieldBean: CustomerFieldBean) {
        // Lookup is by id and takes the first match, giving -1 when no bean has that id.
        val pos = customerFields.indexOfFirst {
            it.id == fieldBean.id
        }
        XLog.d("scrollToPosByBean pos>>${pos}")
        smoothMoveToPosition(pos)
    }

    /**
     * TextView and bean of the latest click, shared by all dialogs and pickers so their results
     * land on the row that opened them.
     */
    var currentChoiceTv: TextView? = null
    private var currentFieldBean: CustomerFieldBean? = null
    /**
     * Each basic dialog is built on first use and then reused, so its callback keeps the bean and
     * TextView from that first click and its starting selection is the bean's value at that time.
     */
    private var isPlanDialog: ChooseIsPlanDialog? = null
    private var seaSourceDialog: ChooseCustomerSeaSourceDialog? = null
    /**
     * Parsed region data, null until parseProvinceSuccess stores it and creates
     * chooseProvinceDialog.
     */
    private var province: Province? = null
    private var chooseProvinceDialog: ChooseProvinceDialog? = null
    private var customerSourceDialog: ChooseCustomerSourceDialog? = null
    private var customerLevelDialog: ChooseCustomerLevelDialog? = null
    private var agentDialog: ChooseAgentDialog? = null

    /*
     * 基本属性字段点击事件
     */
    private fun basicChoiceClick(v: TextView, b: CustomerFieldBean, position: Int) {
        // Set before dispatch so dateTimeChoicer, parseProvinceSuccess and the agent callback can
        // find the row.
        currentChoiceTv = v
        currentFieldBean = b
        when (b.name) {
            "updateDate", "createDate", "connectDate" -> {
                currentChoiceTv = v
                currentFieldBean = b
                // The picked time is handled in dateTimeChoicer, which uses isStart to fill start
                // or end.
                initDateTimeDialog()
                pvTime.show()
            }
            "isPlan" -> { //是否为计划客户
                if (isPlanDialog == null) {
                    isPlanDialog = ChooseIsPlanDialog(this, b.isPlan)
                        .setSureClick {
                            b.isPlan = it
                            b.valuesStr = it
                            v.text = it

                        }
                }
                isPlanDialog?.show()
            }
            "sourceFrom" -> { //来源客户
                if (seaSourceDialog == null) {
                    seaSourceDialog = ChooseCustomerSeaSourceDialog(this, b.seaSource)
                        .setSureClick {
                            b.seaSource = it
                            b.valuesStr = it.title
                            v.text = it.title

                        }
                }
                seaSourceDialog?.show()
            }
            "province" -> { //所在地区
                // The first tap only starts parsing and returns; parseProvinceSuccess then builds
                // and shows the dialog, and later taps reuse it.
                if (province == null) {
                    mPresenter.parseProvinceData()
                    return
                }
                chooseProvinceDialog?.show()
            }
            "source" -> { //客户来源
                if (customerSourceDialog == null) {
                    customerSourceDialog = ChooseCustomerSourceDialog(this, b.customerSource)
                        .setSureClick {
                            b.customerSource = it
                            b.valuesStr = it.title
                            v.text = it.title
                        }
                }
                customerSourceDialog?.show()
            }
            "leval" -> { //客户状态
                if (customerLevelDialog == null) {
                    customerLevelDialog = ChooseCustomerLevelDialog(this, b.customerStatus)
                        .setSureClick {
                            XLog.d("客户状态>>$it")
                            b.customerStatus = it
                            b.valuesStr = it.title
                            v.text = it.title
                        }
                }
                customerLevelDialog?.show()
            }
            "customer_belongs" -> { //归属坐席
                if (agentDialog == null) {
                    agentDialog = ChooseAgentDialog(this, b.belongAgent)
                        .setSureClick {
                            b.belongAgent = it
                            b.valuesStr = it.agentShow()
                            XLog.d("${it.agent_name} 选择归属座席：${it.id}")
                            // Unlike the other callbacks, this one writes to currentChoiceTv, the
                            // row of the latest click.
                            currentChoiceTv?.text = it.agentShow().toString()
                        }
                }
                agentDialog?.show()
            }
        }
    }

    /*
     * 自定义属性字段点击事件
     */
    private fun definedChoiceClick(v: TextView, b: CustomerFieldBean, position: Int) {
        currentChoiceTv = v
        currentFieldBean = b
        // Kinds 0, 1 and 7 have no branch, so tapping them opens nothing here.
        when (b.kind) {
            2 -> { //单选选项样式
                // A fresh dialog is built on each tap, preselected by the current valueOption val
                // or an empty string, and it sets hasModify on confirm.
                ChooseOptionDialog(this, b.options?.items ?: listOf(), b.valueOption?.`val` ?: "")
                    .setSureClick { pos, choice ->
                        b.apply {
                            hasModify = true
                            valueOption = choice
                            valuesStr = choice.`val` ?: ""
                            v.text = choice.`val` ?: ""
                        }
                    }.show()
            }
            3 -> { //多选选项样式
                // The options are copied into a new ArrayList for the Parcelable extra; the
                // returned list with its chosen flags replaces the bean's items in
                // multiChoicesResult.
                val intent = Intent().apply {
                    val temps = arrayListOf<FieldOptionsBean>().apply {
                        addAll(b.options?.items ?: listOf())
                    }
                    putParcelableArrayListExtra("options", temps)
                    setClass(
                        this@FilterCustomerActivity,
                        CustomerMultiChoiceStyleActivity::class.java
                    )
                }
                // PageReqCode.multiChoicesReqCode is matched in onActivityResult. A copy of the
                // option list is sent.
                startActivityForResult(intent, PageReqCode.multiChoicesReqCode)
            }
            4 -> { //单选，字典样式
                if (b.is_dict == true) {
                    // The dictionary dialog works from b.items, and its pick is kept in
                    // valueSpinnerOption for getSpinnerValue.
                    ChoiceLevelDictDialog(this, b.items ?: listOf())
                        .setSureClick { selected, choiceTitle ->
                            b.apply {
                                hasModify = true
                                //将回选值存储起来，下次用
                                valueSpinnerOption = selected
                                valuesStr = choiceTitle
                                v.text = choiceTitle
                            }
                        }.show()
                } else { //单选，选项样式
                    ChooseOptionDialog(this, b.options?.items ?: listOf(), b.valueOption?.`val` ?: "")
                        .setSureClick { pos, choice ->
                            b.apply {
                                hasModify = true
                                valueOption = choice
                                valuesStr = choice.`val` ?: ""
                                v.text = choice.`val` ?: ""
                            }
                        }.show()
                }
            }
            5 -> { //日期
                // The picked date is handled in dateChoicer, which writes only valuesStr.
                initDateDialog()
                pvDate.show()
            }
            6 -> { //时间
                initDateTimeDialog()
                pvTime.show()
            }
        } //end when
    }

    private fun multiChoicesResult(data: Intent) {
        // The returned list replaces the bean's items as a whole, so its isChoices flags become
        // what addDefineField sends; a missing extra sets items to null.
        val options = data.getParcelableArrayListExtra<FieldOptionsBean>("options")
        currentFieldBean?.options?.items = options

        currentFieldBean?.hasModify = true
        var first = true
        val choiceStr = StringBuilder()
        // Chosen values are joined with "/", so A and C give "A/C"; with nothing chosen valuesStr
        // becomes an empty string, which is non-null and still yields a custom entry with an empty
        // list.
        options?.filter { it.isChoices }?.forEach {
            if (first) {
                first = false
            } else {
                choiceStr.append("/")
            }
            choiceStr.append(it.`val`)
        }
        currentChoiceTv?.text = choiceStr.toString()
        currentFieldBean?.valuesStr = choiceStr.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the multi-choice request code are handled, and a null intent
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PageReqCode.multiChoicesReqCode -> {
                    if (data != null) {
                        multiChoicesResult(data)
                    }
                }
            }
        }
    }


    /**
     * Serves kind 5 custom fields by storing only the display string, which addDefineField sends
     * as is.
     */
    override fun dateChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr
        currentFieldBean?.valuesStr = dateStr

    }

    override fun dateTimeChoicer(dateStr: String, date: Date) {
        currentChoiceTv?.text = dateStr

        // Range fields keep their value in start, end, startDate and endDate and leave valuesStr
        // alone; any other field, such as a kind 6 custom field, stores the string in valuesStr.
        when (currentFieldBean?.name) {
            "createDate", "updateDate", "connectDate" -> {
                if (isStart) {
                    currentFieldBean?.start = dateStr
                    currentFieldBean?.startDate = date
                } else {
                    currentFieldBean?.end = dateStr
                    currentFieldBean?.endDate = date
                }
            }
            else -> {
                currentFieldBean?.valuesStr = dateStr
            }
        }

    }
    override fun getCustomerFieldSuccess(l: List<CustomerFieldBean>) {
        // Fields are appended to whatever the list already holds.
        customerFields.addAll(l)
        fieldAdapter.notifyDataSetChanged()
    }

    override fun parseProvinceSuccess(province: Province) {
        this.province = province
        // The dialog is kept so later taps on the region row show it directly, and its callback
        // writes to whichever bean is current at confirm time.
        chooseProvinceDialog =
            ChooseProvinceDialog(this, province).setSureClick { p, c, d ->
                val choiceTitle = "${p.cityName}/${c.cityName}/${d.cityName}"
                // The display string joins province, city and district names with "/", and the
                // same string becomes valuesStr, which gates the region in addBasicDataToReqBean.
                currentFieldBean?.province = p.cityName
                currentFieldBean?.city = c.cityName
                currentFieldBean?.district = d.cityName
                currentChoiceTv?.text = choiceTitle
                currentFieldBean?.valuesStr = choiceTitle
            }
        chooseProvinceDialog?.show()
    }

    override fun getFilterDataSuccess(
        seaList: List<SeaBean>,
        levelList: List<CustomerLevelBean>,
        sourceList: List<CustomerSourceBean>
    ) {

    }
}
