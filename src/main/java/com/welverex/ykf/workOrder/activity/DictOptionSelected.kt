/*
 * Callback for a single-choice dictionary picker that writes the picked item onto the field bean
 * and shows it in the view.
 */
package com.welverex.ykf.workOrder.activity

import android.widget.TextView
import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean

/**
 * 值的选择，且该值只有一个
 */
internal class DictOptionSelected(
    private val bean: WorkOrderFieldBean,
    private val view: TextView
) : (Int, DictItemBean) -> Unit {
    override fun invoke(pos: Int, option: DictItemBean) {
        // A null item becomes an empty string.
        val v = option.item ?: ""
        bean.valuesStr = v
        bean.value = v
        bean.valueOption = option
        view.text = v
    }
}
