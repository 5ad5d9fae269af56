/*
 * Holds one notice message's fields, all nullable and null by default, and moves them through an
 * Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together. Strings pass as they are, attachments go as a Serializable, and each nullable Int or
 * Boolean is preceded by a 0/1 presence marker.
 */
package com.welverex.ykf.me.bean

import android.os.Parcel
import android.os.Parcelable
import com.welverex.ykf.base.bean.NetAttachments
import java.io.Serializable

data class NoticeMessageBean(
    val agentId: String? = null,
    val agentName: String? = null,
    val agentNum: String? = null,
    val attachments: NetAttachments? = null,
    val content: String? = null,
    val createdAt: String? = null,
    val expiredAt: String? = null,
    val expiredTime: Int? = null,
    val id: String? = null,
    val kind: Int? = null,
    val priority: Int? = null,
    val readAgent: String? = null,
    val status: Boolean? = null,
    val title: String? = null,
    val updatedAt: String? = null,
):Parcelable{
    /**
     * Named CREATOR so that Parcelable can find it as the factory that rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<NoticeMessageBean> {
        override fun createFromParcel(parcel: Parcel): NoticeMessageBean {
            // Each nullable number reads its marker first: 0 means null, otherwise the next int is
            // the value. For status, a stored 0 gives false and anything else gives true, so
            // markers 1 then 0 give status false.
            return NoticeMessageBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as NetAttachments?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0)null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NoticeMessageBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agentId)
        dest.writeString(agentName)
        dest.writeString(agentNum)
        dest.writeSerializable(attachments as Serializable?)
        dest.writeString(content)
        dest.writeString(createdAt)
        dest.writeString(expiredAt)
        // A null expiredTime writes only 0, while a value such as 5 writes 1 then 5, which the
        // reader turns back into 5.
        if (expiredTime == null)dest.writeInt(0)else{
            dest.writeInt(1)
            dest.writeInt(expiredTime)
        }
        dest.writeString(id)
        if (kind == null)dest.writeInt(0)else{
            dest.writeInt(1)
            dest.writeInt(kind)
        }
        if (priority == null)dest.writeInt(0)else{
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(readAgent)
        if (status == null)dest.writeInt(0)else{
            dest.writeInt(1)
            dest.writeInt(if (status) 1 else 0)
        }
        dest.writeString(title)
        dest.writeString(updatedAt)
    }
}
