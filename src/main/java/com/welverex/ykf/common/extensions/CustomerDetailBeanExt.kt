/*
 * Reads customer values for work-order fields that are linked to a customer field, either as raw
 * values or as editable strings, and copies a custom field's value into a new field's display
 * state. Built-in keys map straight to CustomerDetailBean properties. Any other key is looked up
 * by id among the custom field rows, and its value is read according to the field's kind code.
 * Multi-value selections are joined into one string, with "/" for multi-select and ">" for
 * dropdown paths. As a side effect, matching options and dictionary items get isChoices set to
 * true, and clearChoiceValue resets those flags.
 */
package com.welverex.ykf.common.extensions

import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.base.bean.FieldOptionsBean
import com.welverex.ykf.customer.bean.CustomerDetailBean
import com.welverex.ykf.workOrder.bean.DictItemBean

/**
 * 取出关联字段的值
 */
fun CustomerDetailBean.getWorkOrderRelateToValue(relateTo: String?): Any? {
    // Built-in keys return the property directly and skip the custom-field lookup. A null or
    // unknown key falls through to that lookup.
    when (relateTo) {
        "summary" -> return this.summary
        "tracker_id" -> return this.tracker_id
        "mobile" -> return this.mobile
        "truename" -> return this.truename
        "nickname" -> return this.nickname
        "city" -> return this.city
        "province" -> return this.province
        "district" -> return this.district
        "wechat" -> return this.wechat
        "mail" -> return this.mail
        "website" -> return this.website
        "address" -> return this.address
    }
    val field = this.fields?.rows?.find { it.id == relateTo }
    // Numeric values arrive as Double, so a whole number such as 13800000000.0 becomes
    // "13800000000". Because toLong truncates, 2.7 gives "2". A missing field or a null key yields
    // null.
    return if (field?.value is Double) (field.value as Double).toLong().toString() else field?.value
}

/**
 * 取出关联字段的值（需返回字符串类型，以便于用户修改）
 */
fun CustomerDetailBean.getWorkOrderRelateToValueStr(relateTo: String?): String? {
    when (relateTo) {
        "summary" -> return this.summary
        "tracker_id" -> return this.tracker_id
        "mobile" -> return this.mobile
        "truename" -> return this.truename
        "nickname" -> return this.nickname
        "city" -> return this.city
        "province" -> return this.province
        "district" -> return this.district
        "wechat" -> return this.wechat
        "mail" -> return this.mail
        "website" -> return this.website
        "address" -> return this.address
    }
    val field = this.fields?.rows?.find { it.id == relateTo }
    // Unlike the Any? variant, a value that does not fit the field's kind becomes null instead of
    // being passed through.
    return getValuesFromCustomerFieldStr(field)
}

/**
 * 取出客户自定义字段内的值（返回字符串类型）
 */
private fun getValuesFromCustomerFieldStr(field: CustomerFieldBean?): String? {
    if (field == null) return null
    val content = field.value
    // Any kind not handled below, including a null kind, returns null.
    return when (field.kind) {
        0, 1, 5, 6, 7 -> {
            when (content) {
                is String -> content
                is Double -> content.toLong().toString()
                else -> null
            }
        }//输入 电话 地址 绑定 密码
        2 -> {
            if (content is String) {
                content
            } else {
                null
            }
        }//文本区域
        4 -> {
            when (content) {
                is String -> {
                    content
                }
                is List<*> -> {
                    // An empty list, or one holding any non-String, returns null. Otherwise the
                    // parts are joined as a path, so ["Guangdong","Shenzhen"] gives
                    // "Guangdong>Shenzhen".
                    if (!content.isNotEmpty() || content.any { it !is String }) return null
                    organizeSpinnerData(field, content as List<String>)
                }
                else -> null
            }
        }//下拉列表 单选
        3 -> {
            if (content is List<*>) {
                // Only the first element is type-checked before the cast.
                if (!content.isNotEmpty() || content[0] !is String) return null
                organizeMultiData(field, content as List<String>)
            } else {
                null
            }
        }//多选
        else -> null
    }
}

//选择多选数据，并拼装成字符串
private fun organizeMultiData(field: CustomerFieldBean, content: List<String>): String {

    // Marks every option whose val appears in the selection. Flags that are already set stay set.
    field.options?.items?.forEach { itemField ->
        if (content.contains(itemField.`val`)) {
            itemField.isChoices = true
        }
    }

    var firstDate = true
    val builder = StringBuilder()
    // Joins the values in selection order, so ["A","B","C"] gives "A/B/C" and a single item gives
    // just that item.
    content.forEach {
        if (firstDate) {
            builder.append(it)
            firstDate = false
        } else {
            builder.append("/").append(it)
        }
    }
    return builder.toString()
}

//选择下拉列表数据，并拼装字符串
private fun organizeSpinnerData(field: CustomerFieldBean, content: List<String>): String {

    field.options?.items?.forEach { itemField ->
        if (content.contains(itemField.`val`)) {
            itemField.isChoices = true
        }
    }
    var firstDate = true
    val builder = StringBuilder()
    content.forEach {
        if (firstDate) {
            builder.append(it)
            firstDate = false
        } else {
            builder.append(">").append(it)
        }
    }
    return builder.toString()
}


/**
 * 清除选择的选项值
 */
