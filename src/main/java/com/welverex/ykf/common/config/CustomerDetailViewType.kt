package com.welverex.ykf.common.config

/**
 *@describe:客户详情基础字段Item类型，数值与 CustomerDetailAdapter 中的布局对应
 */
object CustomerDetailViewType {

    private const val SINGLE_TEXT_SHOW_TYPE = 1//文本
    private const val LIST_SHOW_TYPE = 2//电话、微信、邮箱列表
    private const val ATTACHMENT_SHOW_TYPE = 3//附件

    fun getViewTypeByName(name: String): Int {
        return when (name) {
            CustomerName.mobile, CustomerName.wechat, CustomerName.mail -> LIST_SHOW_TYPE
            CustomerName.attachment -> ATTACHMENT_SHOW_TYPE
            else -> SINGLE_TEXT_SHOW_TYPE
        }
    }
}
