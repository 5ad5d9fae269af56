package com.welverex.ykf.login.bean

/**
 * @param domain 平台加密前的地址
 * @param tenantid 租户ID
 * @param siteid 平台加密ID
 */
data class DomainBean(
    val domain: String?=null,
    val tenantid: String?=null,
    val siteid: String?=null
)
