package com.welverex.ykf.base.bean

/**
 * 获取自定义字段的数据模型
 */
data class CustomerFieldResBean(
    val code: Int,
    val data: List<CustomerFieldBean>? = null,
    val msg: String? = null,
    val total: Int
)
