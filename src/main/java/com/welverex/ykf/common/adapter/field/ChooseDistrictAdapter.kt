/*
 * Exposes a list of DistrictBean to a wheel picker, labelling each row with the bean's cityName
 * field.
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.base.bean.DistrictBean

class ChooseDistrictAdapter(var data: List<DistrictBean>) : WheelAdapter<DistrictBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): DistrictBean {
        // An index outside 0 until data.size throws, as list access does.
        return data[index]
    }

    override fun indexOf(o: DistrictBean?): Int {
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return data[index].cityName
    }
}
