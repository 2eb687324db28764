/*
 * Parses SEED into mutable maps on each register call, so member changes persist for the server's
 * lifetime and start fresh on the next registration. All calls share one route, naming the call in
 * "url" and carrying a JSON "param". The area list needs no token; every other call looks up the
 * member by token and fails when none matches. UpdateCustomerInfo copies the USER_DATA fields,
 * then refills the province and city names from the area tree by id.
 */
package com.example.appshell.server;

import static com.example.appshell.server.CoreHandlers.fail;
import static com.example.appshell.server.CoreHandlers.ok;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Members kept by token, served through callApi/sendPostV3 ("url" names the call, "param" holds its
 * JSON): profile, profile update (which also makes a member of whoever is not yet one), avatar
 * upload (the picture served at the address that "head" then gives); and the province/city/district list.
 */
@SuppressWarnings("unchecked")
final class MemberHandlers {
    private static final String SEED = """
        {"members": {
          "token-1": {"memberLevel": "1", "head": "", "nickname": "小张", "phone": "13800000001", "name": "张三",
                      "gender": "1", "dob": "19900512", "provinceId": "440000", "cityId": "440300",
                      "province": "广东省", "city": "深圳市", "email": "zhang@example.com", "area": "440305"},
          "token-2": {"nickname": "小李", "phone": "13800000002", "name": "李四", "dob": "19881120"}},
         "areas": [
          {"AREA_ID": 110000, "AREA_NAME": "北京市", "CITYS": [{"AREA_ID": 110100, "AREA_NAME": "北京市",
            "DISTRICTS": [{"AREA_ID": 110101, "AREA_NAME": "东城区"}, {"AREA_ID": 110105, "AREA_NAME": "朝阳区"}]}]},
          {"AREA_ID": 440000, "AREA_NAME": "广东省", "CITYS": [
            {"AREA_ID": 440100, "AREA_NAME": "广州市", "DISTRICTS": [{"AREA_ID": 440106, "AREA_NAME": "天河区"}]},
            {"AREA_ID": 440300, "AREA_NAME": "深圳市", "DISTRICTS": [{"AREA_ID": 440305, "AREA_NAME": "南山区"}]}]},
          {"AREA_ID": 330000, "AREA_NAME": "浙江省", "CITYS": [
            {"AREA_ID": 330100, "AREA_NAME": "杭州市", "DISTRICTS": [{"AREA_ID": 330106, "AREA_NAME": "西湖区"}]},
            {"AREA_ID": 330200, "AREA_NAME": "宁波市", "DISTRICTS": [{"AREA_ID": 330203, "AREA_NAME": "海曙区"}]}]}]}
        """;
    /** UserData field -> member field */
    private static final String[][] USER_DATA = {{"NAME", "name"}, {"NICKNAME", "nickname"}, {"GENDER", "gender"},
            {"EMAIL", "email"}, {"Dob", "dob"}, {"PROVINCE", "provinceId"}, {"CITY", "cityId"}, {"AREA", "area"}};

    static void register(StandInServer s) {
        // Numbers in the seed parse as Doubles (AREA_ID 440000.0) while member ids are strings,
        // which is why id() is used for comparisons.
        Map<String, Object> seed = Json.object(SEED);
        Map<String, Map<String, Object>> members = (Map<String, Map<String, Object>>) seed.get("members");
        List<Map<String, Object>> areas = (List<Map<String, Object>>) seed.get("areas");
        s.route("/retail/api/callApi/sendPostV3", r -> {
            String url = r.param("url");
            Map<String, Object> p = Json.object(r.param("param"));
            if ("Area/GetProvinceCityDistrict".equals(url)) return ok(areas);
            // TOKEN is used whenever that key is present, even with a null value; only otherwise
            // is Token read.
            Object token = p.containsKey("TOKEN") ? p.get("TOKEN") : p.get("Token");
            Map<String, Object> member = members.get(token);
            if (member == null) return fail("请先登录");
            switch (url) {
                case "Member/GetMebInfo":
                    return ok(member);
                case "Member/UpdateCustomerInfo":
                    // UserData must be present here, because data is read without a null check.
                    Map<String, Object> data = (Map<String, Object>) p.get("UserData");
                    for (String[] f : USER_DATA) {
                        // Only non-null fields overwrite, so {"NICKNAME": "x"} changes the
                        // nickname and keeps everything else.
                        if (data.get(f[0]) != null) member.put(f[1], data.get(f[0]));
                    }
                    // A province matches only when the stored provinceId is the string form, e.g.
                    // "440000" matches 广东省. A cityId not found in that province leaves the old
                    // city name, and a member with no provinceId, like token-2, gets no names.
                    for (Map<String, Object> province : areas) {
                        if (!id(province).equals(member.get("provinceId"))) continue;
                        member.put("province", province.get("AREA_NAME"));
                        for (Map<String, Object> city : (List<Map<String, Object>>) province.get("CITYS")) {
                            if (id(city).equals(member.get("cityId"))) member.put("city", city.get("AREA_NAME"));
                        }
                    }
                    // A member without a level, such as token-2, gains "1"; an existing level is
                    // kept.
                    member.putIfAbsent("memberLevel", "1");
                    return ok(Map.of("upgradeResult", true));
                case "Member/ModifyHeaderPhoto":
                    // PHOTO must be base64, or the decoder throws IllegalArgumentException.
                    // FILE_EXTENSION is used as given in the file name.
                    byte[] photo = Base64.getDecoder().decode((String) p.get("PHOTO"));
                    String name = "upload/head/" + token + "-" + System.nanoTime() + "." + p.get("FILE_EXTENSION");
                    Path file = s.dataDir.resolve(name);
                    Files.createDirectories(file.getParent());
                    Files.write(file, photo);
                    s.serveFile("retail", name);
                    member.put("head", "https://app.retail.example/retail/" + name); // a new address per picture
                    return ok(null);
                default:
                    return fail("no such call: " + url);
            }
        });
    }

    /**
     * Writing the Double through Json gives "440000" rather than "440000.0", so it compares equal
     * to the string ids kept on members.
     */
    private static String id(Map<String, Object> area) {
        return Json.write(area.get("AREA_ID"));
    }
}
