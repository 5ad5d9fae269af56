/*
 * Carries a CTI command result and call status to the UI layer and makes it Parcelable, so it can
 * pass between Android components. writeToParcel flattens the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field means changing both methods together. CREATOR exposes the Creator to the Android
 * framework.
 */
package com.welverex.ykf.base.bean

import android.os.Parcel
import android.os.Parcelable

//clm和cti业务模块交互 指令格式给UI层
data class CtiResBean(
		val agentnum: String?=null,
		val agentstate: String?=null,
		val callscene: Int?=null, //呼叫场景 0 -咨询；1 -呼叫；2 -接听；3- 被踢；4- 释放 tools默认为5
		val callstate: Int?=null, //0 -idle；1 -connected；2- hold（通话保持）；3- holding（转接等待）;4、转移；5、咨询
		val calltimes: String?=null, //通话时长
		val command: String?=null,//用户在cti工作台的操作指令
		val phoneType: Int?=null,//1、屏幕；2、电话
		val retcode: Int?=null,
		val retmsg: String?=null,
		val tenantid: String?=null,
		val type: String?=null,//类型 1：呼入 2 呼出

		val ani: String?=null,
		val calldirection: String?=null,
		val callid: String?=null,
		val dnis: String?=null,
		val memo: String?=null,
		val sessionid: String?=null) : Parcelable {
	/**
	 * Zero because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(agentnum)
		parcel.writeString(agentstate)
		// nullable ints are written as a presence flag followed by the value
		if (callscene == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(callscene!!)
		}
		if (callstate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(callstate!!)
		}
		parcel.writeString(calltimes)
		parcel.writeString(command)
		if (phoneType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(phoneType!!)
		}
		if (retcode == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(retcode!!)
		}
		parcel.writeString(retmsg)
		parcel.writeString(tenantid)
		parcel.writeString(type)
		parcel.writeString(ani)
		parcel.writeString(calldirection)
		parcel.writeString(callid)
		parcel.writeString(dnis)
		parcel.writeString(memo)
		parcel.writeString(sessionid)
	}

	class Creator : Parcelable.Creator<CtiResBean> {
		override fun createFromParcel(parcel: Parcel): CtiResBean {
			// Kotlin evaluates arguments left to right, so each read matches the writeToParcel
			// sequence. For each nullable Int the flag is read first, and the value is read only
			// when the flag is nonzero. For example, callscene 2 was written as 1 then 2 and reads
			// back as 2. A null was written as a single 0, so it yields null without reading a
			// value.
			val bean = CtiResBean(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(), parcel.readString(), parcel.readString(),
					parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
					parcel.readString())
			return bean
		}

		override fun newArray(size: Int): Array<CtiResBean?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CtiResBean> = Creator()
	}

}
