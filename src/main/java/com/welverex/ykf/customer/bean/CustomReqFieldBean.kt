/*
 * Serializable request item for one custom field: an id, a kind and a value, with valueStr or
 * valueSpinnerOption as fallbacks when value is null, plus option metadata.
 */
package com.welverex.ykf.customer.bean

import com.welverex.ykf.base.bean.FieldOptions
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.workOrder.bean.DictItemBean

import java.io.Serializable

data class CustomReqFieldBean(
    val id: String? = null,
    val value: Any? = null,
    val kind: Int? = null,
    val valueStr: String? = null,//value为空时  对文本和数字可取valueStr字段
    val valueSpinnerOption: List<DictItemBean>? = null, //value为空时  对单选用于承载下拉框的替用提问方式
    val valueOption: FieldOptionsBean? = null,
    val options: FieldOptions? = null
) : Serializable
