/*
 * Integer codes for the stages of a SIP invite session, from calling to disconnected, named after
 * the PJSIP invite states.
 */
package com.welverex.ykf.call.constant

object SipSignalCode {
    const val   PJSIP_INV_STATE_CALLING=1
    const val   PJSIP_INV_STATE_INCOMING=2
    const val   PJSIP_INV_STATE_EARLY=3 //收到180
    const val   PJSIP_INV_STATE_CONNECTING=4 //发送200
    const val  PJSIP_INV_STATE_CONFIRMED=5 //收到ACK
    const val PJSIP_INV_STATE_DISCONNECTED=6 //电话已挂断
}
