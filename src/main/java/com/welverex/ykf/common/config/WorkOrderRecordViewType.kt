/*
 * Defines follow-up item view-type ids and maps record kinds onto them.
 */
package com.welverex.ykf.common.config

/**
 *@describe:工单详情-跟进记录Item类型
 */
object WorkOrderRecordViewType {

    const val SINGLE_TEXT_SHOW_TYPE=1//文本模式
    const val ATTACHMENT_TYPE=2//附件模式
    const val MULTILEVEL_TYPE=3//分层？

    /**
     * 根据后台返回数据里面的类型，转成工单详情中跟进记录该item的类型
     */
    fun getViewTypeByKind(kind:Int):Int{

        // Kinds other than 8 and 9 fall back to text, so 3 yields 1.
        return when(kind){
            8->ATTACHMENT_TYPE
            9->MULTILEVEL_TYPE
            else->SINGLE_TEXT_SHOW_TYPE
        }
    }
}
