// Stand-in for the SIP SDK's manager (com.garvaren.sdkcb.UNISDKManager, shipped only inside the
// SDK, which this build does not have). The SDK is a device, so this is a plain stand-in that lets
// the app run without a SIP server; every report goes, on the main looper, to the callback set
// when it is made:
// - initUNISDKManager() marks the SDK initialized (union400.isInitOk() then returns 1) and, like
//   setUniSDKMsg() once initialized, reports SDK_MSG.uni_sdk_msg(0, 1).
// - initSip()/registerAcc() register the account: ICallback.uni_reg_state2(0, {1, 200}) when
//   domain, number and password are all non-empty, else {0, 408} for no domain and {0, 401} for
//   no number or password.
// - makeCall() needs a registered account and a number (else -1), returns a new call id (0, 1, ...)
//   and reports call_state(callId, history) for CALLING 1, EARLY 3, CONNECTING 4 and CONFIRMED 5;
//   hangUpAll() reports DISCONNECTED 6 for every open call and returns 0. history holds the call's
//   last six states oldest first, so the current state is history[5] (e.g. {0, 1, 3, 4, 5, 6}).
// - Each REGISTER/INVITE/BYE and its answer go to Sip_Log; mute()/unMute() go to union400 like
//   the SDK's own layer. Nothing reports network quality (INetWork).
// - invite() is the SIP server ringing a line: the CTI host (the stand-in backend) calls it when it
//   places an agent's dial-out. If that line is the registered account, inCommingCall(callId,
//   "sip:<callee>@<domain>") is reported; answer() (union400's uni_call_answer) with 200 connects
//   it (CONNECTING, CONFIRMED), another code ends it (DISCONNECTED).
// - message() is the SIP server relaying a CTI host's message (SIP MESSAGE) to a line: if that line
//   is the registered account, SDK_MSG.uni_sdk_msg2(the line's latest open call id, or -1, text).
package com.garvaren.sdkcb;

import android.os.Handler;
import android.os.Looper;

