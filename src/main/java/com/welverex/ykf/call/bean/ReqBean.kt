package com.welverex.ykf.call.bean

import com.talrator.kotlin.extensions.formatToDate

fun SimCallDBBean.toSimCallLogBean(): SimCallLogBean {
    // originalCallDate stays null when callDate is null. The Long duration is narrowed to Int, and
    // callType is always 2 (an outgoing call, as in the local table).
    return SimCallLogBean(callId  = this.id, duration = this.duration.toInt(), contactName = this.contactName, number = this.called_number, callDate = this.callDate, originalCallDate = this.callDate?.formatToDate("yyyy-MM-dd HH:mm:ss")?.time, callType = 2)
}
