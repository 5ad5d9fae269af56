// Stand-in for the app's HTTP backend: the customer module (CustomerService) and the BaseService
// calls its jobs make: agent lists, attachment upload, download and delete. One store per tenant:
// customers with their system and custom fields and attachments, sea pools with the agents'
// claim quotas, contact plans, contact history, sent SMS and mail, templates and signatures,
// levels and sources, and the links of calls (session ids) to customers.
// The call module tells the direction of a call through callDirection (set in its register());
// other modules read customers, call links and files through the package-private statics below.
package backend;

import backend.StandInBackend.Call;
import backend.StandInBackend.Raw;
import backend.Store.Agent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.StandInBackend.api;
import static backend.StandInBackend.obj;
import static backend.StandInBackend.refuse;

final class CustomerApi {
    private CustomerApi() {
    }

    /** The plain-text keys of CustomerDetailBean, kept as sent (absent on update = unchanged). */
    private static final List<String> TEXT = Arrays.asList("truename", "nickname", "mobile", "mobileDesc", "mail",
            "mailDesc", "wechat", "wechatDesc", "province", "city", "district", "address", "website", "summary",
            "tracker_id");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9][0-9\\- ]{2,19}");
    private static final Pattern FILE_URL = Pattern.compile("/files/([^/?#]+)/");

    static final class Attachment {
        final Long uid;
        final String name;
        final String url;

        Attachment(Long uid, String name, String url) {
            this.uid = uid;
            this.name = name;
            this.url = url;
        }
    }

    static final class Customer {
        final String id;
        final String tenantId;
        final Map<String, String> text = new HashMap<>();
        String levelId;
        String sourceId;
        /** The owner; null while the customer lies in its sea. */
        String agentId;
        /** The sea the customer came from (kept after a claim). */
        String seaId;
        /** Who claimed it from the sea (counts against that agent's quota of the sea). */
        String claimedBy;
        Integer createdWithKind;
        List<Attachment> attachments = new ArrayList<>();
        /** Custom field id -> value (a string, or an array for multi choice and dictionary paths). */
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        String createdAt;
        String updatedAt;
        /** Time of the last contact (call, SMS, mail, completed plan); null if none. */
        String recentlyAt;

        Customer(String id, String tenantId) {
            this.id = id;
            this.tenantId = tenantId;
        }

        String name() {
            return text.get("truename");
        }

        /** The customer's phone numbers (the ,-joined mobile), empty entries left out. */
        List<String> phones() {
            return split(text.get("mobile"));
        }

        boolean inSea() {
            return seaId != null && agentId == null;
        }

        Customer copy() {
            Customer c = new Customer(id, tenantId);
            c.text.putAll(text);
            c.levelId = levelId;
            c.sourceId = sourceId;
            c.agentId = agentId;
            c.seaId = seaId;
            c.claimedBy = claimedBy;
            c.createdWithKind = createdWithKind;
            c.attachments = new ArrayList<>(attachments);
            c.fields = new LinkedHashMap<>(fields);
            c.createdAt = createdAt;
            c.updatedAt = updatedAt;
            c.recentlyAt = recentlyAt;
            return c;
        }
    }

    private static final class Field {
        final String id;
        final String tenantId;
        final String name;
        final String alias;
        final int kind;
        final boolean system;
        boolean hidden;
        boolean required;
        boolean searchable = true;
        boolean dict;
        List<String> options = new ArrayList<>();
        /** Dictionary tree of a kind-4 is_dict field: DictItemBean maps (item, childs). */
        List<Map<String, Object>> items = new ArrayList<>();

        Field(String id, String tenantId, String name, String alias, int kind, boolean system) {
            this.id = id;
            this.tenantId = tenantId;
            this.name = name;
            this.alias = alias;
            this.kind = kind;
            this.system = system;
        }
    }

    private static final class Sea {
        final String id;
        final String tenantId;
        final String title;
        final int limitQty;
        final List<String> adminIds;

        Sea(String id, String tenantId, String title, int limitQty, List<String> adminIds) {
            this.id = id;
            this.tenantId = tenantId;
            this.title = title;
            this.limitQty = limitQty;
            this.adminIds = adminIds;
        }
    }

    private static final class Plan {
        final String id;
        final String tenantId;
        final String customerId;
        final String creatorId;
        final String createdAt;
        String startAt;
        String summary;
        String assignId;
        boolean done;
        String closedAt;
        String updatedAt;
        History history;

        Plan(String id, String tenantId, String customerId, String creatorId, String createdAt) {
            this.id = id;
            this.tenantId = tenantId;
            this.customerId = customerId;
            this.creatorId = creatorId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    private static final class History {
        final String id;
        final String customerId;
        final int kind;
        final String createdAt;
        final String agentId;
        final String foreignKeyId;
        String summary;

        History(String id, String customerId, int kind, String summary, String createdAt, String agentId,
                String foreignKeyId) {
            this.id = id;
            this.customerId = customerId;
            this.kind = kind;
            this.summary = summary;
            this.createdAt = createdAt;
            this.agentId = agentId;
            this.foreignKeyId = foreignKeyId;
        }
    }

    /** A level, source, template or signature: the app's small {id,title,...} beans. */
    private static final class Item {
        final String id;
        final String tenantId;
        final String title;
        final String content;
        final String extra;

        Item(String id, String tenantId, String title, String content, String extra) {
            this.id = id;
            this.tenantId = tenantId;
            this.title = title;
            this.content = content;
            this.extra = extra;
        }
    }

    private static final class StoredFile {
        final String id;
        final String tenantId;
        final String name;
        final String type;
        final byte[] bytes;
        /** Where this server serves it: /files/{id}/{name}. */
        final String url;
        /** The uid the app gave it when it was attached (customer attachments are deleted by uid). */
        Long uid;

        StoredFile(String id, String tenantId, String name, String type, byte[] bytes, String url) {
            this.id = id;
            this.tenantId = tenantId;
            this.name = name;
            this.type = type;
            this.bytes = bytes;
            this.url = url;
        }
    }

    /** A sent SMS or mail. */
    private static final class Sent {
        final String id;
        final String tenantId;
        final String agentId;
        final String to;
        final String subject;
        final String content;
        final String templateId;
        final String signatureId;
        final List<String> files;
        final String at;

        Sent(String id, String tenantId, String agentId, String to, String subject, String content, String templateId,
             String signatureId, List<String> files, String at) {
            this.id = id;
            this.tenantId = tenantId;
            this.agentId = agentId;
            this.to = to;
            this.subject = subject;
            this.content = content;
            this.templateId = templateId;
            this.signatureId = signatureId;
            this.files = files;
            this.at = at;
        }
    }

    private static int seq;
    static final Map<String, Customer> customers = new LinkedHashMap<>();
    private static final List<Field> fieldDefs = new ArrayList<>();
    private static final Map<String, Sea> seas = new LinkedHashMap<>();
    private static final Map<String, Plan> plans = new LinkedHashMap<>();
    private static final List<History> histories = new ArrayList<>();
    private static final Map<String, Item> levels = new LinkedHashMap<>();
    private static final Map<String, Item> sources = new LinkedHashMap<>();
    private static final Map<String, Item> smsTemplates = new LinkedHashMap<>();
    private static final Map<String, Item> mailTemplates = new LinkedHashMap<>();
    private static final Map<String, Item> mailSignatures = new LinkedHashMap<>();
    private static final Map<String, StoredFile> files = new LinkedHashMap<>();
    private static final List<Sent> sentSms = new ArrayList<>();
    private static final List<Sent> sentMail = new ArrayList<>();
    /** Call session id -> customer id (bindCustomerByCall_v2, addCustomerByCall_V2). */
    private static final Map<String, String> callLinks = new HashMap<>();
    /**
     * Set by the call module: the call_direction ("call in" / "call out") of a call named by its
     * session id or id, or null when there is no such call. While unset, linked calls count as
     * outgoing.
     */
    static Function<String, String> callDirection;

    // ---- accessors for other modules ------------------------------------------------------------

    /** A customer by id, or null. */
    static Customer customerById(String id) {
        return id == null ? null : customers.get(id);
    }

    /** The first customer of a tenant with this phone number, or null. */
    static Customer customerByPhone(String tenantId, String phone) {
        for (Customer c : customers.values()) if (c.tenantId.equals(tenantId) && hasPhone(c, phone)) return c;
        return null;
    }

    /** The customer a call (session id) was linked to, or null. */
    static Customer customerOfCall(String callId) {
        return callId == null ? null : customers.get(callLinks.get(callId));
    }

    /** The open contact plans assigned to an agent, each as {plan id, customer id, startAt}. */
    static List<String[]> openPlans(String agentId) {
        List<String[]> list = new ArrayList<>();
        for (Plan p : plans.values()) if (!p.done && agentId.equals(p.assignId)) list.add(new String[]{p.id, p.customerId, p.startAt});
        return list;
    }

    /** Adds a contact-history entry (kind 0 plan, 1 work order, 2 SMS, 3 mail, 4 call in, 5 call out). */
    static void addHistory(String customerId, int kind, String summary, String foreignKeyId, String agentId) {
        Customer c = customers.get(customerId);
        if (c == null) return;
        String now = now();
        histories.add(new History(next("h"), customerId, kind, summary, now, agentId, foreignKeyId));
        if (kind >= 2) c.recentlyAt = now;
    }

    /** Keeps a file for a tenant and returns the URL this server serves it at. */
    static String storeFile(String tenantId, String name, String type, byte[] bytes) {
        String id = next("f");
        String safe = name == null || name.trim().isEmpty() ? "file" : name.trim().replaceAll("[\\\\/?#&%+\\s]", "_");
        String path = "/files/" + id + "/" + safe;
        files.put(id, new StoredFile(id, tenantId, name, type == null ? "application/octet-stream" : type, bytes, path));
        return absolute(path);
    }

    /** A file path of this server as an absolute URL (files stored before the server listens keep the bare path). */
    private static String absolute(String url) {
        return url != null && url.startsWith("/files/") ? StandInBackend.baseUrl() + url : url;
    }

    /** The file of a tenant named by a URL this server gave out, or null. */
    private static StoredFile fileOf(String tenantId, String url) {
        Matcher m = url == null ? null : FILE_URL.matcher(url);
        StoredFile f = m != null && m.find() ? files.get(m.group(1)) : null;
        return f != null && f.tenantId.equals(tenantId) ? f : null;
    }

    // ---- routes ---------------------------------------------------------------------------------

    static void register() {
        api("GET", "/callcenter/setting/agent/all", true, CustomerApi::agentAll);
        api("GET", "/callcenter/work/getAgentsByRoles", true, CustomerApi::agentsByRoles);
        api("POST", "/callcenter/upload", true, CustomerApi::upload);
        api("DELETE", "/callcenter/upload/enclosure", true, CustomerApi::deleteFiles);
        api("GET", "/callcenter/download/file", true, c -> download(c, c.query.get("url")));
        api("GET", "/files/{id}/{name}", true, c -> download(c, "/files/" + c.params.get("id") + "/"));
        api("POST", "/callcenter/customer/v1", true, CustomerApi::customerList);
        api("GET", "/callcenter/setting/customer/field/all", true, CustomerApi::fieldAll);
        api("GET", "/callcenter/customer/seas", true, c -> seaRows(c, null));
        api("POST", "/callcenter/customer/seas", true, c -> page(c, seaRows(c, c.str("keyword", "key_words",
                "conditionStr", "name"))));
        api("POST", "/callcenter/customer/seas/{id}", true, CustomerApi::seaCustomers);
        api("GET", "/callcenter/customer/seas/total/{id}", true, c -> seaBean(sea(c, c.params.get("id")), c.agent()));
        api("GET", "/callcenter/setting/customer/level/all", true, c -> itemRows(levels, c));
        api("GET", "/callcenter/setting/customer/source", true, c -> itemRows(sources, c));
        api("POST", "/callcenter/customer/add", true, c -> addCustomer(c, null));
        api("POST", "/callcenter/customer/add/call/v2/{callId}", true, c -> addCustomer(c, c.params.get("callId")));
        api("GET", "/callcenter/customer/detail/{id}", true, c -> detail(customer(c, c.params.get("id"))));
        api("PUT", "/callcenter/customer/assign/self", true, CustomerApi::assignSelf);
        api("PUT", "/callcenter/customer/update", true, CustomerApi::updateCustomer);
        api("POST", "/callcenter/customer/search/all", true, CustomerApi::searchByNumber);
        api("GET", "/callcenter/customer/histories/kinds", true, c -> Arrays.asList(obj("name", "联系计划", "kind", 0),
                obj("name", "工单", "kind", 1), obj("name", "短信", "kind", 2), obj("name", "邮件", "kind", 3),
                obj("name", "呼入", "kind", 4), obj("name", "呼出", "kind", 5)));
        api("POST", "/callcenter/customer/histories", true, CustomerApi::contactHistory);
        api("POST", "/callcenter/customer/plan/add", true, CustomerApi::addPlan);
        api("PUT", "/callcenter/customer/plan/update", true, CustomerApi::modifyPlan);
        api("POST", "/callcenter/customer/plans", true, CustomerApi::customerPlans);
        api("GET", "/callcenter/home/plans", true, CustomerApi::homePlans);
        api("GET", "/callcenter/customer/plans/details", true, c -> planBean(plan(c)));
        api("PUT", "/callcenter/customer/plan/finish", true, CustomerApi::finishPlan);
        api("GET", "/callcenter/sms/templates", true, c -> itemRows(smsTemplates, c));
        api("POST", "/callcenter/sms/send", true, CustomerApi::sendSms);
        api("GET", "/callcenter/setting/mail/template/all", true, c -> itemRows(mailTemplates, c));
        api("GET", "/callcenter/setting/mail/signature/all", true, c -> itemRows(mailSignatures, c));
        api("POST", "/callcenter/misc/mail/send", true, CustomerApi::sendMail);
        api("PUT", "/callcenter/call/bind/v2", true, CustomerApi::bindCall);
    }

    // ---- agents ---------------------------------------------------------------------------------

    private static Map<String, Object> agentBean(Agent a) {
        return obj("id", a.id, "agent_name", a.name, "agent_num", a.num, "mobile", a.mobile,
                "role_names", a.roleNames, "sip_number", a.sipNumber);
    }

    private static Object agentAll(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Agent a : Store.agents.values()) if (a.tenantId.equals(c.agent().tenantId)) list.add(agentBean(a));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Object agentsByRoles(Call c) {
        Map<String, Map<String, Object>> roles = new LinkedHashMap<>();
        for (Agent a : Store.agents.values()) {
            if (!a.tenantId.equals(c.agent().tenantId)) continue;
            Map<String, Object> role = roles.computeIfAbsent(a.roleId, id -> obj("id", id, "title", a.roleNames,
                    "is_system", true, "childs", new ArrayList<>()));
            ((List<Object>) role.get("childs")).add(agentBean(a));
        }
        return new ArrayList<>(roles.values());
    }

    // ---- files ----------------------------------------------------------------------------------

    /** multipart/form-data with a part "file": keeps the bytes, answers [url]. */
    private static Object upload(Call c) {
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw refuse("请以multipart/form-data上传文件");
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = c.raw;
        int at = indexOf(raw, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int nextDelim = headEnd < 0 ? -1 : indexOf(raw, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (headStart > raw.length || headEnd < 0 || nextDelim < 0) break;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = headerParam(head, "name");
            if ("file".equals(name)) {
                byte[] bytes = Arrays.copyOfRange(raw, headEnd + 4, nextDelim);
                if (bytes.length == 0) throw refuse("文件内容为空");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                String fileName = headerParam(head, "filename");
                String partType = ct.find() ? ct.group(1) : null;
                if (partType == null || partType.startsWith("multipart/")) {
                    partType = fileName == null ? null : java.net.URLConnection.guessContentTypeFromName(fileName);
                }
                return Collections.singletonList(storeFile(c.agent().tenantId, fileName, partType, bytes));
            }
            at = nextDelim + 2;
        }
        throw refuse("缺少上传文件");
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** file_path: ,-joined URLs or attachment uids; each file found is removed, with its attachments. */
    private static Object deleteFiles(Call c) {
        String tenantId = c.agent().tenantId;
        int found = 0;
        for (String token : split(need(c.str("file_path"), "file_path"))) {
            StoredFile f = fileOf(tenantId, token);
            if (f == null) {
                for (StoredFile x : files.values()) {
                    if (x.tenantId.equals(tenantId) && x.uid != null && token.equals(String.valueOf(x.uid))) f = x;
                }
            }
            if (f == null) continue;
            files.remove(f.id);
            for (Customer cu : customers.values()) {
                if (cu.tenantId.equals(tenantId)) cu.attachments.removeIf(a -> fileOf(tenantId, a.url) == null);
            }
            found++;
        }
        if (found == 0) throw refuse("文件不存在");
        return "删除成功";
    }

    private static Object download(Call c, String url) {
        StoredFile f = fileOf(c.agent().tenantId, url);
        if (f == null) return new Raw(404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        return new Raw(200, f.type, f.bytes);
    }

    // ---- lookups and helpers --------------------------------------------------------------------

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String next(String prefix) {
        return prefix + (++seq);
    }

    private static String need(String value, String what) {
        if (value == null || value.trim().isEmpty()) throw refuse("缺少参数: " + what);
        return value.trim();
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) for (String s : joined.split(",")) if (!s.trim().isEmpty()) list.add(s.trim());
        return list;
    }

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (d.startsWith("0086")) d = d.substring(4);
        else if (d.startsWith("86") && d.length() == 13) d = d.substring(2);
        return d;
    }

    private static boolean hasPhone(Customer c, String phone) {
        String want = digits(phone);
        if (want.isEmpty()) return false;
        for (String p : c.phones()) if (digits(p).equals(want)) return true;
        return false;
    }

    /** A date-time as 14 digits yyyyMMddHHmmss; a bare date fills the time as 00:00:00 (start) or 23:59:59 (end). */
    private static String stamp(String s, boolean end) {
        String d = s.replaceAll("[^0-9]", "");
        if (d.length() > 14) d = d.substring(0, 14);
        return d + (end ? "99991231235959" : "00000000000000").substring(d.length());
    }

    private static boolean inRange(String time, String start, String end) {
        if (blankToNull(start) == null && blankToNull(end) == null) return true;
        if (time == null) return false;
        String t = stamp(time, false);
        return (blankToNull(start) == null || t.compareTo(stamp(start, false)) >= 0)
                && (blankToNull(end) == null || t.compareTo(stamp(end, true)) <= 0);
    }

    private static int intOf(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The page of rows, by page (from 1) and size. */
    private static Map<String, Object> page(Call c, List<?> rows) {
        int page = Math.max(1, intOf(c.str("page", "pageNum", "pageindex"), 1));
        int size = intOf(c.str("size", "per_page"), 10);
        if (size < 1) size = 10;
        int from = Math.min(rows.size(), (page - 1) * size);
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        return obj("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))),
                "total", rows.size(), "size", size, "current", page, "pages", pages);
    }

    private static Customer customer(Call c, String id) {
        Customer cu = customers.get(need(id, "customer_id"));
        if (cu == null || !cu.tenantId.equals(c.agent().tenantId)) throw refuse("客户不存在");
        return cu;
    }

    private static Sea sea(Call c, String id) {
        Sea s = seas.get(need(id, "sea_id"));
        if (s == null || !s.tenantId.equals(c.agent().tenantId)) throw refuse("公海不存在");
        return s;
    }

    private static Plan plan(Call c) {
        String id = c.query.containsKey("id") ? c.query.get("id") : c.str("id");
        Plan p = plans.get(need(id, "id"));
        if (p == null || !p.tenantId.equals(c.agent().tenantId)) throw refuse("联系计划不存在");
        return p;
    }

    private static Item item(Map<String, Item> items, String tenantId, String id, String what) {
        if (blankToNull(id) == null) return null;
        Item i = items.get(id.trim());
        if (i == null || !i.tenantId.equals(tenantId)) throw refuse(what + "不存在");
        return i;
    }

    private static Agent tenantAgent(String tenantId, String id) {
        Agent a = Store.agents.get(id);
        if (a == null || !a.tenantId.equals(tenantId)) throw refuse("坐席不存在");
        return a;
    }

    private static List<Map<String, Object>> itemRows(Map<String, Item> items, Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item i : items.values()) {
            if (!i.tenantId.equals(c.agent().tenantId)) continue;
            if (items == levels) {
                list.add(obj("id", i.id, "title", i.title, "color", i.content, "priority", list.size() + 1, "status", true));
            } else if (items == sources) {
                list.add(obj("id", i.id, "title", i.title));
            } else {
                list.add(obj("id", i.id, "title", i.title, "content", i.content, "signature", i.extra));
            }
        }
        return list;
    }

    // ---- fields ---------------------------------------------------------------------------------

    private static Map<String, Object> fieldBean(Field f) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < f.options.size(); i++) items.add(obj("id", f.id + "-" + (i + 1), "val", f.options.get(i)));
        Map<String, Object> options = f.system ? null : obj("items", items, "kind", f.kind, "name", f.name,
                "alias_name", f.alias, "is_dict", f.dict, "is_system", false, "required", f.required);
        return obj("id", f.id, "name", f.name, "alias_name", f.alias, "display", f.alias, "kind", f.kind,
                "is_system", f.system, "hidden", f.hidden, "required", f.required, "editable", true,
                "searchable", f.searchable, "is_dict", f.dict, "is_disabled", false,
                "items", f.dict ? f.items : null, "options", options);
    }

    private static Object fieldAll(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Field f : fieldDefs) if (f.tenantId.equals(c.agent().tenantId)) list.add(fieldBean(f));
        return list;
    }

    private static Field customField(String tenantId, String id) {
        for (Field f : fieldDefs) if (!f.system && f.tenantId.equals(tenantId) && f.id.equals(id)) return f;
        return null;
    }

    private static boolean empty(JsonElement v) {
        return v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().trim().isEmpty())
                || (v.isJsonArray() && v.getAsJsonArray().size() == 0);
    }

    /** The value checked against the field's kind: text, number, option(s) or dictionary path. */
    private static JsonElement checkValue(Field f, JsonElement v) {
        if (empty(v)) return null;
        String bad = f.alias + "的值不正确";
        switch (f.kind) {
            case 3: {
                if (!v.isJsonArray()) throw refuse(bad);
                for (JsonElement e : v.getAsJsonArray()) {
                    if (!e.isJsonPrimitive() || !f.options.contains(e.getAsString())) throw refuse(bad);
                }
                return v;
            }
            case 2:
            case 4:
                if (f.dict) {
                    List<Map<String, Object>> level = f.items;
                    JsonArray path = v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
                    if (v.isJsonPrimitive()) path.add(v);
                    for (JsonElement e : path) level = dictChilds(level, e.isJsonPrimitive() ? e.getAsString() : null, bad);
                    return v;
                }
                if (!v.isJsonPrimitive() || !f.options.contains(v.getAsString())) throw refuse(bad);
                return v;
            case 7:
                try {
                    Double.parseDouble(v.getAsString().trim());
                } catch (RuntimeException e) {
                    throw refuse(f.alias + "须为数字");
                }
                return new JsonPrimitive(v.getAsString().trim());
            default:
                if (!v.isJsonPrimitive()) throw refuse(bad);
                return new JsonPrimitive(v.getAsString());
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> dictChilds(List<Map<String, Object>> level, String item, String bad) {
        for (Map<String, Object> node : level) {
            if (node.get("item").equals(item)) return (List<Map<String, Object>>) node.get("childs");
        }
        throw refuse(bad);
    }

    // ---- customers ------------------------------------------------------------------------------

    private static Map<String, Object> row(Customer c) {
        Item level = levels.get(String.valueOf(c.levelId));
        Item source = sources.get(String.valueOf(c.sourceId));
        Agent a = c.agentId == null ? null : Store.agents.get(c.agentId);
        return obj("id", c.id, "truename", c.name(), "mobile", c.text.get("mobile"), "nickname", c.text.get("nickname"),
                "level_name", level == null ? null : level.title, "color", level == null ? null : level.content,
                "source_name", source == null ? null : source.title, "agent_id", c.agentId,
                "agent_name", a == null ? null : a.name, "agent_num", a == null ? null : a.num,
                "created_with_kind", c.createdWithKind);
    }

    private static Map<String, Object> detail(Customer c) {
        Map<String, Object> d = row(c);
        for (String k : TEXT) d.put(k, c.text.get(k));
        d.put("level_id", c.levelId);
        d.put("source_id", c.sourceId);
        List<Map<String, Object>> filesOut = new ArrayList<>();
        for (Attachment a : c.attachments) filesOut.add(obj("uid", a.uid, "name", a.name, "url", absolute(a.url)));
        d.put("attachments", obj("files", filesOut));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : c.fields.entrySet()) {
            Field f = customField(c.tenantId, e.getKey());
            if (f != null) rows.add(obj("id", f.id, "kind", f.kind, "value", e.getValue()));
        }
        d.put("fields", obj("rows", rows));
        d.put("created_at", c.createdAt);
        d.put("updated_at", c.updatedAt);
        d.put("status", c.inSea() ? 0 : 1);
        d.put("adminids", c.inSea() ? String.join(",", seas.get(c.seaId).adminIds) : null);
        return d;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Applies a CustomerDetailBean to a copy of cu: keys that are absent stay as they were (the
     * edit form leaves out what it does not touch); "attachments":{} clears the attachments.
     */
    private static Customer applied(Customer cu, JsonObject b, Agent me) {
        Customer n = cu.copy();
        for (String k : TEXT) if (b.has(k)) n.text.put(k, text(b.get(k)) == null ? null : text(b.get(k)).trim());
        if (blankToNull(n.name()) == null) throw refuse("客户姓名不能为空");
        for (String p : split(n.text.get("mobile"))) if (!PHONE.matcher(p).matches()) throw refuse("电话号码格式不正确: " + p);
        for (String m : split(n.text.get("mail"))) if (!m.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("邮箱格式不正确: " + m);
        if (b.has("level_id")) n.levelId = idOf(item(levels, me.tenantId, text(b.get("level_id")), "客户级别"));
        if (b.has("source_id")) n.sourceId = idOf(item(sources, me.tenantId, text(b.get("source_id")), "客户来源"));
        String agentId = blankToNull(text(b.get("agent_id")));
        if (agentId != null) n.agentId = tenantAgent(me.tenantId, agentId).id;
        if (b.has("attachments") && b.get("attachments").isJsonObject()) {
            n.attachments = new ArrayList<>();
            JsonElement list = b.getAsJsonObject("attachments").get("files");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    String url = text(a.get("url"));
                    if (fileOf(me.tenantId, url) == null) throw refuse("附件不存在或已删除: " + text(a.get("name")));
                    Long uid = a.has("uid") && !a.get("uid").isJsonNull() ? a.get("uid").getAsLong() : null;
                    n.attachments.add(new Attachment(uid, text(a.get("name")), url));
                }
            }
        }
        JsonElement fields = b.has("fields") && b.get("fields").isJsonObject() ? b.getAsJsonObject("fields").get("rows") : null;
        if (fields != null && fields.isJsonArray()) {
            for (JsonElement e : fields.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                Field f = customField(me.tenantId, text(r.get("id")));
                if (f == null) throw refuse("自定义字段不存在: " + text(r.get("id")));
                JsonElement v = checkValue(f, r.get("value"));
                if (v == null) n.fields.remove(f.id);
                else n.fields.put(f.id, v);
            }
        }
        for (Field f : fieldDefs) {
            if (!f.system && f.required && f.tenantId.equals(me.tenantId) && !n.fields.containsKey(f.id)) {
                throw refuse(f.alias + "不能为空");
            }
        }
        return n;
    }

    private static String idOf(Item i) {
        return i == null ? null : i.id;
    }

    /** Saves a checked customer; its attachments' files learn their uids (the app deletes by uid). */
    private static void save(Customer n) {
        customers.put(n.id, n);
        for (Attachment a : n.attachments) {
            StoredFile f = fileOf(n.tenantId, a.url);
            if (f != null && a.uid != null) f.uid = a.uid;
        }
    }

    /** customer/add, or add/call/v2/{callId} (then linked to the call); answers the new id. */
    private static Object addCustomer(Call c, String callId) {
        Agent me = c.agent();
        int callKind = callId == null ? 0 : callKind(callId);
        Customer n = applied(new Customer(next("c"), me.tenantId), c.body, me);
        if (n.agentId == null) n.agentId = me.id;
        n.createdWithKind = callId == null ? 0 : 1;
        n.createdAt = now();
        n.updatedAt = n.createdAt;
        save(n);
        if (callId != null) linkCall(callId, callKind, n, me);
        return n.id;
    }

    private static Object updateCustomer(Call c) {
        Agent me = c.agent();
        Customer cu = customer(c, c.str("id"));
        if (cu.inSea() && !seas.get(cu.seaId).adminIds.contains(me.id)) throw refuse("公海客户仅公海管理员可编辑");
        Customer n = applied(cu, c.body, me);
        n.updatedAt = now();
        save(n);
        return "修改成功";
    }

    /** The contact-history kind of a call: 4 in, 5 out; refused when the call module knows no such call. */
    private static int callKind(String callId) {
        String direction = callDirection == null ? "call out" : callDirection.apply(callId);
        if (direction == null) throw refuse("通话记录不存在");
        return "call in".equals(direction) ? 4 : 5;
    }

    /** Links a call to a customer (relinking moves it) and records the call in its contact history. */
    private static void linkCall(String callId, int kind, Customer cu, Agent me) {
        if (cu.id.equals(callLinks.get(callId))) return;
        callLinks.put(callId, cu.id);
        addHistory(cu.id, kind, kind == 4 ? "呼入通话" : "呼出通话", callId, me.id);
    }

    private static Object bindCall(Call c) {
        String callId = need(c.str("call_id"), "call_id");
        Customer cu = customer(c, c.str("customer_id", "customerId"));
        linkCall(callId, callKind(callId), cu, c.agent());
        return "绑定成功";
    }

    private static boolean contains(String value, String want) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT));
    }

    private static boolean planned(Customer cu) {
        for (Plan p : plans.values()) if (p.customerId.equals(cu.id) && !p.done) return true;
        return false;
    }

    /** The PageReqBean filters of the customer lists (bean keys and the aliases of their call sites). */
    private static Predicate<Customer> filter(Call c) {
        List<Predicate<Customer>> all = new ArrayList<>();
        String keyword = blankToNull(c.str("keyword", "key_words", "conditionStr", "name"));
        if (keyword != null) {
            all.add(cu -> contains(cu.name(), keyword) || contains(cu.text.get("nickname"), keyword)
                    || contains(cu.text.get("mobile"), keyword));
        }
        for (String k : Arrays.asList("truename", "nickname", "mail", "wechat", "website", "tracker_id", "address", "summary")) {
            String v = blankToNull(c.str(k));
            if (v != null) all.add(cu -> contains(cu.text.get(k), v));
        }
        String mobile = blankToNull(c.str("mobile", "phone", "customer_mobile"));
        if (mobile != null) all.add(cu -> contains(cu.text.get("mobile"), mobile));
        for (String k : Arrays.asList("province", "city", "district")) {
            String v = blankToNull(c.str(k));
            if (v != null) all.add(cu -> v.equals(cu.text.get(k)));
        }
        String level = blankToNull(c.str("level_id"));
        if (level != null) all.add(cu -> level.equals(cu.levelId));
        String source = blankToNull(c.str("source_id"));
        if (source != null) all.add(cu -> source.equals(cu.sourceId));
        String sea = blankToNull(c.str("sea_id"));
        if (sea != null) all.add(cu -> sea.equals(cu.seaId));
        String agent = blankToNull(c.str("agent_id", "owner_id"));
        if (agent != null) all.add(cu -> agent.equals(cu.agentId));
        String plan = c.str("is_plan");
        if (plan != null) all.add(cu -> planned(cu) == Boolean.parseBoolean(plan));
        String cs = c.str("start", "created_at_start"), ce = c.str("end", "created_at_end");
        all.add(cu -> inRange(cu.createdAt, cs, ce));
        String us = c.str("updateStart", "updated_at_start"), ue = c.str("updateEnd", "updated_at_end");
        all.add(cu -> inRange(cu.updatedAt, us, ue));
        String rs = c.str("connDateTimeStart", "recently_at_start"), re = c.str("connDateTimeEnd", "recently_at_end");
        all.add(cu -> inRange(cu.recentlyAt, rs, re));
        JsonElement custom = c.body.has("customFields") ? c.body.get("customFields") : c.body.get("custom_field");
        if (custom != null && custom.isJsonArray()) {
            for (JsonElement e : custom.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                JsonElement want = r.get("value");
                String id = text(r.get("id"));
                if (!empty(want)) all.add(cu -> fieldMatches(customField(cu.tenantId, id), cu.fields.get(id), want));
            }
        }
        return cu -> all.stream().allMatch(p -> p.test(cu));
    }

    /** Text kinds match by substring, choices by equality, lists when every wanted value is held. */
    private static boolean fieldMatches(Field f, JsonElement have, JsonElement want) {
        if (f == null || have == null) return false;
        if (want.isJsonArray()) {
            if (!have.isJsonArray()) return want.getAsJsonArray().size() == 1 && want.getAsJsonArray().get(0).equals(have);
            for (JsonElement w : want.getAsJsonArray()) if (!have.getAsJsonArray().contains(w)) return false;
            return true;
        }
        if (!have.isJsonPrimitive()) return have.getAsJsonArray().contains(want);
        boolean text = f.kind == 0 || f.kind == 1 || f.kind == 7;
        return text ? contains(have.getAsString(), want.getAsString()) : have.getAsString().equals(want.getAsString());
    }

    /** customer/v1: status 1 = mine, 0 = lying in a sea, none = all; newest first or by last contact. */
    private static Object customerList(Call c) {
        Agent me = c.agent();
        String status = c.str("status");
        Predicate<Customer> f = filter(c);
        List<Customer> list = new ArrayList<>();
        for (Customer cu : customers.values()) {
            if (!cu.tenantId.equals(me.tenantId)) continue;
            if ("1".equals(status) && !me.id.equals(cu.agentId)) continue;
            if ("0".equals(status) && !cu.inSea()) continue;
            if (f.test(cu)) list.add(cu);
        }
        newestFirst(list);
        String order = c.str("recently_at_order");
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
            Comparator<String> byTime = "asc".equalsIgnoreCase(order) ? Comparator.naturalOrder() : Comparator.reverseOrder();
            list.sort(Comparator.comparing((Customer cu) -> cu.recentlyAt, Comparator.nullsLast(byTime)));
        }
        return rows(c, list);
    }

    private static void newestFirst(List<Customer> list) {
        Collections.reverse(list);
        list.sort(Comparator.comparing((Customer cu) -> cu.createdAt).reversed());
    }

    private static Map<String, Object> rows(Call c, List<Customer> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Customer cu : list) out.add(row(cu));
        return page(c, out);
    }

    /** search/all: every customer of the tenant holding the number (mobile, phone or customer_mobile). */
    private static Object searchByNumber(Call c) {
        String number = need(c.str("mobile", "phone", "customer_mobile", "keyword"), "mobile");
        List<Customer> list = new ArrayList<>();
        for (Customer cu : customers.values()) {
            if (cu.tenantId.equals(c.agent().tenantId) && hasPhone(cu, number)) list.add(cu);
        }
        return rows(c, list);
    }

    // ---- seas -----------------------------------------------------------------------------------

    private static Map<String, Object> seaBean(Sea s, Agent me) {
        int total = 0, unassigned = 0, mine = 0;
        for (Customer cu : customers.values()) {
            if (!s.id.equals(cu.seaId)) continue;
            total++;
            if (cu.inSea()) unassigned++;
            else if (me.id.equals(cu.claimedBy) && me.id.equals(cu.agentId)) mine++;
        }
        return obj("id", s.id, "title", s.title, "is_admin", s.adminIds.contains(me.id), "limit_qty", s.limitQty,
                "get_total", mine, "sea_total", total, "unassigned_total", unassigned);
    }

    private static List<Map<String, Object>> seaRows(Call c, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Sea s : seas.values()) {
            if (s.tenantId.equals(c.agent().tenantId) && (keyword == null || contains(s.title, keyword))) {
                list.add(seaBean(s, c.agent()));
            }
        }
        return list;
    }

    private static Object seaCustomers(Call c) {
        Sea s = sea(c, c.params.get("id"));
        Predicate<Customer> f = filter(c);
        List<Customer> list = new ArrayList<>();
        for (Customer cu : customers.values()) if (cu.inSea() && s.id.equals(cu.seaId) && f.test(cu)) list.add(cu);
        newestFirst(list);
        return rows(c, list);
    }

    /** Claims sea customers for the caller, within the quota (limit_qty less those already held). */
    private static Object assignSelf(Call c) {
        Agent me = c.agent();
        Sea s = sea(c, c.str("sea_id"));
        JsonElement ids = c.body.get("customers");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw refuse("请选择要领取的客户");
        List<Customer> picked = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            Customer cu = customers.get(text(e));
            if (cu == null || !s.id.equals(cu.seaId) || !cu.inSea()) throw refuse("客户不在该公海或已被领取");
            if (!picked.contains(cu)) picked.add(cu);
        }
        int held = ((Number) seaBean(s, me).get("get_total")).intValue();
        if (held + picked.size() > s.limitQty) throw refuse("已超过最大捞取数，无法捞取");
        String now = now();
        for (Customer cu : picked) {
            cu.agentId = me.id;
            cu.claimedBy = me.id;
            cu.createdWithKind = 2;
            cu.updatedAt = now;
        }
        return "领取成功";
    }

    // ---- plans and history ----------------------------------------------------------------------

    private static Map<String, Object> planBean(Plan p) {
        Customer cu = customers.get(p.customerId);
        Agent assignee = Store.agents.get(p.assignId);
        Agent creator = Store.agents.get(p.creatorId);
        return obj("id", p.id, "customer_id", p.customerId, "truename", cu == null ? null : cu.name(),
                "start_at", p.startAt, "summary", p.summary, "agent_id", p.assignId, "assign_id", p.assignId,
                "assigner", assignee == null ? null : assignee.name, "creator", creator == null ? null : creator.name,
                "status", p.done, "closed_at", p.closedAt, "created_at", p.createdAt, "updated_at", p.updatedAt);
    }

    private static String startAt(Call c) {
        String s = need(c.str("start_at"), "start_at");
        if (s.replaceAll("[^0-9]", "").length() < 12) throw refuse("联系计划时间格式不正确");
        return s;
    }

    private static Object addPlan(Call c) {
        Agent me = c.agent();
        Customer cu = customer(c, c.str("customer_id", "customerId"));
        String startAt = startAt(c);
        String summary = need(c.str("summary"), "summary");
        String assignId = c.str("agent_id") == null ? me.id : tenantAgent(me.tenantId, c.str("agent_id")).id;
        Plan p = new Plan(next("p"), me.tenantId, cu.id, me.id, now());
        p.startAt = startAt;
        p.summary = summary;
        p.assignId = assignId;
        plans.put(p.id, p);
        addHistory(cu.id, 0, summary, p.id, me.id);
        p.history = histories.get(histories.size() - 1);
        return p.id;
    }

    private static Object modifyPlan(Call c) {
        Plan p = plan(c);
        if (p.done) throw refuse("已完成的联系计划不能修改");
        String startAt = startAt(c);
        String summary = need(c.str("summary"), "summary");
        if (c.str("agent_id") != null) p.assignId = tenantAgent(p.tenantId, c.str("agent_id")).id;
        p.startAt = startAt;
        p.summary = summary;
        p.updatedAt = now();
        if (p.history != null) p.history.summary = summary;
        return "修改成功";
    }

    private static Object finishPlan(Call c) {
        Plan p = plan(c);
        if (p.done) throw refuse("该联系计划已完成");
        p.done = true;
        p.closedAt = now();
        p.updatedAt = p.closedAt;
        addHistory(p.customerId, 0, "完成联系计划：" + p.summary, p.id, c.agent().id);
        Customer cu = customers.get(p.customerId);
        if (cu != null) cu.recentlyAt = p.closedAt;
        return "标记完成成功";
    }

    private static Object customerPlans(Call c) {
        Customer cu = customer(c, c.str("customer_id", "customerId"));
        List<Plan> list = new ArrayList<>();
        for (Plan p : plans.values()) if (p.customerId.equals(cu.id)) list.add(p);
        list.sort(Comparator.comparing((Plan p) -> stamp(p.startAt, false)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Plan p : list) out.add(planBean(p));
        return page(c, out);
    }

    /** home/plans: the caller's plans not yet done, soonest first. */
    private static Object homePlans(Call c) {
        List<Plan> list = new ArrayList<>();
        for (Plan p : plans.values()) if (!p.done && c.agent().id.equals(p.assignId)) list.add(p);
        list.sort(Comparator.comparing((Plan p) -> stamp(p.startAt, false)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Plan p : list) out.add(planBean(p));
        return out;
    }

    private static Object contactHistory(Call c) {
        Customer cu = customer(c, c.str("customer_id", "customerId"));
        String kind = c.str("kind", "tag");
        String start = c.str("start", "startDate"), end = c.str("end", "endDate");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = histories.size() - 1; i >= 0; i--) {
            History h = histories.get(i);
            if (!h.customerId.equals(cu.id) || (kind != null && intOf(kind, -1) != h.kind)) continue;
            if (!inRange(h.createdAt, start, end)) continue;
            Agent a = Store.agents.get(h.agentId);
            out.add(obj("id", h.id, "kind", h.kind, "summary", h.summary, "created_at", h.createdAt,
                    "agent_name", a == null ? null : a.name, "agent_num", a == null ? null : a.num,
                    "foreign_key_id", h.foreignKeyId));
        }
        return page(c, out);
    }

    // ---- SMS and mail ---------------------------------------------------------------------------

    private static Object sendSms(Call c) {
        Agent me = c.agent();
        List<String> numbers = split(need(c.str("numbers", "mobile", "phone"), "numbers"));
        for (String n : numbers) if (!PHONE.matcher(n).matches()) throw refuse("号码格式不正确: " + n);
        Item template = item(smsTemplates, me.tenantId, c.str("sms_template_id"), "短信模板");
        String content = blankToNull(c.str("template_content"));
        if (content == null && template != null) content = template.content;
        if (content == null) throw refuse("请选择短信模板");
        String text = (template == null || template.extra == null ? "" : template.extra) + content;
        Sent s = new Sent(next("sms"), me.tenantId, me.id, String.join(",", numbers), null, text, idOf(template), null,
                Collections.emptyList(), now());
        sentSms.add(s);
        for (Customer cu : customers.values()) {
            if (!cu.tenantId.equals(me.tenantId)) continue;
            for (String n : numbers) {
                if (hasPhone(cu, n)) {
                    addHistory(cu.id, 2, "发送短信：" + text, s.id, me.id);
                    break;
                }
            }
        }
        // Nothing is delivered here, unlike a real SMS send. The message is only kept in sentSms,
        // added to the matching customers' histories and printed to standard output.
        System.out.println("[stand-in backend] SMS to " + s.to + ": " + text);
        return "发送成功";
    }

    private static Object sendMail(Call c) {
        Agent me = c.agent();
        List<String> to = split(need(c.str("to"), "to"));
        for (String m : to) if (!m.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("邮箱格式不正确: " + m);
        String subject = need(c.str("subject"), "subject");
        Item template = item(mailTemplates, me.tenantId, c.str("mail_template_id"), "邮件模板");
        Item signature = item(mailSignatures, me.tenantId, c.str("mail_signature_id"), "邮件签名");
        String content = blankToNull(c.str("content"));
        if (content == null && template != null) content = template.content;
        List<String> urls = new ArrayList<>();
        JsonElement list = c.body.get("files");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String url = text(e.getAsJsonObject().get("url"));
                if (fileOf(me.tenantId, url) == null) throw refuse("附件不存在或已删除: " + text(e.getAsJsonObject().get("name")));
                urls.add(url);
            }
        }
        Sent s = new Sent(next("mail"), me.tenantId, me.id, String.join(",", to), subject,
                content == null ? "" : content, idOf(template), idOf(signature), urls, now());
        // No mail is sent, unlike a real mail send. The message is only kept in sentMail with its
        // checked attachment URLs, and the files themselves are never read.
        sentMail.add(s);
        for (Customer cu : customers.values()) {
            if (!cu.tenantId.equals(me.tenantId)) continue;
            for (String m : split(cu.text.get("mail"))) {
                if (to.stream().anyMatch(m::equalsIgnoreCase)) {
                    addHistory(cu.id, 3, "发送邮件：" + subject, s.id, me.id);
                    break;
                }
            }
        }
        return "发送成功";
    }

    // ---- starting data --------------------------------------------------------------------------

    static void reset() {
        // All data lives in these static maps and lists in memory, unlike a persistent backend.
        // Each reset clears everything and re-seeds the two tenants. Seeded times are taken
        // relative to now, so the ids and dates differ between runs.
        seq = 1000;
        customers.clear();
        fieldDefs.clear();
        seas.clear();
        plans.clear();
        histories.clear();
        levels.clear();
        sources.clear();
        smsTemplates.clear();
        mailTemplates.clear();
        mailSignatures.clear();
        files.clear();
        sentSms.clear();
        sentMail.clear();
        callLinks.clear();
        for (String t : Arrays.asList("t1001", "t1002")) seedFields(t);

        String t = "t1001";
        String hot = put(levels, new Item(next("lv"), t, "意向客户", "#F5A623", null));
        String cold = put(levels, new Item(next("lv"), t, "潜在客户", "#3F93E6", null));
        String won = put(levels, new Item(next("lv"), t, "成交客户", "#52C41A", null));
        put(levels, new Item(next("lv"), t, "流失客户", "#989BA6", null));
        String phone = put(sources, new Item(next("src"), t, "电话咨询", null, null));
        String web = put(sources, new Item(next("src"), t, "官网表单", null, null));
        String fair = put(sources, new Item(next("src"), t, "展会", null, null));
        put(sources, new Item(next("src"), t, "老客户介绍", null, null));
        put(smsTemplates, new Item(next("st"), t, "回访提醒", "您好，我们的客服将于近期与您联系，请保持电话畅通。", "【Welco】"));
        put(smsTemplates, new Item(next("st"), t, "活动通知", "本月购买呼叫中心套餐享8折优惠，详询021-58880000。", "【Welco】"));
        put(mailTemplates, new Item(next("mt"), t, "方案报价", "您好，附件为我司的方案报价，请查收。如有疑问请随时联系。", null));
        put(mailTemplates, new Item(next("mt"), t, "会议邀请", "您好，诚邀您参加下周的产品演示会议，具体时间另行通知。", null));
        put(mailSignatures, new Item(next("ms"), t, "默认签名", "Welco Trading 客户服务部 021-58880000", null));
        Sea east = sea(new Sea(next("sea"), t, "华东公海", 3, Collections.singletonList("a1002")));
        Sea pool = sea(new Sea(next("sea"), t, "老客户回收池", 1, Collections.singletonList("a1002")));

        Customer wang = seed(t, "王磊", "13912345678,02166668888", "a1001", null, hot, phone, 0, 20);
        wang.text.put("mobileDesc", "手机,公司座机");
        wang.text.put("mail", "wanglei@yunqi.example");
        wang.text.put("wechat", "wanglei_yq");
        wang.text.put("province", "上海市");
        wang.text.put("city", "上海市");
        wang.text.put("district", "浦东新区");
        wang.text.put("address", "张江路88号6楼");
        wang.text.put("summary", "关注呼叫中心与工单系统的整合");
        setField(wang, "公司名称", new JsonPrimitive("上海云启科技有限公司"));
        setField(wang, "关注产品", array("呼叫中心", "工单系统"));
        setField(wang, "所属行业", new JsonPrimitive("互联网"));
        setField(wang, "所在区域", array("华东", "上海"));
        setField(wang, "员工人数", new JsonPrimitive("120"));
        String id = next("f");
        files.put(id, new StoredFile(id, t, "报价单.txt", "text/plain;charset=UTF-8",
                "呼叫中心坐席 30 席，年费 ¥86,000。".getBytes(StandardCharsets.UTF_8), "/files/" + id + "/报价单.txt"));
        files.get(id).uid = 1717200000000L;
        wang.attachments.add(new Attachment(1717200000000L, "报价单.txt", files.get(id).url));
        Customer li = seed(t, "李娜", "13788889999", "a1001", null, cold, web, 0, 12);
        setField(li, "客户类型", new JsonPrimitive("个人"));
        li.text.put("mail", "lina@mail.example");
        Customer zhang = seed(t, "张伟", "13600001111", "a1002", null, won, fair, 0, 40);
        seed(t, "刘洋", "13500002222", null, east.id, cold, phone, null, 30);
        seed(t, "陈静", "13400003333", null, east.id, null, web, null, 25);
        seed(t, "赵强", "13300004444", null, pool.id, null, null, null, 60);
        seed(t, "吴刚", "13300005555", null, pool.id, cold, fair, null, 90);
        Customer sun = seed(t, "孙丽", "13200009999", "a1001", east.id, hot, phone, 2, 15);
        sun.claimedBy = "a1001";

        seedPlan(wang, "a1001", 1, "回访确认方案报价，约定演示时间");
        Plan done = seedPlan(li, "a1001", -3, "初次电话沟通，了解需求");
        done.done = true;
        done.closedAt = LocalDateTime.now().minusDays(3).format(TIME);
        seedPlan(zhang, "a1002", 2, "续约沟通");
        histories.add(new History(next("h"), wang.id, 2, "发送短信：【Welco】您好，我们的客服将于近期与您联系，请保持电话畅通。",
                LocalDateTime.now().minusDays(2).format(TIME), "a1001", null));
        histories.add(new History(next("h"), wang.id, 5, "呼出通话", LocalDateTime.now().minusDays(20).format(TIME), "a1001", null));
        wang.recentlyAt = LocalDateTime.now().minusDays(2).format(TIME);
        li.recentlyAt = done.closedAt;

        t = "t1002";
        String vip = put(levels, new Item(next("lv"), t, "重点客户", "#F5222D", null));
        put(levels, new Item(next("lv"), t, "普通客户", "#3F93E6", null));
        String referral = put(sources, new Item(next("src"), t, "转介绍", null, null));
        put(sources, new Item(next("src"), t, "电话咨询", null, null));
        put(smsTemplates, new Item(next("st"), t, "预约确认", "您的服务预约已确认，工程师将准时上门。", "【Brightway】"));
        put(mailTemplates, new Item(next("mt"), t, "服务报告", "您好，本次服务报告见附件。", null));
        put(mailSignatures, new Item(next("ms"), t, "服务部签名", "Brightway Services 服务部 0755-58880000", null));
        Sea common = sea(new Sea(next("sea"), t, "公共客户池", 5, Collections.singletonList("a2001")));
        seed(t, "周杰", "13900005555", "a2001", null, vip, referral, 0, 10);
        seed(t, "黄敏", "13100006666", null, common.id, null, referral, null, 8);
    }

    private static String put(Map<String, Item> map, Item i) {
        map.put(i.id, i);
        return i.id;
    }

    private static Sea sea(Sea s) {
        seas.put(s.id, s);
        return s;
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static void setField(Customer c, String alias, JsonElement v) {
        for (Field f : fieldDefs) if (f.tenantId.equals(c.tenantId) && alias.equals(f.alias)) c.fields.put(f.id, v);
    }

    private static Customer seed(String t, String name, String mobile, String agentId, String seaId, String levelId,
                                 String sourceId, Integer kind, int daysAgo) {
        Customer c = new Customer(next("c"), t);
        c.text.put("truename", name);
        c.text.put("mobile", mobile);
        c.agentId = agentId;
        c.seaId = seaId;
        c.levelId = levelId;
        c.sourceId = sourceId;
        c.createdWithKind = kind;
        c.createdAt = LocalDateTime.now().minusDays(daysAgo).format(TIME);
        c.updatedAt = LocalDateTime.now().minusDays(daysAgo / 2).format(TIME);
        setField(c, "客户类型", new JsonPrimitive("企业"));
        customers.put(c.id, c);
        return c;
    }

    private static Plan seedPlan(Customer c, String agentId, int inDays, String summary) {
        String created = LocalDateTime.now().minusDays(5).format(TIME);
        Plan p = new Plan(next("p"), c.tenantId, c.id, agentId, created);
        p.startAt = LocalDateTime.now().plusDays(inDays).withHour(10).withMinute(0).withSecond(0).format(TIME);
        p.summary = summary;
        p.assignId = agentId;
        plans.put(p.id, p);
        p.history = new History(next("h"), c.id, 0, summary, created, agentId, p.id);
        histories.add(p.history);
        return p;
    }

    /** The system fields the forms know, and two custom fields of each kind the form supports. */
    private static void seedFields(String t) {
        String[][] system = {{"truename", "客户姓名"}, {"nickname", "客户昵称"}, {"mobile", "电话"}, {"mail", "邮箱"},
                {"wechat", "微信"}, {"leval", "客户级别"}, {"source", "客户来源"}, {"province", "省份"}, {"city", "城市"},
                {"district", "区县"}, {"address", "详细地址"}, {"website", "网址"}, {"tracker_id", "跟踪编号"},
                {"summary", "备注"}};
        for (String[] s : system) {
            Field f = new Field(next("sf"), t, s[0], s[1], 0, true);
            f.hidden = s[0].equals("city") || s[0].equals("district");
            f.required = s[0].equals("truename");
            fieldDefs.add(f);
        }
        custom(t, "公司名称", 0);
        custom(t, "职位", 0);
        custom(t, "需求描述", 1);
        custom(t, "跟进备注", 1);
        custom(t, "客户类型", 2, "个人", "企业", "政府机构").required = true;
        custom(t, "性别", 2, "男", "女");
        custom(t, "关注产品", 3, "呼叫中心", "工单系统", "在线客服", "短信平台");
        custom(t, "偏好联系时段", 3, "上午", "下午", "晚上");
        custom(t, "所属行业", 4, "互联网", "制造业", "教育", "金融", "零售");
        Field region = custom(t, "所在区域", 4);
        region.dict = true;
        region.items.add(dictItem(region, "华东", "上海", "杭州", "南京"));
        region.items.add(dictItem(region, "华南", "广州", "深圳"));
        region.items.add(dictItem(region, "华北", "北京", "天津"));
        custom(t, "签约日期", 5);
        custom(t, "生日", 5);
        custom(t, "首次到访时间", 6);
        custom(t, "下次回访时间", 6);
        custom(t, "员工人数", 7);
        custom(t, "预算（万元）", 7);
    }

    private static Field custom(String t, String alias, int kind, String... options) {
        String id = next("cf");
        Field f = new Field(id, t, id, alias, kind, false);
        f.options.addAll(Arrays.asList(options));
        fieldDefs.add(f);
        return f;
    }

    private static Map<String, Object> dictItem(Field f, String item, String... childs) {
        String id = next("di");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < childs.length; i++) {
            list.add(obj("id", next("di"), "dict_id", f.id, "item", childs[i], "level", "2", "parent_id", id,
                    "seq", i + 1, "childs", new ArrayList<>()));
        }
        return obj("id", id, "dict_id", f.id, "item", item, "level", "1", "parent_id", "0", "seq", f.items.size() + 1,
                "childs", list);
    }
}
