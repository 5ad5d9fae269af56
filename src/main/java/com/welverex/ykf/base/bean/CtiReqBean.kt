package com.welverex.ykf.base.bean

//clm和cti业务模块交互 指令格式给service层
data class CtiReqBean(
		val agentpwd: String?=null,
		val agenttype: String?=null,
		val command: String?=null,//用户在cti工作台的操作指令
		val tenantid: String?=null,
		val sipno: String?=null,
		val agentstate: String?=null, //坐席状态 取值范围[ONLINE,OFFLINE,MAKE,IDLE,ACTING,RESERVED]
		val dialdisplay: String?=null, //外呼号码（主叫号码）
		val dialdnis: String?=null, //被叫号码
		val agentnum: String?=null,
		val number: String?=null, //被叫号码
		val dtmf: String?=null) //dtmf码
