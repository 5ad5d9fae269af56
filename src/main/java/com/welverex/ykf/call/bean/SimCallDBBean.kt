package com.welverex.ykf.call.bean

/**
 * _id is the local row id and id is the server id. toSimCallLogBean copies only id, duration,
 * contactName, called_number and callDate.
 */
data class SimCallDBBean(

    val _id: Long? = null, // 本地数据表id

    val id: String? = null, // 服务器端 返回的id

    val agent_id: String? = null, // 工号

    val tenant_id: String? = null, // 租户

    val caller_number: String? = null, // 主叫号码

    val called_number: String? = null, // 被叫号 ，对方号码

    val upload_status: Int = 0, // 通话记录上传状态

    val voice_path: String? = null, // 录音路径

    val voice_upload_status: Int = 0, // 录音上传状态
    val create_date: String? = null, // 创建时间

    val callDate: String? = null, // 通话开始时间
    val callDateNoFormat: String? = null, // 通话开始时间
    /**
     * 通话类型，默认 2
     */
    val callType: Int = 2,

    val contactName: String? = null, // 联系人名称
    val duration:Long = 0L // 通话时长
)
