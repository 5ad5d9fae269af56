/*
 * Supplies PriorityBean items to a wheel picker, answering count, item, position and label queries
 * directly from the replaceable data list.
 */
package com.welverex.ykf.workOrder.adapter

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.workOrder.bean.PriorityBean

/**
 * 工单优先级
 */
class ChooseWorkflowPriorityAdapter(
    var data: List<PriorityBean>
) : WheelAdapter<PriorityBean> {

    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): PriorityBean {
        // An index outside 0 until getItemsCount() throws.
        return data[index]
    }

    override fun indexOf(o: PriorityBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        // Unlike the workflow wheels, the name is shown without wheelShowText, and a null name
        // shows as an empty string.
        return data[index].name.orEmpty()
    }
}
