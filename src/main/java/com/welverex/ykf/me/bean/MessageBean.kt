/*
 * Moves a message record, with its string ids and texts, nullable status and type codes, and up to
 * three nested beans, through an Android Parcel. writeToParcel emits fields in one fixed order,
 * and CREATOR.createFromParcel reads them back in that same order. Any added, removed or reordered
 * property must change both sides together, or every later read shifts.
 */
package com.welverex.ykf.me.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageBean(
    val agent_id: String? = null,
    val content: String? = null,
    val id: String? = null,
    val notifyMsg: String? = null,
    val push_time: String? = null,
    var status: Int? = null,
    val tenant_id: String? = null,
    val type: Int? = null,
    val foreignKeyId: String? = null,
    val foreignMsg: String? = null,
    var noticeMessage: NoticeMessageBean? = null,
    var customerMessage: CustomerMessageBean? = null,
    var workOrderMessage: WorkOrderMessageBean? = null
) : Parcelable {

    // Nullable non-string fields are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag, because writeString accepts null and readString gives null back.
        parcel.writeString(agent_id)
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(notifyMsg)
        parcel.writeString(push_time)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(tenant_id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(foreignKeyId)
        parcel.writeString(foreignMsg)
        // Nested beans are written inline through their own writeToParcel with no class name, so
        // the reader must call the matching CREATOR directly.
        if (noticeMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noticeMessage?.writeToParcel(parcel, flags)
        }
        if (customerMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerMessage?.writeToParcel(parcel, flags)
        }
        if (workOrderMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workOrderMessage?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<MessageBean> {
        override fun createFromParcel(parcel: Parcel): MessageBean {
            // Arguments follow the constructor and the write order. A status of 3 was stored as 1
            // then 3, while a null status left only 0, so the next read is tenant_id.
            return MessageBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else NoticeMessageBean.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else CustomerMessageBean.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else WorkOrderMessageBean.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Gives an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<MessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
