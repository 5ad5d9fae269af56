// Stand-in for the app's HTTP backend: the home and "me" endpoints (module tree, number display,
// display numbers and number pools, agent profile and its edits, password change, work-order
// notice switches, call settings, messages and bulletins) and the CTI host's setAgentType.
// Data is kept per tenant and agent in memory; reset() seeds it from Store's tenants and agents.
// Request keys are the app's bean fields, plus the aliases of its call sites
// (email, op, agountType, pagetype, per_page, pageNum, ...).
package backend;

import backend.StandInBackend.Call;
import backend.Store.Agent;
import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.StandInBackend.api;
import static backend.StandInBackend.ctiCommand;
import static backend.StandInBackend.obj;
import static backend.StandInBackend.refuse;

final class HomeMeApi {
    private HomeMeApi() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The module tree (path -> child paths); a node is shown when the agent is granted its path. */
    private static final String[][] MODULES = {
            {"/voice", "voice:play_recording", "voice:remarks"},
            {"/customer", "customer:my", "customer:my:add", "customer:sea", "customer:all"},
            {"/work", "work:add"},
    };
    /** The parent of a path that sits under another child ("customer:my:add" under "customer:my"). */
    private static final Map<String, String> SUB_PARENT = Map.of("customer:my:add", "customer:my");
    private static final Set<Integer> TOGGLE = Set.of(0, 1);
    /** notifyCallOutType: 1 ask each time, 2 net call, 3 special line. */
    private static final Set<Integer> CALL_OUT_TYPES = Set.of(1, 2, 3);
    /** notifyCtiType and the CTI agent type: 1 private line, 6 app direct, 7 SIM. */
    private static final Set<Integer> CTI_TYPES = Set.of(1, 6, 7);
    private static final List<Integer> WORK_ORDER_TYPES = Arrays.asList(1011, 1013, 1014, 1015, 1016);
    private static final List<Integer> CUSTOMER_TYPES = Arrays.asList(1033, 1064);
    private static final int BULLETIN = 1000;

    /** ServiceNumberBean; keys are the JSON keys. */
    static final class ServiceNumber {
        final String explicitNumber;
        final String alias;
        final String area;
        final String tenantId;
        final String calloutLimit;
        String calloutToday;

        ServiceNumber(String number, String alias, String area, String tenantId, int limit, int today) {
            this.explicitNumber = number;
            this.alias = alias;
            this.area = area;
            this.tenantId = tenantId;
            this.calloutLimit = String.valueOf(limit);
            this.calloutToday = String.valueOf(today);
        }
    }

    /** NumberPoolBean, plus its numbers and the agents it is given to (transient: not sent). */
    static final class NumberPool {
        final String id;
        final String name;
        final String summary;
        final Integer allocation_policy;
        final transient String tenantId;
        final transient List<String> numbers;
        final transient Set<String> agentIds;

        NumberPool(String id, String tenantId, String name, String summary, int policy, List<String> numbers,
                   String... agentIds) {
            this.id = id;
            this.tenantId = tenantId;
            this.name = name;
            this.summary = summary;
            this.allocation_policy = policy;
            this.numbers = numbers;
            this.agentIds = new LinkedHashSet<>(Arrays.asList(agentIds));
        }
    }

    /** NotifySettingBean of one agent. */
    static final class NotifySetting {
        Boolean notify_work = true;
        Boolean notify_work_assign = true;
        Boolean notify_work_accept = true;
        Boolean notify_work_focus = false;
        Boolean notify_work_timeout = true;
        Boolean notify_work_activity = true;
    }

    /** CallSettingBean of one agent. */
    static final class CallSetting {
        final String id;
        Integer notifyCallBad = 0;
        Integer notifyCallButton = 1;
        Integer notifyCallData = 1;
        Integer notifyCallOutType = 1;
        Integer notifyCallShake = 1;
        Integer notifyCtiType = 6;

