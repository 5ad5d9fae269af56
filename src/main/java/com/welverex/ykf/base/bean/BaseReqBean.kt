/*
 * Groups optional agent number, tenant id, agent id and sms strings.
 */
package com.welverex.ykf.base.bean

data class BaseReqBean(
    val agent_num: String? = null,
    val tenant_id: String? = null,
    val agent_id: String? = null,
    val sms: String? = null
)
