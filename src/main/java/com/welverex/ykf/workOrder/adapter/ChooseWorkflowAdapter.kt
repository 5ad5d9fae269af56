/*
 * Feeds WorkFlowBean items to a wheel picker. Each count, item, position and label query reads
 * straight from data, a var that the caller can replace.
 */
package com.welverex.ykf.workOrder.adapter

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.common.extensions.wheelShowText
import com.welverex.ykf.workOrder.bean.WorkFlowBean

/**
 * 选择工作流
 */
class ChooseWorkflowAdapter(
    var data: List<WorkFlowBean>
) : WheelAdapter<WorkFlowBean> {

    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): WorkFlowBean {
        return data[index]
    }

    override fun indexOf(o: WorkFlowBean?): Int {
        // Matches by equals and returns -1 for null or a bean not in data.
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // A null name becomes an empty string first, so wheelShowText always gets a non-null
        // string.
        return data[index].name.orEmpty().wheelShowText()
    }
}
