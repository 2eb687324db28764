package com.example.appshell.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store staff and store events: QR codes (details, write-off once), the store-event list with its
 * stores and arrival slots, sign-ups (one per event and token), evaluation replies, the
 * quick-navigation badges and QR codes. Answers: {"entity": {"message": {...}, "data": ...}}.
 */
@SuppressWarnings("unchecked")
final class StoreHandlers {
    private static final String API = "/shop/api/";
    private static final String SEED = """
        {"members": {"token-1": {"inbox": 2, "cart": 3}},
         "qrcodes": [
          {"CODE": "QR1001", "OWNER": "token-1", "NAME": "到店礼", "type": "到店礼品券", "info": [
            {"title": "会员编号", "content": "M0001"}, {"title": "礼品", "content": "表带清洁套装"}]},
          {"CODE": "QR1002", "OWNER": "token-1", "NAME": "积分抵现", "type": "积分抵现", "info": [
            {"title": "会员编号", "content": "M0001"}, {"title": "剩余积分", "content": "1200"},
            {"title": "当前门店", "content": "中心店"}, {"title": "抵现积分", "content": "500"},
            {"title": "抵现类型", "content": "门店抵现"}, {"title": "抵现金额", "content": "5.00"},
            {"title": "确认管家", "content": "王管家"}]},
          {"CODE": "QR1003", "OWNER": "token-2", "NAME": "客资券", "type": "客资券", "info": [
            {"title": "会员编号", "content": "M0002"}, {"title": "类型", "content": "客资虚拟兑换券"}]}],
         "events": [
          {"PKID": "101", "TITLE": "新品鉴赏会", "BDATE": "2026-01-10 10:00:00", "EDATE": "2026-01-20 18:00:00",
           "MINI_PAGEPATH": "", "ACTIVITYRECOMMENDPRODUCTLIST": ["P001"],
           "stores": [{"STORE_CODE": "S01", "STORE_NAME": "中心店", "ADDRESS": "人民路1号"},
                      {"STORE_CODE": "S02", "STORE_NAME": "东城店", "ADDRESS": "东大街8号"}],
           "times": [{"PKID": 1, "DATE": "2026-01-10", "TIMEINTERVAL": "10:00-12:00"},
                     {"PKID": 2, "DATE": "2026-01-11", "TIMEINTERVAL": "14:00-16:00"}]},
          {"PKID": "102", "TITLE": "腕表保养日", "BDATE": "2026-02-01 10:00:00", "EDATE": "2026-02-03 18:00:00",
           "MINI_PAGEPATH": "pages/activity/detail?id=102", "ACTIVITYRECOMMENDPRODUCTLIST": [],
           "stores": [{"STORE_CODE": "S01", "STORE_NAME": "中心店", "ADDRESS": "人民路1号"}],
           "times": [{"PKID": 3, "DATE": "2026-02-01", "TIMEINTERVAL": "10:00-12:00"}]},
          {"PKID": "103", "TITLE": "会员沙龙", "BDATE": "2026-03-05 14:00:00", "EDATE": "2026-03-05 17:00:00",
           "MINI_PAGEPATH": "", "ACTIVITYRECOMMENDPRODUCTLIST": [],
           "stores": [{"STORE_CODE": "S02", "STORE_NAME": "东城店", "ADDRESS": "东大街8号"}],
           "times": [{"PKID": 4, "DATE": "2026-03-05", "TIMEINTERVAL": "14:00-17:00"}]}],
         "evaluations": ["E1", "E2"]}
        """;

    private final Map<String, Object> seed = Json.object(SEED);
    /** code -> the write-off (token, order) */
    private final Map<String, Map<String, Object>> writtenOff = new HashMap<>();
    /** dataDir/writeoffs.jsonl: one line per write-off */
    private Path writeOffLog;
    /** event id + " " + token -> the sign-up */
    private final Map<String, Map<String, Object>> signUps = new HashMap<>();
    /** evaluation id -> reply */
    private final Map<String, String> replies = new HashMap<>();

    static void register(StandInServer s) {
        StoreHandlers h = new StoreHandlers();
        h.writeOffLog = s.dataDir.resolve("writeoffs.jsonl");
        s.route(API + "store/getQRcodeDetails", h::details);
        s.route(API + "store/writeOffQRcode", h::writeOff);
        s.route(API + "store/comment/replyStoreEvaluate", h::reply);
        s.route(API + "store/activity/list", h::events);
        s.route(API + "store/activity/stores", r -> answer("1", null, h.event(r).get("stores")));
        s.route(API + "store/activity/times", r -> answer("1", null, h.event(r).get("times")));
        s.route(API + "store/activity/status", h::status);
        s.route(API + "store/activity/signUp", h::signUp);
        s.route(API + "home/redDot", h::redDot);
        s.route(API + "member/qrcodes", h::qrcodes);
    }

