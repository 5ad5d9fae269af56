/*
 * Moves cascading field data between a WorkOrderFieldBean's multiLevelResult and flat rows. The
 * submit helper writes one form item per level. The two setters rebuild levels from rows whose
 * fieldId equals the field id: they overwrite the first level's value and append copied
 * MultiLevelBean nodes for later levels.
 */
package com.welverex.ykf.workOrder.bean

fun WorkOrderFieldBean.addMultiLevelSubmitData(resultList:MutableList<WorkOrderFormItemBean>){
    var id = this.id
    val size = this.multiLevelResult?.size?:0
    for (i in 0 until size){
        // Level 0 keeps the field id and later levels get a suffix, so id "f1" with three levels
        // yields "f1", "f1_1" and "f1_2". fieldId keeps the shared link.
        val idt = if(i==0) id else "${id}_$i"
        val gson=  WorkOrderFormItemBean()
        gson.id = idt
        gson.kind = this.kind
        gson.title = this.multiLevelResult?.get(i)?.fieldNname
        gson.fieldId = this.id
        gson.level = i.toString()
        gson.`val` = this.multiLevelResult?.get(i)?.valueStr

        resultList.add(gson)
    }
}

fun WorkOrderFieldBean.setMultiLevelFieldValue1(jsonFrom: WorkOrderOptionBean?){
    var fieldList = jsonFrom?.rows?.filter { it.fieldId == this.id && !it.fieldId.isNullOrEmpty() }
    if((fieldList==null) || fieldList.isEmpty()) return
    var listSize = fieldList.size
    for ( i in 0 until listSize){
        // Nothing is written unless multiLevelResult already has an entry, so row 0 never creates
        // the first level here.
        if(i == 0 && this.multiLevelResult?.isNotEmpty() == true){
            this.multiLevelResult?.getOrNull(0)?.valueStr = fieldList[0]?.`val`.toString()
            continue
        }
        if(this.multiLevelResult?.isNotEmpty() == true){
            this.multiLevelResult?.getOrNull(this.multiLevelResult?.size?.minus(1)  ?: 0)?.let { lastRecord->
                for (child in lastRecord.childs.orEmpty()) {
                    // A child of the last level matches when its item equals the previous row's
                    // value and one of its children is named like this row's title. Appending its
                    // copy lets the next row continue from it.
                    if(child.item == fieldList[i-1]?.`val`.toString()){
                        val castChildR = child.childs?.filter { it.fieldNname ==   fieldList[i]?.title }
                        if ((castChildR?.size?:0 )>0){
                            val castChild = child.copyData()
                            castChild.valueStr = fieldList[i]?.`val`.toString()
                            castChild.childs?.let {
                                if(it.isNotEmpty())castChild.fieldNname = it.getOrNull(0)?.fieldNname
                            }
                            this.multiLevelResult?.add(castChild)
                            break
                        }
                    }

                }
            }
        }

    }
}

fun WorkOrderFieldBean.setMultiLevelFieldValue(jsonFrom: WorkOrderOptionBean?){
    var fieldList = jsonFrom?.rows?.filter { it.fieldId == this.id && !it.fieldId.isNullOrEmpty() }
    val multiLevelList = getMultiLevelList(this.multiLevel)
    if((fieldList==null) || fieldList.isEmpty()) return
    for ( i in fieldList.indices){
        if(i == 0 && this.multiLevelResult?.isNotEmpty() == true){
            this.multiLevelResult?.getOrNull(0)?.valueStr = fieldList[0]?.`val`?.toString() ?: ""
            continue
        }
        // Here the node is found by title anywhere in the flattened tree, and the appended copy is
        // taken from its parent, then renamed.
        var castChildRecord = multiLevelList.filter { it.fieldNname == fieldList[i]?.title }
        if(castChildRecord.isEmpty()) continue
        var castItem = castChildRecord[0]
        var parentChildRecord = multiLevelList.filter { it.childs?.contains(castItem) ?: false }
        if(parentChildRecord.isEmpty()) continue
        var castChild = parentChildRecord[0].copyData()
        castChild.fieldNname = castItem.fieldNname
        castChild.valueStr = fieldList[i]?.`val`?.toString() ?: ""
        this.multiLevelResult?.add(castChild)
    }
}
/**
 * Pre-order flattening places each node before its descendants, and null input gives an empty
 * list.
 */
private fun getMultiLevelList(multiLevel : List<MultiLevelBean>?): MutableList<MultiLevelBean> {
    var list = mutableListOf<MultiLevelBean>()
    multiLevel?.forEach {
        list.add(it)
        if(!it.childs.isNullOrEmpty()) list.addAll(
            getMultiLevelList(it.childs)
        )
    }
    return list
}

fun MultiLevelBean.copyData(): MultiLevelBean {
    return MultiLevelBean(
        childs = this.childs,
        fieldId=this.fieldId,
        fieldNname=this.fieldNname,
        id=this.id,
        item=this.item,
        level=this.level,
        optionArr=this.optionArr,
        valueStr=this.valueStr
    )
}
