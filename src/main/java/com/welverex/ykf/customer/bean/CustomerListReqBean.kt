/*
 * Holds the filter and paging criteria for a customer list query as one mutable, serializable
 * value. It carries text filters, custom-field filters, and nested beans for sea, agent, level and
 * source. It also keeps start and end bounds for creation, update and contact times, both as
 * strings and as Date objects, with no conversion between the two forms.
 */
package com.welverex.ykf.customer.bean

import com.welverex.ykf.base.bean.AgentBean

import java.io.Serializable
import java.util.Date

/**
 * Every property except size defaults to null, so CustomerListReqBean() sets no filter and asks
 * for 10 rows. As a data class it offers copy(), which changes one filter and keeps the rest. Java
 * serialization of an instance succeeds only when each non-null nested bean and list element is
 * serializable too.
 */
data class CustomerListReqBean(
    var address: String? = null,
    var city: String? = null,
    var customFields: MutableList<CustomReqFieldBean>? = null,
    var district: String? = null,
    var is_plan: Boolean? = null,
    var level_id: String? = null,
    var mail: String? = null,
    var mobile: String? = null,
    var nickname: String? = null,
    var page: Int? = null,
    var province: String? = null,
    var sea_id: String? = null,
    var seaSource: SeaBean? = null,
    var size: Int = 10,
    var source_id: String? = null,
    var status: Int? = null,
    var summary: String? = null,
    var tracker_id: String? = null,
    var truename: String? = null,
    var website: String? = null,
    var wechat: String? = null,
    var start: String? = null,
    var end: String? = null,
    var createStartDate: Date? = null,
    var createEndDate: Date? = null,
    var updateEnd: String? = null,
    var updateStart: String? = null,
    var updateStartDate: Date? = null,
    var updateEndDate: Date? = null,
    var connDateTimeEnd: String? = null,
    var connDateTimeStart: String? = null,
    var connStartDate: Date? = null,
    var connEndDate: Date? = null,
    var agent_id: String? = null,
    var belongAgent: AgentBean? = null,
    var customerStatus: CustomerLevelBean? = null,
    var customerSource: CustomerSourceBean? = null,
    var provinceValueStr: String? = null,
) : Serializable
