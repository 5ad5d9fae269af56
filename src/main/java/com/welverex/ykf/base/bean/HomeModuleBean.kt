/*
 * Recursive module tree: each node may nest child nodes in childs, and both childs and path can be
 * null.
 */
package com.welverex.ykf.base.bean

data class HomeModuleBean(val childs: List<HomeModuleBean>? = null, val path: String? = null)
