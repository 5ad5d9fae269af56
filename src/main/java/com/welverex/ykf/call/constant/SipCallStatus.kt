/*
 * Success codes for hang-up, answer and call-out; all three equal zero.
 */
package com.welverex.ykf.call.constant

object SipCallStatus {
    const val  hangUpSuccess=0
    const val   answerSuccess=0
    const val   callOutSuccess=0
}
