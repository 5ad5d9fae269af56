/*
 * Message codes that CallJobService uses both as Handler what values and as JobScheduler job ids.
 */
package com.welverex.ykf.call.service

object CallJobServiceType {
    const val REGISTER_SIP = 1
    const val saveLife = 2
}
