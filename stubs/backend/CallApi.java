// Stand-in for the app's HTTP backend: the call module (CallService) and the CTI host's call
// operations (agentDialout, agentPlayDtmf, the polled ctiCallback). A call placed through the CTI
// host, a double call, a private-number call or a pushed SIM call becomes a call log of the
// tenant, read back by call/list, call/{id}, call/detail and call/histories; remarks, tags, the
// IVR trace and the recording (a WAV made in memory, or the file the app uploaded for a SIM call)
// stay with it. There is no telephony here: a CTI dial-out is answered at once and lasts until the
// agent's CTI call ends (agentHangup or agentLogout); double and private-number calls are rung and
// never answered. A number on the tenant's blacklist is refused as the CTI host does: its
// dial-out result event carries "number is forbid to call". The CTI events wait for ctiCallback,
// or, for a tenant without CTI polling, go to the agent's SIP line (UNISDKManager.message).
package backend;

import backend.StandInBackend.ApiError;
import backend.StandInBackend.Call;
import backend.StandInBackend.Raw;
import backend.Store.Agent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static backend.StandInBackend.api;
import static backend.StandInBackend.cti;
import static backend.StandInBackend.ctiCommand;
import static backend.StandInBackend.obj;
import static backend.StandInBackend.refuse;

