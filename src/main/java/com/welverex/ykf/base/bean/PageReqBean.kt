/*
 * Holds one request's paging and filter parameters, so one type can serve queries over customers,
 * call records, workflow approvals and conversations. Callers fill in only the fields a query
 * needs and leave the rest null. Beyond plain strings, it can carry a list of custom field filters
 * and a nested sea object.
 */
package com.welverex.ykf.base.bean

import com.welverex.ykf.customer.bean.CustomReqFieldBean
import com.welverex.ykf.customer.bean.SeaBean

/**
 * Every field defaults to null except size, which defaults to 10, so PageReqBean(page = 1) means
 * page 1 with 10 rows. Fields declared var, such as page, start and end, can be reassigned on an
 * existing instance, for example to move to the next page. Fields declared val need copy() to
 * change. status is typed Any?, so it accepts a value of any type.
 */
data class PageReqBean(
    var page: Int? = null,
    val size: Int? = 10,
    val status: Any? = null,
    val keyword: String? = null,
    val level_id:String?=null,
    val sea_id:String?=null,//查询某个公海下的全部客户id
    val source_id:String?=null,//查询某个来源下的全部客户id
    val is_plan: Boolean? = null,
    val customer_id:String? = null,
    var kind:Int? = null,
    var start:String? = null,
    var end:String? = null,
    val direction: String? = null,//in 呼入，out 呼出，missed 未接盒记录查询用，其他类型传空
    val all: Boolean? = null,//我的通话记录 false，全部通话记录 true
    val id: String? = null,//用于通话录音时传通话记录ID

    val is_finish: Int? = null,//完成状态:0.未完成,1.我负责,2.指派我
    val workflow_id: String? = null,//流程编号
    val readtype: Int? = null,//查看状态:0.未读,1.已读
    var mobile:String? = null,
    var owner_id:String? = null,
    var agent_id:String? = null,
    var truename:String? = null,
    var flow_id:String? = null,//审批流程id
    var definition_key:String?= null,//审批流水线key
    var transaction_id:String?= null,//审批流程当前流程实例id或 复制审批id
    var finish_start:String?= null,//完成时间筛选
    var finish_end:String?= null,//完成时间筛选
    var is_expired:Boolean? = null,//超时状态:false.未超时,true.已超时,为空时表示全部状态
    var suspendedStatus: String? = null,

    // 会话接口查询相关
    var address: String? = null,
    var city: String? = null,
    var customFields: List<CustomReqFieldBean>? = null,
    var district: String? = null,
    var mail: String? = null,
    var nickname: String? = null,
    var province: String? = null,
    var seaSource: SeaBean? = null,
    var summary: String? = null,
    var tracker_id: String? = null,
    var website: String? = null,
    var wechat: String? = null,
    var updateEnd: String? = null,
    var updateStart: String? = null,
    var connDateTimeEnd:String? = null,
    var connDateTimeStart:String? = null,
    var recently_at_order: String? = null,

    )
