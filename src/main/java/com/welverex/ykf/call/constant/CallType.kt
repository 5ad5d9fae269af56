/*
 * String tags that tell incoming calls from outgoing ones, as passed in callType.
 */
package com.welverex.ykf.call.constant

object CallType {
    const val callIn = "callIn"
    const val callOut = "callOut"
}
