package com.example.appshell.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The core screens' paths: the web pages' URL settings and feedback (photo upload, the photos, submit).
 * Every answer is the app's envelope {"code": 1 or 0, "message", "data"} (see ok / fail).
 */
public final class CoreHandlers {
    private static final String[] TITLES = {"关于示例", "客服", "注册条款", "购买条款", "维修客服", "发票须知",
            "示例会员计划", "购物须知", "优惠券规则", "积分规则"};

    static void register(StandInServer s) {
        // the URL settings, newest (highest id) first as the backend keeps them
        List<Map<String, Object>> settings = new ArrayList<>();
        // Walking the titles backwards puts id 110 first and 101 last.
        for (int i = TITLES.length - 1; i >= 0; i--) {
            // Only indexes 1 and 4 (ids 102 and 105) become type "1" links with an address and
            // empty content; the other eight are type "2" with HTML content and an empty address.
            boolean link = i == 1 || i == 4;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", 101 + i);
            e.put("type", link ? "1" : "2");
            e.put("address", link ? "https://www.shop.example/kefu/" + (101 + i) : "");
            e.put("content", link ? "" : "<h3>" + TITLES[i] + "</h3><p>" + TITLES[i] + "的内容</p>");
            settings.add(e);
        }
        s.route("/news/Api/Urlsetting/findUrlSettingList", r -> {
            // nextPage counts from zero: with pageSize 4, nextPage 2 gives from 8 and items 8 and
            // 9; nextPage 3 gives from 10 and an empty list. A missing parameter makes parseInt
            // throw.
            int size = Integer.parseInt(r.param("pageSize"));
            int from = Math.min(settings.size(), Integer.parseInt(r.param("nextPage")) * size);
            return ok(settings.subList(from, Math.min(settings.size(), from + size)));
        });

        Path photos = s.dataDir.resolve("upload/feedback");
        s.route("/shop/api/feedback/photoUpload", r -> {
            byte[] photo = r.files.get("photoFile");
            if (photo == null || photo.length == 0) return fail("请选择图片");
            Files.createDirectories(photos);
            // The number is the count of files already in the folder plus one, so with two photos
            // stored the next is 3.jpg.
            String name = "upload/feedback/" + (photos.toFile().list().length + 1) + ".jpg";
            Files.write(s.dataDir.resolve(name), photo);
            s.serveFile("shop", name); // the app shows it from its shop address
            return ok(Map.of("picturePath", name));
        });
        s.route("/shop/api/feedback/saveFeedback", r -> {
            String content = r.param("content");
            String phone = r.param("phone");
            if (content == null || content.isEmpty()) return fail("请输入反馈内容");
            // Eleven digits starting with 1 and a second digit of 1 to 9, optionally preceded by +
            // and a country code: "+8613800000001" passes, "12345" fails.
            if (phone == null || !phone.matches("(\\+\\d+)?1[1-9]\\d{9}")) return fail("联系方式格式不正确");
            Map<String, Object> feedback = new LinkedHashMap<>();
            // Only these six keys are kept, in this order, and absent ones are skipped; each img
            // value is a path relative to the data directory as photoUpload returns it, and one
            // missing file fails the whole submit before anything is written.
            for (String key : new String[]{"type", "content", "phone", "img1", "img2", "img3"}) {
                String value = r.param(key);
                if (value == null) continue;
                if (key.startsWith("img") && !Files.isRegularFile(s.dataDir.resolve(value))) return fail("图片不存在: " + value);
                feedback.put(key, value);
            }
            Files.write(s.dataDir.resolve("feedback.jsonl"), (Json.write(feedback) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return ok(null);
        });
    }

    /**
     * The LinkedHashMap keeps code, message, data in that order in the written JSON.
     */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("message", "ok");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", message);
        m.put("data", null);
        return m;
    }
}
