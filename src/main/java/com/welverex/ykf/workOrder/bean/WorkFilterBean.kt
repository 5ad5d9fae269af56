/*
 * Holds the criteria for filtering work orders and carries them between Android components as a
 * Parcel. The criteria are an agent, customer, flow and step, order number, creation and
 * completion date ranges, an overtime flag and a status. writeToParcel and the private Parcel
 * constructor must list the fields in the same order. Each nullable Parcelable field is preceded
 * by an int flag, 1 for present and 0 for null, so the reader knows whether nested data follows.
 * clearAllData resets an existing instance in place.
 */
package com.welverex.ykf.workOrder.bean

import android.os.Parcel
import android.os.Parcelable
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.OptionTypeBean
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * Each date bound is kept both as text and as a Date, and nothing here keeps the two forms in
 * step.
 */
data class WorkFilterBean(
    var creator : AgentBean? = null, //坐席
    var customerName : String? = null, //客户姓名
    var phoneNo : String? = null, //手机号
    var workOrderType : WorkFlowBeanParcel? = null, //工单流程
    var workOrderStep : WorkFlowStepBean? = null, //工单流程节点
    var workOrderNo : String? = null, //工单号
    var createStartDateStr : String? = null, //创建起始
    var createStartDate : Date? = null,
    var createEndDateStr : String? = null, //创建结束
    var createEndDate : Date? = null,
    var attendAgent : AgentBean? = null, //参与坐席
    var isOverTimerOrder : OptionTypeBean? = null, //是否超时
    var workOrderStatus : OptionTypeBean? = null, //工单状态
    var endStartDateStr : String? = null, //完结起始
    var endStartDate : Date? = null,
    var endEndDateStr : String? = null, //完结结束
    var endEndDate : Date? = null,
) : Parcelable {
    /**
     * Every one of the 17 properties defaults to null, so after this call the bean equals a newly
     * built WorkFilterBean().
     */
    fun clearAllData() {
        creator = null
        customerName = null
        phoneNo = null
        workOrderType = null
        workOrderStep = null
        workOrderNo = null
        createStartDateStr = null
        createStartDate = null
        createEndDateStr = null
        createEndDate = null
        attendAgent = null
        isOverTimerOrder = null
        workOrderStatus = null
        endStartDateStr = null
        endStartDate = null
        endEndDateStr = null
        endEndDate = null
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next value in the order
     * writeToParcel wrote them. A new field must be added at the same position in both places.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let{
            // A flag of 0 means the writer saw null and no AgentBean data follows; any other value
            // means the nested data comes next.
            if (it == 0) null else AgentBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else WorkFlowBeanParcel.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else WorkFlowStepBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readInt().let {
            if (it == 0) null else AgentBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // This creator comes from kotlinx.parcelize's parcelableCreator, while the other
            // nested types use their CREATOR field.
            if (it == 0) null else parcelableCreator<OptionTypeBean>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<OptionTypeBean>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readSerializable() as Date? ) {
    }

    /**
     * For example, with only customerName set, the stream starts with int 0, the name, a null
     * string, int 0, int 0, then continues with nulls and zero flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends with writeToParcel, which returns Unit rather than null, so the elvis
        // branch runs only when creator is null.
        creator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(customerName)
        parcel.writeString(phoneNo)
        workOrderType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        workOrderStep?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(workOrderNo)
        parcel.writeString(createStartDateStr)
        // Dates go through Java serialization, matching readSerializable on the reading side.
        parcel.writeSerializable(createStartDate)
        parcel.writeString(createEndDateStr)
        parcel.writeSerializable(createEndDate)
        attendAgent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        isOverTimerOrder?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        workOrderStatus?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(endStartDateStr)
        parcel.writeSerializable(endStartDate)
        parcel.writeString(endEndDateStr)
        parcel.writeSerializable(endEndDate)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WorkFilterBean> {
        override fun createFromParcel(parcel: Parcel): WorkFilterBean {
            return WorkFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<WorkFilterBean?> {
            return arrayOfNulls(size)
        }
    }

}
