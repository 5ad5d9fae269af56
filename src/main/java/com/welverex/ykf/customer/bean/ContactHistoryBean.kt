package com.welverex.ykf.customer.bean

/**
 * 功能描述：客户对应 联系记录
 */
data class ContactHistoryBean(
    val agent_name: String? = null,// 坐席名称
    val agent_num: String? = null,// 坐席号码
    val created_at: String? = null,// 时间
    val id: String? = null,// ID
    val kind: Int? = null,// 联系类型编号
    val summary: String? = null, // 联系总结
    val foreign_key_id: String? = null // 关联记录ID
)