    static Map<String, Object> answer(String code, String text, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("messageCode", code);
        message.put("messageText", text);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("message", message);
        entity.put("data", data);
        return Map.of("entity", entity);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    private Map<String, Object> find(String list, String key, String value) {
        return list(list).stream().filter(m -> String.valueOf(m.get(key)).equals(value)).findFirst().orElse(null);
    }

    private Map<String, Object> event(StandInServer.Request r) {
        Map<String, Object> e = find("events", "PKID", r.param("ACTIVITY_ID"));
        return e == null ? Map.of() : e;
    }

    private Object details(StandInServer.Request r) {
        Map<String, Object> code = find("qrcodes", "CODE", r.param("VERIFY_CODE"));
        if (code == null) return answer("0", "二维码无效", null);
        return answer("1", null, Map.of("type", code.get("type"), "info", code.get("info")));
    }

    private Object writeOff(StandInServer.Request r) throws IOException {
        String code = r.param("VERIFY_CODE");
        String token = r.param("TOKEN");
        String refusal = blank(token) ? "请先登录" : find("qrcodes", "CODE", code) == null ? "二维码无效"
                : writtenOff.containsKey(code) ? "该二维码已核销" : null;
        if (refusal != null) return answer("0", refusal, Map.of("status", false));
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("TOKEN", token);
        done.put("VERIFY_CONTENT", r.json == null ? null : r.json.get("VERIFY_CONTENT"));
        writtenOff.put(code, done);
        Files.writeString(writeOffLog, Json.write(Map.of(code, done)) + "\n", StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
        return answer("1", "核销成功", Map.of("status", true));
    }

    private Object reply(StandInServer.Request r) {
        String id = r.param("EVALUATE_ID");
        String comment = r.param("COMMENT");
        String refusal = blank(r.param("TOKEN")) ? "请先登录" : !list("evaluations").contains(id) ? "评价不存在"
                : blank(comment) ? "请输入回复内容" : replies.containsKey(id) ? "该评价已回复" : null;
        if (refusal != null) return answer("0", refusal, null);
        replies.put(id, comment);
        return answer("1", "回复成功", null);
    }

    private Object events(StandInServer.Request r) {
        int page = r.param("PAGE_INDEX") == null ? 1 : Integer.parseInt(r.param("PAGE_INDEX"));
        int size = r.param("PAGE_SIZE") == null ? 10 : Integer.parseInt(r.param("PAGE_SIZE"));
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> events = list("events");
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(events.size(), page * size); i++) {
            Map<String, Object> e = new LinkedHashMap<>(events.get(i));
            e.keySet().removeAll(List.of("stores", "times", "MINI_PAGEPATH"));
            out.add(e);
        }
        return answer("1", null, out);
    }

    private static Map<String, Object> signUpVo(int status, Object path, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("STATUS", status);
        m.put("MINI_PAGEPATH", path);
        m.put("MESSAGE", message);
        return m;
    }

    private Object status(StandInServer.Request r) {
        Map<String, Object> s = signUps.get(r.param("ACTIVITY_ID") + " " + r.param("TOKEN"));
        if (s == null) return answer("1", null, signUpVo(0, null, "未报名"));
        return answer("1", null, signUpVo(1, event(r).get("MINI_PAGEPATH"), "已报名：" + s.get("STORE_NAME") + " "
                + s.get("DATE") + " " + s.get("TIMEINTERVAL") + " " + s.get("TRUE_NAME")));
    }

    private Object signUp(StandInServer.Request r) {
        Map<String, Object> event = event(r);
        String key = r.param("ACTIVITY_ID") + " " + r.param("TOKEN");
        Map<String, Object> store = event.isEmpty() ? null : ((List<Map<String, Object>>) event.get("stores")).stream()
                .filter(m -> m.get("STORE_CODE").equals(r.param("STORE_CODE"))).findFirst().orElse(null);
        Map<String, Object> time = event.isEmpty() ? null : ((List<Map<String, Object>>) event.get("times")).stream()
                .filter(m -> Json.write(m.get("PKID")).equals(r.param("DATECONFIGPKID"))
                        && m.get("DATE").equals(r.param("ARRIVAL_DATE"))).findFirst().orElse(null);
        String refusal = blank(r.param("TOKEN")) ? "请先登录" : event.isEmpty() ? "活动不存在"
                : !"0".equals(r.param("ACTION")) ? "不支持的操作" : store == null ? "请选择门店"
                : time == null ? "请选择到店时间" : blank(r.param("TRUE_NAME")) ? "请输入姓名"
                : signUps.containsKey(key) ? "您已报名该活动，请勿重复报名" : null;
        if (refusal != null) return answer("0", refusal, signUpVo(0, null, refusal));
        Map<String, Object> s = new LinkedHashMap<>(time);
        s.put("STORE_NAME", store.get("STORE_NAME"));
        s.put("TRUE_NAME", r.param("TRUE_NAME"));
        signUps.put(key, s);
        return answer("1", null, signUpVo(1, event.get("MINI_PAGEPATH"), "报名成功"));
    }

    private Object redDot(StandInServer.Request r) {
        Map<String, Object> m = (Map<String, Object>) ((Map<String, Object>) seed.get("members"))
                .getOrDefault(String.valueOf(r.param("TOKEN")), Map.of("inbox", 0, "cart", 0));
        return answer("1", null, Map.of("inboxNum", m.get("inbox"), "cartProductNum", m.get("cart")));
    }

    private Object qrcodes(StandInServer.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list("qrcodes")) {
            if (c.get("OWNER").equals(r.param("TOKEN")) && !writtenOff.containsKey(c.get("CODE"))) {
                out.add(Map.of("NAME", c.get("NAME"), "CODE", c.get("CODE")));
            }
        }
        return answer("1", null, out);
    }
}
