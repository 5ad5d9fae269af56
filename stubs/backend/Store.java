// Stand-in for the app's HTTP backend: its in-memory data (tenants, agents, login tokens, SMS codes,
// the published app release). Used under the Store.class lock, which StandInBackend holds while a
// handler runs; reset() puts back the starting data and is called by StandInBackend.start().
// Passwords are kept in plain text: auth/token's password, encrypted by the app's AESUtils7, is
// decrypted with AESUtils7.decrypt and compared with it (LoginApi).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** How long a token stays valid after it is issued or used by login/second. */
    public static long tokenTtlMillis = 24L * 3600 * 1000;
    /** How long an SMS code stays valid. */
    public static long smsTtlMillis = 5L * 60 * 1000;
    /** How long a checked forgot-password code allows auth/password/reset. */
    public static long resetTtlMillis = 10L * 60 * 1000;

    static final class Tenant {
        final String id;
        final String account;
        final String name;
        final String siteId;
        boolean ctiPull;

        Tenant(String id, String account, String name, String siteId, boolean ctiPull) {
            this.id = id;
            this.account = account;
            this.name = name;
            this.siteId = siteId;
            this.ctiPull = ctiPull;
        }
    }

    static final class Agent {
        final String id;
        final String tenantId;
        final String num;
        String name;
        String nickname;
        String password;
        String mobile;
        String mail;
        boolean admin;
        String roleId;
        String roleNames;
        String deptId = "d1";
        String sipNumber;
        String sipPassword;
        String webNumber;
        String webPassword;
        String serviceNumber;
        int explicitNumberType = 1;
        String numberPoolId;
        String numberPoolName;
        /** CTI: OFFLINE until agentLogin; then IDLE, MAKE (busy) or ACTING (in a call). */
        String ctiState = "OFFLINE";
        String ctiBusyType;
        /** CTI: the session id of the agent's current call, or null. */
        String ctiSession;

        Agent(String id, String tenantId, String num) {
            this.id = id;
            this.tenantId = tenantId;
            this.num = num;
        }
    }

    public static final class Session {
        public final String token;
        public final String agentId;
        long expiresAt;

        Session(String token, String agentId) {
            this.token = token;
            this.agentId = agentId;
        }
    }

    private static final class Sms {
        final String code;
        final long expiresAt;
        boolean used;

        Sms(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, Tenant> tenants = new LinkedHashMap<>();
    static final Map<String, Agent> agents = new LinkedHashMap<>();
    static final Map<String, Session> sessions = new HashMap<>();
    private static final Map<String, Sms> sms = new HashMap<>();
    /** Agent id -> until when auth/password/reset is allowed (after auth/sms/check). */
    static final Map<String, Long> resetPermits = new HashMap<>();
    /** The newest published app release (VersionDataBean); same version as the app = no update. */
    static final Map<String, Object> release = new LinkedHashMap<>();

    private Store() {
    }

    static void reset() {
        tenants.clear();
        agents.clear();
        sessions.clear();
        sms.clear();
        resetPermits.clear();
        release.clear();
        Tenant welco = tenant(new Tenant("t1001", "welco", "Welco Trading", "s7d1f", false));
        Tenant bright = tenant(new Tenant("t1002", "brightway", "Brightway Services", "s93ac", true));
        agent("a1001", welco, "8001", "Lin Wei", "Passw0rd!", "13800000001", "linwei@welco.example", false, "02158880001");
        agent("a1002", welco, "8002", "Chen Jie", "Secret#2", "13800000002", "chenjie@welco.example", true, "02158880002");
        agent("a1003", welco, "8003", "Zhao Min", "Start#123", null, null, false, null);
        agent("a2001", bright, "9001", "Lin Wei", "Bright#9", "13800000001", "linwei@brightway.example", false, "07558880001");
        release.put("appver", "1.3.19");
        release.put("version", "1.3.19");
        release.put("appSize", "38.2M");
        release.put("appLog", "问题修复与体验优化");
        release.put("mandatoryupdate", "0");
        release.put("releaseTime", "2024-06-01 10:00:00");
        release.put("url", "https://download.service.example/ykf-1.3.19.apk");
        CustomerApi.reset();
        CallApi.reset();
        WorkOrderApi.reset();
        HomeMeApi.reset();
    }

    private static Tenant tenant(Tenant t) {
        tenants.put(t.id, t);
        return t;
    }

    private static void agent(String id, Tenant t, String num, String name, String password, String mobile,
                              String mail, boolean admin, String serviceNumber) {
        Agent a = new Agent(id, t.id, num);
        a.name = name;
        a.nickname = name;
        a.password = password;
        a.mobile = mobile;
        a.mail = mail;
        a.admin = admin;
        a.roleId = admin ? "r1" : "r2";
        a.roleNames = admin ? "管理员" : "坐席";
        a.sipNumber = "6" + num;
        a.sipPassword = "sip" + num;
        a.webNumber = "7" + num;
        a.webPassword = "web" + num;
        a.serviceNumber = serviceNumber;
        agents.put(id, a);
    }

    static Tenant tenantByAccount(String account) {
        for (Tenant t : tenants.values()) if (t.account.equals(account)) return t;
        return null;
    }

    /** The agent named by a login input "agent_num@tenant_account", or null. */
    static Agent agentByLogin(String input) {
        int at = input == null ? -1 : input.lastIndexOf('@');
        if (at < 0) return null;
        Tenant t = tenantByAccount(input.substring(at + 1));
        if (t == null) return null;
        String num = input.substring(0, at);
        for (Agent a : agents.values()) if (a.tenantId.equals(t.id) && a.num.equals(num)) return a;
        return null;
    }

    /** The agents bound to a mobile number, in all tenants. */
    static List<Agent> agentsByMobile(String mobile) {
        List<Agent> found = new ArrayList<>();
        for (Agent a : agents.values()) if (mobile != null && mobile.equals(a.mobile)) found.add(a);
        return found;
    }

    static Session issueToken(Agent a) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        Session s = new Session(token.toString(), a.id);
        s.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of a token, or null (unknown, revoked or expired; an expired one is dropped). */
    static Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    static void revoke(String token) {
        if (token != null) sessions.remove(token);
    }

    /** Sends (logs) a new 6-digit code to a phone; it replaces any earlier one. */
    static String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.put(phone, new Sms(code, System.currentTimeMillis() + smsTtlMillis));
        System.out.println("[stand-in backend] SMS to " + phone + ": " + code);
        return code;
    }

    /** True when code is the phone's current, unused, unexpired code; the code is then used up. */
    static boolean checkSms(String phone, String code) {
        Sms s = phone == null ? null : sms.get(phone);
        if (s == null || s.used || s.expiresAt <= System.currentTimeMillis() || !s.code.equals(code)) return false;
        s.used = true;
        return true;
    }

    static String lastSms(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }
}
