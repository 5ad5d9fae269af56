package com.welverex.ykf.me.constant

/**
 * 站内消息页面跳转传递页面参数
 */
object MessagePageType {
    const val NOTICE_MESSAGE = 0//站内消息 (通知页面)
    const val WORK_ORDER_MESSAGE = 1//工单消息 (工单页面)
    /**
     * Numbering skips 2; these values are passed between pages, so keep each number as it is.
     */
    const val CUSTOMER_MESSAGE = 3//客户消息 (客户页面)
}
