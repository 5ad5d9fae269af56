/*
 * Carries twelve nullable string fields and one nullable Boolean, and implements Parcelable so
 * instances can be written to and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must touch the fields in exactly the same order, because a Parcel
 * stores values by position with no field names.
 */
package com.welverex.ykf.customer.bean

import android.os.Parcel
import android.os.Parcelable

data class PlanBean(
        val id: String? = null,
        val customer_id: String? = null,
        var start_at: String? = null,
        var summary: String? = null,
        val truename: String? = null,
        val agent_id: String? = null,
        val assign_id: String? = null,
        val assigner: String? = null,
        val closed_at: String? = null,
        val created_at: String? = null,
        val creator: String? = null,
        val status: Boolean? = null,
        val updated_at: String? = null) : Parcelable {

    /**
     * Writes fields in declaration order; any field added, removed or moved here needs the same
     * change in createFromParcel, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customer_id)
        parcel.writeString(start_at)
        parcel.writeString(summary)
        parcel.writeString(truename)
        parcel.writeString(agent_id)
        parcel.writeString(assign_id)
        parcel.writeString(assigner)
        parcel.writeString(closed_at)
        parcel.writeString(created_at)
        parcel.writeString(creator)
        // Nullable status: a presence flag, followed by the value when present
        if (status == null) {
            parcel.writeInt(0)
        } else {
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes a single
            // 0.
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanBean> {
        override fun createFromParcel(parcel: Parcel): PlanBean {
            // Kotlin evaluates these arguments in the order written, so this list fixes the read
            // order; a first status int of 0 yields null without reading a second int.
            return PlanBean(
                    id = parcel.readString(),
                    customer_id = parcel.readString(),
                    start_at = parcel.readString(),
                    summary = parcel.readString(),
                    truename = parcel.readString(),
                    agent_id = parcel.readString(),
                    assign_id = parcel.readString(),
                    assigner = parcel.readString(),
                    closed_at = parcel.readString(),
                    created_at = parcel.readString(),
                    creator = parcel.readString(),
                    status = if (parcel.readInt()==0) null else parcel.readInt()!=0,
                    updated_at = parcel.readString()
            )
        }

        /**
         * Supplies a null-filled array of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<PlanBean?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
