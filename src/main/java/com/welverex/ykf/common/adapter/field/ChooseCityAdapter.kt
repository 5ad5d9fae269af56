/*
 * Exposes a list of CityBean to a wheel picker, labelling each row with its cityName and mapping
 * positions straight onto the list.
 */
package com.welverex.ykf.common.adapter.field

import com.contrarywind.adapter.WheelAdapter
import com.welverex.ykf.base.bean.CityBean

class ChooseCityAdapter(var data: List<CityBean>) : WheelAdapter<CityBean> {
    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): CityBean {
        return data[index]
    }

    override fun indexOf(o: CityBean?): Int {
        // Gives -1 if o is not in the list.
        return data.indexOf(o)
    }

    override fun getItemText(index: Int): String {
        return data[index].cityName
    }
}
