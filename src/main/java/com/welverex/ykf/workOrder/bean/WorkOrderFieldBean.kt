/*
 * Holds one work-order field: its definition values plus mutable screen state such as option
 * lists, the chosen value, multi-level dictionary results and an attachment adapter, and turns the
 * default value into display text.
 */
package com.welverex.ykf.workOrder.bean

import com.welverex.ykf.common.adapter.field.WorkOrderAttachmentAdapter
import kotlin.jvm.Transient

/**
 * 工单字段的单个Item
 */
data class WorkOrderFieldBean(
    val default: Any? = null,
    val dict_id: String? = null,
    val dict_name: String? = null,
    val id: String? = null,
    val kind: Int? = null,
    val relate_to: String? = null,
    val required: Boolean? = null,
    val status: Int? = null,
    val title: String? = null,
    var valuesStr: String?= null,//所有选项转成字符串
    var valueOption: DictItemBean? = null,//单选选项
    var valueSpinnerOption: List<DictItemBean>? =null,//下拉框列表
    var dictBean: DictBean? = null,//字典表更多信息
    var value: Any? = null,
    var multiLevel: List<MultiLevelBean>? = null,//多级字典
    var multiLevelResult: MutableList<MultiLevelBean>? = null,//多级字典结果
    @Transient
    var attachAdapter: WorkOrderAttachmentAdapter? = null
) {
    /**
     * 获取默认值显示在界面上
     */
   val valueStrByDefault: String? get() {
       if (default==null){return null}
       if(default is String){
           return default.toString()
       }
       if(default is List<*>){
           // Only the first element is checked for being a String; the items are then joined with
           // ">", so ["A","B","C"] becomes "A>B>C".
           if(default.isNotEmpty()&&default[0] is String){
              val builder = StringBuilder()
               var isFirst = true
               default.forEach {
                   // The flag puts a separator between items, never before the first.
                   if (isFirst){isFirst=false}
                   else{builder.append(">")}
                   builder.append(it.toString())
               }
               return builder.toString()
           }
       }
       // Numbers, empty lists and lists not starting with a String fall back to toString().
       return default.toString()
    }
}
