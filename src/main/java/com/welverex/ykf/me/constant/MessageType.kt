package com.welverex.ykf.me.constant

/**
 * Codes are matched by exact value and are not contiguous, so never compute one from another.
 */
object MessageType {
    const val BULLETIN_MSG = 1000  //系统公告
    const val WORKFLOW_MAILS = 1011  //工单邮件
    const val WORKFLOW_OVERTIME = 1013  //工单超时提醒
    const val WORKFLOW_ACTIVE = 1014  //工单主动通知
    const val WORKFLOW_CREATE = 1015  //工单生成
    const val WORKFLOW_ASSIGN = 1016  //工单转派
    const val CUSTOMER_PLAN_TIME = 1033  //客户到期计划提醒
    const val CUSTOMER_ASSIGN = 1064  //客户分配
}
