package com.welverex.ykf.common.config

/**
 * Reasons for going offline run from 1 to 4; no reason here uses 0.
 */
object OfflineType {
    const val  authorityOverdue=1//授权过期
    const val  logout=2//退出登录
    const val  relist=3//重新获取客服列表
    const val  remoteLoginout=4//异地登录
}
