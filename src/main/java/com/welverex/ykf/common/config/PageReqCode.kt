package com.welverex.ykf.common.config

/**
 * Request codes for pages opened for a result start at 10001; the result handler tells pages apart
 * only by this value.
 */
object PageReqCode {
    const val choiceAttachmentReqCode=10001//选择附件
    const val callOutWayReqCode=10002//拨打电话方式
    const val multiChoicesReqCode=10003//多选
    const val filterCustomerReqCode=10004//筛选顾客
    const val modifyPlanReqCode=10005//修改营销计划
    const val modifyCustomerInfoReqCode=10006//修改顾客信息
    const val createCustomerReqCode=10007//新建顾客
    const val receiveCustomerReqCode=10008//领取顾客
    const val addCallRemarkReqCode=10009//添加呼叫备注
    const val choiceApprovalPersonReqCode=10010//选择审批人
    const val approvalWorkOrderReqCode=10011//工单审批
    const val workOrderFilterReqCode=10012//工单筛选
    const val settingServiceNumberReqCode=10012//来电设置服务号码
    const val addSimDefaultNumberReqCode=10013//添加电信服务号
}
