// Stand-in for the app's HTTP backend: the login and entry endpoints (tenant lookups, account and
// phone login, SMS codes, second login, company switch, forgotten password, mobile binding,
// logout, version check) and the CTI host's agent operations (isCtiPull, agentLogin,
// agentSetState, agentHangup, agentLogout). Request keys are the app's bean fields, plus the
// aliases its call sites use (account, username, channel_key, send, actionType, ...).
package backend;

import backend.StandInBackend.Call;
import backend.Store.Agent;
import backend.Store.Session;
import backend.Store.Tenant;
import com.welverex.ykf.common.tools.AESUtils7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.StandInBackend.api;
import static backend.StandInBackend.cti;
import static backend.StandInBackend.ctiCommand;
import static backend.StandInBackend.obj;
import static backend.StandInBackend.refuse;

final class LoginApi {
    private LoginApi() {
    }

    static void register() {
        api("GET", "/app/tenant/list", false, LoginApi::tenantList);
        api("GET", "/callcenter/xtboss/getYkfDomain", false, LoginApi::ykfDomain);
        api("POST", "/auth/token", false, LoginApi::accountLogin);
        api("POST", "/auth/app/sms", false, LoginApi::appSms);
        api("POST", "/auth/app/login", false, LoginApi::phoneLogin);
        api("POST", "/auth/app/login/second", true, LoginApi::secondLogin);
        api("POST", "/auth/app/change/tenant", true, LoginApi::changeTenant);
        api("POST", "/auth/app/logout", false, LoginApi::logout);
        api("GET", "/callcenter/appsetting/agent/msg", true, LoginApi::basicInfo);
        api("POST", "/auth/checkphone", false, LoginApi::checkPhone);
        api("POST", "/auth/sms", false, LoginApi::accountSms);
        api("POST", "/auth/sms/check", false, LoginApi::checkSms);
        api("PUT", "/auth/password/reset", false, LoginApi::resetPassword);
        api("PUT", "/callcenter/profile/app/bind/mobile", true, LoginApi::bindMobile);
        api("GET", "/callcenter/appsetting/version", true, c -> Store.release);
        api("GET", "/app/release/{name}", false, LoginApi::releasePackage);
        cti("POST", "/app/isCtiPull", true, c -> obj("isCtiPull", Store.tenants.get(c.agent().tenantId).ctiPull));
        ctiCommand("agentLogin", true, LoginApi::ctiLogin);
        ctiCommand("agentSetState", true, LoginApi::ctiSetState);
        ctiCommand("agentHangup", true, LoginApi::ctiHangup);
        ctiCommand("agentLogout", false, LoginApi::ctiLogout);
    }

    /** ProfileBean of an agent; password is the plain one (the app re-encrypts it and logs in to CTI with it). */
    static Map<String, Object> profile(Agent a) {
        Tenant t = Store.tenants.get(a.tenantId);
        return obj("id", a.id, "agent_name", a.name, "agent_num", a.num, "nickname", a.nickname,
                "mobile", a.mobile, "mail", a.mail, "password", a.password, "companyname", t.name,
                "tenant_id", t.id, "tenant_account", t.account, "sip_number", a.sipNumber,
                "sip_password", a.sipPassword, "web_number", a.webNumber, "web_password", a.webPassword,
                "service_number", a.serviceNumber, "explicit_number_type", a.explicitNumberType,
                "number_pool_id", a.numberPoolId, "number_pool_name", a.numberPoolName,
                "role_id", a.roleId, "role_names", a.roleNames, "dept_id", a.deptId, "status", true);
    }

    /** UserInfoResBean of a login; the CTI address holds two colons, as loginSuccess requires. */
    static Map<String, Object> userInfo(Session s) {
        Agent a = Store.agents.get(s.agentId);
        Map<String, Object> node = obj("atinterfaceport", StandInBackend.ctiUrl() + ":0",
                "domainname", "127.0.0.1", "ip", "127.0.0.1", "sipport", 5060);
        return obj("is_admin_role", a.admin, "bind_mobile", a.mobile != null && !a.mobile.isEmpty(),
                "profile", profile(a), "tenant", Store.tenants.get(a.tenantId).name, "token", s.token,
                "server_node_info", Collections.singletonList(node));
    }

    private static String need(String value, String what) {
        if (value == null) throw refuse("缺少参数: " + what);
        return value;
    }

    private static Agent accountOf(Call c) {
        Agent a = Store.agentByLogin(need(c.str("agent_num", "account"), "agent_num"));
        if (a == null) throw refuse("账号不存在");
        return a;
    }

