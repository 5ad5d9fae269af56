package com.welverex.ykf.base.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 自定义字段的数据模型
 */
data class FieldOptions (
        var items: ArrayList<FieldOptionsBean>? = null,
        val alias_name: String? = null,
        val display: String? = null,
        val editable: Boolean? = null,
        val hidden: Boolean? = null,
        val is_dict: Boolean? = null,
        val is_disabled: Boolean? = null,
        val is_system: Boolean? = null,
        val kind: Int? = null,
        val name: String? = null,
        val required: Boolean? = null,
        val searchable: Boolean? = null,
        val show_hidden: Boolean? = null,
        val show_required: Boolean? = null,
        val show_searchable: Boolean? = null
):Serializable
