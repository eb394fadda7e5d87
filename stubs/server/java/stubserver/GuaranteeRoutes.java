/* Stand-in server (see StubServer): extended warranty (延保) — whether the service is offered, its prices, the orders
   (table "guarantee_orders": user_id, token, vin, num, car_model, brand_name, buy_car_date, mileage, city_name,
   address, car_purchase_price, pay_money, is_detector, status 3 待检测 / 4 待补全资料 / 5 待核保 / 6 待出合同 / 7 延保成功 /
   8 已取消, steps [status, msg, reason, timestamp], the documents), paid from the balance only (Alipay / WeChat
   orders stay unpaid, see QueryRoutes). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GuaranteeRoutes {

    /** Warranty price and the price of the inspection it needs (yuan). */
    private static final int PRICE = 2980;
    private static final int INSPECTION_PRICE = 298;

    private final Store store;

    GuaranteeRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        QueryRoutes.route(server, Routes.API + "get_guarantee_price", this::price);
        QueryRoutes.route(server, Routes.API + "select_city_for_guarantee", this::cities);
        QueryRoutes.route(server, Routes.API + "get_guarantee_middle", this::middle);
        QueryRoutes.route(server, Routes.API + "get_guarantee_pay_oder", this::order);
        QueryRoutes.route(server, Routes.API + "get_guarantee_list", this::list);
        QueryRoutes.route(server, "/ExtendedWarranty/gettrackorder", this::track);
        QueryRoutes.route(server, "/ExtendedWarranty/ewimgupload", this::upload);
        QueryRoutes.route(server, "/ExtendedWarranty/completedata", this::complete);
    }

    /** The cities the warranty is sold in (the site's cities), by province. */
    private Object cities(Request request) {
        List<Object> provinces = new ArrayList<>();
        for (Map<String, Object> province : HomeRoutes.maps(store.site(), "cities")) {
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> city : HomeRoutes.maps(province, "city")) {
                cities.add(Json.obj("city_name", city.get("city_name"), "city_id", city.get("city_id")));
            }
            provinces.add(Json.obj("province_name", province.get("prov_name"), "city", cities));
        }
        return Json.ok(provinces);
    }

    /** Shares (1..5) times the price, plus the inspection once. */
    private static int payMoney(Request request) {
        return Math.max(1, Math.min(5, request.getInt("num", 1))) * PRICE + INSPECTION_PRICE;
    }

    private static Map<String, Object> pair(String key, Object value) {
        return Json.obj("key", key, "value", String.valueOf(value));
    }

    /** The order page: what is bought, the price, and whether the balance covers it (pay_money_status 1). */
    private Object middle(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        int pay = payMoney(request);
        double balance = QueryRoutes.balance(store, user);
        return Json.ok(Json.obj("result_header", Json.list(pair("延保价格", "¥" + (pay - INSPECTION_PRICE)), pair("VIN码", request.get("vin")),
                        pair("服务内容", "发动机、变速箱、转向系统 1年保修")),
                "result_content", Json.list(pair("会员", "无"), pair("优惠券", "无可用优惠券")),
                "result_middle", Json.list(pair("检测费用", "¥" + INSPECTION_PRICE)),
                "agreement", Json.list(Json.obj("url", "https://op.warranty-service.example/webview/ExtendedWarrantyAgreement/")),
                "user_money", "¥" + QueryRoutes.money(balance), "pay_money_status", balance >= pay ? 1 : 0,
                "pay_money", QueryRoutes.money(pay), "original_price", QueryRoutes.money(pay), "preferential_price", "0.00"));
    }

    /** Places the order, paid from the balance (code 301 when it falls short). */
    private Object order(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        if (request.get("vin").length() != 17) {
            return Json.fail(400, "VIN码不正确");
        }
        int pay = payMoney(request);
        if (QueryRoutes.balance(store, user) < pay) {
            return Json.obj("code", "301", "msg", "余额不足，请先充值");
        }
        String token = "ew" + store.nextId();
        store.table("wallet").add(Json.obj("user_id", user.id, "amount", -pay, "type", "guarantee", "guarantee_token", token,
                "time", System.currentTimeMillis()));
        Map<String, Object> order = Json.obj("user_id", user.id, "token", token, "pay_money", QueryRoutes.money(pay),
                "is_detector", "1", "status", 3, "steps", new ArrayList<Object>(), "created", System.currentTimeMillis());
        for (String field : new String[]{"vin", "num", "car_model", "brand_name", "buy_car_date", "mileage", "city_name", "address", "car_purchase_price"}) {
            order.put(field, request.get(field));
        }
        step(order, 3, "订单已支付，检测师将与您联系", "");
        store.table("guarantee_orders").add(order);
        return Json.obj("code", "200", "msg", "下单成功");
    }

    @SuppressWarnings("unchecked")
    private static void step(Map<String, Object> order, int status, String msg, String reason) {
        order.put("status", status);
        ((List<Object>) order.get("steps")).add(0, Json.obj("status", status, "msg", msg, "reason", reason,
                "timestamp", System.currentTimeMillis() / 1000));
    }

    private static final String[] STATUS = {"", "", "", "待检测", "待补全资料", "待核保", "待出合同", "延保成功", "已取消"};

    /** The caller's orders, newest first, ten a page; search_key matches the VIN or the model. */
    private Object list(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String key = request.get("search_key").trim();
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> all = store.table("guarantee_orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> order = all.get(i);
            if (HomeRoutes.num(order, "user_id").intValue() == user.id
                    && (HomeRoutes.str(order, "vin").contains(key) || HomeRoutes.str(order, "car_model").contains(key))) {
                int status = HomeRoutes.num(order, "status").intValue();
                rows.add(Json.obj("car_model", order.get("car_model"), "vin", order.get("vin"), "buy_car_date", order.get("buy_car_date"),
                        "mileage", order.get("mileage"), "pay_money", order.get("pay_money"), "token", order.get("token"),
                        "create_time", QueryRoutes.time(HomeRoutes.num(order, "created").longValue()), "status", status,
                        "statusMsg", STATUS[status], "is_detector", order.get("is_detector")));
            }
        }
        int page = Math.max(1, request.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return Json.ok(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    private Map<String, Object> ownOrder(Store.User user, String token) {
        Map<String, Object> order = HomeRoutes.find(store.table("guarantee_orders"), "token", token);
        return order != null && user != null && HomeRoutes.num(order, "user_id").intValue() == user.id ? order : null;
    }

    /** The order's steps, newest first. */
    private Object track(Request request) {
        Store.User user = store.byToken(request.tokenHeader);
        Map<String, Object> order = ownOrder(user != null ? user : Routes.user(store, request), request.get("token"));
        if (order == null) {
            return Json.fail(400, "订单不存在");
        }
        return Json.ok(Json.obj("vin", order.get("vin"), "orderToken", order.get("token"), "is_detector", order.get("is_detector"),
                "list", order.get("steps")));
    }

    /** A document photo of an order: kept in table "images", its name handed back. */
    private Object upload(Request request) {
        Map<String, Object> order = ownOrder(QueryRoutes.caller(store, request), request.get("order_token"));
        if (order == null || request.files.isEmpty()) {
            return Json.fail(400, order == null ? "订单不存在" : "请选择图片");
        }
        String url = "https://files.example/ew/" + order.get("token") + "-" + store.nextId() + ".jpg";
        store.table("images").add(Json.obj("img", url, "user_id", order.get("user_id")));
        return Json.ok(Json.obj("url", url));
    }

    /** Owner's phone and the documents (ID both sides; licence and dashboard unless inspected): on to underwriting. */
    private Object complete(Request request) {
        Map<String, Object> order = ownOrder(QueryRoutes.caller(store, request), request.get("order_token"));
        if (order == null) {
            return Json.fail(400, "订单不存在");
        }
        int status = HomeRoutes.num(order, "status").intValue();
        if (status != 3 && status != 4) {
            return Json.fail(400, "资料已提交");
        }
        if (!request.get("phone").matches("1\\d{10}")) {
            return Json.fail(400, "请填写车主联系电话");
        }
        boolean inspected = "1".equals(HomeRoutes.str(order, "is_detector"));
        for (String field : inspected ? new String[]{"id_pi_img", "id_ni_img"} : new String[]{"xsz_img", "ybp_img", "id_pi_img", "id_ni_img"}) {
            if (HomeRoutes.find(store.table("images"), "img", request.get(field)) == null) {
                return Json.fail(400, "请上传完整的资料照片");
            }
            order.put(field, request.get(field));
        }
        order.put("owner_phone", request.get("phone"));
        step(order, 5, "资料已提交，等待核保", "");
        return Json.obj("code", 200, "msg", "资料提交成功，等待核保");
    }

    /** Offered (isExtendedWarranty 1) to logged-in users: the screen then shows the inspection layout. */
    private Object price(Request request) {
        if (QueryRoutes.caller(store, request) == null) {
            return Routes.notLoggedIn();
        }
        return Json.obj("code", "200", "msg", "success", "data", Json.obj("isExtendedWarranty", 1,
                "extendedWarrantyPrice", PRICE, "extendedWarrantyDetectionPrice", INSPECTION_PRICE));
    }
}
