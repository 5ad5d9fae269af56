// Stand-in for the app's HTTP backend: the work-order endpoints (WorkOrderService). Per tenant it keeps
// workflows (nodes, branches, form fields of every kind the app's form supports), dictionaries and
// work orders. An order is created as a stored (suspended) draft task of its creator; each submit
// merges the form into the order and moves it along the node's next node or the branch chosen: to
// the agent named (to-do), to the node's fixed handler, or to the node's roles (unclaimed, to be
// claimed); a branch back to the first node returns it to the creator as stored again, to be
// activated and resubmitted; the end node finishes it. Handlers can be changed (assign history).
// Request keys are the app's bean fields, plus the aliases of its call sites.
package backend;

import backend.StandInBackend.Call;
import backend.Store.Agent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.StandInBackend.api;
import static backend.StandInBackend.obj;
import static backend.StandInBackend.refuse;

final class WorkOrderApi {
    static final String START = "StartEvent_1";
    static final String END = "EndEvent_1";
    private static final long HOUR = 3600_000L;
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    /**
     * A form field. kind: 0 text, 1 long text, 2 dict single choice, 3 dict multi choice, 4 dict
     * levels, 5 date, 6 date and time, 7 number, 8 attachments, 9 multi-level (options in def).
     */
    static final class Field {
        final String id;
        final int kind;
        final String title;
        final boolean required;
        String dictId;
        String relateTo;
        Object def;

        Field(String id, int kind, String title, boolean required) {
            this.id = id;
            this.kind = kind;
            this.title = title;
            this.required = required;
        }
    }

    /** A way out of a node, named by SubmitWorkOrderBean.approve; its fields are filled when taking it. */
    static final class Branch {
        final String name;
        final String target;
        final List<String> fields;
        int nextAssigneeType = 3;

        Branch(String name, String target, String... fields) {
            this.name = name;
            this.target = target;
            this.fields = Arrays.asList(fields);
        }
    }

    /** A user task of a workflow. role: role ids joined with ','; assignee: a fixed handler, or null. */
    static final class Node {
        final String id;
        final String name;
        final String role;
        final List<String> fields;
        String next = END;
        final List<Branch> branches = new ArrayList<>();
        int nextAssigneeType = 3;
        String assignee;
        int dueHours;

        Node(String id, String name, String role, String... fields) {
            this.id = id;
            this.name = name;
            this.role = role;
            this.fields = Arrays.asList(fields);
        }
    }

    static final class Workflow {
        final String id;
        final String tenantId;
        final String flowId;
        final String name;
        final int version;
        boolean enabled = true;
        String description;
        int dueHours;
        final Map<String, Field> fields = new LinkedHashMap<>();
        /** The first one is the first node (the creator's form). */
        final Map<String, Node> nodes = new LinkedHashMap<>();

        Workflow(String id, String tenantId, String flowId, String name, int version) {
            this.id = id;
            this.tenantId = tenantId;
            this.flowId = flowId;
            this.name = name;
            this.version = version;
        }

        Node first() {
            return nodes.values().iterator().next();
        }

        Field field(String id, int kind, String title, boolean required) {
            Field f = new Field(id, kind, title, required);
            fields.put(id, f);
            return f;
        }

        Node node(Node n) {
            nodes.put(n.id, n);
            return n;
        }
    }

    static final class Dict {
        final String id;
        final String tenantId;
        final String title;
        final List<Map<String, Object>> items = new ArrayList<>();
        boolean levels;

        Dict(String id, String tenantId, String title) {
            this.id = id;
            this.tenantId = tenantId;
            this.title = title;
        }
    }

    static final class Task {
        final String id;
        final String nodeId;
        final long start;
        Long due;
        String assignee;
        boolean suspended;
        Long end;
        String approve;
        JsonArray form;
        final List<Map<String, Object>> assignHistory = new ArrayList<>();

        Task(String id, String nodeId, long start) {
            this.id = id;
            this.nodeId = nodeId;
            this.start = start;
        }
    }

    static final class Order {
        final String id;
        final String tenantId;
        final String instanceId;
        final String transactionId;
        final String workflowId;
        final String customerId;
        final String creatorId;
        final long created;
        int priority = 2;
        Long finished;
        /** json_form rows: the values so far. */
        final List<JsonObject> form = new ArrayList<>();
        final List<Task> tasks = new ArrayList<>();

        Order(String id, String tenantId, String instanceId, String transactionId, String workflowId,
              String customerId, String creatorId, long created) {
            this.id = id;
            this.tenantId = tenantId;
            this.instanceId = instanceId;
            this.transactionId = transactionId;
            this.workflowId = workflowId;
            this.customerId = customerId;
            this.creatorId = creatorId;
            this.created = created;
        }

        Task last() {
            return tasks.get(tasks.size() - 1);
        }

        /** The open task, or null when finished. */
        Task current() {
            Task t = last();
            return t.end == null ? t : null;
        }
    }

    static final Map<String, Workflow> workflows = new LinkedHashMap<>();
    static final Map<String, Dict> dicts = new LinkedHashMap<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    private static int seq;
    private static int txnSeq;

    private WorkOrderApi() {
    }

