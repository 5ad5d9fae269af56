/*
 * Carries a flow step's id and name between Android components as a Parcelable. writeToParcel
 * writes both strings, and Creator reads them back in the same order.
 */
package com.welverex.ykf.workOrder.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkFlowStepBean(val id: String? = null,
                            val name: String? = null) :Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkFlowStepBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    //创建一个静态内部类并实现Parcelable.Creator<T>接口
    class Creator : Parcelable.Creator<WorkFlowStepBean> {
        //重写两个方法
        //重写从序列化中恢复对象的方法
        override fun createFromParcel(parcel: Parcel): WorkFlowStepBean {
            // Reads in the order writeToParcel wrote: id first, then name. If either side changes,
            // both must change together.
            return  WorkFlowStepBean(parcel.readString(),parcel.readString())
        }

        //重写创建实体类数组的方法
        override fun newArray(size: Int): Array<WorkFlowStepBean?> {
            // Only allocates null slots, which Parcel array reads fill afterward.
            return  arrayOfNulls(size)
        }

    }
}
