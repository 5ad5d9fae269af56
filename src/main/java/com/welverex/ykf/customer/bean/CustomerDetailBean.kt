package com.welverex.ykf.customer.bean

import com.welverex.ykf.base.bean.NetAttachments
import java.io.Serializable

/**
 * 客户详情
 */

data class CustomerDetailBean(
    var address:String? =null,
    var agent_id:String? =null,
    var agent_name:String? =null,
    var agent_num:String? =null,
    var attachments: NetAttachments? =null,
    var city:String? =null,
    var district:String? =null,
    var fields: CustomerDefineFieldFields? =null,
    var id:String? =null,
    var level_id:String? =null,
    var level_name:String? =null,
    var mail:String? =null,
    var mailDesc:String? =null,
    var mobile:String? =null,
    var mobileDesc:String? =null,
    var nickname:String? =null,
    var province:String? =null,
    var source_id:String? =null,
    var source_name:String? =null,
    var summary:String? =null,
    var tracker_id:String? =null,
    var truename:String? =null,
    var website:String? =null,
    var wechat:String? =null,
    var wechatDesc:String? =null,


    val created_at:String? =null,
    val updated_at:String? =null,

    val status:Int? =null,
    val adminids:String? =null,


    ):Serializable
