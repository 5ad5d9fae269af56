/*
 * Carries four nullable flow identifiers between Android components as a Parcelable. writeToParcel
 * writes them in a fixed order, and Creator.createFromParcel reads them back in that same order.
 * CREATOR is the field Android looks up to rebuild instances.
 */
package com.welverex.ykf.workOrder.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkFlowBeanParcel(val deploy_id: String? = null,
                              val flow_id: String? = null,
                              val id: String? = null,
                              val name: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkFlowBeanParcel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. Swapping either side
     * would silently mix up the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deploy_id)
        out.writeString(flow_id)
        out.writeString(id)
        out.writeString(name)
    }

    //创建一个静态内部类并实现Parcelable.Creator<T>接口
    class Creator : Parcelable.Creator<WorkFlowBeanParcel> {
        //重写两个方法
        //重写从序列化中恢复对象的方法
        override fun createFromParcel(parcel: Parcel): WorkFlowBeanParcel {
            // Kotlin evaluates arguments left to right, so each readString takes the next written
            // value. A null that was written comes back as null.
            return  WorkFlowBeanParcel(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        //重写创建实体类数组的方法
        override fun newArray(size: Int): Array<WorkFlowBeanParcel?> {
            return  arrayOfNulls(size)
        }

    }
}
