package com.welverex.ykf.call.bean

/**
 * callresult, calltype, holdtime, holdtimes and stoptime have no defaults and must always be
 * supplied.
 */
data class AgentCall(
    val agentnum_to: String?=null, //坐席号
    val ani: String?=null,
    val answertime: String?=null,//应答时间
    val callid: String?=null,//电话 id
    val callresult: Int,//呼叫结果
    val calltype: Int,//1 主叫任务 2 技能组排队 3 被叫任务
    val dnis: String?=null,//被叫号码
    val failreason: String?=null,//失败原因
    val holdtime: Int,//签入到坐席时长，单位 秒数
    val holdtimes: Int,
    val skillidfrom: String?=null,//技能组 id
    val skillnamefrom: String?=null,//技能组名称
    val starttime: String?=null,//电话开始
    val stoptime: String//电话结束时间
)
