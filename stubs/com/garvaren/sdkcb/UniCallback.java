// Stand-in for the SIP SDK's holder of its secondary callback interfaces (com.garvaren.sdkcb,
// shipped only inside the SDK, which this build does not have).
package com.garvaren.sdkcb;

public final class UniCallback {
    private UniCallback() {
    }

    /** SDK messages: uni_sdk_msg(0, 1) means the SDK finished initializing. */
    public interface SDK_MSG {
        void uni_sdk_msg(int msgtype, int msg);

        void uni_sdk_msg2(int callId, String ctiMsg);
    }

    /** Network quality reports. */
    public interface INetWork {
        void uni_network_state(float p0, float p1, float p2);
    }

    /** The SIP messages sent (tx) and received (rx). */
    public interface Sip_Log {
        void uni_sip_tx_log(String msg);

        void uni_sip_rx_log(String msg);
    }
}
