/*
 * Detail entry in which only content is var, so content alone can change after construction.
 */
package com.welverex.ykf.base.bean

data class PingDetailBean(val title: String? = null, var content: String? = null, val description: String? = null)