        CallSetting(String id) {
            this.id = id;
        }
    }

    /** A bulletin of a tenant (notice page); read by the agents in readers. */
    static final class Bulletin {
        final String id;
        final String tenantId;
        final String title;
        final String content;
        final int kind;
        final int priority;
        final String createdAt;
        final String agentName;
        final String agentNum;
        final Set<String> readers = new LinkedHashSet<>();

        Bulletin(String id, String tenantId, String title, String content, int kind, int priority,
                 String createdAt, Agent author) {
            this.id = id;
            this.tenantId = tenantId;
            this.title = title;
            this.content = content;
            this.kind = kind;
            this.priority = priority;
            this.createdAt = createdAt;
            this.agentName = author.name;
            this.agentNum = author.num;
        }
    }

    /** A message of an agent (MessageBean); content is the JSON text of the page type's bean. */
    static final class Message {
        final String id;
        final String agentId;
        final String tenantId;
        final int type;
        final String pushTime;
        final String foreignKeyId;
        final String notifyMsg;
        final String content;
        int status;

        Message(String id, Agent a, int type, String pushTime, String foreignKeyId, String notifyMsg, String content) {
            this.id = id;
            this.agentId = a.id;
            this.tenantId = a.tenantId;
            this.type = type;
            this.pushTime = pushTime;
            this.foreignKeyId = foreignKeyId;
            this.notifyMsg = notifyMsg;
            this.content = content;
        }
    }

    static final Map<String, Set<String>> grants = new HashMap<>();
    static final Map<String, Boolean> showNumber = new HashMap<>();
    static final Map<String, List<ServiceNumber>> serviceNumbers = new HashMap<>();
    static final Map<String, NumberPool> pools = new LinkedHashMap<>();
    static final Map<String, NotifySetting> notifySettings = new HashMap<>();
    static final Map<String, CallSetting> callSettings = new HashMap<>();
    static final Map<String, Bulletin> bulletins = new LinkedHashMap<>();
    static final Map<String, Message> messages = new LinkedHashMap<>();
    private static int nextMessage;

