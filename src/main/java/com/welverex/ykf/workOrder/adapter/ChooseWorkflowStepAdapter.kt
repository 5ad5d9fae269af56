/*
 * Feeds WorkFlowStepBean items to a wheel picker, reading every answer from data, which the caller
 * may swap for a new list.
 */
package com.welverex.ykf.workOrder.adapter

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.common.extensions.wheelShowText
import com.welverex.ykf.workOrder.bean.WorkFlowStepBean

/**
 * 选择工作流步骤
 */
class ChooseWorkflowStepAdapter(
    var data: List<WorkFlowStepBean>
) : WheelAdapter<WorkFlowStepBean> {

    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): WorkFlowStepBean {
        return data[index]
    }

    override fun indexOf(o: WorkFlowStepBean?): Int {
        // Matches by equals and gives -1 for null or a step that is not in data.
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // A null step name turns into an empty string before wheelShowText formats it.
        return data[index].name.orEmpty().wheelShowText()
    }
}
