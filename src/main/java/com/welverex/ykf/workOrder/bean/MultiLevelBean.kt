/*
 * Describes a node in a field tree. Each node may hold child nodes and a list of
 * MultiLevelOptionBean options. Its name, value string and title are mutable.
 */
package com.welverex.ykf.workOrder.bean

data class MultiLevelBean(
        var childs: List<MultiLevelBean>? = null,
        val fieldId: String? = null,//字段id
        var fieldNname: String? = null,//字段名
        val id: String? = null,//选项id
        val item: String? = null,
        val level: String? = null,
        val optionArr: List<MultiLevelOptionBean>? = null,
        var valueStr: String? = null,

    var title: String? = null,
)
