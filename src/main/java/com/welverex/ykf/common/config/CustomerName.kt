/*
 * Collects string keys for customer fields so callers share one spelling for each; constant names
 * and key values differ in places, such as customer_status and source_from, so code must use the
 * constants rather than retype the strings.
 */
package com.welverex.ykf.common.config

object CustomerName {
    const val truename="truename"
    const val mobile="mobile"
    const val source_from="source"//顾客来源
    const val sourceFrom = "sourceFrom" //顾客来源(新增时)
    const val summary="summary"
    const val customer_status="leval"
    const val website="website"
    const val attachment="attachment"
    const val tracker_id="tracker_id"
    const val customer_belongs="customer_belongs"
    const val createDate="createDate"
    const val updateDate="updateDate"
    const val connectDate="connectDate"
    const val address="address"
    const val province="province"
    const val city="city"
    const val district="district"
    const val nickname="nickname"
    const val wechat="wechat"
    const val mail="mail"

    //是否加入营销计划
    const val isPlan="isPlan"
}
