/*
 * Keeps the last customer filter for two customer-list pages in one process-wide singleton, so a
 * filter survives leaving and returning to a list. The page type "all" selects one slot and any
 * other string selects the other. Save, get and reset must therefore be given the same page type.
 */
package com.welverex.ykf.customer.tools

import com.welverex.ykf.customer.bean.CustomerListReqBean

/**
 * 客户搜索条件的工具类
 * 该类为单例，目的是为了将客户筛选的信息保存到该实例中，在客户列表界面返回时不丢失搜索条件
 */
class CustomerSearchConditionTools private constructor() {
    companion object {
        private var instance: CustomerSearchConditionTools? = null

        /**
         * Synchronized so that concurrent first calls create only one instance, because the check
         * and the create would otherwise race.
         */
        @Synchronized
        fun getInstance(): CustomerSearchConditionTools {
            if (instance == null) {
                instance = CustomerSearchConditionTools()
            }
            return instance!!
        }
    }

    private var allCustomerSearchCondition: CustomerListReqBean? = null
    private var myCustomerSearchCondition: CustomerListReqBean? = null


    /**
     * 重置客户搜索条件
     */
    fun resetCustomerSearchCondition(pageType: String) {
        // Only the exact string "all" clears the all-customers slot, and every other value,
        // including an empty string, clears the my-customers slot.
        if (pageType == "all") {
            allCustomerSearchCondition = null
        } else {
            myCustomerSearchCondition = null
        }
    }


    /**
     * 保存并设置客户搜索条件
     */
    fun saveCustomerSearchCondition(pageType: String, customerSearchCondition: CustomerListReqBean) {
        if (pageType == "all") {
            allCustomerSearchCondition = customerSearchCondition
        } else {
            myCustomerSearchCondition = customerSearchCondition
        }
    }

    /**
     * 获取客户搜索条件
     */
    fun getCustomerSearchCondition(pageType: String): CustomerListReqBean? {
        // Returns null until a condition has been saved for that slot, and again after a reset.
        return if (pageType == "all") allCustomerSearchCondition else myCustomerSearchCondition
    }

}
