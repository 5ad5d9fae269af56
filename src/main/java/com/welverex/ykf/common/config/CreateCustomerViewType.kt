package com.welverex.ykf.common.config

/**
 *@describe:新建/编辑客户、筛选客户 表单Item类型，数值与 CreateCustomerAdapter、CustomerFilterAdapter 中的布局一一对应
 */
object CreateCustomerViewType {

    private const val SINGLE_LINE_TYPE = 1//单行文本
    private const val MULTI_LINE_TYPE = 2//多行文本
    private const val NUMBER_TEXT_TYPE = 3//数字
    private const val CHOICE_TYPE = 4//点击选择
    private const val ADD_PHONE_TYPE = 5//电话（可添加多个）
    private const val ADD_MAIL_TYPE = 6//邮箱（可添加多个）
    private const val ADD_WECHAT_TYPE = 7//微信（可添加多个）
    private const val ADDRESS_TYPE = 8//详细地址
    private const val ATTACHMENT_TYPE = 9//附件
    private const val REMARK_TYPE = 10//备注
    private const val DATE_DURATION_TYPE = 11//时间段（仅筛选）

    /**
     * 基础字段（is_system）在新建/编辑客户中，按字段名取类型；未列出的字段为单行文本
     */
    fun getViewTypeByName(name: String): Int {
        return when (name) {
            CustomerName.mobile -> ADD_PHONE_TYPE
            CustomerName.mail -> ADD_MAIL_TYPE
            CustomerName.wechat -> ADD_WECHAT_TYPE
            CustomerName.address -> ADDRESS_TYPE
            CustomerName.attachment -> ATTACHMENT_TYPE
            CustomerName.summary -> REMARK_TYPE
            CustomerName.customer_status, CustomerName.source_from,
            CustomerName.province, CustomerName.customer_belongs -> CHOICE_TYPE
            else -> SINGLE_LINE_TYPE
        }
    }

    /**
     * 基础字段在筛选客户中的类型：时间字段选起止时间，电话、邮箱、微信只输入一个值搜索
     */
    fun getFilterViewTypeByName(name: String): Int {
        return when (name) {
            CustomerName.createDate, CustomerName.updateDate, CustomerName.connectDate -> DATE_DURATION_TYPE
            CustomerName.customer_status, CustomerName.source_from, CustomerName.sourceFrom,
            CustomerName.province, CustomerName.customer_belongs, CustomerName.isPlan -> CHOICE_TYPE
            CustomerName.address -> ADDRESS_TYPE
            CustomerName.summary -> REMARK_TYPE
            else -> SINGLE_LINE_TYPE
        }
    }

    /**
     * 自定义字段按 kind 取类型：0 单行文本，1 多行文本，2 单选，3 多选，4 下拉，5 日期，6 时间，7 数字
     */
    fun getViewTypeByKind(kind: Int): Int {
        return when (kind) {
            1 -> MULTI_LINE_TYPE
            7 -> NUMBER_TEXT_TYPE
            2, 3, 4, 5, 6 -> CHOICE_TYPE
            else -> SINGLE_LINE_TYPE
        }
    }
}
