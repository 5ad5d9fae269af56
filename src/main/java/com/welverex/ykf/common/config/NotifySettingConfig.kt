/*
 * Holds string keys for notification settings: one general work key plus per-event keys.
 */
package com.welverex.ykf.common.config

object NotifySettingConfig {
    const val notify_work="notify_work"
    const val notify_work_assign="notify_work_assign"
    const val notify_work_timeout="notify_work_timeout"
    const val notify_work_activity="notify_work_activity"
    const val notify_work_accept="notify_work_accept"
    const val notify_work_focus="notify_work_focus"
}