    static void register() {
        api("POST", "/callcenter/setting/work/workflows/all", true, WorkOrderApi::allWorkflows);
        api("GET", "/callcenter/setting/work/workflow/{id}", true, c -> workflowJson(workflow(c, c.params.get("id"))));
        api("GET", "/callcenter/work/tasks/{flowId}", true, WorkOrderApi::steps);
        api("POST", "/callcenter/work/form/fields", true, WorkOrderApi::firstNode);
        api("POST", "/callcenter/work/new", true, WorkOrderApi::newOrder);
        api("GET", "/callcenter/work/task/query/{id}", true, c -> detail(find(c, c.params.get("id"))));
        api("GET", "/callcenter/work/task/details", true, c -> detail(find(c, c.query.get("id"))));
        api("GET", "/callcenter/work/histories/{id}", true, WorkOrderApi::histories);
        api("POST", "/callcenter/setting/dict/items", true, WorkOrderApi::dictItems);
        api("PUT", "/callcenter/work/complete", true, WorkOrderApi::complete);
        api("PUT", "/callcenter/work/complete/v2", true, WorkOrderApi::complete);
        api("PUT", "/callcenter/work/claim", true, WorkOrderApi::claim);
        api("PUT", "/callcenter/work/assign", true, WorkOrderApi::assign);
        api("PUT", "/callcenter/work/active/{id}", true, WorkOrderApi::activate);
        api("POST", "/callcenter/work/list/unassignee", true, c -> list(c, taskRows(c, f -> f.task.assignee == null
                && hasRole(c.agent(), node(f).role))));
        api("POST", "/callcenter/work/list/assignee/app", true, WorkOrderApi::myTasks);
        api("POST", "/callcenter/work/list/assignee", true, WorkOrderApi::myTasks);
        api("POST", "/callcenter/work/list/all", true, c -> list(c, orderRows(c, o -> true)));
        api("POST", "/callcenter/work/list/running", true, c -> list(c, orderRows(c, o -> o.finished == null)));
        api("POST", "/callcenter/work/lists", true, c -> list(c, orderRows(c, o -> o.finished != null)));
        api("POST", "/callcenter/work/task/customer", true, WorkOrderApi::customerOrders);
    }

    // ---- data ----

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String fmt(Long millis) {
        return millis == null ? null : TIME.format(Instant.ofEpochMilli(millis));
    }

    private static String next(String prefix) {
        return prefix + (++seq);
    }

    private static String need(String value, String what) {
        if (value == null) throw refuse("缺少参数: " + what);
        return value;
    }

    private static boolean hasRole(Agent a, String roles) {
        return roles == null || Arrays.asList(roles.split(",")).contains(a.roleId);
    }

    private static Node node(Found f) {
        return workflows.get(f.order.workflowId).nodes.get(f.task.nodeId);
    }

    /** The customer's {truename, mobile (,-joined)} from the customer module, or null when the tenant has no such customer. */
    private static String[] customer(String tenantId, String id) {
        CustomerApi.Customer c = CustomerApi.customerById(id);
        return c == null || !c.tenantId.equals(tenantId) ? null : new String[]{c.name(), c.text.get("mobile")};
    }

    /** The ids of a tenant's customers that have an owner (not in a sea), to seed orders for. */
    private static List<String> seedCustomers(String tenantId) {
        List<String> ids = new ArrayList<>();
        for (CustomerApi.Customer c : CustomerApi.customers.values()) {
            if (c.tenantId.equals(tenantId) && c.agentId != null) ids.add(c.id);
        }
        return ids;
    }

    /** A customer's first phone number, as the app fills a field related to "mobile". */
    private static String phoneOf(String tenantId, String customerId) {
        String[] c = customer(tenantId, customerId);
        return c == null || c[1] == null ? "" : c[1].split(",")[0];
    }

    private static Workflow workflow(Call c, String idOrFlowId) {
        String tenant = c.agent().tenantId;
        for (Workflow w : workflows.values()) {
            if (w.tenantId.equals(tenant) && (w.id.equals(idOrFlowId) || w.flowId.equals(idOrFlowId))) return w;
        }
        throw refuse("工单类型不存在");
    }

    /** An order and one of its tasks. */
    private static final class Found {
        final Order order;
        final Task task;

        Found(Order order, Task task) {
            this.order = order;
            this.task = task;
        }
    }

    /**
     * By task id (that task), or by process instance id, work-order id or number (the open task,
     * else the last one); in the caller's tenant.
     */
    private static Found find(Call c, String id) {
        String tenant = c.agent().tenantId;
        for (Order o : orders.values()) {
            if (!o.tenantId.equals(tenant)) continue;
            for (Task t : o.tasks) if (t.id.equals(id)) return new Found(o, t);
            if (o.instanceId.equals(id) || o.id.equals(id) || o.transactionId.equals(id)) return new Found(o, o.last());
        }
        throw refuse("工单不存在");
    }

    /** The task named by the body's id, which must still be open. */
    private static Found openTask(Call c) {
        Found f = find(c, need(c.str("id"), "id"));
        if (f.task.end != null) throw refuse("该工单节点已处理");
        return f;
    }

    private static Order create(Workflow w, Agent creator, String customerId, long at) {
        Order o = new Order(next("ord"), w.tenantId, next("pi"),
                "GD" + fmt(at).substring(0, 10).replace("-", "") + String.format("%04d", ++txnSeq),
                w.id, customerId, creator.id, at);
        Task t = new Task(next("tk"), w.first().id, at);
        t.assignee = creator.id;
        t.suspended = true;
        o.tasks.add(t);
        orders.put(o.id, o);
        return o;
    }

    /** Completes the open task t: merges the form, then moves the order on (or finishes it). */
    private static void submit(Order o, Task t, String approve, String assigneeId, Integer priority,
                               JsonArray rows, long at) {
        Workflow w = workflows.get(o.workflowId);
        Node n = w.nodes.get(t.nodeId);
        Branch branch = null;
        if (!n.branches.isEmpty()) {
            for (Branch b : n.branches) if (b.name.equals(approve)) branch = b;
            if (branch == null) throw refuse("请选择处理结果");
        }
        Agent handler = null;
        if (assigneeId != null) {
            handler = Store.agents.get(assigneeId);
            if (handler == null || !handler.tenantId.equals(o.tenantId)) throw refuse("处理人不存在");
        }
        List<JsonObject> form = new ArrayList<>();
        for (JsonObject r : o.form) form.add(r.deepCopy());
        merge(form, rows);
        for (String fid : branch != null ? branch.fields : n.fields) {
            Field f = w.fields.get(fid);
            if (f.required && !filled(form, fid)) throw refuse(f.title + "不能为空");
        }
        o.form.clear();
        o.form.addAll(form);
        if (priority != null) o.priority = priority;
        t.end = at;
        t.suspended = false;
        t.approve = branch == null ? null : branch.name;
        t.form = rows.deepCopy();
        String target = branch != null ? branch.target : n.next;
        if (END.equals(target)) {
            o.finished = at;
            return;
        }
        Node to = w.nodes.get(target);
        Task nt = new Task(next("tk"), to.id, at);
        if (to.dueHours > 0) nt.due = at + to.dueHours * HOUR;
        if (to == w.first()) {
            nt.assignee = o.creatorId;
            nt.suspended = true;
        } else {
            nt.assignee = handler != null ? handler.id : to.assignee;
        }
        o.tasks.add(nt);
    }

