package com.welverex.ykf.me.bean

/**
 * Work-order notice switches (callcenter/setting/notify). The field names are the JSON keys; the
 * whole bean is sent back on change, and a missing switch (null) is shown as off.
 */
data class NotifySettingBean(
    var notify_work: Boolean? = null,
    var notify_work_assign: Boolean? = null,
    var notify_work_accept: Boolean? = null,
    var notify_work_focus: Boolean? = null,
    var notify_work_timeout: Boolean? = null,
    var notify_work_activity: Boolean? = null,
)
