/*
 * Carries a work-order message's fields and moves them through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel handle the fields in the same constructor order. Strings pass as
 * they are, while the nullable is_finished flag is preceded by a 0/1 presence marker.
 */
package com.welverex.ykf.me.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkOrderMessageBean(
    val agent_id: String? = null,
    val agent_name: String? = null,
    val assignee_id: String? = null,
    val customer_name: String? = null,
    val is_finished: Boolean? = null,
    val step_name: String? = null,
    val workflow_name: String? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agent_id)
        dest.writeString(agent_name)
        dest.writeString(assignee_id)
        dest.writeString(customer_name)
        // The inner writeInt(1) runs while the argument is being evaluated, before the outer call.
        // So true writes 1 then 1, false writes 1 then 0, and null writes a lone 0, which matches
        // what createFromParcel reads.
        dest.writeInt(if (is_finished == null) 0 else {
            dest.writeInt(1)
            if (is_finished) 1 else 0
        })
        dest.writeString(step_name)
        dest.writeString(workflow_name)
    }
    companion object CREATOR : Parcelable.Creator<WorkOrderMessageBean> {
        override fun createFromParcel(parcel: Parcel): WorkOrderMessageBean {
            return WorkOrderMessageBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0)null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WorkOrderMessageBean?> {
            return arrayOfNulls(size)
        }
    }


}
