package com.welverex.ykf.common.adapter

import com.contrarywind.adapter.WheelAdapter

class StrWheelAdapter(var data: List<String>) : WheelAdapter<String> {

    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): String? {
        return data[index]
    }

    override fun indexOf(o: String?): Int {
        // Returns -1 when the text is absent.
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return data[index]
    }
}
