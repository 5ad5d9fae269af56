/*
 * A serializable holder for one work-order option item. valueStr turns the untyped val into
 * display text: it joins a list of strings with ">", gives a fixed marker for a non-empty
 * non-string list when kind is 8, and uses toString() for any other value.
 */
package com.welverex.ykf.workOrder.bean

import com.welverex.ykf.base.bean.NetAttachmentBean
import java.io.Serializable

data class WorkOrderOptionItemBean(
    var id:String?=null,
    var kind:Int?=null,
    var title:String?=null,
    var `val`:Any?=null,
    var attachmentList:MutableList<NetAttachmentBean>?=null,
    var multiLevelResult: MutableList<WorkOrderOptionItemBean>?=null,

    val fieldId:String?=null,
) : Serializable{


    val valueStr:String?
        get()= when(`val`){
            null -> null
            is String -> `val`.toString()
            else -> {
                if (`val` is List<*>) {
                    if((`val` as List<*>).isNotEmpty()){
                        // Only the first element's type is checked. ["A","B"] becomes "A>B", and
                        // an empty list gives null.
                        if((`val` as List<*>)[0] is String){
                             // 级联类型，各级用 ">" 连接
                            (`val` as List<*>).map {
                                it.toString()
                            }.joinToString(">")
                        }else if(kind == 8) "attachment is not empty"
                        else `val`.toString()
                    }else null
                } else{
                    `val`.toString()
                }
            }
        }

}
