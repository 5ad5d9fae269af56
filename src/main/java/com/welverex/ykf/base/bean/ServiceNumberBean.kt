/*
 * Holds a service number's call-out limit, today's call-out value, explicitNumber, tenant, area
 * and alias, all as nullable strings.
 */
package com.welverex.ykf.base.bean

data class ServiceNumberBean(
    val calloutLimit: String? = null,
    val calloutToday: String? = null,
    val explicitNumber: String? = null,
    val tenantId: String? = null,
    val area: String? = null,
    val alias: String? = null
)