fun CustomerFieldBean.clearChoiceValue() {
    // Only kinds 3 and 4 keep selection flags, so other kinds are left untouched.
    when (this.kind) {
        3 -> {
            this.options?.items?.forEach { itemField ->
                itemField.isChoices = false
            }
        }
        4 -> {
            if (this.is_dict == true) {//是否可展开下拉多层
                clearDictChoice(this.items)
            }
        }
    }
}

/**
 * 处理数据到相应的新字段内
 */
fun CustomerFieldBean.getValueToField(newField: CustomerFieldBean, isDetail: Boolean = true) {
    // The raw value is copied first, so it stays on newField even when an early return below skips
    // building a display string.
    newField.value = this.value
    when (newField.kind) {
        0, 1, 5, 6, 7 -> {
            this.value?.let { content ->
                when (content) {
                    is String -> {
                        newField.valuesStr = content
                    }
                    is Int -> {
                        newField.valuesStr = content.toString()
                    }
                    is Double -> {
                        newField.valuesStr = content.toLong().toString()
                    }
                }
            }
        }//输入 电话 地址 绑定 密码
        2 -> {
            this.value?.let { content ->
                when (content) {
                    is String -> {
                        // Holds the option whose val matches the text, or null when none does.
                        newField.valueOption = getCustomerValueOption(newField, content)
                        newField.valuesStr = content
                        newField.value = content
                    }
                }
            }
        }//文本区域
        4 -> {
            if (newField.is_dict == true) {//是否可展开下拉多层
                when (val data = this.value) {
                    is String -> {
                        newField.valueSpinnerOption = getCustomerSpinnerValueOption(newField, data)
                        newField.valuesStr = data

                    }
                    is List<*> -> {
                        // This return leaves getValueToField entirely, so an empty or non-String
                        // list leaves valuesStr unset.
                        if (!data.isNotEmpty() || data[0] !is String) return@getValueToField
                        organizeSpinnerValueData(newField, data as List<String>)
                        // Only the top level of items is filtered, so a chosen child shows up only
                        // through its chosen parent.
                        newField.valueSpinnerOption = newField.items?.filter { it.isChoices }
                    }
                }
            } else {
                // Non-dictionary dropdowns accept only a String value, and a list is ignored.
                this.value?.let { content ->
                    when (content) {
                        is String -> {
                            newField.valueOption = getCustomerValueOption(newField, content)
                            newField.valuesStr = content
                        }
                    }
                }
            }
        }//下拉列表 单选
        3 -> {
            this.value?.let { content ->
                when (content) {
                    is List<*> -> {
                        if (!content.isNotEmpty() || content[0] !is String) return@getValueToField
                        organizeCustomerMultiData(newField, content as List<String>)
                    }
                }
            }
        }//多选
    }
}

//递归选择items的字段值
private fun choiceLevelDictItem(items: List<DictItemBean>?, content: List<String>) {
    // Recursion descends only into the children of items that matched. For content ["A","A1"], A
    // is marked and then A1 under it, while the children of an unmatched item are never visited
    // even if they would match.
    items?.forEach { item ->
        if (content.contains(item.item)) {
            item.isChoices = true
        }
        if (item.childs?.isNotEmpty() == true && item.isChoices) {
            choiceLevelDictItem(item.childs, content)
        }
    }
}

//确认服务器下拉列表返回的数据后，与本地数据进行比对，并展开选择状态
private fun organizeSpinnerValueData(field: CustomerFieldBean, content: List<String>) {
    //获取选择的选项
    choiceLevelDictItem(field.items, content)
    //最后完整拼装展示字符
    if (content.isNotEmpty()) {//拼装当前选择的内容字符串
        var firstDate = true
        val builder = StringBuilder()
        content.forEach {
            if (firstDate) {
                builder.append(it)
                firstDate = false
            } else {
                builder.append(">").append(it)
            }
        }
        // When content is empty, valuesStr keeps whatever it held before.
        field.valuesStr = builder.toString()
    }
}

private fun organizeCustomerMultiData(newField: CustomerFieldBean, content: List<String>) {

    newField.options?.items?.forEach { itemField ->
        if (content.contains(itemField.`val`)) {
            itemField.isChoices = true
        }
    }

    if (content.isNotEmpty()) {//拼装当前选择的内容字符串
        var firstDate = true
        val builder = StringBuilder()
        content.forEach {
            if (firstDate) {
                builder.append(it)
                firstDate = false
            } else {
                builder.append("/").append(it)
            }
        }
        newField.valuesStr = builder.toString()
    }
}


private fun getCustomerSpinnerValueOption(
    newField: CustomerFieldBean,
    content: String
): List<DictItemBean>? {
    // options holds only top-level matches, while the loop also flags matching items one level
    // down. Deeper levels are not searched.
    val options = newField.items?.filter { it.item == content }
    newField.items?.forEach { itemField ->
        if (itemField.item == content) {
            itemField.isChoices = true
        }
        itemField.childs?.forEach { secondField ->
            if (secondField.item == content) {
                secondField.isChoices = true
            }
        }
    }
    return options
}

private fun getCustomerValueOption(newField: CustomerFieldBean, content: String): FieldOptionsBean? {
    // If several options share the same val, the first one wins.
    val options = newField.options?.items?.filter { it.`val` == content }
    return if (options?.isNotEmpty() == true) {
        options[0]
    } else {
        null
    }
}
