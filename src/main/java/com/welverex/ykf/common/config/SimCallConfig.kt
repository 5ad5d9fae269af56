/*
 * Keeps SIM call state in mutable companion fields, so one shared copy serves the whole process.
 */
package com.welverex.ykf.common.config

class SimCallConfig {

    companion object{
        var calledNumber: String? = null

        var isSimCalling = false
        var hasRegisterListener = false

        //保存本次呼叫状态
        var lastCallState = ""
        //通话数据id
        var currentCallId = ""
        //通话数据呼叫时间
        var currentCallStartDate = ""
    }
}