final class CallApi {
    /** How long one ctiCallback request waits for an event. */
    static long pollMillis = 1000;
    private static final int MAX_EVENTS = 20;
    private static final long BRIDGE_MILLIS = 1000;
    private static final ScheduledExecutorService BRIDGE = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cti-bridge");
        t.setDaemon(true);
        return t;
    });
    private static final int MAX_RECORDING_SECONDS = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String IN = "call in";
    private static final String OUT = "call out";

    /** One call log (CallLogBean); one per session here. */
    static final class Rec {
        final String id;
        final String sessionId;
        final String tenantId;
        /** The agent who handled it; null for a call no agent took (queue abandoned). */
        final String agentId;
        final String direction;
        String ani;
        String dnis;
        String businessNumber;
        String alias;
        long start;
        Long answer;
        Long stop;
        /** 1 answered, -1 rung out, -2 blacklist, 2 queue abandoned, 5 dial-out failed, others: getCallStatusList. */
        Integer hangupReason;
        int queueTime;
        String summary;
        List<List<String>> tags;
        String satisfaction;
        final List<Map<String, Object>> associate = new ArrayList<>();
        final List<Map<String, Object>> nodes = new ArrayList<>();
        final List<Map<String, Object>> transfers = new ArrayList<>();
        /** The call was recorded (the WAV is made on request from its talk time). */
        boolean recorded;
        /** A recording uploaded by the app (SIM calls), and its file name. */
        byte[] upload;
        String uploadName;
        /** Open until the agent's CTI call ends. */
        boolean cti;

        Rec(String id, String sessionId, String tenantId, String agentId, String direction) {
            this.id = id;
            this.sessionId = sessionId;
            this.tenantId = tenantId;
            this.agentId = agentId;
            this.direction = direction;
        }
    }

    static final Map<String, Rec> calls = new LinkedHashMap<>();
    /** Agent id -> CTI events not yet taken by ctiCallback. */
    private static final Map<String, Deque<Map<String, Object>>> events = new HashMap<>();
    /** Tenant id -> numbers refused for calling. */
    static final Map<String, Set<String>> blacklist = new HashMap<>();
    /** Tenant id -> calling numbers activated for JXG double calls. */
    static final Map<String, Set<String>> activated = new HashMap<>();
    /** Tenant id -> tag tree (CallTagBean). */
    private static final Map<String, List<Map<String, Object>>> tagTrees = new HashMap<>();
    private static final Map<String, String> hotlines = new HashMap<>();
    /** Number prefix (area code or mobile segment) -> {province, city}. */
    private static final Map<String, String[]> places = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int seq;

    private CallApi() {
    }

    static void register() {
        api("POST", "/callcenter/call/list", true, CallApi::list);
        api("GET", "/callcenter/call/{id}", true, c -> row(find(c, c.params.get("id"))));
        api("POST", "/callcenter/call/detail", true, CallApi::sessionDetail);
        api("PUT", "/callcenter/call/remark", true, CallApi::remark);
        api("PUT", "/callcenter/call/remark/v2", true, CallApi::remark);
        api("GET", "/callcenter/call/histories/{id}", true, c -> find(c, c.params.get("id")).transfers);
        api("GET", "/callcenter/setting/tag", true, c -> tagTrees.getOrDefault(c.agent().tenantId, Collections.emptyList()));
        api("GET", "/callcenter/call/empty/number", true, c -> statusList());
        api("GET", "/callcenter/call/record/{id}", true, CallApi::recording);
        api("GET", "/callcenter/numberpool/get/explicitNumber/{callNumber}", true, CallApi::explicitNumber);
        api("POST", "/callcenter/call/number/verifyV2", true, c -> obj("flag", validNumber(c.str("number"))));
        api("GET", "/callcenter/twc/activate/status/{number}", true, c -> obj("is_activate",
                activated.getOrDefault(c.agent().tenantId, Collections.emptySet()).contains(norm(c.params.get("number"))) ? 1 : 0));
        api("POST", "/callcenter/twc/activate/mobile", true, CallApi::activate);
        api("POST", "/callcenter/twc/call", true, CallApi::doubleCall);
        api("POST", "/callcenter/xtboss/bindPhone", true, CallApi::privateCall);
        api("GET", "/callcenter/xtboss/axb/type/{number}", true,
                c -> obj("type", norm(c.params.get("number")).startsWith("600438") ? 2 : 1));
        api("POST", "/callcenter/kr/upload/app/simPushSession", true, CallApi::simPush);
        api("POST", "/callcenter/kr/upload/app/record", true, CallApi::simRecord);
        cti("POST", "/app/ctiCallback", true, CallApi::ctiCallback);
        ctiCommand("agentDialout", true, CallApi::dialout);
        ctiCommand("agentPlayDtmf", true, CallApi::playDtmf);
        CustomerApi.callDirection = id -> {
            Rec r = calls.get(id);
            for (Rec x : calls.values()) if (r == null && x.sessionId.equals(id)) r = x;
            return r == null ? null : r.direction;
        };
    }

    static void reset() {
        calls.clear();
        events.clear();
        blacklist.clear();
        activated.clear();
        tagTrees.clear();
        hotlines.clear();
        places.clear();
        seq = 100000;
        String[][] place = {{"010", "北京", "北京"}, {"021", "上海", "上海"}, {"020", "广东", "广州"},
                {"0755", "广东", "深圳"}, {"028", "四川", "成都"}, {"0571", "浙江", "杭州"},
                {"1391234", "北京", "北京"}, {"1369876", "广东", "深圳"}, {"1390000", "上海", "上海"},
                {"1381234", "浙江", "杭州"}, {"1350000", "江苏", "南京"}, {"1500000", "湖北", "武汉"},
                {"1361234", "广东", "广州"}, {"1861234", "四川", "成都"}, {"1371111", "山东", "济南"},
                {"1380000", "上海", "上海"}};
        for (String[] p : place) places.put(p[0], new String[]{p[1], p[2]});
        hotlines.put("t1001", "4006660101");
        hotlines.put("t1002", "4006660202");
        blacklist.put("t1001", new HashSet<>(Arrays.asList("13900000666", "02100000000")));
        blacklist.put("t1002", new HashSet<>(Collections.singletonList("13900000777")));
        activated.put("t1001", new HashSet<>(Collections.singletonList("13800000002")));
        activated.put("t1002", new HashSet<>());
        for (String t : Arrays.asList("t1001", "t1002")) {
            tagTrees.put(t, Arrays.asList(
                    tag("tg1", null, "咨询", tag("tg11", "tg1", "售前"), tag("tg12", "tg1", "售后")),
                    tag("tg2", null, "投诉", tag("tg21", "tg2", "物流"), tag("tg22", "tg2", "质量")),
                    tag("tg3", null, "意向", tag("tg31", "tg3", "高"), tag("tg32", "tg3", "低"))));
        }
        long now = System.currentTimeMillis();
        long h = 3600_000L;
        long d = 24 * h;
        Rec r = seed("a1001", IN, "13912345678", now - h, 40, 185, 1);
        r.summary = "咨询订单发货时间，已告知三日内发出";
        r.tags = Arrays.asList(Arrays.asList("tg1", "tg12"));
        r.satisfaction = "满意";
        ivr(r, "售后技能组");
        r.associate.add(obj("agent_name", "Chen Jie", "agent_num", 8002, "remark", "客户订单号 WX20240601",
                "submit_at", time(r.start + 20_000)));
        r.transfers.add(obj("id", "tr" + r.id, "call_id", r.id, "session_id", r.sessionId, "agentnum_from", "8002",
                "agentnum_to", "8001", "dnis", r.dnis, "call_type", 1, "call_result", true,
                "start_time", time(r.start + 30_000), "answer_time", time(r.answer),
                "stop_time", time(r.stop), "hold_time", 0));
        seed("a1001", OUT, "02166778899", now - 2 * d, 12, 0, -1);
        seed("a1001", OUT, "13698765432", now - 5 * d, 6, 320, 1).tags = Arrays.asList(Arrays.asList("tg3", "tg31"));
        seed("a1001", IN, "13900000666", now - 10 * d, 0, 0, -2);
        seed("a1001", OUT, "13711112222", now - 40 * d, 9, 95, 1);
        r = seed("a1002", OUT, "13500001111", now - d, 7, 60, 1);
        r.summary = "回访满意度";
        r = seed("a1002", IN, "075588990011", now - 4 * d, 5, 240, 1);
        ivr(r, "售前技能组");
        r.tags = Arrays.asList(Arrays.asList("tg1", "tg11"), Arrays.asList("tg3", "tg32"));
        seed("a1002", OUT, "15000000000", now - 6 * d, 3, 0, 6);
        seed("a1003", IN, "13612340000", now - 2 * d, 25, 0, -1);
        seed("a1003", OUT, "18612345678", now - 8 * d, 10, 45, 1);
        r = seed(null, IN, "13812348888", now - 3 * h, 0, 0, 2);
        r.queueTime = 35;
        ivr(r, "售后技能组");
        seed("a2001", IN, "13912345678", now - d, 6, 130, 1).satisfaction = "非常满意";
        seed("a2001", OUT, "02888776655", now - 3 * d, 0, 0, 5);
        seed("a2001", IN, "13900000777", now - 7 * d, 0, 0, -2);
    }

    // ---- seed helpers

    private static Map<String, Object> tag(String id, String parent, String title, Object... childs) {
        return obj("id", id, "parent_id", parent, "title", title, "level", parent == null ? "1" : "2",
                "seq", 1, "childs", Arrays.asList(childs));
    }

    /** A finished call: rung for ringSec, then talked talkSec (0 = not answered) and ended. */
    private static Rec seed(String agentId, String direction, String other, long start, int ringSec, int talkSec,
                            int hangupReason) {
        String tenantId = agentId == null ? "t1001" : Store.agents.get(agentId).tenantId;
        Rec r = newCall(tenantId, agentId, direction, other, null, start);
        if (talkSec > 0) r.answer = start + ringSec * 1000L;
        r.stop = start + (ringSec + talkSec) * 1000L;
        r.hangupReason = hangupReason;
        r.recorded = talkSec > 0;
        return r;
    }

    private static void ivr(Rec r, String skill) {
        r.nodes.add(obj("command", "uinPlay", "recDesc", "欢迎致电", "starttime", time(r.start)));
        r.nodes.add(obj("command", "uinOndtmf", "keys", Collections.singletonList("1"), "starttime", time(r.start + 4000)));
        r.nodes.add(obj("command", "uinTransferSkill", "recDesc", skill, "starttime", time(r.start + 6000)));
    }

    // ---- the model

    /**
     * A new call log. Incoming calls come to the tenant's hotline; outgoing ones show display (the
     * agent's service number when null, else the hotline).
     */
    private static Rec newCall(String tenantId, String agentId, String direction, String other, String display,
                               long start) {
        String id = String.valueOf(++seq);
        Rec r = new Rec(id, UUID.randomUUID().toString().replace("-", ""), tenantId, agentId, direction);
        String hotline = hotlines.get(tenantId);
        if (IN.equals(direction)) {
            r.ani = other;
            r.dnis = hotline;
            r.businessNumber = hotline;
            r.alias = "客服热线";
        } else {
            Agent a = agentId == null ? null : Store.agents.get(agentId);
            if (display == null && a != null) display = a.serviceNumber;
            r.ani = display == null ? hotline : display;
            r.dnis = other;
            r.businessNumber = r.ani;
        }
        r.start = start;
        calls.put(id, r);
        return r;
    }

    /** Closes CTI calls whose agent's CTI call has ended (agentHangup and agentLogout clear it). */
    private static void settle() {
        for (Rec r : calls.values()) {
            if (!r.cti || r.stop != null) continue;
            Agent a = Store.agents.get(r.agentId);
            if (a == null || !r.sessionId.equals(a.ctiSession)) r.stop = System.currentTimeMillis();
        }
    }

    /** Ends the agent's CTI call at once; for the CTI host's agentHangup and agentLogout. */
    static void hangup(Agent a) {
        settle();
        for (Rec r : calls.values()) {
            if (r.cti && r.stop == null && r.sessionId.equals(a.ctiSession)) r.stop = System.currentTimeMillis();
        }
    }

    /** The call log (CallLogBean) of a session of a tenant, or null; for the other modules. */
    static Map<String, Object> call(String tenantId, String sessionId) {
        settle();
        for (Rec r : calls.values()) {
            if (r.tenantId.equals(tenantId) && r.sessionId.equals(sessionId)) return row(r);
        }
        return null;
    }

    /** A call of the caller's tenant by record id or session id, else refused. */
    private static Rec find(Call c, String id) {
        settle();
        String tenantId = c.agent().tenantId;
        Rec r = id == null ? null : calls.get(id);
        if (r == null && id != null) {
            for (Rec x : calls.values()) if (x.sessionId.equals(id)) r = x;
        }
        if (r == null || !r.tenantId.equals(tenantId)) throw refuse("通话记录不存在");
        return r;
    }

    private static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (the day's start, or its end when endOfDay) as millis. */
    private static long parseTime(String s, boolean endOfDay) {
        try {
            if (s.trim().length() <= 10) {
                LocalDate day = LocalDate.parse(s.trim());
                LocalDateTime t = endOfDay ? day.atTime(23, 59, 59) : day.atStartOfDay();
                return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
            return LocalDateTime.parse(s.trim(), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw refuse("时间格式错误: " + s);
        }
    }

    private static String norm(String number) {
        if (number == null) return "";
        String n = number.replaceAll("[^0-9*#+]", "");
        if (n.startsWith("+86")) n = n.substring(3);
        if (n.startsWith("0086")) n = n.substring(4);
        return n;
    }

    private static boolean validNumber(String number) {
        String n = norm(number);
        return n.matches("1[3-9]\\d{9}") || n.matches("0[1-9]\\d{8,10}") || n.matches("[48]00\\d{7}")
                || n.matches("(1|9)\\d{4}");
    }

    /** {province, city} of a number, or null when unknown. */
    private static String[] location(String number) {
        String n = norm(number);
        for (int len = 7; len >= 3; len--) {
            if (n.length() >= len && places.containsKey(n.substring(0, len))) return places.get(n.substring(0, len));
        }
        return null;
    }

    private static String place(String number) {
        String[] p = location(number);
        return p == null ? "" : p[0].equals(p[1]) ? p[0] : p[0] + p[1];
    }

    private static boolean blacklisted(String tenantId, String number) {
        return blacklist.getOrDefault(tenantId, Collections.emptySet()).contains(norm(number));
    }

    private static String recordUrl(Rec r) {
        if (r.upload != null || (r.recorded && r.answer != null)) {
            return StandInBackend.baseUrl() + "/callcenter/call/record/" + r.id;
        }
        return null;
    }

    private static int inboundCount(Rec r, boolean today) {
        String day = time(System.currentTimeMillis()).substring(0, 10);
        int n = 0;
        for (Rec x : calls.values()) {
            if (x.tenantId.equals(r.tenantId) && IN.equals(x.direction) && norm(x.ani).equals(norm(r.ani))
                    && (!today || time(x.start).startsWith(day))) n++;
        }
        return n;
    }

    /** An earlier incoming call from the same number within a day. */
    private static boolean repeated(Rec r) {
        if (!IN.equals(r.direction)) return false;
        for (Rec x : calls.values()) {
            if (x != r && x.tenantId.equals(r.tenantId) && IN.equals(x.direction) && norm(x.ani).equals(norm(r.ani))
                    && x.start < r.start && r.start - x.start < 24 * 3600_000L) return true;
        }
        return false;
    }

    /** CallLogBean. */
    static Map<String, Object> row(Rec r) {
        Agent a = r.agentId == null ? null : Store.agents.get(r.agentId);
        String stop = r.stop == null ? null : time(r.stop);
        String answer = r.answer == null ? null : time(r.answer);
        long talk = r.answer == null ? 0 : ((r.stop == null ? System.currentTimeMillis() : r.stop) - r.answer) / 1000;
        boolean answered = r.answer != null;
        CustomerApi.Customer cu = CustomerApi.customerOfCall(r.sessionId);
        Map<String, Object> agentCall = obj("agentnum_to", a == null ? null : a.num, "ani", r.ani, "dnis", r.dnis,
                "callid", r.id, "starttime", time(r.start), "answertime", answer, "stoptime", stop,
                "callresult", answered ? 1 : 0, "calltype", IN.equals(r.direction) ? 2 : 1,
                "holdtime", (int) talk, "holdtimes", 0, "failreason", answered ? null : reasonText(r.hangupReason));
        return obj("id", r.id, "session_id", r.sessionId, "call_direction", r.direction,
                "call_type", IN.equals(r.direction) ? "1" : "2", "ani", r.ani, "dnis", r.dnis,
                "ani_place", place(r.ani), "dnis_place", place(r.dnis), "bussiness_num", r.businessNumber,
                "alias", r.alias, "agent_name", a == null ? null : a.name, "agent_num", a == null ? null : a.num,
                "created_at", time(r.start), "alterting_time", time(r.start), "answer_time", answer,
                "service_start_time", answer, "service_stop_time", answered ? stop : null,
                "service_time", String.valueOf(talk), "queue_time", r.queueTime, "hangup_reason", r.hangupReason,
                "status", answered ? 1 : 0, "call_result", answered ? 1 : 0, "is_transfer", false,
                "is_repeat", repeated(r), "call_in_channel", IN.equals(r.direction) ? "skill" : null,
                "service_type", IN.equals(r.direction) ? "skill" : null, "satisfaction", r.satisfaction,
                "record_file", recordUrl(r), "summary", r.summary,
                "tags", r.tags == null ? null : obj("tags", r.tags), "associate_datas", r.associate,
                "agent_call", agentCall, "customer_id", cu == null ? null : cu.id,
                "customer_name", cu == null ? null : cu.name(), "truename", cu == null ? null : cu.name());
    }

    private static String reasonText(Integer hangupReason) {
        if (hangupReason == null) return null;
        for (Map<String, Object> s : statusList()) if (hangupReason.equals(s.get("code"))) return (String) s.get("cn_desc");
        return null;
    }

    /** CallRecordStatusBean: the hangup reasons besides those the app names itself. */
    private static List<Map<String, Object>> statusList() {
        return Arrays.asList(obj("code", 0, "cn_desc", "未接通"), obj("code", 6, "cn_desc", "空号"),
                obj("code", 7, "cn_desc", "停机"), obj("code", 8, "cn_desc", "关机"),
                obj("code", 9, "cn_desc", "用户忙"), obj("code", 10, "cn_desc", "无法接通"));
    }

    // ---- call logs

    private static int intOf(Call c, int dflt, String... keys) {
        String v = c.str(keys);
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw refuse("参数格式错误: " + keys[0]);
        }
    }

    /**
     * PageReqBean: direction "call in"/"call out" (or in/out/missed), all false = my calls, true =
     * the tenant's; start/end bound the call's start time.
     */
    private static Object list(Call c) {
        settle();
        Agent me = c.agent();
        int page = Math.max(1, intOf(c, 1, "page", "pageNum", "pageindex"));
        int size = Math.max(1, intOf(c, 10, "size", "per_page"));
        String direction = c.str("direction", "callDirection");
        boolean missed = "missed".equals(direction);
        if ("in".equals(direction) || missed) direction = IN;
        if ("out".equals(direction)) direction = OUT;
        boolean all = "true".equals(c.str("all"));
        String startText = c.str("start", "loStartTimeStr");
        String endText = c.str("end", "loEndTimeStr");
        long from = startText == null ? Long.MIN_VALUE : parseTime(startText, false);
        long to = endText == null ? Long.MAX_VALUE : parseTime(endText, true);
        List<Rec> found = new ArrayList<>();
        for (Rec r : calls.values()) {
            if (!r.tenantId.equals(me.tenantId) || (!all && !me.id.equals(r.agentId))) continue;
            if (direction != null && !direction.equals(r.direction)) continue;
            if (missed && r.answer != null) continue;
            if (r.start < from || r.start > to) continue;
            found.add(r);
        }
        found.sort(Comparator.comparingLong((Rec r) -> r.start).reversed());
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) records.add(row(found.get(i)));
        return obj("records", records, "total", found.size(), "size", size, "current", page,
                "pages", (found.size() + size - 1) / size);
    }

    /** ReqSessionDetailBean{id (record or session id), kind, all}: all false = only my own calls. */
    private static Object sessionDetail(Call c) {
        Rec r = find(c, c.str("id"));
        if (!"true".equals(c.str("all")) && !c.agent().id.equals(r.agentId)) throw refuse("无权查看该通话记录");
        return obj("session_id", r.sessionId, "lists", Collections.singletonList(row(r)), "summary", r.summary,
                "tags", r.tags == null ? null : obj("tags", r.tags), "associate_datas", r.associate,
                "app_node_list", obj("rows", r.nodes), "call_direction", r.direction,
                "call_type", IN.equals(r.direction) ? "1" : "2", "status", r.answer != null ? 1 : 0,
                "hangup_reason", r.hangupReason, "satisfaction", r.satisfaction, "alias", r.alias,
                "is_repeat", repeated(r), "call_in_all_num", IN.equals(r.direction) ? inboundCount(r, false) : 0,
                "call_in_today_num", IN.equals(r.direction) ? inboundCount(r, true) : 0,
                "hangup_party", r.answer == null ? null : "agent");
    }

    /** AddCallRemarkReqBean{id, summary}: call/remark by call id, remark/v2 by the record id of the session view. */
    private static Object remark(Call c) {
        Rec r = find(c, c.str("id"));
        if (!c.body.has("summary") || c.body.get("summary").isJsonNull()) throw refuse("缺少参数: summary");
        r.summary = c.body.get("summary").getAsString();
        return "备注成功";
    }

    /** The call's recording: the uploaded file, or a WAV as long as the talk (at most 20 s), with Range support. */
    private static Object recording(Call c) {
        Rec r = find(c, c.params.get("id"));
        if (recordUrl(r) == null) return new Raw(404, "text/plain;charset=UTF-8", "录音不存在".getBytes(StandardCharsets.UTF_8));
        byte[] bytes;
        String type;
        if (r.upload != null) {
            bytes = r.upload;
            type = audioType(r.uploadName);
        } else {
            long talk = ((r.stop == null ? System.currentTimeMillis() : r.stop) - r.answer) / 1000;
            bytes = wav((int) Math.max(1, Math.min(MAX_RECORDING_SECONDS, talk)));
            type = "audio/wav";
        }
        c.exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = c.header("Range");
        if (range != null && range.startsWith("bytes=") && bytes.length > 0) {
            String[] se = range.substring(6).split(",")[0].trim().split("-", -1);
            try {
                long from;
                long to;
                if (se[0].isEmpty()) {
                    from = Math.max(0, bytes.length - Long.parseLong(se[1]));
                    to = bytes.length - 1;
                } else {
                    from = Long.parseLong(se[0]);
                    to = se[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(se[1]));
                }
                if (from > to || from >= bytes.length) {
                    c.exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    return new Raw(416, type, new byte[0]);
                }
                c.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                return new Raw(206, type, Arrays.copyOfRange(bytes, (int) from, (int) to + 1));
            } catch (NumberFormatException e) {
                // not a range this server reads: the whole file
            }
        }
        return new Raw(200, type, bytes);
    }

    private static String audioType(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".m4a") || n.endsWith(".mp4")) return "audio/mp4";
        if (n.endsWith(".aac")) return "audio/aac";
        if (n.endsWith(".3gp")) return "audio/3gpp";
        return "application/octet-stream";
    }

    /** 8 kHz 16-bit mono PCM: a 440 Hz beep every other half second. */
    private static byte[] wav(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            boolean on = (i / (rate / 2)) % 2 == 0;
            b.putShort(on ? (short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)) : 0);
        }
        return b.array();
    }

    // ---- placing calls

    /**
     * The number shown to the called party: the agent's service number (explicit_number_type 1), or
     * (type 2) a number of the agent's pool, one placed where the called number is when there is one.
     */
    private static Object explicitNumber(Call c) {
        Agent a = c.agent();
        String number = norm(c.params.get("callNumber"));
        String[] where = location(number);
        String shown = a.explicitNumberType == 1 ? a.serviceNumber : null;
        if (a.explicitNumberType == 2) {
            List<String> pool = HomeMeApi.poolNumbers(a.numberPoolId);
            for (String n : pool) {
                String[] at = location(n);
                if (shown == null && at != null && where != null && Arrays.equals(at, where)) shown = n;
            }
            if (shown == null && !pool.isEmpty()) shown = pool.get(RANDOM.nextInt(pool.size()));
        }
        if (shown == null || shown.isEmpty()) throw new ApiError(280009, "请前往“我的”中选择外显号码");
        return obj("explicit_number", shown, "code", String.valueOf(a.explicitNumberType),
                "mobile", obj("code", number, "province", where == null ? null : where[0], "city", where == null ? null : where[1]));
    }

    /** The caller's agent; refused when the body names another agent or tenant. */
    private static Agent ctiAgent(Call c) {
        Agent a = c.agent();
        String num = c.str("agentnum", "agentNum", "agent");
        String tenant = c.str("tenantid", "tenantId", "tenant");
        if ((num != null && !num.equals(a.num)) || (tenant != null && !tenant.equals(a.tenantId))) {
            throw refuse("坐席信息不匹配");
        }
        return a;
    }

    private static Map<String, Object> event(Agent a, String command, Rec r, int retcode, String retmsg) {
        return obj("command", command, "retcode", retcode, "retmsg", retmsg, "agentnum", a.num, "tenantid", a.tenantId,
                "agentstate", a.ctiState, "sessionid", r == null ? null : r.sessionId, "callid", r == null ? null : r.id,
                "dnis", r == null ? null : r.dnis, "ani", r == null ? null : r.ani, "calldirection", OUT, "type", "2",
                "callscene", 1, "callstate", "call_talking".equals(command) ? 1 : 0);
    }

    private static void post(Agent a, Map<String, Object> event) {
        if (!Store.tenants.get(a.tenantId).ctiPull) {
            com.garvaren.sdkcb.UNISDKManager.message(a.webNumber, StandInBackend.GSON.toJson(event));
            return;
        }
        Deque<Map<String, Object>> q = events.computeIfAbsent(a.id, k -> new ArrayDeque<>());
        if (q.size() >= MAX_EVENTS) q.removeFirst();
        q.addLast(event);
        Store.class.notifyAll();
    }

    /**
     * CtiReqBean{dialdisplay, dialdnis, agentnum, tenantid}: accepted at once; the result comes as
     * CTI events (agentDialout, then call_alerting and call_talking when it goes through).
     */
    private static Object dialout(Call c) {
        settle();
        Agent a = ctiAgent(c);
        if ("OFFLINE".equals(a.ctiState)) throw refuse("坐席未签入");
        String dnis = norm(c.str("dialdnis", "number"));
        if (dnis.isEmpty()) throw refuse("缺少参数: dialdnis");
        String display = c.str("dialdisplay");
        events.remove(a.id);
        if (a.ctiSession != null) {
            post(a, event(a, "agentDialout", null, 500, "callsession is exist"));
            return obj("command", "agentDialout", "retcode", 0, "retmsg", "success", "agentnum", a.num);
        }
        Rec r = newCall(a.tenantId, a.id, OUT, dnis, display, System.currentTimeMillis());
        if (blacklisted(a.tenantId, dnis)) {
            r.stop = r.start;
            r.hangupReason = -2;
            post(a, event(a, "agentDialout", r, 500, "number is forbid to call"));
        } else {
            r.cti = true;
            r.answer = r.start;
            r.hangupReason = 1;
            r.recorded = true;
            a.ctiSession = r.sessionId;
            a.ctiState = "ACTING";
            post(a, event(a, "agentDialout", r, 200, "success"));
            // The CTI host rings the agent's own SIP line (the app registers web_number) first; the
            // talk is reported once that line and the callee are bridged, BRIDGE_MILLIS later.
            com.garvaren.sdkcb.UNISDKManager.invite(a.webNumber, dnis);
            post(a, event(a, "call_alerting", r, 200, "success"));
            BRIDGE.schedule(() -> {
                synchronized (Store.class) {
                    if (r.sessionId.equals(a.ctiSession)) post(a, event(a, "call_talking", r, 200, "success"));
                }
            }, BRIDGE_MILLIS, TimeUnit.MILLISECONDS);
        }
        return obj("command", "agentDialout", "retcode", 0, "retmsg", "success", "agentnum", a.num,
                "sessionid", r.sessionId);
    }

    /** CtiReqBean{dtmf}: keys sent in the agent's current call, kept in the call's trace. */
    private static Object playDtmf(Call c) {
        settle();
        Agent a = ctiAgent(c);
        String dtmf = c.str("dtmf");
        if (dtmf == null || !dtmf.matches("[0-9*#]+")) throw refuse("按键格式错误");
        Rec current = null;
        for (Rec r : calls.values()) if (r.stop == null && r.sessionId.equals(a.ctiSession)) current = r;
        if (current == null) throw refuse("当前没有通话");
        List<String> keys = new ArrayList<>();
        for (char k : dtmf.toCharArray()) keys.add(String.valueOf(k));
        current.nodes.add(obj("command", "二次拨号", "keys", keys, "starttime", time(System.currentTimeMillis())));
        return obj("command", "agentPlayDtmf", "retcode", 0, "retmsg", "success", "agentnum", a.num,
                "sessionid", current.sessionId);
    }

    /** CtiReqBean{agentnum, tenantid}: the agent's next CTI event, waiting up to pollMillis; {} when none. */
    private static Object ctiCallback(Call c) {
        Agent a = ctiAgent(c);
        long until = System.currentTimeMillis() + pollMillis;
        while (true) {
            Deque<Map<String, Object>> q = events.get(a.id);
            if (q != null && !q.isEmpty()) return q.removeFirst();
            long left = until - System.currentTimeMillis();
            if (left <= 0) return obj();
            try {
                Store.class.wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return obj();
            }
        }
    }

    /** DoubleCallReqBean: the platform rings calling (the agent's mobile) and called, showing virtual_number. */
    private static Object doubleCall(Call c) {
        Agent a = c.agent();
        String calling = norm(c.str("calling"));
        String called = norm(c.str("called"));
        String virtual = norm(c.str("virtual_number"));
        if (calling.isEmpty()) throw refuse("请先绑定手机号");
        if (called.isEmpty() || virtual.isEmpty()) throw refuse("缺少参数: called/virtual_number");
        if (virtual.startsWith("6004399") && !activated.getOrDefault(a.tenantId, Collections.emptySet()).contains(calling)) {
            throw refuse("主叫号码未激活");
        }
        Rec r = rung(a, called, virtual);
        return obj("call_id", r.id, "session_id", r.sessionId);
    }

    /** DoubleCallReqBean: binds the agent's mobile to the called number behind virtual_number, the number to dial. */
    private static Object privateCall(Call c) {
        Agent a = c.agent();
        String called = norm(c.str("called"));
        String virtual = norm(c.str("virtual_number"));
        if (norm(c.str("calling")).isEmpty()) throw refuse("请先绑定手机号");
        if (called.isEmpty() || virtual.isEmpty()) throw refuse("缺少参数: called/virtual_number");
        rung(a, called, virtual);
        return obj("tel_X", virtual);
    }

    /** An outgoing call the platform places (no answer in the stand-in); a blacklisted number is logged and refused. */
    private static Rec rung(Agent a, String called, String display) {
        Rec r = newCall(a.tenantId, a.id, OUT, called, display, System.currentTimeMillis());
        r.stop = r.start;
        if (blacklisted(a.tenantId, called)) {
            r.hangupReason = -2;
            throw refuse("此号码为黑名单，禁止外呼");
        }
        r.hangupReason = -1;
        return r;
    }

    /** CallPhoneAuthorityReqBean: type 1 sends a code to calling, type 2 checks it and activates calling. */
    private static Object activate(Call c) {
        Agent a = c.agent();
        String calling = norm(c.str("calling"));
        if (calling.isEmpty()) throw refuse("缺少参数: calling");
        String type = c.str("type");
        if ("1".equals(type)) {
            Store.sendSms(calling);
            return "验证码已发送";
        }
        if (!"2".equals(type)) throw refuse("未知的类型: " + type);
        if (!Store.checkSms(calling, c.str("identifying_code"))) throw refuse("验证码错误或已失效");
        activated.computeIfAbsent(a.tenantId, k -> new HashSet<>()).add(calling);
        return "激活成功";
    }

    // ---- SIM calls

    /**
     * SimCallReqBean{id, agent_id, tenant_id, call_direction, ani, dnis, duration, start_time}: upserts
     * the call log by the app's id (sent before the call, then again with the system call log's data).
     */
    private static Object simPush(Call c) {
        Agent a = c.agent();
        String id = c.str("id");
        if (id == null) throw refuse("缺少参数: id");
        String agentId = c.str("agent_id");
        String tenantId = c.str("tenant_id");
        if ((agentId != null && !agentId.equals(a.id)) || (tenantId != null && !tenantId.equals(a.tenantId))) {
            throw refuse("坐席信息不匹配");
        }
        Rec r = calls.get(id);
        if (r != null && (!r.tenantId.equals(a.tenantId) || !a.id.equals(r.agentId))) throw refuse("通话记录不存在");
        String ani = c.str("ani", "calling", "caller");
        String dnis = c.str("dnis", "called", "calledNumber");
        String startText = c.str("start_time", "starttime", "connect_time");
        long duration = intOf(c, 0, "duration");
        if (r == null) {
            String direction = IN.equals(c.str("call_direction")) ? IN : OUT;
            r = new Rec(id, id, a.tenantId, a.id, direction);
            r.start = System.currentTimeMillis();
            r.businessNumber = "600437" + a.tenantId.substring(1);
            r.alias = "SIM卡直呼";
            calls.put(id, r);
        }
        if (ani != null) r.ani = norm(ani);
        if (dnis != null) r.dnis = norm(dnis);
        if (startText != null) r.start = parseTime(startText, false);
        if (duration > 0) {
            r.answer = r.start;
            r.stop = r.start + duration * 1000;
            r.hangupReason = 1;
        } else {
            r.answer = null;
            r.stop = r.start;
            r.hangupReason = -1;
        }
        return r.id;
    }

    /** Multipart recordFile (the file) and sessionId (the SIM call's id): stores the recording of that call. */
    private static Object simRecord(Call c) {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        multipart(c, parts, names);
        byte[] file = parts.get("recordFile");
        byte[] sid = parts.get("sessionId");
        if (file == null || file.length == 0) throw refuse("缺少录音文件");
        if (sid == null) throw refuse("缺少参数: sessionId");
        Rec r = find(c, new String(sid, StandardCharsets.UTF_8).trim());
        r.upload = file;
        r.uploadName = names.get("recordFile");
        return recordUrl(r);
    }

    /** Reads a multipart/form-data body: part name -> bytes, and file part name -> file name. */
    private static void multipart(Call c, Map<String, byte[]> parts, Map<String, String> names) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw refuse("请求不是multipart/form-data");
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = c.raw;
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length;
            if (headStart + 1 < raw.length && raw[headStart] == '-' && raw[headStart + 1] == '-') break;
            headStart += 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, delim, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            if (name != null) {
                parts.put(name, Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                String file = attr(head, "filename");
                if (file != null) names.put(name, file);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String piece : head.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
