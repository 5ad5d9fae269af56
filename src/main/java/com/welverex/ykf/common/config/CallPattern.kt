package com.welverex.ykf.common.config

/**
 * 外呼方式。后台用 notifyCtiType 表示：1 专线外呼，6 APP直呼，7 SIM卡直呼。
 */
enum class CallPattern {
    appDirectCall,//APP直呼
    privateLineCall,//专线外呼
    simCall//SIM卡直呼
}
