/*
 * Holds one customer field's definition and the value entered for it. Definition properties such
 * as kind, dictionary items, options and the visibility flags are fixed at construction. The value
 * side, meaning text, chosen option, agent, status, source, dates and region, sits in vars filled
 * in later.
 */
package com.welverex.ykf.base.bean

import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.workOrder.bean.DictItemBean
import java.io.Serializable
import java.util.Date

/**
 * Every property is nullable with a null default, so any subset can be built. As a data class,
 * equals and hashCode cover the mutable vars, so changing one alters the hash.
 */
data class CustomerFieldBean(
    var alias_name: String? = null,
    val display: String? = null,
    val id: String? = null,
    val is_dict: Boolean? = null,
    val is_disabled: Boolean? = null,
    val is_system: Boolean? = null,
    val items: List<DictItemBean>? = null,
    val kind: Int? = null,
    val name: String? = null,
    val options: FieldOptions? = null,
    val hidden: Boolean? = null,
    val required: Boolean? = null,
    val editable: Boolean? = null,
    val searchable: Boolean? = null,
    val show_hidden: Boolean? = null,
    val show_required: Boolean? = null,
    val show_searchable: Boolean? = null,
    var viewType: Int? = null,
    var valuesStr: String? = null,
    var valueOption: FieldOptionsBean? = null,
    var valueSpinnerOption: List<DictItemBean>? = null,
    var belongAgent: AgentBean? = null,
    var customerStatus: CustomerLevelBean? = null,
    var customerSource: CustomerSourceBean? = null,
    var seaSource: SeaBean? = null,
    var isPlan: String? = null,
    var value: Any? = null,
    var contentList: List<ContentFieldBean>? = null,
    var attachmentList: List<AttachmentBean>? = null,
    var hasModify: Boolean? = null,
    var start: String? = null,
    var startDate: Date? = null,
    var end: String? = null,
    var endDate: Date? = null,
    var province: String? = null, // 省
    var city: String? = null, // 市
    var district: String? = null
) : Serializable {

    // Falls back from alias_name to display, then to name
    val aliasName: String?
        get() {
            // isNullOrEmpty treats "" as missing, so alias_name "" with display "Phone" gives
            // "Phone"; null name yields null.
            return if (!alias_name.isNullOrEmpty()) {
                alias_name
            } else if (!display.isNullOrEmpty()) {
                display
            } else {
                name
            }
        }

    // Recursively resets the choice flag on the items and their children
    fun clearDictChoice(items: List<DictItemBean>?) {
        // Uses no state of this field and changes the given items in place; a null list does
        // nothing.
        items?.forEach {
            it.isChoices = false
            if (!it.childs.isNullOrEmpty()) {
                clearDictChoice(it.childs)
            }
        }
    }
}