    private static Object tenantList(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Agent a : Store.agentsByMobile(c.query.get("phone_num"))) {
            Tenant t = Store.tenants.get(a.tenantId);
            list.add(obj("agent_id", a.id, "agent_name", a.name, "agent_num", a.num,
                    "tenant_account", t.account, "tenant_id", t.id, "tenant_name", t.name));
        }
        return list;
    }

    private static Object ykfDomain(Call c) {
        Tenant t = Store.tenantByAccount(c.query.get("account"));
        if (t == null) throw refuse("企业账号不存在");
        return obj("domain", StandInBackend.baseUrl(), "tenantid", t.id, "siteid", t.siteId);
    }

    private static Object accountLogin(Call c) {
        Agent a = Store.agentByLogin(need(c.str("agent_num"), "agent_num"));
        String password = AESUtils7.INSTANCE.decrypt(c.str("password"));
        if (a == null || password.isEmpty() || !password.equals(a.password)) throw refuse("账号或密码错误");
        return userInfo(Store.issueToken(a));
    }

    /** type 1 (login) needs an agent bound to the phone; 2 or none (bind/change mobile) takes any phone. */
    private static Object appSms(Call c) {
        String phone = need(c.str("phone_num"), "phone_num");
        if ("1".equals(c.str("type", "send")) && phoneAgent(phone, c.str("tenant_id")) == null) {
            throw refuse("该手机号未绑定坐席");
        }
        Store.sendSms(phone);
        return "验证码已发送";
    }

    private static Agent phoneAgent(String phone, String tenantId) {
        for (Agent a : Store.agentsByMobile(phone)) if (tenantId == null || a.tenantId.equals(tenantId)) return a;
        return null;
    }

    private static Object phoneLogin(Call c) {
        String phone = need(c.str("phone_num"), "phone_num");
        Agent a = phoneAgent(phone, c.str("tenant_id"));
        if (a == null) throw refuse("该手机号未绑定坐席");
        if (!Store.checkSms(phone, c.str("sms"))) throw refuse("验证码错误或已失效");
        return userInfo(Store.issueToken(a));
    }

    /** The stored token must be live and belong to the agent and tenant sent; it is kept and renewed. */
    private static Object secondLogin(Call c) {
        Agent a = c.agent();
        if (!a.id.equals(c.str("agent_id")) || !a.tenantId.equals(c.str("tenant_id"))) {
            throw new StandInBackend.ApiError(401, "登录失效，请重新登录");
        }
        c.session.expiresAt = System.currentTimeMillis() + Store.tokenTtlMillis;
        return userInfo(c.session);
    }

    /** To another agent of the same person (same bound mobile); a new token replaces the old one. */
    private static Object changeTenant(Call c) {
        Agent me = c.agent();
        Agent target = Store.agents.get(need(c.str("agent_id"), "agent_id"));
        String tenantId = c.str("tenant_id");
        boolean samePerson = target != null && (target == me
                || (me.mobile != null && !me.mobile.isEmpty() && me.mobile.equals(target.mobile)));
        if (!samePerson || (tenantId != null && !tenantId.equals(target.tenantId))) throw refuse("无权切换到该企业");
        Store.revoke(c.session.token);
        return userInfo(Store.issueToken(target));
    }

    /** Ends the login of the token sent (an already dead token is no error). */
    private static Object logout(Call c) {
        Store.revoke(c.header(StandInBackend.TOKEN_HEADER));
        return "退出成功";
    }

    private static Object basicInfo(Call c) {
        Agent a = c.agent();
        return obj("mail", a.mail, "tenant_name", Store.tenants.get(a.tenantId).name);
    }

    private static Object checkPhone(Call c) {
        Agent a = accountOf(c);
        return obj("mobile", a.mobile == null ? "" : a.mobile);
    }

    private static Object accountSms(Call c) {
        Agent a = accountOf(c);
        if (a.mobile == null || a.mobile.isEmpty()) throw refuse("账号未绑定手机，请联系管理员重置密码");
        Store.sendSms(a.mobile);
        return "验证码已发送";
    }

    private static Object checkSms(Call c) {
        Agent a = accountOf(c);
        if (!Store.checkSms(a.mobile, c.str("sms"))) throw refuse("验证码错误或已失效");
        Store.resetPermits.put(a.id, System.currentTimeMillis() + Store.resetTtlMillis);
        return "验证成功";
    }

    private static Object resetPassword(Call c) {
        Agent a = accountOf(c);
        Long until = Store.resetPermits.get(a.id);
        if (until == null || until <= System.currentTimeMillis()) throw refuse("请先验证短信验证码");
        String password = need(c.str("password"), "password");
        if (!password.equals(c.str("confirm"))) throw refuse("两次输入的密码不一致");
        Store.resetPermits.remove(a.id);
        a.password = password;
        return "密码修改成功";
    }

    private static Object bindMobile(Call c) {
        String mobile = need(c.str("mobile"), "mobile");
        if (!Store.checkSms(mobile, c.str("sms"))) throw refuse("验证码错误或已失效");
        c.agent().mobile = mobile;
        return "绑定成功";
    }

    private static Map<String, Object> ctiReply(String command, Agent a) {
        return obj("command", command, "retcode", 0, "retmsg", "success", "agentnum", a.num,
                "tenantid", a.tenantId, "agentstate", a.ctiState, "sessionid", a.ctiSession);
    }

    /** The caller's agent, refused when the body names another agent or tenant. */
    private static Agent ctiAgent(Call c) {
        Agent a = c.agent();
        String num = c.str("agentNum", "agentnum");
        String tenant = c.str("tenantId", "tenantid");
        if ((num != null && !num.equals(a.num)) || (tenant != null && !tenant.equals(a.tenantId))) {
            throw refuse("坐席信息不匹配");
        }
        return a;
    }

    private static Object ctiLogin(Call c) {
        Agent a = ctiAgent(c);
        if (!a.password.equals(c.str("pwd", "agentpwd"))) throw refuse("坐席工号或密码错误");
        a.ctiState = "IDLE";
        a.ctiBusyType = c.str("busyType", "agenttype");
        return ctiReply("agentLogin", a);
    }

    private static Object ctiSetState(Call c) {
        Agent a = ctiAgent(c);
        if ("OFFLINE".equals(a.ctiState)) throw refuse("坐席未签入");
        String flag = c.str("enterFlag", "agentstate");
        if ("busy".equalsIgnoreCase(flag) || "MAKE".equals(flag)) {
            a.ctiState = "MAKE";
        } else if ("idle".equalsIgnoreCase(flag)) {
            a.ctiState = "IDLE";
        } else {
            throw refuse("未知的坐席状态: " + flag);
        }
        return ctiReply("agentSetState", a);
    }

    /** Ends the agent's current call, if any (the app also sends it to clear a stale call). */
    private static Object ctiHangup(Call c) {
        Agent a = ctiAgent(c);
        CallApi.hangup(a);
        Map<String, Object> reply = ctiReply("agentHangup", a);
        a.ctiSession = null;
        if ("ACTING".equals(a.ctiState)) a.ctiState = "IDLE";
        return reply;
    }

    /**
     * Needs no live token: the app sends it after auth/app/logout and after change/tenant. The
     * agent is named by the body (agentNum or sessionId, and tenantId, spCode or tenant_id), else
     * by the token.
     */
    private static Object ctiLogout(Call c) {
        String num = c.str("agentNum", "agentnum", "sessionId");
        String tenantId = c.str("tenantId", "tenantid", "spCode", "tenant_id", "tenant");
        Agent a = null;
        if (num != null && tenantId != null) {
            for (Agent x : Store.agents.values()) if (x.num.equals(num) && x.tenantId.equals(tenantId)) a = x;
        } else {
            Session s = Store.session(c.header(StandInBackend.TOKEN_HEADER));
            if (s != null) a = Store.agents.get(s.agentId);
        }
        if (a == null) throw refuse("坐席不存在");
        a.ctiState = "OFFLINE";
        CallApi.hangup(a);
        a.ctiSession = null;
        return ctiReply("agentLogout", a);
    }

    /** The package of the release published by publishRelease, served at the release url; null for the seed. */
    private static byte[] releasePackage;

    /** Publishes a release (the admin console's job): the version check then answers it, its url serves apk. */
    static void publishRelease(String version, String log, byte[] apk, String baseUrl) {
        Store.release.put("appver", version);
        Store.release.put("version", version);
        Store.release.put("appSize", String.format("%.1fM", apk.length / 1048576.0));
        Store.release.put("appLog", log);
        Store.release.put("releaseTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        Store.release.put("url", baseUrl + "/app/release/ykf-" + version + ".apk");
        releasePackage = apk;
    }

    /** The published package, with no token (the app's update download is a bare client). */
    private static Object releasePackage(Call c) {
        String url = String.valueOf(Store.release.get("url"));
        if (releasePackage == null || !url.endsWith("/" + c.params.get("name"))) {
            return new StandInBackend.Raw(404, "text/plain", "Not Found".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new StandInBackend.Raw(200, "application/vnd.android.package-archive", releasePackage);
    }
}
