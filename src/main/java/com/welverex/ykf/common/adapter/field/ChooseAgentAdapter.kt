/*
 * Feeds AgentBean entries to a wheel picker; count, item and position read the list directly, and
 * each label is agentShow() run through wheelShowText().
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.common.extensions.wheelShowText

class ChooseAgentAdapter(var data: List<AgentBean>) : WheelAdapter<AgentBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): AgentBean {
        return data[index]
    }

    override fun indexOf(o: AgentBean?): Int {
        // Matches by equals; an absent or null o gives -1.
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return  data[index].agentShow().wheelShowText().toString()
    }
}