    /** The key a form row is stored under: its field (multi-level rows share one) or its own id. */
    private static String key(JsonObject row) {
        String fieldId = text(row, "fieldId");
        return fieldId != null ? fieldId : text(row, "id");
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty() ? e.getAsString() : null;
    }

    /** Replaces the rows of each field sent (in place), or appends them. */
    private static void merge(List<JsonObject> form, JsonArray rows) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            if (!e.isJsonObject() || key(e.getAsJsonObject()) == null) continue;
            groups.computeIfAbsent(key(e.getAsJsonObject()), k -> new ArrayList<>()).add(e.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            int at = -1;
            for (int i = form.size() - 1; i >= 0; i--) {
                if (g.getKey().equals(key(form.get(i)))) {
                    form.remove(i);
                    at = i;
                }
            }
            form.addAll(at < 0 ? form.size() : at, g.getValue());
        }
    }

    /** True when the field's value (a multi-level field: its last level) is not empty. */
    private static boolean filled(List<JsonObject> form, String fieldId) {
        JsonElement value = null;
        for (JsonObject r : form) if (fieldId.equals(key(r))) value = r.get("val");
        if (value == null || value.isJsonNull()) return false;
        if (value.isJsonArray()) return value.getAsJsonArray().size() > 0;
        if (value.isJsonObject()) return value.getAsJsonObject().size() > 0;
        return !value.getAsString().trim().isEmpty();
    }

    // ---- JSON ----

    private static Map<String, Object> fieldJson(Field f) {
        Dict d = f.dictId == null ? null : dicts.get(f.dictId);
        return obj("id", f.id, "kind", f.kind, "title", f.title, "required", f.required, "dict_id", f.dictId,
                "dict_name", d == null ? null : d.title, "relate_to", f.relateTo, "default", f.def, "status", 1);
    }

    private static Map<String, Object> workflowJson(Workflow w) {
        List<Object> rows = new ArrayList<>();
        for (Field f : w.fields.values()) rows.add(fieldJson(f));
        return obj("id", w.id, "flow_id", w.flowId, "deploy_id", "dp-" + w.id, "name", w.name,
                "description", w.description, "status", w.enabled, "version", w.version, "due_date", w.dueHours,
                "unit", 1, "fields", obj("rows", rows));
    }

    /** A layout: one row holding the fields. */
    private static Map<String, Object> layouts(Workflow w, List<String> fieldIds) {
        List<Object> fields = new ArrayList<>();
        for (String id : fieldIds) {
            Field f = w.fields.get(id);
            fields.add(obj("id", f.id, "kind", f.kind, "title", f.title));
        }
        List<Object> rows = new ArrayList<>();
        if (!fields.isEmpty()) rows.add(obj("fields", fields));
        return obj("rows", rows);
    }

    private static Map<String, Object> jsonForm(Order o) {
        return obj("rows", new ArrayList<>(o.form));
    }

    private static Map<String, Object> agentRef(String prefix, String agentId, Map<String, Object> into) {
        Agent a = agentId == null ? null : Store.agents.get(agentId);
        if (a != null) {
            into.put(prefix + "_id", a.id);
            into.put(prefix + "_name", a.name);
            into.put(prefix + "_num", a.num);
        }
        return into;
    }

    /** The next step after node n: its branches, the next node, or null at the end. */
    private static Map<String, Object> nextJson(Workflow w, Node n, String creatorId, Order o) {
        if (!n.branches.isEmpty()) {
            List<Object> branches = new ArrayList<>();
            for (Branch b : n.branches) {
                Node to = w.nodes.get(b.target);
                Map<String, Object> m = obj("id", b.target, "name", b.name, "is_end", to == null,
                        "is_first", to == w.first(), "role", to == null ? null : to.role,
                        "nextAssigneeType", b.nextAssigneeType, "layouts", layouts(w, b.fields),
                        "json_form", o == null ? null : jsonForm(o));
                String preset = to == null ? null : to == w.first() ? creatorId : to.assignee;
                if (to == w.first()) agentRef("agent", preset, m);
                Agent a = preset == null ? null : Store.agents.get(preset);
                if (a != null) {
                    m.put("assignee", a.id);
                    m.put("assigneeName", a.name);
                    m.put("assigneeNum", a.num);
                }
                branches.add(m);
            }
            return obj("id", n.id + "_gateway", "name", n.name, "activityType", "ExclusiveGateway",
                    "role", n.role, "nextAssigneeType", n.nextAssigneeType, "branch", branches);
        }
        Node to = w.nodes.get(n.next);
        if (to == null) return null;
        String preset = to == w.first() ? creatorId : to.assignee;
        Agent a = preset == null ? null : Store.agents.get(preset);
        return obj("id", to.id, "name", to.name, "activityType", "UserTask", "role", to.role,
                "nextAssigneeType", n.nextAssigneeType, "layouts", layouts(w, to.fields),
                "assignee", a == null ? null : a.id, "assigneeName", a == null ? null : a.name,
                "assigneeNum", a == null ? null : a.num);
    }

    private static Long expireTotal(Order o) {
        Workflow w = workflows.get(o.workflowId);
        if (w.dueHours <= 0) return null;
        return o.created + w.dueHours * HOUR - (o.finished != null ? o.finished : now());
    }

    private static Long expireStep(Task t) {
        return t.due == null ? null : t.due - (t.end != null ? t.end : now());
    }

    private static boolean expired(Order o, Task t) {
        Long total = expireTotal(o);
        Long step = o.finished == null ? expireStep(t) : null;
        return (total != null && total < 0) || (step != null && step < 0);
    }

    /** A list row (WorkOrderBean) of the order at task t; assignee is the agent id. */
    private static Map<String, Object> row(Order o, Task t) {
        Workflow w = workflows.get(o.workflowId);
        Node n = w.nodes.get(t.nodeId);
        Agent creator = Store.agents.get(o.creatorId);
        Agent handler = t.assignee == null ? null : Store.agents.get(t.assignee);
        String[] cust = customer(o.tenantId, o.customerId);
        Long total = expireTotal(o);
        Long step = expireStep(t);
        List<Object> taskList = new ArrayList<>();
        Task open = o.current();
        if (open != null) {
            Agent a = open.assignee == null ? null : Store.agents.get(open.assignee);
            taskList.add(obj("id", open.id, "TASK_DEF_KEY_", open.nodeId, "assignee", open.assignee,
                    "agent_name", a == null ? null : a.name, "agent_num", a == null ? null : a.num,
                    "process_instance_id", o.instanceId, "transaction_id", o.transactionId, "flow_name", w.name,
                    "priority", o.priority, "is_suspended", open.suspended, "is_first", open.nodeId.equals(w.first().id),
                    "due_date", fmt(open.due)));
        }
        return obj("id", t.id, "process_instance_id", o.instanceId, "transaction_id", o.transactionId,
                "workflow_id", w.id, "flow_name", w.name, "version", w.version,
                "name", n.name, "task_name", n.name, "nodeId", n.id, "current", obj("id", n.id, "role", n.role),
                "assignee", t.assignee, "assignee_id", t.assignee,
                "assignee_name", handler == null ? null : handler.name, "assignee_num", handler == null ? null : handler.num,
                "create_agent_data", obj("id", creator.id, "name", creator.name, "num", creator.num),
                "creator", creator.name, "creator_num", creator.num,
                "customer_id", o.customerId, "customer_name", cust == null ? null : cust[0],
                "truename", cust == null ? null : cust[0], "priority", o.priority,
                "is_first", n == w.first(), "is_finish", o.finished != null, "is_completed", t.end != null,
                "is_suspended", t.suspended, "start_time", fmt(o.created), "create_time", fmt(o.created),
                "due_date", t.end == null ? fmt(t.due) : null,
                "due_date_total", total == null || (o.finished != null && total >= 0) ? null
                        : fmt(o.created + w.dueHours * HOUR),
                "expire_time", step, "expire_time_total", total, "taskList", taskList);
    }

    /** The full WorkOrderBean: the row plus the node's form, the values so far and the next step. */
    private static Map<String, Object> detail(Found f) {
        Order o = f.order;
        Task t = f.task;
        Workflow w = workflows.get(o.workflowId);
        Node n = w.nodes.get(t.nodeId);
        Map<String, Object> m = row(o, t);
        int i = o.tasks.indexOf(t);
        m.put("parent_end_time", i > 0 ? fmt(o.tasks.get(i - 1).end) : null);
        if (i > 0) m.put("parent_assignee", o.tasks.get(i - 1).assignee);
        m.put("layouts", layouts(w, n.fields));
        m.put("json_form", jsonForm(o));
        if (t.end == null) m.put("next", nextJson(w, n, o.creatorId, o));
        m.put("task_history", obj("id", o.tasks.get(0).id, "activity_name", w.first().name,
                "activity_type", "userTask", "start_time", fmt(o.created), "form", jsonForm(o)));
        return m;
    }

    // ---- handlers ----

    private static Object allWorkflows(Call c) {
        List<Object> list = new ArrayList<>();
        for (Workflow w : workflows.values()) {
            if (w.tenantId.equals(c.agent().tenantId) && w.enabled) list.add(workflowJson(w));
        }
        return list;
    }

    /** The steps of a workflow (by flow_id or id), start and end events included. */
    private static Object steps(Call c) {
        Workflow w = workflow(c, c.params.get("flowId"));
        List<Object> list = new ArrayList<>();
        list.add(obj("id", START, "name", "开始"));
        for (Node n : w.nodes.values()) list.add(obj("id", n.id, "name", n.name));
        list.add(obj("id", END, "name", "结束"));
        return list;
    }

    private static String customerOf(Call c) {
        String id = need(c.str("customer_id", "customerId"), "customer_id");
        if (customer(c.agent().tenantId, id) == null) throw refuse("客户不存在");
        return id;
    }

    /** The first node's form of a workflow (flow_id = WorkFlowBean.id) for a customer. */
    private static Object firstNode(Call c) {
        Workflow w = workflow(c, need(c.str("flow_id"), "flow_id"));
        if (!w.enabled) throw refuse("该工单类型已停用");
        String customerId = customerOf(c);
        Node n = w.first();
        String name = customer(c.agent().tenantId, customerId)[0];
        return obj("workflow_id", w.id, "flow_name", w.name, "version", w.version, "name", n.name,
                "task_name", n.name, "nodeId", n.id, "current", obj("id", n.id, "role", n.role), "is_first", true,
                "customer_id", customerId, "customer_name", name, "truename", name,
                "layouts", layouts(w, n.fields), "next", nextJson(w, n, c.agent().id, null));
    }

    private static Object newOrder(Call c) {
        Workflow w = workflow(c, need(c.str("flow_id"), "flow_id"));
        if (!w.enabled) throw refuse("该工单类型已停用");
        Order o = create(w, c.agent(), customerOf(c), now());
        CustomerApi.addHistory(o.customerId, 1, "新建工单：" + w.name + " " + o.transactionId, o.id, o.creatorId);
        return obj("id", o.id, "instance_id", o.instanceId, "workflow_id", w.id, "customer_id", o.customerId,
                "transaction_id", o.transactionId, "agent_id", o.creatorId, "is_finish", false);
    }

    private static Object histories(Call c) {
        Order o = find(c, c.params.get("id")).order;
        Workflow w = workflows.get(o.workflowId);
        List<Object> list = new ArrayList<>();
        list.add(obj("id", START, "activity_name", "开始", "activity_type", "startEvent",
                "start_time", fmt(o.created), "end_time", fmt(o.created)));
        for (Task t : o.tasks) {
            Agent a = t.assignee == null ? null : Store.agents.get(t.assignee);
            list.add(obj("id", t.id, "activity_name", w.nodes.get(t.nodeId).name, "activity_type", "userTask",
                    "approve", t.approve, "assignee", a == null ? null : a.name + "「" + a.num + "」",
                    "start_time", fmt(t.start), "end_time", fmt(t.end),
                    "form", t.form == null ? null : obj("rows", t.form), "assign_history", t.assignHistory));
        }
        if (o.finished != null) {
            list.add(obj("id", END, "activity_name", "结束", "activity_type", "endEvent",
                    "start_time", fmt(o.finished), "end_time", fmt(o.finished)));
        }
        return list;
    }

    private static Object dictItems(Call c) {
        List<Object> list = new ArrayList<>();
        JsonElement ids = c.body.get("ids");
        if (ids == null || !ids.isJsonArray()) throw refuse("缺少参数: ids");
        for (JsonElement e : ids.getAsJsonArray()) {
            Dict d = e.isJsonPrimitive() ? dicts.get(e.getAsString()) : null;
            if (d == null || !d.tenantId.equals(c.agent().tenantId)) continue;
            list.add(obj("id", d.id, "title", d.title, "is_hava_child", d.levels ? 1 : 0, "items", d.items));
        }
        return list;
    }

    /** work/complete and complete/v2: the current handler submits the open task's form. */
    private static Object complete(Call c) {
        Found f = openTask(c);
        Agent me = c.agent();
        if (f.task.assignee == null) throw refuse("请先领取工单");
        if (!f.task.assignee.equals(me.id)) throw refuse("您不是该工单的当前处理人");
        String workflowId = c.str("workflow_id");
        if (workflowId != null && !workflowId.equals(f.order.workflowId)) throw refuse("工单类型不匹配");
        JsonElement form = c.body.get("form");
        JsonElement rows = form != null && form.isJsonObject() ? form.getAsJsonObject().get("rows") : null;
        String priority = c.str("priority");
        submit(f.order, f.task, c.str("approve"), c.str("assignee"),
                priority == null ? null : intOf(priority, f.order.priority),
                rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray(), now());
        Task next = f.order.current();
        if (next != null && next.assignee != null && !next.assignee.equals(me.id)) {
            notify(next.assignee, 1015, next.id, f.order, next);
        }
        if (!f.order.creatorId.equals(me.id)) notify(f.order.creatorId, 1014, f.order.instanceId, f.order, f.order.last());
        return "处理成功";
    }

    /** A work-order message (HomeMeApi): 1011 claimed, 1014 new activity, 1015 new to-do, 1016 assigned. */
    private static void notify(String agentId, int type, String foreignKeyId, Order o, Task t) {
        Workflow w = workflows.get(o.workflowId);
        String[] cust = customer(o.tenantId, o.customerId);
        Agent handler = t.assignee == null ? null : Store.agents.get(t.assignee);
        HomeMeApi.postMessage(agentId, type, foreignKeyId, null, obj("agent_name", handler == null ? null : handler.name,
                "assignee_id", t.assignee, "customer_name", cust == null ? null : cust[0],
                "is_finished", o.finished != null, "step_name", w.nodes.get(t.nodeId).name, "workflow_name", w.name));
    }

    private static Object claim(Call c) {
        Found f = openTask(c);
        Agent me = c.agent();
        if (f.task.assignee != null) {
            throw refuse(f.task.assignee.equals(me.id) ? "您已领取该工单" : "该工单已被他人领取");
        }
        if (!hasRole(me, node(f).role)) throw refuse("您不在该节点的处理角色中，无法领取");
        f.task.assignee = me.id;
        if (!f.order.creatorId.equals(me.id)) notify(f.order.creatorId, 1011, f.order.instanceId, f.order, f.task);
        return "领取成功";
    }

    /** Hands the open task to another agent (by its handler or an admin), recorded in assign_history. */
    private static Object assign(Call c) {
        Found f = openTask(c);
        Agent me = c.agent();
        Agent to = Store.agents.get(need(c.str("agent_id"), "agent_id"));
        if (to == null || !to.tenantId.equals(me.tenantId)) throw refuse("处理人不存在");
        if (!me.id.equals(f.task.assignee) && !me.admin) throw refuse("只有当前处理人可以变更处理人");
        if (to.id.equals(f.task.assignee)) throw refuse("该坐席已是当前处理人");
        Agent from = f.task.assignee == null ? null : Store.agents.get(f.task.assignee);
        f.task.assignHistory.add(obj("id", next("ah"), "assign_at", fmt(now()),
                "assign_agent_name", me.name, "assign_agent_num", me.num,
                "assign_in_name", to.name, "assign_in_num", to.num,
                "assign_out_name", from == null ? null : from.name, "assign_out_num", from == null ? null : from.num));
        f.task.assignee = to.id;
        if (!to.id.equals(me.id)) notify(to.id, 1016, f.task.id, f.order, f.task);
        return "变更成功";
    }

    /** Takes the order (by process instance id) out of the stored state; the app then submits it. */
    private static Object activate(Call c) {
        Order o = find(c, c.params.get("id")).order;
        Task t = o.current();
        if (t == null) throw refuse("工单已完成");
        if (!t.suspended) throw refuse("工单不在暂存状态");
        if (!c.agent().id.equals(t.assignee)) throw refuse("您不是该工单的当前处理人");
        t.suspended = false;
        return "激活成功";
    }

    /** assignee (stored tab, suspendedStatus/state SUSPENDED) and assignee/app (to-do): my open tasks. */
    private static Object myTasks(Call c) {
        boolean suspended = "SUSPENDED".equalsIgnoreCase(c.str("suspendedStatus", "state"));
        String me = c.agent().id;
        return list(c, taskRows(c, f -> me.equals(f.task.assignee) && f.task.suspended == suspended));
    }

    private static Object customerOrders(Call c) {
        String customerId = need(c.str("customer_id", "customerId"), "customer_id");
        return list(c, orderRows(c, o -> o.customerId.equals(customerId)));
    }

    /** The open tasks of the caller's tenant that pass test, newest first. */
    private static List<Found> taskRows(Call c, Predicate<Found> test) {
        List<Found> found = new ArrayList<>();
        for (Order o : orders.values()) {
            Found f = o.current() == null ? null : new Found(o, o.current());
            if (o.tenantId.equals(c.agent().tenantId) && f != null && test.test(f)) found.add(f);
        }
        found.sort(Comparator.comparingLong((Found f) -> f.task.start).reversed());
        return found;
    }

    /** The orders of the caller's tenant that pass test, at their open (else last) task, newest first. */
    private static List<Found> orderRows(Call c, Predicate<Order> test) {
        List<Found> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.tenantId.equals(c.agent().tenantId) && test.test(o)) found.add(new Found(o, o.last()));
        }
        found.sort(Comparator.comparingLong((Found f) -> f.order.created).reversed());
        return found;
    }

    private static int intOf(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A date bound "yyyy-MM-dd[ HH:mm[:ss]]" completed to seconds (start of range, or end). */
    private static String bound(String s, boolean end) {
        if (s == null) return null;
        String fill = end ? "9999-12-31 23:59:59" : "0000-01-01 00:00:00";
        return s.length() >= fill.length() ? s.substring(0, fill.length()) : s + fill.substring(s.length());
    }

    private static boolean within(Long millis, String from, String to) {
        if (from == null && to == null) return true;
        if (millis == null) return false;
        String t = fmt(millis);
        return (from == null || t.compareTo(from) >= 0) && (to == null || t.compareTo(to) <= 0);
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    /** Applies the list filters the app sends (PageReqBean), then pages (BaseListEntity). */
    private static Object list(Call c, List<Found> found) {
        String keyword = c.str("keyword", "key_words", "conditionStr", "name");
        String owner = c.str("owner_id");
        String agent = c.str("agent_id");
        String truename = c.str("truename");
        String mobile = c.str("mobile", "phone", "customer_mobile");
        String flowId = c.str("flow_id");
        String workflowId = c.str("workflow_id");
        String step = c.str("definition_key");
        String transaction = c.str("transaction_id");
        String start = bound(c.str("start", "created_at_start"), false);
        String end = bound(c.str("end", "created_at_end"), true);
        String finishStart = bound(c.str("finish_start"), false);
        String finishEnd = bound(c.str("finish_end"), true);
        String kind = c.str("kind");
        String status = c.str("status");
        String expired = c.str("is_expired", "_expired");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Found f : found) {
            Order o = f.order;
            Workflow w = workflows.get(o.workflowId);
            String[] cust = customer(o.tenantId, o.customerId);
            String custName = cust == null ? null : cust[0];
            boolean finished = o.finished != null;
            if (keyword != null && !contains(o.transactionId, keyword) && !contains(custName, keyword)
                    && !contains(w.name, keyword) && !(cust != null && contains(cust[1], keyword))) continue;
            if (owner != null && !owner.equals(o.creatorId)) continue;
            if (agent != null && o.tasks.stream().noneMatch(t -> agent.equals(t.assignee))) continue;
            if (truename != null && !contains(custName, truename)) continue;
            if (mobile != null && !(cust != null && contains(cust[1], mobile))) continue;
            if (flowId != null && !flowId.equals(w.flowId) && !flowId.equals(w.id)) continue;
            if (workflowId != null && !workflowId.equals(w.id)) continue;
            if (step != null && (finished || !step.equals(f.task.nodeId))) continue;
            if (transaction != null && !contains(o.transactionId, transaction)) continue;
            if (!within(o.created, start, end) || !within(o.finished, finishStart, finishEnd)) continue;
            if (("2".equals(kind) || "0".equals(status)) && finished) continue;
            if (("3".equals(kind) || "1".equals(status)) && !finished) continue;
            if (expired != null && Boolean.parseBoolean(expired) != expired(o, f.task)) continue;
            rows.add(row(o, f.task));
        }
        int size = Math.max(1, intOf(c.str("size", "per_page"), 10));
        int page = Math.max(1, intOf(c.str("page", "pageNum", "pageindex"), 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        return obj("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))),
                "total", rows.size(), "size", size, "current", page, "pages", (rows.size() + size - 1) / size);
    }

    // ---- seed ----

    /** A dictionary from item paths: "A" is a top item, "A>B" a child of A, and so on. */
    private static Dict dict(String id, String tenantId, String title, String... paths) {
        Dict d = new Dict(id, tenantId, title);
        int n = 0;
        for (String path : paths) {
            List<Map<String, Object>> level = d.items;
            String parent = "0";
            String[] parts = path.split(">");
            d.levels |= parts.length > 1;
            for (int depth = 0; depth < parts.length; depth++) {
                Map<String, Object> item = null;
                for (Map<String, Object> x : level) if (parts[depth].equals(x.get("item"))) item = x;
                if (item == null) {
                    item = obj("id", id + "-" + (++n), "dict_id", id, "item", parts[depth],
                            "level", String.valueOf(depth + 1), "parent_id", parent, "seq", level.size() + 1);
                    level.add(item);
                }
                parent = (String) item.get("id");
                level = childs(item, depth < parts.length - 1);
            }
        }
        dicts.put(id, d);
        return d;
    }

    /** The item's childs list, made when more levels follow (leaves have none). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> childs(Map<String, Object> item, boolean more) {
        return more ? (List<Map<String, Object>>) item.computeIfAbsent("childs", k -> new ArrayList<>()) : null;
    }

    /** The options of a multi-level field (MultiLevelBean tree) from paths "A>B>C", one level name per depth. */
    private static List<Map<String, Object>> multiLevel(String fieldId, String[] levelNames, String... paths) {
        List<Map<String, Object>> top = new ArrayList<>();
        int n = 0;
        for (String path : paths) {
            List<Map<String, Object>> level = top;
            String[] parts = path.split(">");
            for (int depth = 0; depth < parts.length; depth++) {
                Map<String, Object> item = null;
                for (Map<String, Object> x : level) if (parts[depth].equals(x.get("item"))) item = x;
                if (item == null) {
                    item = obj("id", fieldId + "-" + (++n), "fieldId", fieldId, "item", parts[depth],
                            "level", String.valueOf(depth + 1), "fieldNname", levelNames[depth]);
                    level.add(item);
                }
                level = childs(item, depth < parts.length - 1);
            }
        }
        return top;
    }

    /** Form rows as the app sends them: field id, value pairs (a multi-level value: String[] of levels). */
    private static JsonArray form(Workflow w, Object... idValue) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < idValue.length; i += 2) {
            Field f = w.fields.get((String) idValue[i]);
            Object v = idValue[i + 1];
            if (f.kind == 9) {
                String[] levels = (String[]) v;
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> options = (List<Map<String, Object>>) f.def;
                for (int l = 0; l < levels.length; l++) {
                    Map<String, Object> chosen = null;
                    for (Map<String, Object> x : options) if (levels[l].equals(x.get("item"))) chosen = x;
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> childs = (List<Map<String, Object>>) chosen.get("childs");
                    // as the app sends it: the first level under the field's title, the others under their level's name
                    JsonObject r = formRow(l == 0 ? f.id : f.id + "_" + l,
                            l == 0 ? f.title : (String) chosen.get("fieldNname"), f.kind, new JsonPrimitive(levels[l]));
                    options = childs;
                    r.addProperty("fieldId", f.id);
                    r.addProperty("level", String.valueOf(l));
                    rows.add(r);
                }
            } else {
                rows.add(formRow(f.id, f.title, f.kind, StandInBackend.GSON.toJsonTree(v)));
            }
        }
        return rows;
    }

    private static JsonObject formRow(String id, String title, int kind, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("kind", kind);
        r.addProperty("title", title);
        r.add("val", value);
        return r;
    }

    /** A seed order, entered in its customer's contact history like one made through work/new. */
    private static Order seedOrder(Workflow w, Agent creator, String customerId, long at) {
        Order o = create(w, creator, customerId, at);
        CustomerApi.addHistory(customerId, 1, "新建工单：" + w.name + " " + o.transactionId, o.id, creator.id);
        return o;
    }

    static void reset() {
        workflows.clear();
        dicts.clear();
        orders.clear();
        seq = 10000;
        txnSeq = 0;
        long now = now();
        String inTwoDays = fmt(now + 48 * HOUR).substring(0, 10);
        String yesterday = fmt(now - 24 * HOUR).substring(0, 10);

        dict("d1001", "t1001", "故障类型", "无法开机", "异响", "漏水", "不制冷", "配件损坏", "其他");
        dict("d1002", "t1001", "涉及部件", "主板", "电源", "压缩机", "外壳", "遥控器");
        dict("d1003", "t1001", "服务区域", "上海市>浦东新区>张江镇", "上海市>浦东新区>川沙新镇",
                "上海市>徐汇区>漕河泾", "上海市>徐汇区>田林", "江苏省>苏州市>工业园区", "江苏省>苏州市>姑苏区",
                "江苏省>南京市>鼓楼区");
        dict("d1004", "t1001", "投诉等级", "一般", "严重", "紧急");
        dict("d2001", "t1002", "安装类型", "新装", "移机", "拆机");

        Workflow repair = new Workflow("wf1001", "t1001", "Process_repair", "售后维修", 1);
        repair.description = "家电故障报修，客服受理后派工上门";
        repair.dueHours = 72;
        repair.field("f_title", 0, "问题标题", true);
        repair.field("f_mobile", 0, "联系电话", true).relateTo = "mobile";
        repair.field("f_desc", 1, "问题描述", true);
        repair.field("f_fault", 2, "故障类型", true).dictId = "d1001";
        repair.field("f_parts", 3, "涉及部件", false).dictId = "d1002";
        repair.field("f_area", 4, "服务区域", true).dictId = "d1003";
        repair.field("f_visit", 5, "期望上门日期", true);
        repair.field("f_booked", 6, "预约时间", false);
        repair.field("f_qty", 7, "故障台数", false).def = "1";
        repair.field("f_photo", 8, "故障照片", false);
        // a multi-level field id holds no "_": the app names its lower levels id_1, id_2 ...
        repair.field("fproduct", 9, "产品分类", true).def = multiLevel("fproduct",
                new String[]{"品类", "产品线", "型号"}, "家电>空调>挂机", "家电>空调>柜机", "家电>冰箱>单门",
                "家电>冰箱>双门", "厨电>油烟机>侧吸式", "厨电>油烟机>顶吸式");
        repair.field("f_opinion", 1, "受理意见", true);
        repair.field("f_result", 1, "处理结果", true);
        repair.field("f_fee", 7, "维修费用", false);
        repair.field("f_site", 8, "现场照片", false);
        repair.node(new Node("Activity_submit", "提交工单", "r1,r2", "f_title", "f_mobile", "f_desc", "f_fault",
                "f_parts", "f_area", "f_visit", "f_booked", "f_qty", "f_photo", "fproduct")).next = "Activity_accept";
        Node accept = repair.node(new Node("Activity_accept", "客服受理", "r2", "f_opinion"));
        accept.dueHours = 24;
        accept.branches.add(new Branch("受理", "Activity_visit", "f_opinion", "f_fault", "f_parts", "f_area",
                "fproduct", "f_photo"));
        accept.branches.add(new Branch("退回", "Activity_submit", "f_opinion"));
        accept.branches.add(new Branch("关闭", END));
        repair.node(new Node("Activity_visit", "上门处理", "r1,r2", "f_result", "f_fee", "f_site")).dueHours = 48;
        workflows.put(repair.id, repair);

        Workflow complaint = new Workflow("wf1002", "t1001", "Process_complaint", "投诉建议", 2);
        complaint.description = "客户投诉登记，主管审核后回访";
        complaint.dueHours = 48;
        complaint.field("c_title", 0, "投诉主题", true);
        complaint.field("c_level", 2, "投诉等级", true).dictId = "d1004";
        complaint.field("c_desc", 1, "投诉内容", true);
        complaint.field("c_date", 5, "发生日期", false);
        complaint.field("c_review", 1, "审核意见", true);
        complaint.field("c_feedback", 1, "回访结果", true);
        Node register = complaint.node(new Node("Activity_register", "登记投诉", "r1,r2", "c_title", "c_level",
                "c_desc", "c_date"));
        register.next = "Activity_review";
        register.nextAssigneeType = 5;
        Node review = complaint.node(new Node("Activity_review", "主管审核", "r1", "c_review"));
        review.next = "Activity_callback";
        review.nextAssigneeType = 2;
        review.dueHours = 12;
        complaint.node(new Node("Activity_callback", "客户回访", "r2", "c_feedback")).dueHours = 24;
        workflows.put(complaint.id, complaint);

        Workflow install = new Workflow("wf2001", "t1002", "Process_install", "安装预约", 1);
        install.dueHours = 96;
        install.field("i_title", 0, "预约主题", true);
        install.field("i_address", 0, "安装地址", true).relateTo = "address";
        install.field("i_type", 2, "安装类型", true).dictId = "d2001";
        install.field("i_date", 5, "预约日期", true);
        install.field("i_remark", 1, "备注", false);
        install.field("i_result", 1, "安装结果", true);
        install.field("i_photo", 8, "安装照片", false);
        install.node(new Node("Activity_book", "提交预约", "r1,r2", "i_title", "i_address", "i_type", "i_date",
                "i_remark")).next = "Activity_install";
        install.node(new Node("Activity_install", "安装派工", "r2", "i_result", "i_photo")).dueHours = 48;
        workflows.put(install.id, install);

        List<String> welco = seedCustomers("t1001");
        List<String> bright = seedCustomers("t1002");
        Agent lin = Store.agents.get("a1001");
        Agent chen = Store.agents.get("a1002");
        Agent zhao = Store.agents.get("a1003");
        if (!welco.isEmpty()) {
            String first = welco.get(0);
            String second = welco.get(Math.min(1, welco.size() - 1));
            String third = welco.get(Math.min(2, welco.size() - 1));
            Object[] repairForm = {"f_title", "空调不制冷", "f_mobile", phoneOf("t1001", first),
                    "f_desc", "开机后出风不冷，已持续两天", "f_fault", "不制冷", "f_parts", new String[]{"压缩机"},
                    "f_area", new String[]{"上海市", "浦东新区", "张江镇"}, "f_visit", inTwoDays, "f_qty", "1",
                    "fproduct", new String[]{"家电", "空调", "挂机"}};
            // To-do of Zhao Min, past the accept step's deadline.
            Order o = seedOrder(repair, lin, first, now - 50 * HOUR);
            submit(o, o.last(), null, zhao.id, 1, form(repair, repairForm), now - 49 * HOUR);
            // Unclaimed at the accept step (role r2).
            o = seedOrder(repair, zhao, second, now - 5 * HOUR);
            submit(o, o.last(), null, null, 2, form(repair, "f_title", "冰箱异响", "f_mobile", phoneOf("t1001", second),
                    "f_desc", "夜间压缩机噪音明显", "f_fault", "异响", "f_area", new String[]{"江苏省", "苏州市", "工业园区"},
                    "f_visit", inTwoDays, "fproduct", new String[]{"家电", "冰箱", "双门"}), now - 4 * HOUR);
            // A draft stored by Lin Wei.
            seedOrder(repair, lin, third, now - 2 * HOUR);
            // Finished: accepted, visited.
            o = seedOrder(repair, chen, first, now - 120 * HOUR);
            submit(o, o.last(), null, lin.id, 2, form(repair, repairForm), now - 119 * HOUR);
            submit(o, o.last(), "受理", lin.id, null, form(repair, "f_opinion", "已联系客户，安排上门"), now - 110 * HOUR);
            submit(o, o.last(), null, null, null, form(repair, "f_result", "更换压缩机启动电容，恢复制冷",
                    "f_fee", "180"), now - 100 * HOUR);
            // Sent back to its creator by Zhao Min: stored again, to be resubmitted.
            o = seedOrder(repair, lin, second, now - 30 * HOUR);
            submit(o, o.last(), null, zhao.id, 2, form(repair, repairForm), now - 29 * HOUR);
            submit(o, o.last(), "退回", null, null, form(repair, "f_opinion", "请补充故障照片"), now - 10 * HOUR);
            // A complaint at the supervisor's review (version 2).
            o = seedOrder(complaint, lin, first, now - 20 * HOUR);
            submit(o, o.last(), null, chen.id, 0, form(complaint, "c_title", "维修人员迟到", "c_level", "严重",
                    "c_desc", "预约上午上门，下午才到", "c_date", yesterday), now - 19 * HOUR);
        }
        if (!bright.isEmpty()) {
            Order o = seedOrder(install, Store.agents.get("a2001"), bright.get(0), now - 3 * HOUR);
            submit(o, o.last(), null, null, 2, form(install, "i_title", "新购空调安装", "i_address", "深圳市南山区科技园",
                    "i_type", "新装", "i_date", inTwoDays), now - 3 * HOUR + 60_000);
        }
    }
}
