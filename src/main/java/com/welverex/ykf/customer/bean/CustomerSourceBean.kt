/*
 * Serializable pair of a nullable id and title, both defaulting to null.
 */
package com.welverex.ykf.customer.bean

import java.io.Serializable

data class CustomerSourceBean(val id: String? = null,
                              val title: String? = null) : Serializable
