/*
 * Holds an id and six optional integer call-notification settings, and lets them be sent through a
 * Parcel. writeToParcel writes the id string first, then each setting in declaration order.
 * CREATOR.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or reordered must therefore change in both places together.
 */
package com.welverex.ykf.me.bean

import android.os.Parcel
import android.os.Parcelable

data class CallSettingBean(
    val id: String? = null,
    var notifyCallBad: Int? = null,
    var notifyCallButton: Int? = null,
    var notifyCallData: Int? = null,
    var notifyCallOutType: Int? = null,
    var notifyCallShake: Int? = null,
    var notifyCtiType: Int? = null,
) : Parcelable {

    // Each nullable Int is written as a presence flag (0 = null, 1 = value follows) and then the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Copying the mutable property into a local lets the compiler smart-cast it to Int,
        // because a var could otherwise change between the null check and the write.
        val notifyCallBad = this.notifyCallBad
        if (notifyCallBad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifyCallBad)
        }
        val notifyCallButton = this.notifyCallButton
        if (notifyCallButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifyCallButton)
        }
        val notifyCallData = this.notifyCallData
        if (notifyCallData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifyCallData)
        }
        val notifyCallOutType = this.notifyCallOutType
        if (notifyCallOutType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifyCallOutType)
        }
        val notifyCallShake = this.notifyCallShake
        if (notifyCallShake == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifyCallShake)
        }
        val notifyCtiType = this.notifyCtiType
        if (notifyCtiType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifyCtiType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallSettingBean> {
        override fun createFromParcel(parcel: Parcel): CallSettingBean {
            // Constructor arguments are evaluated left to right, so each flag read is followed
            // straight away by its value read. A 0 flag skips the value read, matching the single
            // int the writer emits for null. Example: notifyCallBad = 5 is written as 1 then 5 and
            // read back as 5, while null is written as 0 and read back as null.
            return CallSettingBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CallSettingBean?> {
            return arrayOfNulls(size)
        }
    }
}
