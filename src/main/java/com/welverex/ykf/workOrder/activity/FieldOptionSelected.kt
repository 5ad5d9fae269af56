/*
 * Single-choice callback for a dict field: it stores the picked option on the bean and writes its
 * item text to valuesStr and the TextView, using an empty string when item is null.
 */
package com.welverex.ykf.workOrder.activity

import android.widget.TextView

import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean

/*
    选择dict类型的选项
 */
class FieldOptionSelected constructor(private val bean: WorkOrderFieldBean, private val view: TextView) :
    ((Int, DictItemBean) -> Unit) {

    override fun invoke(position: Int, option: DictItemBean) {
        bean.valueOption = option
        bean.valuesStr = option.item ?: ""

        view.text = option.item ?: ""
    }
}
