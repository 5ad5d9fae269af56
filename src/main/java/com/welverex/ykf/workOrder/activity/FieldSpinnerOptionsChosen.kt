/*
 * Multi-choice callback for a dict field: it saves the chosen options on the bean and uses the
 * given choice string as both valuesStr and the TextView text.
 */
package com.welverex.ykf.workOrder.activity

import android.widget.TextView

import com.welverex.ykf.workOrder.bean.DictItemBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean

/*
    选择dict类型的选项 可多选时的回调
 */
class FieldSpinnerOptionsChosen constructor(private val bean: WorkOrderFieldBean, private val view: TextView) :
    ((List<DictItemBean>, String) -> Unit) {

    override fun invoke(options: List<DictItemBean>, choiceStr: String) {
        bean.valueSpinnerOption = options
        bean.valuesStr = choiceStr

        view.text = choiceStr
    }
}
