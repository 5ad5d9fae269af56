// Stand-in for the SIP SDK's Java callback interface (com.garvaren.sdkcb, shipped only inside the
// SDK, which this build does not have): call, registration, DTMF and media events. UNISDKManager's
// stand-in calls it on the main looper.
package com.garvaren.sdkcb;

public interface ICallback {
    void inCommingCall(int callId, String remote);

    /** history: the call's last six invite states, oldest first; the current one is history[5]. */
    void call_state(int callId, int[] history);

    /** state: {1, 200} when the account is registered; {0, SIP status} otherwise. */
    void uni_reg_state2(int accId, int[] state);

    void uni_on_dtmf_digit(char digit);

    void uni_rtp_transport_error();
}
