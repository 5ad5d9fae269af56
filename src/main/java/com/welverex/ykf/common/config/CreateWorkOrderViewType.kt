package com.welverex.ykf.common.config

/**
 *@describe:新建工单、审批工单 表单Item类型，数值与 CreateWorkOrderAdapter 中的布局对应
 */
object CreateWorkOrderViewType {

    private const val SINGLE_LINE_TYPE = 1//单行文本
    private const val MULTI_LINE_TYPE = 2//多行文本
    private const val NUMBER_TEXT_TYPE = 3//数字
    private const val CHOICE_TYPE = 4//点击选择
    private const val ATTACHMENT_TYPE = 5//附件
    private const val MULTILEVEL_TYPE = 6//多级联动

    /**
     * 按字段 kind 取类型：0 单行文本，1 多行文本，2 单选，3 多选，4 下拉，5 日期，6 时间，7 数字，8 附件，9 多级联动
     */
    fun getViewTypeByKind(kind: Int): Int {
        return when (kind) {
            1 -> MULTI_LINE_TYPE
            7 -> NUMBER_TEXT_TYPE
            2, 3, 4, 5, 6 -> CHOICE_TYPE
            8 -> ATTACHMENT_TYPE
            9 -> MULTILEVEL_TYPE
            else -> SINGLE_LINE_TYPE
        }
    }
}
