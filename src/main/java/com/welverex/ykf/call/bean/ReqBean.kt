package com.welverex.ykf.call.bean

import com.talrator.kotlin.extensions.formatToDate

fun SimCallDBBean.toSimCallLogBean(): SimCallLogBean {
    // createDate stays null when callDate is null. The Long duration is narrowed to Int, and
    // upload_status is always set to 2.
    return SimCallLogBean(id  = this.id, duration = this.duration.toInt(), contactName = this.contactName, called_number = this.called_number, callDate = this.callDate, createDate = this.callDate?.formatToDate("yyyy-MM-dd HH:mm:ss")?.time, upload_status = 2)
}
