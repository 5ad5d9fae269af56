/*
 * Holds one agent record that is passed through a Parcel by hand. writeToParcel writes the ten
 * strings and then the flag in a fixed order. CREATOR reads them back by position into the
 * constructor, so both lists must keep the constructor's parameter order.
 */
package com.welverex.ykf.base.bean

import android.os.Parcel
import android.os.Parcelable

data class AgentBean(
    val agent_name: String? = null,
    val agent_num: String? = null,
    val created_at: String? = null,
    val dept_name: String? = null,
    val id: String? = null,
    val mobile: String? = null,
    val parent_name: String? = null,
    val role_names: String? = null,
    val sip_number: String? = null,
    var letter: String? = null,

    var isAutoAgent: Boolean = false,
):Parcelable{
    /**
     * Builds the display label: name "Li" with number "007" gives "Li「007」". With a null or empty
     * number it gives only the name, or an empty string if the name is null too.
     */
    fun agentShow():String{
        return if (agent_num.isNullOrEmpty()) agent_name.orEmpty() else "$agent_name「$agent_num」"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(agent_name)
        writeString(agent_num)
        writeString(created_at)
        writeString(dept_name)
        writeString(id)
        writeString(mobile)
        writeString(parent_name)
        writeString(role_names)
        writeString(sip_number)
        writeString(letter)
        // The Boolean is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        writeInt(if (isAutoAgent == true) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgentBean> {
            override fun createFromParcel(`in`: Parcel): AgentBean {
                return AgentBean(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AgentBean>(size)
        }
    }

    override fun describeContents(): Int = 0


}
