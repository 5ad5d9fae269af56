package com.welverex.ykf.customer.bean

/**
 * 功能描述：绑定通话记录和客户 请求体
 */
data class BindCustomerByCallReqBean(
    /**
     * 通话记录ID
     */
    val call_id: String? = null,
    /**
     * 客户ID
     */
    val customer_id: String? = null
)
