/*
 * Holds a nullable id and role, both defaulting to null.
 */
package com.welverex.ykf.workOrder.bean

data class CurrentNodeBean (
    val id: String? = null,
    val role: String? = null,


)
