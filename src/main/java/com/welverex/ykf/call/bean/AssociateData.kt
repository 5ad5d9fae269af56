/*
 * Holds an agent's remark record (name, number, remark, submit time) and makes it Parcelable.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.welverex.ykf.call.bean

import android.os.Parcel
import android.os.Parcelable

data class AssociateData(
    val agent_name: String?=null,
    val agent_num:Int?=null,
    val remark: String?=null,
    val submit_at: String?=null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agent_name)
        // presence flag, then the value
        if (agent_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agent_num)
        }
        parcel.writeString(remark)
        parcel.writeString(submit_at)
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    val agentNum: String get() {
        // Example: agent_num 1024 gives 「1024」; null gives "".
        return if (agent_num==null) "" else "「$agent_num」"
    }

    companion object CREATOR : Parcelable.Creator<AssociateData> {
        override fun createFromParcel(parcel: Parcel): AssociateData {
            // The second argument reads the flag first, and reads the number only when the flag is
            // not 0.
            return AssociateData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssociateData?> {
            return arrayOfNulls(size)
        }
    }
}
