/*
 * Carries an id, a start-time string and a name through a Parcel: writeToParcel writes the three
 * strings in declaration order and createFromParcel reads them back in that same order, so the two
 * methods must stay in step.
 */
package com.welverex.ykf.me.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomerMessageBean(
    val id: String? = null,
    val startAt: String? = null,
    val truename: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startAt)
        parcel.writeString(truename)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerMessageBean> {
        override fun createFromParcel(parcel: Parcel): CustomerMessageBean {
            return CustomerMessageBean(
                parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerMessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
