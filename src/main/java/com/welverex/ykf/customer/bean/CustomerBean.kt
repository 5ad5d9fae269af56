/*
 * Holds one customer's summary fields and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * getSourceLabel turns created_with_kind into display text.
 */
package com.welverex.ykf.customer.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomerBean(
    val agent_id: String? = null, // 负责的坐席ID
    val color: String? = null, // 客户级别颜色
    val id: String? = null, // ID
    val level_name: String? = null, // 客户级别
    val mobile: String? = null, // 客户号码
    val nickname: String? = null, // 客户昵称
    val source_name: String? = null, // 客户来源
    val truename: String? = null, // 客户姓名
    var isChecked: Boolean = false, // 勾选状态
    val agent_name: String? = null,//负责人名称
    val agent_num: String? = null,//负责人号码
    val created_with_kind: Int? = null,//创建的客户类型  0 自主创建 1 系统匹配 其他 公海捞取
    val isReceiveCustomer: Boolean = false // 是否客户领取
) : Parcelable {

    /**
     * Writes the fields in constructor order, with booleans sent as 1 or 0 ints; any change here
     * must be mirrored in createFromParcel, or later fields are read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agent_id)
        parcel.writeString(color)
        parcel.writeString(id)
        parcel.writeString(level_name)
        parcel.writeString(mobile)
        parcel.writeString(nickname)
        parcel.writeString(source_name)
        parcel.writeString(truename)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(agent_name)
        parcel.writeString(agent_num)
        // 可空整数：先写存在标记，再写值
        if (created_with_kind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(created_with_kind)
        }
        parcel.writeInt(if (isReceiveCustomer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform can find it as this class's Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<CustomerBean> {
        override fun createFromParcel(parcel: Parcel): CustomerBean {
            // Reads back in writeToParcel's order; for created_with_kind, a leading 0 gives null,
            // otherwise the next int is the value, e.g. 1 then 2 restores 2.
            return CustomerBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomerBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only 0 and 1 get their own labels; any other value, null included, falls to 公海捞取.
     */
    fun getSourceLabel(): String {
        return when (created_with_kind) {
            0 -> "自主创建"
            1 -> "系统匹配"
            else -> "公海捞取"
        }
    }

}
