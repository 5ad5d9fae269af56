/*
 * Serializable holder of five nullable level fields, each defaulting to null so any subset can be
 * set.
 */
package com.welverex.ykf.customer.bean

import java.io.Serializable

data class CustomerLevelBean(val color: String? = null, val id: String? = null,
                             val priority: Int? = null, val status: Boolean? = null,
                             val title: String? = null) : Serializable
