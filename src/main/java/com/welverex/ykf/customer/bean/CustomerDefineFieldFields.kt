package com.welverex.ykf.customer.bean

import com.welverex.ykf.base.bean.CustomerFieldBean
import java.io.Serializable

/**
 * 客户详情 - 自定义
 */

data class CustomerDefineFieldFields(
    val rows: List<CustomerFieldBean>
):Serializable
