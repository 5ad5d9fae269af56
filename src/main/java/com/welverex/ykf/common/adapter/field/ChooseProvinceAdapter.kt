/*
 * Lets a wheel picker show a list of ProvinceBean, each row labelled with its cityName, with
 * positions mapped one-to-one onto the list.
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.base.bean.ProvinceBean

/**
 * 选择数据的适配器
 */
class ChooseProvinceAdapter(val data: List<ProvinceBean>) : WheelAdapter<ProvinceBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): ProvinceBean {
        return data[index]
    }

    override fun indexOf(o: ProvinceBean?): Int {
        // Gives -1 when o is not found.
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return data[index].cityName
    }
}
