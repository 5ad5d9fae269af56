/*
 * Callback for a multi-choice dictionary picker. It stores the chosen items and their joined
 * display text on the field bean and shows that text in the view.
 */
package com.welverex.ykf.workOrder.activity

import android.widget.TextView
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean

/**
 * 处理字典值选择确定后回调，支持多选
 */
internal class DictChoiceConfirmed(
    private val bean: WorkOrderFieldBean,
    private val view: TextView
) : (List<DictItemBean>, String) -> Unit {
    override fun invoke(l: List<DictItemBean>, choiceStr: String) {
        bean.valueSpinnerOption = l
        bean.valuesStr = choiceStr
        // Here value holds the item list itself, not a string.
        bean.value = l
        view.text = choiceStr
        XLog.d("dict:${Gson().toJson(bean.dictBean)}")
    }
}
