/*
 * Builds the list of searchable customer fields for a filter screen and, when an earlier search is
 * passed in, writes that search's values back into the fields before the view gets them.
 * getCustomerField fetches every field, puts fixed entries first, appends the server's system and
 * custom fields, then calls addBeforeData. addBeforeData sends each field to addBasicDefaultData
 * or addDefineDefaultData depending on is_system. parseProvinceData parses bundled province JSON
 * off the main thread between showProgress and closeProgress. getAllData merges three lookup
 * requests and hands the view whichever lists arrived, with empty lists standing in for missing
 * ones.
 */
package com.welverex.ykf.customer.presenter

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.Province
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.common.extensions.getAgentName
import com.welverex.ykf.common.extensions.getAgentNum
import com.welverex.ykf.common.extensions.getValueToField
import com.welverex.ykf.common.tools.getProvinceJson
import com.welverex.ykf.customer.CustomerService
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerListReqBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.IFilterCustomerView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FilterCustomerPresenter : BasePresenter<IFilterCustomerView>() {
    /**
     * Created on first use, so the Retrofit service is only obtained once a request method runs.
     */
    private val customerService by lazy {
        mManager.obtainRetrofitService(CustomerService::class.java)
    }

    /**
     * The resulting order is sourceFrom, isPlan, customer_belongs (only when customerPageType is
     * "all"), updateDate, createDate, connectDate, then server system fields, then custom fields.
     * For any other page type the list starts sourceFrom, isPlan, updateDate.
     */
    fun getCustomerField(
        customerPageType: String,
        searchBean: CustomerListReqBean?
    ) {
        // Only onSuccess is passed here, so the view receives a field list only through that
        // callback.
        requestNetwork(
            customerService.customerAllField(),
            onSuccess = { all ->
                val agentNum = LoginPreferences.getPreferences().getAgentNum()
                val agentName = LoginPreferences.getPreferences().getAgentName()
                val agentId = LoginPreferences.getPreferences().getAgentId()
                val currentAgent = AgentBean(
                    agentName,
                    agentNum,
                    id = agentId
                )
                val basicList =
                    all.filter { it.is_system == true && it.name != "city" && it.name != "district" && it.searchable==true }
                val customList =
                    all.filter { it.is_system == false && it.searchable==true  }
                val array = mutableListOf<CustomerFieldBean>()
                array.add(
                    CustomerFieldBean(
                        alias_name = "公海来源",
                        is_system = true,
                        name = "sourceFrom",
                        value = "sourceFrom",
                        searchable = true
                    )
                )

                array.add(
                    CustomerFieldBean(
                        alias_name = "建立联系计划",
                        is_system = true,
                        name = "isPlan",
                        value = "isPlan",
                        searchable = true
                    )
                )
                val updateField = CustomerFieldBean(
                    alias_name = "更新时间",
                    is_system = true,
                    name = "updateDate",
                    value = "updateDate",
                    searchable = true
                )
                val createField = CustomerFieldBean(
                    alias_name = "创建时间",
                    is_system = true,
                    name = "createDate",
                    value = "createDate",
                    searchable = true
                )
                val connField = CustomerFieldBean(
                    alias_name = "联系时间",
                    is_system = true,
                    name = "connectDate",
                    value = "connectDate",
                    searchable = true
                )
                if(customerPageType=="all"){
                    // The owning-agent filter is offered only on the "all" page type.
                    array.add(
                        CustomerFieldBean(
                            alias_name = "归属座席",
                            is_system = true,
                            name = "customer_belongs",
                            value = "customer_belongs",
                            searchable = true
                        )
                    )
                }

                array.add(updateField)
                array.add(createField)
                array.add(connField)
                array.addAll(basicList)
                array.addAll(customList)
                if(searchBean!=null){
                    // Fields are changed in place, so the list given to the view already carries
                    // the earlier search values.
                    addBeforeData(array,searchBean)
                }
                view.getCustomerFieldSuccess(array)
            })
    }

    /**
     * A field whose is_system is false or null goes to addDefineDefaultData. Every fixed field
     * built in getCustomerField has is_system true, so those fields are handled by the name switch
     * in addBasicDefaultData.
     */
    fun addBeforeData(
        allData: MutableList<CustomerFieldBean>,
        searchBean: CustomerListReqBean
    ) {
        allData.forEach { searchBasicDefine ->
            if (searchBasicDefine.is_system == true) {
                addBasicDefaultData(searchBasicDefine, searchBean)
            } else {
                addDefineDefaultData(searchBasicDefine, searchBean)
            }
        }
    }

    private fun addDefineDefaultData(
        customerField: CustomerFieldBean,
        searchBean: CustomerListReqBean
    ) {
        if ((searchBean.customFields?.size ?: 0) > 0) {
            // Custom values are matched by id, and the first match wins. A field with no match
            // keeps its current values.
            val match = searchBean.customFields?.firstOrNull { it.id == customerField.id }
            if (match != null) {
                customerField.valuesStr = match.valueStr
                customerField.value = match.value
                customerField.valueOption = match.valueOption
                customerField.valueSpinnerOption = match.valueSpinnerOption
                // getValueToField runs only for kind 3, and for kind 4 when is_dict is true. Other
                // kinds keep the four copied values as they are.
                if (customerField.kind == 3 || (customerField.kind == 4 && customerField.is_dict == true)) {
                    customerField.getValueToField(customerField, false)
                }
            }
        }
    }

    /**
     * The field's name chooses the branch, and a name with no branch is left unchanged. truename,
     * nickname, mobile and summary check only for null, so an empty string is still copied.
     * tracker_id, wechat, mail, website and address skip empty strings. For example, mobile ""
     * sets valuesStr to "", while wechat "" leaves valuesStr unchanged.
     */
    private fun addBasicDefaultData(
        field: CustomerFieldBean,
        searchBean: CustomerListReqBean
    ) {
        when (field.name) {
            "truename" -> {
                if (searchBean.truename != null) {
                    field.valuesStr = searchBean.truename
                }
            }
            "nickname" -> {
                if (searchBean.nickname != null) {
                    field.valuesStr = searchBean.nickname
                }
            }
            "tracker_id" -> {
                val tracker_id = searchBean.tracker_id
                if (!tracker_id.isNullOrEmpty()) {
                    field.valuesStr = searchBean.tracker_id
                }
            }
            "mobile" -> {
                if (searchBean.mobile != null) {
                    field.valuesStr = searchBean.mobile
                }
            }
            "wechat" -> {
                val wechat = searchBean.wechat
                if (!wechat.isNullOrEmpty()) {
                    field.valuesStr = searchBean.wechat
                }
            }
            "mail" -> {
                val mail = searchBean.mail
                if (!mail.isNullOrEmpty()) {
                    field.valuesStr = searchBean.mail
                }
            }
            "website" -> {
                val website = searchBean.website
                if (!website.isNullOrEmpty()) {
                    field.valuesStr = searchBean.website
                }
            }
            "address" -> {
                val address = searchBean.address
                if (!address.isNullOrEmpty()) {
                    field.valuesStr = searchBean.address
                }
            }
            "province" -> {
                // provinceValueStr is the only check, but province, city and district are all
                // copied. That is why getCustomerField drops separate city and district fields:
                // this one province field carries all three.
                val provinceValuesStr = searchBean.provinceValueStr
                if (!provinceValuesStr.isNullOrEmpty()) {
                    field.province = searchBean.province
                    field.city = searchBean.city
                    field.district = searchBean.district
                    field.valuesStr = searchBean.provinceValueStr
                }
            }

            "summary" -> {
                if (searchBean.summary != null) {
                    field.valuesStr = searchBean.summary
                }
            }
            "source" -> {
                // The chosen source object is kept on the field, and its title becomes the
                // displayed text.
                if (searchBean.customerSource != null) {
                    field.customerSource = searchBean.customerSource
                    field.valuesStr = searchBean.customerSource?.title
                }
            }

            "leval" -> {
                // The name "leval" must match the server's field name exactly, or the level would
                // never be restored.
                if (searchBean.customerStatus != null) {

                    field.customerStatus= searchBean.customerStatus
                    field.valuesStr = searchBean.customerStatus?.title

                }
            }
            "customer_belongs" -> {
                if (searchBean.belongAgent != null) {
                    field.belongAgent= searchBean.belongAgent
                    // The displayed text comes from agentShow on the stored agent.
                    field.valuesStr = searchBean.belongAgent?.agentShow()

                }
            }
            "sourceFrom" -> {
                // Restores the sea source picked for the sourceFrom entry added in
                // getCustomerField.
                if (searchBean.seaSource != null) {
                    field.seaSource= searchBean.seaSource
                    field.valuesStr = searchBean.seaSource?.title

                }
            }
            "updateDate" -> {
                // Only updateStart is checked, so an update range with no start restores nothing,
                // even if an end is set.
                if (searchBean.updateStart != null) {
                    field.start=searchBean.updateStart
                    field.end=searchBean.updateEnd
                    field.startDate = searchBean.updateStartDate
                    field.endDate = searchBean.updateEndDate

                }
            }
            "createDate" -> {
                // This branch is gated on createStartDate, and its start and end come from the
                // bean's plain start and end properties.
                if (searchBean.createStartDate != null) {
                    field.start=searchBean.start
                    field.end=searchBean.end
                    field.startDate = searchBean.createStartDate
                    field.endDate = searchBean.createEndDate

                }
            }
            "connectDate" -> {
                // Gated on connStartDate, with start and end taken from connDateTimeStart and
                // connDateTimeEnd.
                if (searchBean.connStartDate != null) {
                    field.start=searchBean.connDateTimeStart
                    field.end=searchBean.connDateTimeEnd
                    field.startDate = searchBean.connStartDate
                    field.endDate = searchBean.connEndDate

                }
            }

            "isPlan" -> {
                if (searchBean.is_plan != null) {
                    // A true is_plan maps to the first display string and false to the second. A
                    // null is_plan leaves the field empty.
                    field.isPlan = if(searchBean.is_plan==true) "是" else "否"
                    field.valuesStr = field.isPlan

                }
            }
        }
    }

    /**
     * Progress is shown before subscribing and closed in onNext or onError, so the indicator is
     * closed on both the success and failure paths.
     */
    fun parseProvinceData() {
        mMvpView.showProgress()
        val gson = Gson()
        // Gson parses the JSON on the io scheduler once subscribed; a parse exception
        // reaches onError. The final observeOn delivers onNext on the main thread.
        Observable.fromCallable { gson.fromJson(MyApplication.getInstance().getProvinceJson(), Province::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Province> {
                override fun onNext(province: Province) {
                    mMvpView.closeProgress()
                    mMvpView.parseProvinceSuccess(province)
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to the presenter's addDispose.
                    this@FilterCustomerPresenter.addDispose(d)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // A parse failure is only logged, and parseProvinceSuccess is not called.
                    XLog.d("onError:" + e.localizedMessage)
                    mMvpView.closeProgress()
                }
            })
    }

    /**
     * The three lists are locals captured by the callbacks below. They start null and are only set
     * when a matching result arrives, so the order of the requests in the merged list does not
     * matter.
     */
    fun getAllData(){
        val list = mutableListOf<Observable<*>>()
        var seaList:List<SeaBean>?=null
        var levelList:List<CustomerLevelBean>?=null
        var sourceList:List<CustomerSourceBean>?=null
        list.add(customerService.getAllSeaList())
        list.add(customerService.getCustomerLevel())
        list.add(customerService.getCustomerSource())
        // onError and onComplete both refresh the view with whatever lists onSuccess has filled
        // so far, so either path shows the filter data.
        requestMergeNetwork(
                l = list as List<Observable<BaseEntity<Any>>>,
                onError = { _, _, _ ->
                    refreshUIData(seaList,levelList,sourceList)
                },
                onComplete = {
                    refreshUIData(seaList,levelList,sourceList)
                },
                onSuccess = {
                    // Each merged result is sorted into its list by the type of its first element
                    if (it is List<*>) {
                        // An empty result is skipped because its type cannot be known from its
                        // elements. Its list stays null, and refreshUIData later turns it into an
                        // empty list.
                        if (it.isNotEmpty()) {
                            val get = it.get(0)
                            when (get) {
                                is SeaBean -> {
                                    seaList=(it as List<SeaBean>)

                                }
                                is CustomerLevelBean -> {
                                    levelList=(it as List<CustomerLevelBean>)

                                }
                                is CustomerSourceBean -> {
                                    sourceList=(it as List<CustomerSourceBean>)

                                }
                            }
                        }

                    }
                }
        )
    }

    private fun refreshUIData(
        seaList: List<SeaBean>?,
        levelList: List<CustomerLevelBean>?,
        sourceList: List<CustomerSourceBean>?
    ) {
        // Null lists become empty lists, so the view never receives null. For example, if only the
        // level request succeeds, the view gets an empty sea list, the level list, and an empty
        // source list.
        view.getFilterDataSuccess(seaList?: listOf(),levelList?: listOf(),sourceList?: listOf())
    }

}