import com.garvaren.sdk.union400;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class UNISDKManager {
    private static final int CALLING = 1;
    private static final int EARLY = 3;
    private static final int CONNECTING = 4;
    private static final int CONFIRMED = 5;
    private static final int DISCONNECTED = 6;

    private static UNISDKManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, int[]> openCalls = new LinkedHashMap<>();
    private volatile UniCallback.SDK_MSG sdkMsg;
    private volatile ICallback callback;
    private volatile UniCallback.INetWork netWork;
    private volatile UniCallback.Sip_Log sipLog;
    private boolean initialized;
    private boolean registered;
    private String account;
    private String domain;
    private int nextCallId;

    public static synchronized int initUNISDKManager() {
        UNISDKManager manager = getUnisdkManager();
        union400.initUniThread();
        synchronized (manager) {
            manager.initialized = true;
        }
        manager.reportInit();
        return 0;
    }

    public static synchronized UNISDKManager getUnisdkManager() {
        if (instance == null) {
            instance = new UNISDKManager();
        }
        return instance;
    }

    public void setUniSDKMsg(UniCallback.SDK_MSG sdkMsg) {
        this.sdkMsg = sdkMsg;
        reportInit();
    }

    public void setCBInterface(ICallback callback) {
        this.callback = callback;
    }

    public void setNetWorkInterface(UniCallback.INetWork netWork) {
        this.netWork = netWork;
    }

    public void setSipLogInterface(UniCallback.Sip_Log sipLog) {
        this.sipLog = sipLog;
    }

    /** Configures the account (local port, server port, log level) and registers it. */
    public int initSip(String domain, String number, String password, int localPort, int port, int logLevel) {
        return register(domain, number, password, port);
    }

    /** The last flag (always true from the app) has no visible meaning here and is not used. */
    public int registerAcc(String domain, String number, String password, int port, boolean renew) {
        return register(domain, number, password, port);
    }

    public synchronized int makeCall(String number, String domain, String port) {
        if (!registered || isEmpty(number)) {
            return -1;
        }
        int callId = nextCallId++;
        openCalls.put(callId, new int[6]);
        String uri = "sip:" + number + "@" + domain + ":" + port;
        log("INVITE " + uri + " SIP/2.0", "SIP/2.0 200 OK");
        for (int state : new int[]{CALLING, EARLY, CONNECTING, CONFIRMED}) {
            reportCallState(callId, state);
        }
        return callId;
    }

    public synchronized int hangUpAll() {
        for (Integer callId : new ArrayList<>(openCalls.keySet())) {
            log("BYE call " + callId + " SIP/2.0", "SIP/2.0 200 OK");
            reportCallState(callId, DISCONNECTED);
            openCalls.remove(callId);
        }
        return 0;
    }

    /** The SIP server rings line account for a call to callee; ignored unless account is registered here. */
    public static void invite(String account, String callee) {
        UNISDKManager manager = instance;
        if (manager != null) {
            manager.incoming(account, callee);
        }
    }

    private synchronized void incoming(String account, String callee) {
        if (!registered || account == null || !account.equals(this.account)) {
            return;
        }
        int callId = nextCallId++;
        openCalls.put(callId, new int[6]);
        String uri = "sip:" + callee + "@" + domain;
        log("SIP/2.0 180 Ringing", "INVITE sip:" + account + "@" + domain + " SIP/2.0 From: <" + uri + ">");
        ICallback cb = callback;
        if (cb != null) {
            mainHandler.post(() -> cb.inCommingCall(callId, uri));
        }
    }

    /** The SIP server relays CTI message text to line account; ignored unless account is registered here. */
    public static void message(String account, String text) {
        UNISDKManager manager = instance;
        if (manager != null) {
            manager.relay(account, text);
        }
    }

    private synchronized void relay(String account, String text) {
        if (!registered || account == null || !account.equals(this.account)) {
            return;
        }
        int last = -1;
        for (int id : openCalls.keySet()) {
            last = id;
        }
        final int callId = last;
        log("SIP/2.0 200 OK", "MESSAGE sip:" + account + "@" + domain + " SIP/2.0 " + text);
        UniCallback.SDK_MSG msg = sdkMsg;
        if (msg != null) {
            mainHandler.post(() -> msg.uni_sdk_msg2(callId, text));
        }
    }

    /** Answers a ringing call: 200 connects it, any other code refuses it; -1 for no such call. */
    public synchronized int answer(int callId, int code) {
        if (!openCalls.containsKey(callId)) {
            return -1;
        }
        log("SIP/2.0 " + code + " call " + callId, "ACK call " + callId + " SIP/2.0");
        if (code == 200) {
            reportCallState(callId, CONNECTING);
            reportCallState(callId, CONFIRMED);
        } else {
            reportCallState(callId, DISCONNECTED);
            openCalls.remove(callId);
        }
        return 0;
    }

    public int mute() {
        return union400.uni_mute();
    }

    public int unMute() {
        return union400.uni_unMute();
    }

    private synchronized int register(String domain, String number, String password, int port) {
        int status = isEmpty(domain) ? 408 : isEmpty(number) || isEmpty(password) ? 401 : 200;
        registered = status == 200;
        this.account = number;
        this.domain = domain;
        log("REGISTER sip:" + domain + ":" + port + " SIP/2.0 From: <sip:" + number + "@" + domain + ">",
                "SIP/2.0 " + status + (registered ? " OK" : status == 401 ? " Unauthorized" : " Request Timeout"));
        final int[] state = {registered ? 1 : 0, status};
        ICallback cb = callback;
        if (cb != null) {
            mainHandler.post(() -> cb.uni_reg_state2(0, state));
        }
        return 0;
    }

    private void reportInit() {
        synchronized (this) {
            if (!initialized) {
                return;
            }
        }
        UniCallback.SDK_MSG msg = sdkMsg;
        if (msg != null) {
            mainHandler.post(() -> msg.uni_sdk_msg(0, 1));
        }
    }

    private void reportCallState(int callId, int state) {
        int[] history = openCalls.get(callId);
        System.arraycopy(history, 1, history, 0, history.length - 1);
        history[history.length - 1] = state;
        final int[] snapshot = Arrays.copyOf(history, history.length);
        ICallback cb = callback;
        if (cb != null) {
            mainHandler.post(() -> cb.call_state(callId, snapshot));
        }
    }

    private void log(String sent, String received) {
        UniCallback.Sip_Log logger = sipLog;
        if (logger != null) {
            mainHandler.post(() -> {
                logger.uni_sip_tx_log(sent);
                logger.uni_sip_rx_log(received);
            });
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
