/*
 * Holds one call session's direction, type, hang-up details, call counts, call log list, tags and
 * satisfaction, with every field nullable.
 */
package com.welverex.ykf.call.bean

/**
 * Only summary is a var, so it alone can change in place, while other fields need copy().
 */
data class CallSessionDetailBean(
    val alias: String? = null,
    val app_node_list: AppNodeList? = null,
    val associate_datas: List<AssociateData>? = null,
    val call_direction: String? = null,
    val call_in_all_num: Int? = null,
    val call_in_today_num: Int? = null,
    val call_type: String? = null,
    val hangup_party: String? = null,
    val hangup_reason: Int? = null,
    val is_repeat: Boolean? = null,
    val lists: List<CallLogBean>? = null,
    val satisfaction: String? = null,
    val session_id: String? = null,
    val status: Int? = null,
    var summary: String? = null,
    val tags: TagIds? = null
)
