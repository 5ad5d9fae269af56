/*
 * Resets and copies dictionary trees made of DictItemBean nodes. Clearing walks every level
 * recursively and sets isChoices to false. Copying rebuilds each node through getItems, so the
 * copy shares no item objects or lists with the source.
 */
package com.welverex.ykf.common.extensions

import com.welverex.ykf.workOrder.bean.DictBean
import com.welverex.ykf.workOrder.bean.DictItemBean

/**
 * 重置checked字段为false
 */
fun DictBean.clearAllChecked() {
    this.items?.forEach { field ->
        field.isChoices = false
        field.childs?.forEach { secondField ->
            secondField.clearAllChecked()
        }
    }
}

fun DictItemBean.clearAllChecked() {
    this.isChoices = false
    this.childs?.forEach {
        it.clearAllChecked()
    }
}


/**
 * 克隆一个新的DictBean
 */
fun DictBean.copyData(): DictBean {
    return DictBean(
        this.id, this.is_hava_child, getItems(this.items),
        this.title
    )
}


/**
 * A null or empty list becomes null rather than an empty list. Each node's children are copied
 * recursively before the node itself is built.
 */
fun getItems(items: List<DictItemBean>?): ArrayList<DictItemBean>? {
    if (items?.isNotEmpty() == true) {
        val data = ArrayList<DictItemBean>()
        items.forEach {
            data.add(
                DictItemBean(
                    getItems(it.childs),
                    it.dict_id,
                    it.id, it.item, it.level, it.parent_id, it.seq, false
                )
            )
        }
        return data
    }
    return null
}