    static void reset() {
        grants.clear();
        showNumber.clear();
        serviceNumbers.clear();
        pools.clear();
        notifySettings.clear();
        callSettings.clear();
        bulletins.clear();
        messages.clear();
        nextMessage = 1;
        serviceNumbers.put("t1001", new ArrayList<>(Arrays.asList(
                new ServiceNumber("02158880001", "上海总机", "上海", "t1001", 500, 37),
                new ServiceNumber("02158880002", "上海客服", "上海", "t1001", 300, 12),
                new ServiceNumber("01088860003", "北京分部", "北京", "t1001", 200, 0),
                // a 60043 number that is neither a double-call (600439) nor a private (600438) one: no
                // net call can show it, so the app asks for a display number or pool (CallOutType)
                new ServiceNumber("60043500001", "待开通小号", "上海", "t1001", 100, 0))));
        serviceNumbers.put("t1002", new ArrayList<>(Arrays.asList(
                new ServiceNumber("07558880001", "深圳热线", "广东深圳", "t1002", 800, 65),
                new ServiceNumber("07558880002", "深圳售后", "广东深圳", "t1002", 400, 3))));
        pool(new NumberPool("np1001", "t1001", "华东号码池", "上海号码，按归属地优先外显", 2,
                Arrays.asList("02158880001", "02158880002"), "a1001", "a1002"));
        pool(new NumberPool("np1002", "t1001", "全国随机池", "全部号码随机外显", 1,
                Arrays.asList("02158880001", "02158880002", "01088860003"), "a1001", "a1002", "a1003"));
        pool(new NumberPool("np2001", "t1002", "深圳号码池", "深圳号码，自定义分配", 3,
                Arrays.asList("07558880001", "07558880002"), "a2001"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Agent a : Store.agents.values()) {
            Set<String> all = new LinkedHashSet<>();
            for (String[] module : MODULES) all.addAll(Arrays.asList(module));
            grants.put(a.id, all);
            showNumber.put(a.id, !"a1003".equals(a.id));
            notifySettings.put(a.id, new NotifySetting());
            callSettings.put(a.id, new CallSetting("cs" + a.id));
        }
        Agent admin1 = Store.agents.get("a1002");
        bulletin(new Bulletin("b1001", "t1001", "系统维护通知", "本周六 22:00-24:00 系统升级维护，期间通话功能暂停使用。",
                1, 1, TIME.format(now.minusDays(3)), admin1));
        bulletin(new Bulletin("b1002", "t1001", "客户回访规范更新", "自下月起，新客户须在分配后 24 小时内完成首次回访。",
                2, 2, TIME.format(now.minusHours(20)), admin1));
        bulletin(new Bulletin("b2001", "t1002", "五一假期值班安排", "假期期间热线照常服务，请按排班表值班。",
                1, 2, TIME.format(now.minusDays(1)), Store.agents.get("a2001")));
        for (Agent a : Store.agents.values()) seedMessages(a, now);
    }

    private static void pool(NumberPool p) {
        pools.put(p.id, p);
    }

    private static void bulletin(Bulletin b) {
        bulletins.put(b.id, b);
    }

    /**
     * The messages the seeds of the other modules would have sent the agent: the tenant's
     * bulletins; for each step of a seeded work order done by someone else, a new to-do (1015)
     * when the next step is the agent's and a new activity (1014) when the agent created it, as
     * WorkOrderApi sends them; a timeout (1013) for its overdue open step; a plan due (1033) for
     * each open contact plan; and the newest customer it owns as assigned (1064). Those older
     * than a day are read.
     */
    private static void seedMessages(Agent a, LocalDateTime now) {
        for (Bulletin b : bulletins.values()) {
            if (b.tenantId.equals(a.tenantId)) {
                add(a, BULLETIN, b.createdAt, b.id, null, "").status =
                        b.id.equals("b1001") ? 1 : 0;
            }
        }
        String dayAgo = TIME.format(now.minusDays(1));
        for (WorkOrderApi.Order o : WorkOrderApi.orders.values()) {
            if (!o.tenantId.equals(a.tenantId)) continue;
            for (int i = 0; i < o.tasks.size(); i++) {
                WorkOrderApi.Task t = o.tasks.get(i);
                if (t.end == null) {
                    if (a.id.equals(t.assignee) && t.due != null && t.due < System.currentTimeMillis()) {
                        seedWorkOrderMessage(a, 1013, t.due, t.id, o, t, dayAgo);
                    }
                    continue;
                }
                WorkOrderApi.Task next = i + 1 < o.tasks.size() ? o.tasks.get(i + 1) : t;
                if (a.id.equals(t.assignee)) continue;
                if (next != t && a.id.equals(next.assignee)) seedWorkOrderMessage(a, 1015, t.end, next.id, o, next, dayAgo);
                if (o.creatorId.equals(a.id)) seedWorkOrderMessage(a, 1014, t.end, o.instanceId, o, next, dayAgo);
            }
        }
        for (String[] plan : CustomerApi.openPlans(a.id)) {
            CustomerApi.Customer c = CustomerApi.customerById(plan[1]);
            add(a, 1033, TIME.format(now.minusMinutes(30)), plan[0], null,
                    json(obj("id", c.id, "truename", c.name(), "startAt", plan[2])));
        }
        CustomerApi.Customer newest = null;
        for (CustomerApi.Customer c : CustomerApi.customers.values()) {
            if (a.id.equals(c.agentId) && (newest == null || c.createdAt.compareTo(newest.createdAt) > 0)) newest = c;
        }
        if (newest != null) {
            add(a, 1064, newest.createdAt, newest.id, null, json(obj("id", newest.id, "truename", newest.name(),
                    "startAt", null))).status = newest.createdAt.compareTo(dayAgo) < 0 ? 1 : 0;
        }
    }

    /** A work-order message with the content WorkOrderApi sends for its events. */
    private static void seedWorkOrderMessage(Agent a, int type, long at, String foreignKeyId, WorkOrderApi.Order o,
                                             WorkOrderApi.Task t, String dayAgo) {
        WorkOrderApi.Workflow w = WorkOrderApi.workflows.get(o.workflowId);
        CustomerApi.Customer c = CustomerApi.customerById(o.customerId);
        Agent handler = t.assignee == null ? null : Store.agents.get(t.assignee);
        String pushTime = TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(at), ZoneId.systemDefault()));
        add(a, type, pushTime, foreignKeyId, null, json(obj("agent_name", handler == null ? null : handler.name,
                "assignee_id", t.assignee, "customer_name", c == null ? null : c.name(), "is_finished",
                o.finished != null, "step_name", w.nodes.get(t.nodeId).name, "workflow_name", w.name)))
                .status = pushTime.compareTo(dayAgo) < 0 ? 1 : 0;
    }

    private static String json(Object o) {
        return StandInBackend.GSON.toJson(o);
    }

    private static Message add(Agent a, int type, String pushTime, String foreignKeyId, String notifyMsg, String content) {
        Message m = new Message("m" + (nextMessage++), a, type, pushTime, foreignKeyId, notifyMsg, content);
        messages.put(m.id, m);
        return m;
    }

    /**
     * For other modules' events (new to-do 1015, claim 1011, assign 1016, plan due 1033, customer
     * assigned 1064, ...): an unread message for the agent; content is the page type's bean
     * (WorkOrderMessageBean or CustomerMessageBean keys). A work-order message is dropped when the
     * agent turned its notice off (WorkOrderNoticeSetting).
     */
    static void postMessage(String agentId, int type, String foreignKeyId, String notifyMsg, Map<String, Object> content) {
        Agent a = Store.agents.get(agentId);
        if (a == null) return;
        NotifySetting s = notifySettings.get(agentId);
        if (WORK_ORDER_TYPES.contains(type) && s != null) {
            Boolean own = type == 1013 ? s.notify_work_timeout : type == 1014 ? s.notify_work_activity
                    : type == 1015 ? s.notify_work_accept : type == 1016 ? s.notify_work_assign : Boolean.TRUE;
            if (!Boolean.TRUE.equals(s.notify_work) || !Boolean.TRUE.equals(own)) return;
        }
        add(a, type, TIME.format(LocalDateTime.now()), foreignKeyId, notifyMsg, json(content));
    }

    /** The numbers of a number pool (for the call module's display-number choice); empty if unknown. */
    static List<String> poolNumbers(String poolId) {
        NumberPool p = poolId == null ? null : pools.get(poolId);
        return p == null ? new ArrayList<>() : p.numbers;
    }

    static void register() {
        api("GET", "/callcenter/agent/shownumber", true,
                c -> obj("agentId", c.agent().id, "show_number", showNumber.getOrDefault(c.agent().id, false)));
        api("GET", "/callcenter/home/moduleTree", true, HomeMeApi::moduleTree);
        api("GET", "/callcenter/explicitnumber", true, c -> tenantNumbers(c.agent()));
        api("PUT", "/callcenter/explicitnumber/{number}", true, HomeMeApi::setExplicitNumber);
        api("GET", "/callcenter/numberpool/agent/list", true, c -> agentPools(c.agent()));
        api("PUT", "/callcenter/explicitnumber/numberpool/{id}", true, HomeMeApi::setNumberPool);
        api("GET", "/callcenter/setting/agent/{id}", true, HomeMeApi::agentProfile);
        api("PUT", "/callcenter/profile", true, HomeMeApi::modifyUserInfo);
        api("PUT", "/callcenter/profile/password", true, HomeMeApi::modifyPassword);
        api("GET", "/callcenter/setting/notify", true, c -> notifySettings.get(c.agent().id));
        api("PUT", "/callcenter/setting/notify", true, HomeMeApi::modifyNotifySetting);
        api("GET", "/callcenter/appsetting", true, c -> callSettings.get(c.agent().id));
        api("POST", "/callcenter/appsetting", true, HomeMeApi::modifyCallSetting);
        api("POST", "/callcenter/message/app", true, HomeMeApi::messageList);
        api("POST", "/callcenter/message/count/app", true, HomeMeApi::messageCount);
        api("PUT", "/callcenter/message/setStatus/{id}", true, HomeMeApi::readMessage);
        api("PUT", "/callcenter/home/bulletins/read/{id}", true, HomeMeApi::readBulletin);
        ctiCommand("setAgentType", true, HomeMeApi::ctiSetAgentType);
    }

    /** [HomeModuleBean]: the modules and sub-modules granted to the agent. */
    private static Object moduleTree(Call c) {
        Set<String> granted = grants.getOrDefault(c.agent().id, Set.of());
        List<Map<String, Object>> tree = new ArrayList<>();
        for (String[] module : MODULES) {
            if (!granted.contains(module[0])) continue;
            Map<String, List<Map<String, Object>>> childsOf = new LinkedHashMap<>();
            List<Map<String, Object>> childs = new ArrayList<>();
            for (int i = 1; i < module.length; i++) {
                String path = module[i];
                String parent = SUB_PARENT.get(path);
                if (!granted.contains(path) || (parent != null && !granted.contains(parent))) continue;
                List<Map<String, Object>> own = new ArrayList<>();
                childsOf.put(path, own);
                (parent == null ? childs : childsOf.get(parent)).add(obj("path", path, "childs", own));
            }
            tree.add(obj("path", module[0], "childs", childs));
        }
        return tree;
    }

    private static List<ServiceNumber> tenantNumbers(Agent a) {
        return serviceNumbers.getOrDefault(a.tenantId, new ArrayList<>());
    }

    private static List<NumberPool> agentPools(Agent a) {
        List<NumberPool> mine = new ArrayList<>();
        for (NumberPool p : pools.values()) if (p.agentIds.contains(a.id)) mine.add(p);
        return mine;
    }

    /** The number must be one of the tenant's; it becomes the profile's service number (type 1). */
    private static Object setExplicitNumber(Call c) {
        Agent a = c.agent();
        String number = c.params.get("number");
        if (tenantNumbers(a).stream().noneMatch(n -> n.explicitNumber.equals(number))) throw refuse("外显号码不存在");
        a.serviceNumber = number;
        a.explicitNumberType = 1;
        return "设置成功";
    }

    /** The pool must be given to the agent; it becomes the profile's number pool (type 2). */
    private static Object setNumberPool(Call c) {
        Agent a = c.agent();
        NumberPool p = pools.get(c.params.get("id"));
        if (p == null || !p.agentIds.contains(a.id)) throw refuse("号码池不存在或未分配给该坐席");
        a.numberPoolId = p.id;
        a.numberPoolName = p.name;
        a.explicitNumberType = 2;
        return "设置成功";
    }

    /** ProfileBean of an agent of the caller's tenant; another agent's password is left out. */
    private static Object agentProfile(Call c) {
        Agent me = c.agent();
        Agent a = Store.agents.get(c.params.get("id"));
        if (a == null || !a.tenantId.equals(me.tenantId)) throw refuse("坐席不存在");
        Map<String, Object> p = LoginApi.profile(a);
        if (a != me) p.remove("password");
        return p;
    }

    /** The text of a body key (an empty string included), or null when it is absent or null. */
    private static String text(Call c, String... keys) {
        for (String k : keys) {
            JsonElement e = c.body.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString().trim();
        }
        return null;
    }

    /** Sets the fields sent (ModifyUserInfoReqBean); an empty mail or mobile clears it. */
    private static Object modifyUserInfo(Call c) {
        Agent a = c.agent();
        String name = text(c, "agent_name");
        String mail = text(c, "mail", "email");
        String mobile = text(c, "mobile");
        String nickname = text(c, "nickname");
        if (name == null && mail == null && mobile == null && nickname == null) throw refuse("没有要修改的信息");
        if (name != null && name.isEmpty()) throw refuse("姓名不能为空");
        if (mail != null && !mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("邮箱格式不正确");
        if (name != null) a.name = name;
        if (mail != null) a.mail = mail.isEmpty() ? null : mail;
        if (mobile != null) a.mobile = mobile.isEmpty() ? null : mobile;
        if (nickname != null) a.nickname = nickname;
        return "修改成功";
    }

    /** Plain-text passwords (ModifyPwdReqBean); the new one is the agent's from now on. */
    private static Object modifyPassword(Call c) {
        Agent a = c.agent();
        if (!a.password.equals(c.str("origin"))) throw refuse("原密码错误");
        String password = c.str("password");
        if (password == null) throw refuse("新密码不能为空");
        if (!password.equals(c.str("retype"))) throw refuse("两次输入的密码不一致");
        a.password = password;
        return "密码修改成功";
    }

    /** The switches sent are saved; those left out keep their values. */
    private static Object modifyNotifySetting(Call c) {
        NotifySetting s = notifySettings.get(c.agent().id);
        Boolean[] v = new Boolean[6];
        String[] keys = {"notify_work", "notify_work_assign", "notify_work_accept", "notify_work_focus",
                "notify_work_timeout", "notify_work_activity"};
        for (int i = 0; i < keys.length; i++) {
            JsonElement e = c.body.get(keys[i]);
            if (e == null || e.isJsonNull()) continue;
            if (!e.isJsonPrimitive() || !(e.getAsJsonPrimitive().isBoolean()
                    || e.getAsString().matches("true|false"))) {
                throw refuse("参数错误: " + keys[i]);
            }
            v[i] = e.getAsBoolean();
        }
        if (v[0] != null) s.notify_work = v[0];
        if (v[1] != null) s.notify_work_assign = v[1];
        if (v[2] != null) s.notify_work_accept = v[2];
        if (v[3] != null) s.notify_work_focus = v[3];
        if (v[4] != null) s.notify_work_timeout = v[4];
        if (v[5] != null) s.notify_work_activity = v[5];
        return "修改成功";
    }

    private static Integer number(Call c, Set<Integer> allowed, String... keys) {
        String v = c.str(keys);
        if (v == null) return null;
        try {
            Integer n = Integer.valueOf(v);
            if (allowed.contains(n)) return n;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw refuse("参数错误: " + keys[0] + "=" + v);
    }

    /** Names the agent's setting by id; the fields sent are saved, the others kept. */
    private static Object modifyCallSetting(Call c) {
        CallSetting s = callSettings.get(c.agent().id);
        if (!s.id.equals(c.str("id"))) throw refuse("设置不存在");
        Integer bad = number(c, TOGGLE, "notifyCallBad");
        Integer button = number(c, TOGGLE, "notifyCallButton");
        Integer data = number(c, TOGGLE, "notifyCallData");
        Integer outType = number(c, CALL_OUT_TYPES, "notifyCallOutType");
        Integer shake = number(c, TOGGLE, "notifyCallShake");
        Integer ctiType = number(c, CTI_TYPES, "notifyCtiType", "agountType");
        if (bad != null) s.notifyCallBad = bad;
        if (button != null) s.notifyCallButton = button;
        if (data != null) s.notifyCallData = data;
        if (outType != null) s.notifyCallOutType = outType;
        if (shake != null) s.notifyCallShake = shake;
        if (ctiType != null) s.notifyCtiType = ctiType;
        return "修改成功";
    }

    /** 0 notice, 1 work order, 3 customer; any other value or none: all. */
    private static int pageTypeOf(int type) {
        return type == BULLETIN ? 0 : WORK_ORDER_TYPES.contains(type) ? 1 : CUSTOMER_TYPES.contains(type) ? 3 : -1;
    }

    private static int positive(String value, int fallback) {
        try {
            int n = value == null ? fallback : Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Page<MessageBean> of the caller, newest first; a notice's content is its bulletin now. */
    private static Object messageList(Call c) {
        Agent a = c.agent();
        String kind = c.str("kind", "pagetype");
        int page = positive(c.str("page", "pageNum", "pageindex"), 1);
        int size = positive(c.str("size", "per_page"), 10);
        List<Message> mine = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.agentId.equals(a.id) && (kind == null || String.valueOf(pageTypeOf(m.type)).equals(kind))) mine.add(m);
        }
        mine.sort(Comparator.comparing((Message m) -> m.pushTime).reversed());
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Message m = mine.get(i);
            String content = m.content;
            Bulletin b = m.type == BULLETIN ? bulletins.get(m.foreignKeyId) : null;
            if (b != null) {
                content = json(obj("id", b.id, "title", b.title, "content", b.content, "kind", b.kind,
                        "priority", b.priority, "createdAt", b.createdAt, "agentName", b.agentName,
                        "agentNum", b.agentNum, "status", true, "readAgent", String.join(",", b.readers),
                        "attachments", obj("files", new ArrayList<>())));
            }
            records.add(obj("id", m.id, "agent_id", m.agentId, "tenant_id", m.tenantId, "type", m.type,
                    "status", m.status, "push_time", m.pushTime, "notifyMsg", m.notifyMsg,
                    "foreignKeyId", m.foreignKeyId, "content", content));
        }
        int pages = Math.max(1, (mine.size() + size - 1) / size);
        return obj("records", records, "total", mine.size(), "size", size, "current", page, "pages", pages);
    }

    private static Object messageCount(Call c) {
        String me = c.agent().id;
        return obj("msg_total", messages.values().stream().filter(m -> m.agentId.equals(me) && m.status == 0).count());
    }

    /** ReadMsgReqBean{status} (call site op): 1 read, 0 unread; none means read. */
    private static Object readMessage(Call c) {
        Message m = messages.get(c.params.get("id"));
        if (m == null || !m.agentId.equals(c.agent().id)) throw refuse("消息不存在");
        String status = c.str("status", "op");
        if (status != null && !status.equals("0") && !status.equals("1")) throw refuse("参数错误: status=" + status);
        m.status = status == null ? 1 : Integer.parseInt(status);
        return "";
    }

    private static Object readBulletin(Call c) {
        Agent a = c.agent();
        Bulletin b = bulletins.get(c.params.get("id"));
        if (b == null || !b.tenantId.equals(a.tenantId)) throw refuse("公告不存在");
        b.readers.add(a.id);
        return "";
    }

    /** CTI: the call-out mode of the agent (agenttype 1, 6 or 7), used by its next calls. */
    private static Object ctiSetAgentType(Call c) {
        Agent a = c.agent();
        String num = c.str("agentnum", "agentNum");
        String tenant = c.str("tenantid", "tenantId");
        if ((num != null && !num.equals(a.num)) || (tenant != null && !tenant.equals(a.tenantId))) {
            throw refuse("坐席信息不匹配");
        }
        Integer type = number(c, CTI_TYPES, "agenttype", "busyType", "data");
        if (type == null) throw refuse("缺少参数: agenttype");
        a.ctiBusyType = String.valueOf(type);
        return obj("command", "setAgentType", "retcode", 0, "retmsg", "success", "agentnum", a.num,
                "tenantid", a.tenantId, "agentstate", a.ctiState, "agenttype", a.ctiBusyType);
    }
}
