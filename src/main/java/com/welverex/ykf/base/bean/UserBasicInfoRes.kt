/*
 * Holds a user's mail and tenant name, both nullable and defaulting to null.
 */
package com.welverex.ykf.base.bean

data class UserBasicInfoRes(
    val mail: String? = null,
    val tenant_name: String? = null
)
