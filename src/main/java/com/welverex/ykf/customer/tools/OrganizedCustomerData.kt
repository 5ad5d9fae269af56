/*
 * Sorts raw customer fields into the list shown as basic information. The caller owns the target
 * list, which is appended to and never cleared.
 */
package com.welverex.ykf.customer.tools

import com.welverex.ykf.base.bean.CustomerFieldBean

/**
 * 整理客户的工具类
 */
object OrganizedCustomerData {

    /**
     * 整理基础信息数据
     * @param allL 未处理数据
     * @param basicInfo 整理后的数据集合
     */
    fun organizedBasicInfo(allL: List<CustomerFieldBean>, basicInfo: MutableList<CustomerFieldBean?>) {


        val systemFields = allL.filter { c -> c.is_system == true }
        val truenameFields = systemFields.filter { c -> c.name == "truename" }

        // Only the first system field named truename is used, marked with view type 1. If there is
        // none, nothing is added.
        if (truenameFields.isNotEmpty()) {
            val truename = truenameFields[0]
            truename.viewType = 1
            basicInfo.add(truename)
        }

        val phones = mutableSetOf<CustomerFieldBean>()
    }

}
