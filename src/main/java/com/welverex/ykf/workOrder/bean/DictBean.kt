/*
 * Groups a titled list of DictItemBean entries with an id and an is_hava_child value.
 */
package com.welverex.ykf.workOrder.bean

import java.util.ArrayList

data class DictBean(
        val id: String? = null,
        val is_hava_child: Int? = null,
        var items: ArrayList<DictItemBean>? = null,
        val title: String? = null,
)
