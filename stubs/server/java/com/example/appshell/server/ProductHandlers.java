package com.example.appshell.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's products for the editors: product/list answers {"product_list": [...]}, the products
 * of PRODUCT_CODES in that order (unknown codes left out) or, with no codes, the whole catalogue;
 * one page of PAGE_SIZE (PAGE_INDEX from 1).
 */
final class ProductHandlers {
    /** code, name, whether it has gallery images (else only image_url) */
    private static final String[][] CATALOGUE = {
        {"P001", "经典自动机械表", "y"}, {"P002", "石英女表", "y"}, {"P003", "计时运动表", "y"}, {"P004", "复古怀表", "n"}};

    static void register(StandInServer s) {
        s.route("/shop/api/product/list", ProductHandlers::list);
    }

    private static Map<String, Object> product(String[] row) {
        String url = "https://img.shop.example/products/" + row[0];
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("code", row[0]);
        p.put("name", row[1]);
        p.put("image_url", url + ".jpg");
        p.put("images", row[2].equals("y") ? List.of(Map.of("img_src", Map.of("middle", url + "_m.jpg"))) : List.of());
        return p;
    }

    private static Object list(StandInServer.Request r) {
        List<?> codes = r.json == null ? null : (List<?>) r.json.get("PRODUCT_CODES");
        List<Object> found = new ArrayList<>();
        if (codes == null || codes.isEmpty()) {
            for (String[] row : CATALOGUE) found.add(product(row));
        } else {
            for (Object code : codes) {
                for (String[] row : CATALOGUE) if (row[0].equals(code)) found.add(product(row));
            }
        }
        int page = r.param("PAGE_INDEX") == null ? 1 : Integer.parseInt(r.param("PAGE_INDEX"));
        int size = r.param("PAGE_SIZE") == null ? 20 : Integer.parseInt(r.param("PAGE_SIZE"));
        int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
        return StoreHandlers.answer("1", "", Map.of("product_list", found.subList(from, Math.min(found.size(), from + size))));
    }
}
