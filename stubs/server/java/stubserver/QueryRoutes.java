/* Stand-in server (see StubServer): the paid VIN / plate query products and their orders (never paid by it). */
package stubserver;

import static stubserver.HomeRoutes.copy;
import static stubserver.HomeRoutes.find;
import static stubserver.HomeRoutes.list;
import static stubserver.HomeRoutes.map;
import static stubserver.HomeRoutes.maps;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * VIN products: brand recognition, checkout screens, orders and the query records they make (table "queries").
 * Prices come from data/site.json; a query's report is worked out from data/vehicles.json once the query is
 * settled. Settling takes the price from the user's balance and coupons only: payment orders (Alipay/WeChat)
 * are recorded unpaid and never completed here, so a query that costs more than the balance stays pending.
 */
class QueryRoutes {

    private final Store store;

    QueryRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        String api = Routes.API;
        route(server, api + "pinpai_info", this::brandInfo);
        route(server, api + "check_vin_test", this::collisionBrand);
        route(server, api + "check_vin_test_new", this::collisionBrand);
        route(server, api + "brand_id", this::valuationBrand);
        route(server, api + "shared_channel_list", this::sharedChannels);
        route(server, api + "action_buy_middle_v4", this::maintenanceCheckout);
        route(server, api + "brand_inquiry_time", this::inquiryTime);
        route(server, api + "payorderquery", this::maintenanceOrder);
        route(server, api + "middle_index_v3", r -> collisionCheckout(r, "insurance"));
        route(server, api + "specialmiddle", r -> collisionCheckout(r, "special_insurance"));
        route(server, api + "insurancepay", this::collisionOrder);
        route(server, api + "specialpayorder", this::collisionOrder);
        route(server, api + "action_createorder_creat_order_fast", this::alipayOrder);
        route(server, api + "action_createorder_creat_order_fast2", this::alipayOrder);
        route(server, api + "wechat_fast_order", this::wechatOrder);
        route(server, api + "wechat_fast_order2", this::wechatOrder);
        route(server, api + "no_pay_log", r -> log(r, "no_pay_log"));
        route(server, api + "rechargebtnlog", r -> log(r, "recharge_btn_log"));
        route(server, api + "car_status_price", this::carStatePrice);
        route(server, api + "car_status_buy", this::carStateOrder);
        route(server, api + "car_status_cartype", this::carTypes);
        route(server, api + "car_model_middle_v3", this::carModelCheckout);
        route(server, api + "car_identify_order", this::carModelOrder);
        route(server, api + "brand_id_v2", r -> valuationCheckout(r, "condition_valuation"));
        route(server, api + "precisevaluationmiddle", r -> valuationCheckout(r, "precise_valuation"));
        route(server, api + "gujia_xia_dan_url_v2", r -> valuationOrder(r, "condition_valuation"));
        route(server, api + "precisevaluationquery", r -> valuationOrder(r, "precise_valuation"));
        route(server, api + "car_status_price_1_2", this::carStateCheckout);
        route(server, api + "car_status_buy_1_2", this::carStateOrder);
        route(server, api + "yu_yue_jian_ce_url", this::bookInspection);
        route(server, api + "more_config", this::valuationConfig);
        route(server, api + "brand_id_1_2", this::conditionValuationCheckout);
        route(server, api + "precisevaluationdetail", this::preciseValuationReport);
        route(server, api + "evaluation_record_url", this::quickValuation);
        server.route("/car_picture/", this::carPicture);
        route(server, api + "select_car_model", this::matchingModels);
        route(server, api + "personal_car_url", this::sellCar);
        route(server, api + "gujia_xia_dan_url_1_2", this::conditionValuationOrder);
        route(server, api + "jisu_query_1_2", this::violations);
        route(server, api + "jisu_query", this::legacyViolations);
        route(server, api + "jisu_query_history", this::violationHistory);
    }

    /** Registers a handler that runs with the store locked (the tables are plain lists). */
    static void route(StubServer server, String path, StubServer.Handler handler) {
        Store store = server.store();
        server.route(path, r -> {
            synchronized (store) {
                return handler.handle(r);
            }
        });
    }

    // ---- brand recognition ----

    /** The brand of a VIN: the shipped vehicle's brand, else the brand whose maker code (WMI) starts it. */
    Map<String, Object> brandOf(String vin) {
        Map<String, Object> vehicle = store.vehicle(vin);
        for (Map<String, Object> brand : maps(store.site(), "brands")) {
            if (vehicle != null ? str(brand, "id").equals(str(vehicle, "brand_id"))
                    : vin.length() == 17 && list(brand, "wmi").contains(vin.substring(0, 3).toUpperCase())) {
                return brand;
            }
        }
        return null;
    }

    /** The shared data channels a brand without its own data (status "0") is queried through (site brands[].channels). */
    private Object sharedChannels(Request request) {
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = find(maps(store.site(), "brands"), "id", request.get("brandId"));
        if (brand == null) {
            brand = brandOf(vin);
        }
        List<Object> channels = new ArrayList<>();
        for (Map<String, Object> channel : maps(brand, "channels")) {
            channels.add(Json.obj("channelId", str(channel, "channelId"), "channelName", str(channel, "channelName"), "select", channels.isEmpty()));
        }
        if (channels.isEmpty()) {
            return Json.fail(201, "暂无可选查询通道");
        }
        return Json.ok(Json.obj("channel", channels, "brandName", str(brand, "name"), "vin", vin, "brandUrl", "",
                "self", Json.obj("desc", str(brand, "channel_desc"))));
    }

    private Object brandInfo(Request request) {
        Store.User user = caller(store, request);
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = brandOf(vin);
        if (brand == null) {
            return Json.obj("code", 201, "status", 0, "msg", "此VIN码无法识别，请核对后手动选择", "data", Json.obj("status", "", "hint", ""));
        }
        Map<String, Object> ticket = bestTicket(user, "maintenance");
        boolean licence = "200".equals(str(map(store.site(), "switches"), "wb_upload"));
        return Json.ok(Json.obj("id", str(brand, "id"), "name", str(brand, "name"),
                "query_price", money(priceFor(user, "maintenance")), "status", str(brand, "status"), "hint", str(brand, "hint"),
                "upload_status", licence ? 1 : 0, "upload_msg", licence ? "为了保证信息安全请上传行驶证照片" : "",
                "is_plate", str(brand, "is_plate"), "is_engine", str(brand, "is_engine"),
                "userTypes", user != null && user.pid != 0 ? "2" : "1", "ticket", ticket));
    }

    private Object collisionBrand(Request request) {
        Store.User user = caller(store, request);
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = brandOf(vin);
        if (brand == null) {
            return Json.obj("code", "201", "status", 0, "msg", "验证失败，无法识别该VIN码");
        }
        Map<String, Object> vehicle = store.vehicle(vin);
        // the legacy VIN inquiry shows and charges this price; the collision tab's checkout prices itself
        Map<String, Object> ticket = bestTicket(user, "maintenance");
        return Json.obj("code", "200", "status", 1, "msg", "success", "ticket", ticket, "brand", Json.obj(
                "id", str(brand, "id"), "name", str(brand, "name"), "query_price", money(priceFor(user, "maintenance")),
                "model_name", vehicle == null ? "" : str(vehicle, "series") + " " + str(vehicle, "model"),
                "model_title", vehicle == null ? "" : str(vehicle, "brand"), "is_engine", str(brand, "is_engine"),
                "hint", str(brand, "hint"), "status", 1, "emissions_standards", vehicle == null ? "" : str(vehicle, "emission"),
                "ticket", ticket));
    }

    /** Precise valuation needs a model behind the VIN: only shipped vehicles can be valued precisely. */
    private Object valuationBrand(Request request) {
        Store.User user = caller(store, request);
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = brandOf(vin);
        if (brand == null) {
            return Json.obj("code", "201", "msg", "该品牌暂无查询");
        }
        boolean known = store.vehicle(vin) != null;
        return Json.obj("code", "200", "msg", "success", "data", Json.obj("brand_status", known ? 1 : 0,
                "brand_msg", known ? "" : "暂无该VIN码的车型数据，无法精确估价", "brand_price", money(priceFor(user, "precise_valuation")),
                "brand_id", str(brand, "id"), "brand_name", str(brand, "name")));
    }

    // ---- maintenance / integrated ----

    private Object maintenanceCheckout(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        String productName = "1".equals(request.get("isCheck")) ? "integrated" : "maintenance";
        Map<String, Object> brand = brandOf(vin);
        double origin = price(store, productName);
        double extras = 0;
        if ("1".equals(request.get("isInsurance"))) {
            extras += priceFor(user, "insurance");
        }
        if ("1".equals(request.get("carModelType"))) {
            extras += priceFor(user, "car_model");
        }
        Map<String, Object> coupon = chooseCoupon(user, productName, request.get("couponToken"), "1".equals(request.get("isAutoCoupon")));
        double current = priceFor(user, productName) + extras;
        double pay = Math.max(0, current - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        double balance = balance(store, user);
        Map<String, Object> done = lastQuery(user, productName, vin, true);
        Map<String, Object> pending = lastQuery(user, productName, vin, false);
        return Json.ok(Json.obj("brandId", brand == null ? request.get("brandId") : str(brand, "id"), "vin", vin,
                "userMoney", money(balance), "payMoney", money(pay), "originPrice", money(origin + extras),
                "currentPrice", money(current), "memberPrice", money(priceFor(user, "maintenance")),
                "memberType", isDealer(store, user) ? 1 : 0, "payMoneyStatus", pay <= balance ? 1 : 0,
                "expectTime", str(product(store, productName), "expect"),
                "brand", Json.obj("name", brand == null ? "" : str(brand, "name"), "imgUrl", "", "hint", brand == null ? "" : str(brand, "hint")),
                "brand_msg", brand == null ? "未能识别品牌，将按上传信息查询" : "",
                "repeatOrder", Json.obj("status", done == null ? 0 : 1, "token", done == null ? "" : str(done, "token"),
                        "msg", done == null ? "" : "该车已于" + time(num(done, "time").longValue()) + "查询过，可直接查看报告"),
                "reorder", Json.obj("status", pending == null ? 0 : 1, "token", pending == null ? "" : str(pending, "token"),
                        "msg", pending == null ? "" : "该车有一笔待支付的查询订单"),
                "laborMsg", Json.obj("content", "", "weChat", ""),
                "title", Json.obj("isShow", "0", "content", ""),
                "insurance", Json.obj("isCheck", "integrated".equals(productName) ? "1" : "0",
                        "packageKey", str(product(store, "integrated"), "name"), "showPrice", money(priceFor(user, "integrated")),
                        "price", money(priceFor(user, "insurance"))),
                "carModelInfo", Json.obj("isShowBtn", 1, "price", money(priceFor(user, "car_model")), "msg", "同时识别精确车型"),
                "rechargePackage", Json.obj("buttonStatus", 0, "msg", ""),
                "coupon", couponView(user, productName, coupon),
                "agreement", Json.list(Json.obj("key", "查询服务协议", "url", "https://api.vendor.example/webview/inquiry_agreement"))));
    }

    /** Outside 8:00-22:00 a query is answered the next morning: the app asks whether to go on. */
    private Object inquiryTime(Request request) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 8 || hour >= 22) {
            return Json.obj("status", 0, "code", 200, "msg", "当前为非工作时间，查询结果将于次日8:00后返回");
        }
        return Json.obj("status", 1, "code", 200, "msg", "预计" + str(product(store, "maintenance"), "expect") + "出结果");
    }

    private Object maintenanceOrder(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String productName = "1".equals(request.get("is_check")) ? "integrated" : "maintenance";
        String vin = request.any("vin", "vin_code").toUpperCase();
        if (vin.isEmpty() && request.files.isEmpty()) {
            return Json.fail(400, "请输入VIN码或上传图片");
        }
        Map<String, Object> query = pendingQuery(user, productName, vin, request);
        query.put("plate", request.get("carPlate"));
        query.put("engine", request.get("engine"));
        keepPhoto(request, query);
        if ("1".equals(request.get("carModelType"))) {
            query.put("with_car_model", 1);
        }
        Map<String, Object> reply = settle(user, query, request.get("coupon_token"), request.get("out_trade_no"));
        if (!request.params.containsKey("price") && Integer.valueOf(200).equals(reply.get("code"))) {
            reply.put("code", 1); // the older checkouts (CarMaintenanceImapl, MaintenancePayActivity) send no price and read success as 1
        }
        return reply;
    }

    // ---- collision (insurance claims) ----

    private Object collisionCheckout(Request request, String productName) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = brandOf(vin);
        Map<String, Object> coupon = chooseCoupon(user, productName, request.get("couponToken"), "1".equals(request.get("isAutoCoupon")));
        double current = priceFor(user, productName, request);
        double pay = Math.max(0, current - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        double balance = balance(store, user);
        Map<String, Object> pending = lastQuery(user, productName, vin, false);
        return Json.ok(Json.obj("userMoney", money(balance), "payMoney", money(pay), "originPrice", money(price(store, productName)),
                "currentPrice", money(current), "memberPrice", money(current),
                "memberType", member(user, request) ? 1 : 0, "payMoneyStatus", pay <= balance ? 1 : 0,
                "title", Json.obj("isShow", "0", "content", str(product(store, productName), "name")), "expectTime", str(product(store, productName), "expect"),
                "brand", Json.obj("name", brand == null ? "" : str(brand, "name"), "id", brand == null ? "" : str(brand, "id"), "imgUrl", ""),
                "rechargePackage", Json.obj("buttonStatus", 0, "msg", ""),
                "package", Json.obj("packageMainToken", "", "packageInsuranceToken", "", "packageUrl", "", "buttonStatus", 0, "userPackage", 0),
                "carDealer", dealerOffer(user),
                "coupon", couponView(user, productName, coupon),
                "agreement", Json.list(Json.obj("key", "查询服务协议", "url", "https://api.vendor.example/webview/inquiry_agreement")),
                "reorder", Json.obj("status", pending == null ? 0 : 1, "msg", pending == null ? "" : "该车有一笔待支付的查询订单",
                        "token", pending == null ? "" : str(pending, "token"))));
    }

    private Object collisionOrder(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        boolean special = request.path.endsWith("specialpayorder");
        String vin = request.get("vin").toUpperCase();
        if (special ? request.files.isEmpty() : vin.isEmpty() && request.files.isEmpty()) {
            return Json.fail(400, special ? "请上传图片" : "请输入VIN码");
        }
        Map<String, Object> query = pendingQuery(user, special ? "special_insurance" : "insurance", vin, request);
        keepPhoto(request, query);
        return settle(user, query, request.get("coupon_token"), request.get("out_trade_no"));
    }

    // ---- payment orders: recorded, never paid ----

    private Object alipayOrder(Request request) {
        Map<String, Object> order = newOrder(request, "alipay", request.any("total_amount", "money"));
        if (order == null) {
            return alipayOrWechatRefusal(request);
        }
        // The order string passed back for the Alipay SDK carries only the trade number, amount
        // and subject, with no app id and no signature. A real Alipay app-payment order string is
        // signed by the merchant, so Alipay will not open a payment for this one.
        return Json.obj("code", "200", "msg", "success", "data", Json.obj("response",
                "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + order.get("amount") + "&subject=" + order.get("subject"),
                "out_trade_no", order.get("out_trade_no")));
    }

    private Object wechatOrder(Request request) {
        Map<String, Object> order = newOrder(request, "wechat", request.any("money", "total_amount"));
        if (order == null) {
            return alipayOrWechatRefusal(request);
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The prepay id, partner id and sign in this reply are made up here: the sign is a hash of
        // the trade number and nonce, and the prepay id is the trade number with "wx" in front.
        // WeChat Pay's app payment differs: it needs a prepay id issued by WeChat for the merchant
        // and a sign made with the merchant's key, so the WeChat SDK will not take these as a real
        // payment.
        return Json.obj("code", "200", "msg", "success", "data", Json.obj("noncestr", nonce,
                "sign", Store.hash(order.get("out_trade_no") + nonce).substring(0, 32).toUpperCase(),
                "prepayid", "wx" + order.get("out_trade_no"), "partnerid", "stub", "package", "Sign=WXPay",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "out_trade_no", order.get("out_trade_no")));
    }

    private Object alipayOrWechatRefusal(Request request) {
        return caller(store, request) == null ? Routes.notLoggedIn() : Json.obj("code", "400", "msg", "支付金额不正确");
    }

    private Map<String, Object> newOrder(Request request, String channel, String amount) {
        Store.User user = caller(store, request);
        if (user == null || num(Json.obj("a", amount), "a").doubleValue() <= 0) {
            return null;
        }
        Map<String, Object> order = Json.obj("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + store.nextId(),
                "user_id", user.id, "channel", channel, "amount", amount, "type", request.get("type"),
                "subject", "蚂蚁女王查询服务", "status", "unpaid", "time", System.currentTimeMillis());
        store.table("orders").add(order);
        StubServer.log("payment order " + order.get("out_trade_no") + " (" + channel + ", " + amount + ") recorded unpaid");
        return order;
    }

    private Object log(Request request, String table) {
        Store.User user = caller(store, request);
        store.table(table).add(Json.obj("user_id", user == null ? 0 : user.id, "type", request.get("type"), "time", System.currentTimeMillis()));
        return Json.ok(null);
    }

    // ---- paid valuations (condition valuation from a free report, precise valuation by VIN) ----

    private Object valuationCheckout(Request request, String productName) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = vin.isEmpty() ? find(maps(store.site(), "brands"), "id", request.get("brand_id")) : brandOf(vin);
        Map<String, Object> vehicle = store.vehicle(vin);
        Map<String, Object> coupon = chooseCoupon(user, productName, request.get("couponToken"), "1".equals(request.get("isAutoCoupon")));
        double pay = Math.max(0, priceFor(user, productName, request) - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        double balance = balance(store, user);
        Map<String, Object> done = lastQuery(user, productName, vin, true);
        String brandName = brand == null ? request.get("brand_name") : str(brand, "name");
        return Json.ok(Json.obj("userMoney", money(balance), "payMoney", money(pay), "originPrice", money(price(store, productName)),
                "memberPrice", money(priceFor(user, productName, request)), "memberType", member(user, request) ? 1 : 0,
                "payMoneyStatus", pay <= balance ? 1 : 0, "expectTime", str(product(store, productName), "expect"),
                "title", Json.obj("isShow", "0", "content", ""),
                "brand", Json.obj("name", brandName, "imgUrl", "", "hint", brand == null ? "" : str(brand, "hint"), "status", brand == null ? 0 : 1),
                "brand_img", "", "brand_name", brandName,
                "model_name", vehicle == null ? request.get("model_name") : str(vehicle, "series") + " " + str(vehicle, "model"),
                "carDealer", dealerOffer(user),
                "coupon", couponView(user, productName, coupon),
                "repeatOrder", Json.obj("status", done == null ? "0" : "1", "token", done == null ? "" : str(done, "token"),
                        "msg", done == null ? "" : "该车已估价过，可直接查看报告"),
                "agreement", Json.list(Json.obj("key", "估价服务协议", "url", "https://api.vendor.example/webview/valuation_agreement"))));
    }

    private Object valuationOrder(Request request, String productName) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        if (brandOf(vin) == null) {
            return Json.fail(400, "请核对VIN码");
        }
        Map<String, Object> query = pendingQuery(user, productName, vin, request);
        for (String key : new String[]{"regDate", "mileage", "cityId", "cityName", "provId", "modelId", "modelName", "queryToken"}) {
            query.put(key, request.get(key));
        }
        return settle(user, query, request.get("couponToken"), request.get("out_trade_no"));
    }

    /** The car-condition valuation's fee and checkout (VehiclePricing's BuyEvaluationActivity, the free report's fee hint). */
    private Object conditionValuationCheckout(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> brand = brandOf(vin);
        if (brand == null) {
            return Json.obj("code", "400", "msg", "请核对VIN码");
        }
        String productName = "condition_valuation";
        Map<String, Object> coupon = chooseCoupon(user, productName, "", "1".equals(request.get("is_auto_coupon")));
        boolean dealer = member(user, request);
        double pay = Math.max(0, priceFor(user, productName, request) - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        Map<String, Object> done = lastQuery(user, productName, vin, true);
        String price = money(price(store, productName));
        return Json.obj("code", "200", "msg", "success", "data", Json.obj("member_status", dealer ? 1 : 0,
                "couponList", Json.obj("token", coupon == null ? "" : str(coupon, "token")),
                "valuation_discount_price_msg", dealer ? "车商价" : "", "user_money", money(balance(store, user)),
                "pay_money", money(pay), "offer_price", money(pay), "valuation_original_price", price, "dealer_url", "",
                "repeat_order", Json.obj("status", done == null ? 0 : 1, "query_token", done == null ? "" : str(done, "token"),
                        "msg", done == null ? "" : "该车已估价过，可直接查看报告"),
                "result_header", Json.list(Json.obj("key", "查询费用", "value", price + "元"), Json.obj("key", "VIN", "value", vin),
                        Json.obj("key", "品牌", "value", str(brand, "name"))),
                "result_content", Json.list(Json.obj("key", "特权", "value", dealer ? "车商价" : "不使用特权"),
                        Json.obj("key", "优惠券", "value", coupon == null ? "暂无可用" : "-" + str(coupon, "money") + "元"))));
    }

    private Object conditionValuationOrder(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        if (brandOf(vin) == null) {
            return Json.obj("code", "400", "msg", "请核对VIN码");
        }
        Map<String, Object> query = pendingQuery(user, "condition_valuation", vin, request);
        for (String[] key : new String[][]{{"regDate", "buy_car_date"}, {"mileage", "mileage"}, {"cityId", "city_id"},
                {"cityName", "city"}, {"modelId", "trim_id"}, {"modelName", "modelname"}, {"queryToken", "query_token"}}) {
            query.put(key[0], request.get(key[1]));
        }
        Map<String, Object> answer = settle(user, query, request.get("coupon_token"), request.get("out_trade_no"));
        answer.put("code", String.valueOf(answer.get("code")));
        return answer;
    }

    /** A paid precise valuation's report: prices worked out from the VIN's vehicle, its registration and mileage. */
    private Object preciseValuationReport(Request request) {
        Map<String, Object> query = find(store.table("queries"), "token", request.get("valuationToken"));
        Map<String, Object> v = query == null ? null : store.vehicle(str(query, "vin"));
        if (v == null || !Boolean.TRUE.equals(query.get("paid"))) {
            return Json.fail(404, "估价报告不存在");
        }
        String regDate = str(query, "regDate").isEmpty() ? str(v, "reg_date") : str(query, "regDate");
        String mileage = str(query, "mileage").isEmpty() ? str(v, "mileage") : str(query, "mileage");
        double base = RecordRoutes.value(num(v, "new_price").doubleValue(), regDate, Double.parseDouble(mileage));
        List<Object> past = new ArrayList<>();
        List<Object> future = new ArrayList<>();
        List<Object> years = new ArrayList<>();
        List<Object> months = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 3; i >= 0; i--) {
            past.add(money(base / Math.pow(0.86, i)));
            years.add(String.valueOf(year - i));
            future.add(money(base * Math.pow(0.86, (4 - i) / 4.0)));
            months.add((4 - i) * 3 + "个月后");
        }
        return Json.ok(Json.obj("model_price", money(base), "model_name", str(v, "series") + " " + str(v, "model"),
                "city_name", str(query, "cityName").isEmpty() ? str(v, "city") : str(query, "cityName"), "buy_car_date", regDate,
                "mileage", mileage, "discharge_standard", str(v, "emission"), "imgUrl", "", "reportUrl",
                "https://api.vendor.example/webview/precise_valuation?token=" + str(query, "token"),
                "create_time", time(num(query, "time").longValue()), "car_color", str(v, "color"), "transfer_num", "0",
                "use_nature_msg", "非营运", "factory_date", str(v, "year"), "local_model_price", str(v, "new_price"),
                "c2b_price", Json.obj("price", money(base * 0.9), "low_price", money(base * 0.87), "high_price", money(base * 0.93)),
                "b2c_price", Json.obj("b2c_price", money(base), "low_price", money(base * 0.96), "high_price", money(base * 1.04)),
                "factor_price_data", Json.list(Json.obj("name", "里程", "value", mileage + "万公里"), Json.obj("name", "颜色", "value", str(v, "color"))),
                "car_info_full_view", Json.list(Json.obj("name", "排量", "value", str(v, "displacement")),
                        Json.obj("name", "变速箱", "value", str(v, "transmission"))),
                "futureData", Json.obj("price", future, "x", months), "priceData", Json.obj("price", past, "x", years),
                "provData", Json.obj("price", Json.list(money(base)), "x", Json.list(str(v, "city")))));
    }

    /** The quick market valuation (QuickEvaluationRecordActivity): the model's prices by condition, kept as a free "valuation" query. */
    private Object quickValuation(Request request) {
        Store.User user = caller(store, request);
        if (user == null && request.get("user_id").matches("\\d+")) {
            user = store.byId(Integer.parseInt(request.get("user_id")));
        }
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> v = find(store.vehicles(), "model_id", request.get("trim_id"));
        if (v == null) {
            return Json.obj("code", 400, "msg", "暂无该车型的估价数据");
        }
        Map<String, Object> query = newQuery(user, "valuation", "", request);
        for (String[] key : new String[][]{{"regDate", "buy_car_date"}, {"mileage", "mileage"}, {"cityId", "city_id"},
                {"cityName", "city"}, {"modelId", "trim_id"}, {"modelName", "modelname"}, {"brandName", "brandname"}, {"seriesName", "seriesname"}}) {
            query.put(key[0], request.get(key[1]));
        }
        query.put("new_price", num(v, "new_price").doubleValue());
        query.put("emission", str(v, "emission"));
        finish(query);
        double base = RecordRoutes.value(num(v, "new_price").doubleValue(), request.get("buy_car_date"), Double.parseDouble(request.get("mileage")));
        Map<String, Object> prices = Json.obj();
        String[] conditions = {"excellent", "good", "normal"};
        double[] factors = {1.05, 1.0, 0.93};
        for (int i = 0; i < 3; i++) {
            double p = base * factors[i];
            prices.put(conditions[i], Json.obj("condition", conditions[i], "dealer_price", round(p), "dealer_buy_price", round(p * 0.9),
                    "dealer_low_buy_price", round(p * 0.87), "dealer_high_sold_price", round(p * 1.04), "dealer_low_sold_price", round(p * 0.96),
                    "individual_price", round(p * 0.96), "individual_low_sold_price", round(p * 0.93), "individual_high_sold_price", round(p * 0.99)));
        }
        return Json.obj("code", 200, "msg", "success", "data", Json.obj("status", "1", "default_car_condition", "good",
                "eval_prices", prices, "discharge_standard", str(v, "emission"), "model_price", str(v, "new_price"),
                "model_id", request.get("trim_id"), "buy_car_date", request.get("buy_car_date"), "mileage", request.get("mileage"),
                "city_id", request.get("city_id"), "model_name", request.get("modelname"), "city_name", request.get("city"),
                "series_name", request.get("seriesname"), "brand_name", request.get("brandname"),
                "img_url", "https://files.app.example/car_picture/" + str(v, "model_id") + ".png", "token", query.get("token")));
    }

    /**
     * The models a car-model identification matched: the VIN's model and its other trims (vehicles.json "trims"),
     * each told apart by the last word of its name (the trim level).
     */
    private Object matchingModels(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> query = find(store.table("queries"), "token", request.get("token"));
        if (user == null || query == null || num(query, "user_id").intValue() != user.id) {
            return Json.fail(404, "报告不存在");
        }
        Map<String, Object> v = store.vehicle(str(query, "vin"));
        if (v == null) {
            return Json.fail(204, "未能识别该VIN码的车型");
        }
        List<Map<String, Object>> models = new ArrayList<>();
        models.add(Json.obj("model_id", str(v, "model_id"), "model", v.get("model")));
        models.addAll(maps(v, "trims"));
        List<Object> modelList = new ArrayList<>();
        List<Object> diffData = new ArrayList<>();
        for (Map<String, Object> m : models) {
            String name = str(m, "model");
            modelList.add(Json.obj("model_id", str(m, "model_id"), "model_name", str(v, "series") + " " + name));
            diffData.add(Json.obj("name", name.substring(name.lastIndexOf(' ') + 1), "modelList", Json.list(str(m, "model_id"))));
        }
        return Json.ok(Json.obj("diffData", diffData, "modelList", modelList));
    }

    /** A model's picture: a plain car-coloured block, labelled by nothing, for the shipped models only. */
    private Object carPicture(Request request) throws java.io.IOException {
        Map<String, Object> v = find(store.vehicles(), "model_id", request.path.replaceAll(".*/|\\.png$", ""));
        if (v == null) {
            return Json.fail(404, "no such picture");
        }
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 160, 90);
        g.setColor("白色".equals(str(v, "color")) ? java.awt.Color.LIGHT_GRAY : java.awt.Color.DARK_GRAY);
        g.fillRoundRect(10, 30, 140, 40, 16, 16);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        return new Response.File("image/png", png.toByteArray());
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** "卖车" on a valuation report: the car goes into table "sale_requests" for the dealer to call back. */
    private Object sellCar(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        store.table("sale_requests").add(Json.obj("user_id", user.id, "brand", request.get("brand"), "phone", request.get("phone"),
                "city", request.get("city"), "buy_car_date", request.get("buy_car_date"), "mileage", request.get("mileage"),
                "time", System.currentTimeMillis()));
        return Json.obj("code", "200", "msg", "提交成功，稍后会有工作人员与您联系");
    }

    /** The configuration of a valuation's car (by its VIN, else its model): groups of name/value rows. */
    private Object valuationConfig(Request request) {
        Map<String, Object> query = find(store.table("queries"), "token", request.get("valuationToken"));
        if (query == null) {
            return Json.fail(404, "估价记录不存在");
        }
        Map<String, Object> v = store.vehicle(str(query, "vin"));
        for (Map<String, Object> vehicle : store.vehicles()) {
            if (v == null && str(vehicle, "model_id").equals(str(query, "modelId"))) {
                v = vehicle;
            }
        }
        if (v == null) {
            return Json.fail(204, "暂无该车型的配置");
        }
        List<Object> groups = new ArrayList<>();
        String[][] rows = {{"基本信息", "品牌", "brand", "车系", "series", "车型", "model", "年款", "year"},
                {"发动机", "排量", "displacement", "排放标准", "emission"}, {"变速箱", "变速箱类型", "transmission"}};
        for (String[] row : rows) {
            List<Object> params = new ArrayList<>();
            for (int i = 1; i + 1 < row.length; i += 2) {
                params.add(Json.obj("name", row[i], "value", str(v, row[i + 1])));
            }
            groups.add(Json.obj("name", row[0], "paramList", params));
        }
        return Json.ok(Json.obj("carParam", groups));
    }

    // ---- car state by plate ----

    private Object carStateCheckout(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String plate = request.get("plate").toUpperCase();
        if (plate.length() < 7) {
            return Json.obj("code", "400", "msg", "请核对车牌号");
        }
        double origin = price(store, "car_state");
        double pay = priceFor(user, "car_state", request);
        boolean dealer = member(user, request);
        Map<String, Object> vehicle = store.vehicle(plateVin(plate));
        Map<String, Object> done = null;
        for (Map<String, Object> query : queriesOf(store, user)) {
            if ("car_state".equals(query.get("product")) && plate.equals(query.get("plate")) && Boolean.TRUE.equals(query.get("paid"))) {
                done = query;
            }
        }
        return Json.obj("code", "200", "msg", "success", "repeat_order", Json.obj("status", done == null ? 0 : 1,
                "car_token", done == null ? "" : str(done, "token")), "data", Json.obj(
                "car_info_discount_price_msg", dealer ? "车商价" : "", "user_money", money(balance(store, user)),
                "pay_money", money(pay), "offer_price", money(pay), "member_type", dealer ? 1 : 0,
                "member_status", dealer ? 1 : 0, "car_info_original_price", money(origin), "dealer_url", "",
                "result_header", Json.list(Json.obj("key", "查询费用", "value", money(origin) + "元"), Json.obj("key", "车牌号", "value", plate),
                        Json.obj("key", "车型", "value", vehicle == null ? "" : str(vehicle, "brand") + " " + str(vehicle, "series") + " " + str(vehicle, "model"))),
                "result_content", Json.list(Json.obj("key", "特权", "value", dealer ? "车商价" : "不使用特权"),
                        Json.obj("key", "优惠券", "value", "暂无可用"))));
    }

    private Object carStatePrice(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        double pay = priceFor(user, "car_state");
        double balance = balance(store, user);
        return Json.obj("code", "200", "msg", "success", "data", Json.obj("price", money(pay),
                "show_dealer_text", isDealer(store, user) ? "车商价" : "认证车商享" + money(memberPrice(store, "car_state")) + "元",
                "dealer_type", isDealer(store, user) ? 1 : 0, "pay_money_status", pay <= balance ? 1 : 0, "user_money", money(balance)));
    }

    private Object carStateOrder(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String plate = request.get("plate").toUpperCase();
        if (plate.length() < 7) {
            return Json.obj("code", "400", "msg", "请仔细核对车牌号");
        }
        Map<String, Object> query = pendingQuery(user, "car_state", plateVin(plate), request);
        query.put("plate", plate);
        query.put("car_type", request.any("carType", "car_type"));
        Map<String, Object> reply = settle(user, query, request.get("coupon_token"), request.get("out_trade_no"));
        reply.put("code", String.valueOf(reply.get("code")));
        return reply;
    }

    private Object carTypes(Request request) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> type : maps(store.site(), "car_types")) { // as CarTypeActivity reads them
            data.add(Json.obj("carTypeId", str(type, "code"), "carType", str(type, "name")));
        }
        return Json.obj("code", "200", "msg", "success", "data", data);
    }

    // ---- car model identification ----

    private Object carModelCheckout(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        Map<String, Object> coupon = chooseCoupon(user, "car_model", request.get("couponToken"), true);
        double current = priceFor(user, "car_model", request);
        double pay = Math.max(0, current - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        Map<String, Object> done = lastQuery(user, "car_model", vin, true);
        Map<String, Object> brand = brandOf(vin);
        return Json.ok(Json.obj("vin", vin, "title", Json.obj("isShow", "0", "content", ""),
                "brand", Json.obj("name", brand == null ? "" : str(brand, "name"), "imgUrl", ""),
                "expectTime", str(product(store, "car_model"), "expect"),
                "userMoney", money(balance(store, user)), "payMoney", money(pay), "originPrice", money(price(store, "car_model")),
                "memberPrice", money(memberPrice(store, "car_model")), "ordinaryPrice", money(price(store, "car_model")), "isShowFree", 0, "memberType", member(user, request) ? 1 : 0,
                "carModelInfo", Json.obj("isShowCarModelBtn", 0, "content", "", "price", money(current)),
                "repeatOrder", Json.obj("status", done == null ? 0 : 1, "token", done == null ? "" : str(done, "token"), "msg", done == null ? "" : "该车已识别过车型"),
                "coupon", couponView(user, "car_model", coupon),
                "carDealer", dealerOffer(user),
                "agreement", Json.list(Json.obj("key", "查询服务协议", "url", "https://api.vendor.example/webview/inquiry_agreement"))));
    }

    private Object carModelOrder(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        if (store.vehicle(vin) == null) {
            return Json.fail(400, "此VIN码无法识别");
        }
        Map<String, Object> query = pendingQuery(user, "car_model", vin, request);
        query.put("main_token", request.get("mainToken"));
        return settle(user, query, request.get("couponToken"), request.get("out_trade_no"));
    }

    // ---- on-site inspection booking ----

    private Object bookInspection(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String[][] required = {{"plate", "您还没有填写车牌号"}, {"brand", "您还没有选择品牌型号"}, {"reservation_time", "您还没有选择预约时间"},
                {"city", "您还没有选择所在城市"}, {"address", "您还没有填写详细地址"}, {"user_name", "您还没有填写委托人姓名"}, {"phone", "您还没有填写联系电话"}};
        for (String[] field : required) {
            if (request.get(field[0]).trim().isEmpty()) {
                return Json.fail(400, field[1]);
            }
        }
        Map<String, Object> booking = Json.obj("id", store.nextId(), "token", UUID.randomUUID().toString().replace("-", ""), "user_id", user.id,
                "time", System.currentTimeMillis(), "status", 1);
        for (String key : new String[]{"plate", "brand", "brand_name", "reservation_time", "city", "address", "user_name", "phone"}) {
            booking.put(key, request.get(key));
        }
        store.table("inspections").add(booking);
        return Json.obj("code", 200, "status", 1, "msg", "预约成功，检测师将于" + request.get("reservation_time") + "前与您联系",
                "data", Json.obj("token", booking.get("token")));
    }

    // ---- traffic violations (free) ----

    private Object violations(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String plate = request.get("plate").toUpperCase();
        Map<String, Object> vehicle = null;
        for (Map<String, Object> v : store.vehicles()) {
            if (str(v, "plate").equalsIgnoreCase(plate)) {
                vehicle = v;
            }
        }
        if (vehicle == null) {
            return Json.obj("code", 200, "status", 1, "msg", "未查询到该车辆信息，请核对车牌号", "data", null);
        }
        String engine = request.get("engine").trim().toUpperCase();
        String vin = request.get("vin").trim().toUpperCase();
        if (!engine.isEmpty() && !str(vehicle, "engine_no").toUpperCase().endsWith(engine)) {
            return Json.obj("code", 200, "status", 1, "msg", "发动机号与车牌号不匹配", "data", null);
        }
        if (!vin.isEmpty() && !str(vehicle, "vin").endsWith(vin)) {
            return Json.obj("code", 200, "status", 1, "msg", "车架号与车牌号不匹配", "data", null);
        }
        List<Object> rows = new ArrayList<>();
        int score = 0;
        int total = 0;
        for (Map<String, Object> v : maps(vehicle, "violations")) {
            score += num(v, "fen").intValue();
            total += num(v, "money").intValue();
            rows.add(copy(v));
        }
        Map<String, Object> result = Json.obj("hphm", plate, "count", rows.size(), "totalPrice", total, "totalScore", score, "list", rows);
        Map<String, Object> query = newQuery(user, "violation", str(vehicle, "vin"), request);
        query.put("plate", plate);
        finish(query);
        return Json.obj("code", 200, "status", 1, "msg", "查询成功", "data", result);
    }

    /**
     * The older plate query (SelectPeccancyActivity): the same lookup under its field names, by user_id; answered
     * as status "0" + result, and kept as the user's query history (table "violation_history").
     */
    private Object legacyViolations(Request request) {
        Store.User user = store.byId(request.getInt("user_id", -1));
        if (user == null || user.token == null) {
            return Json.obj("status", "1", "msg", "请先登录");
        }
        String[] fields = {"lstype", "lstype_name", "carorg", "carorg_name", "lsprefix", "frameno_num", "engineno_num",
                "frameno", "engineno", "lsnum"};
        Map<String, Object> row = Json.obj("id", String.valueOf(store.nextId()), "user_id", String.valueOf(user.id),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()), "is_deleted", "0");
        for (String field : fields) {
            row.put(field, request.get(field));
        }
        store.table("violation_history").add(row);
        request.tokenHeader = user.token;
        request.params.put("plate", request.get("lsprefix") + request.get("lsnum"));
        request.params.put("engine", request.get("engineno"));
        request.params.put("vin", request.get("frameno"));
        @SuppressWarnings("unchecked")
        Map<String, Object> reply = (Map<String, Object>) violations(request);
        return reply.get("data") == null ? Json.obj("status", "1", "msg", reply.get("msg"))
                : Json.obj("status", "0", "msg", reply.get("msg"), "result", reply.get("data"));
    }

    /** A user's earlier older-style plate queries, newest first. */
    private Object violationHistory(Request request) {
        int userId = request.getInt("user_id", -1);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : store.table("violation_history")) {
            if (str(row, "user_id").equals(String.valueOf(userId))) {
                list.add(0, copy(row));
            }
        }
        return Json.obj("status", "0", "msg", "success", "result", Json.obj("list", list));
    }

    // ---- query records ----

    /** A new unpaid query record of a user. */
    Map<String, Object> newQuery(Store.User user, String productName, String vin, Request request) {
        Map<String, Object> brand = brandOf(vin);
        Map<String, Object> query = Json.obj("id", store.nextId(), "token", UUID.randomUUID().toString().replace("-", ""),
                "user_id", user.id, "product", productName, "vin", vin,
                "brand_id", brand == null ? request.any("brand_id", "brandId") : str(brand, "id"),
                "brand_name", brand == null ? request.any("brandName", "brand_name") : str(brand, "name"),
                "price", priceFor(user, productName), "pay_money", priceFor(user, productName), "paid", false,
                "status", 1, "time", System.currentTimeMillis(), "remark", "", "is_read", 0, "coupon_token", "");
        store.table("queries").add(query);
        return query;
    }

    /** The checkouts' 车商优惠 row: a dealer's price (普通用户 once declined), or what certification would give. */
    Map<String, Object> dealerOffer(Store.User user) {
        return Json.obj("btnStatus", isDealer(store, user) ? 1 : 0, "msg", !isDealer(store, user) ? "认证车商享优惠" : "0".equals(user.memberType) ? "普通用户" : "车商价", "used", 0);
    }

    /** An order's uploaded photo: kept in the object store, its address on the query (img_url, read by the 查询中 screen). */
    private void keepPhoto(Request request, Map<String, Object> query) {
        query.put("is_img", request.files.isEmpty() ? 0 : 1);
        if (!request.files.isEmpty()) {
            String key = query.get("user_id") + "-query-" + query.get("token") + ".jpg";
            store.table("photos").add(Json.obj("key", key, "bytes", request.files.values().iterator().next(), "user_id", query.get("user_id")));
            query.put("img_url", MarketRoutes.photoUrl(store, key));
        }
    }

    /** The user's unpaid query of this product and VIN, reused for a retried order, else a new one; priced as the app asks. */
    private Map<String, Object> pendingQuery(Store.User user, String productName, String vin, Request request) {
        Map<String, Object> query = lastQuery(user, productName, vin, false);
        query = query != null ? query : newQuery(user, productName, vin, request);
        query.put("price", priceFor(user, productName, request));
        return query;
    }

    private Map<String, Object> lastQuery(Store.User user, String productName, String vin, boolean paid) {
        Map<String, Object> found = null;
        for (Map<String, Object> query : queriesOf(store, user)) {
            if (productName.equals(query.get("product")) && vin.equals(query.get("vin")) && paid == Boolean.TRUE.equals(query.get("paid"))) {
                found = query;
            }
        }
        return found;
    }

    /**
     * Settles a query: an order paid through Alipay/WeChat is refused (those orders stay unpaid); otherwise the
     * price less the coupon comes from the balance, and when that isn't enough the query stays pending (301).
     */
    private Map<String, Object> settle(Store.User user, Map<String, Object> query, String couponToken, String tradeNo) {
        if (!tradeNo.isEmpty()) {
            Map<String, Object> order = find(store.table("orders"), "out_trade_no", tradeNo);
            if (order == null || !"paid".equals(order.get("status"))) {
                return Json.obj("code", 302, "status", 0, "msg", "订单未支付，请完成支付后再查询");
            }
        }
        Map<String, Object> coupon = chooseCoupon(user, str(query, "product"), couponToken, false);
        double pay = Math.max(0, num(query, "price").doubleValue() - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        query.put("pay_money", pay);
        double balance = balance(store, user);
        if (pay > balance) {
            return Json.obj("code", 301, "status", 0, "msg", "余额不足，请充值后查询（需支付" + money(pay) + "元，余额" + money(balance) + "元）",
                    "data", Json.obj("token", query.get("token")));
        }
        if (pay > 0) {
            store.table("wallet").add(Json.obj("user_id", user.id, "amount", -pay, "type", "query", "query_token", query.get("token"),
                    "time", System.currentTimeMillis()));
        }
        if (coupon != null) {
            coupon.put("used", true);
            query.put("coupon_token", coupon.get("token"));
        }
        finish(query);
        String complete = time(num(query, "complete_time").longValue());
        return Json.obj("code", 200, "status", 1, "msg", "提交成功", "complete_time", complete,
                "data", Json.obj("token", query.get("token"), "complete_time", complete));
    }

    /** A paid query gets its result: success when the shipped data knows the vehicle, else "no record". */
    void finish(Map<String, Object> query) {
        query.put("paid", true);
        Map<String, Object> vehicle = store.vehicle(str(query, "vin"));
        query.put("status", vehicle != null ? 2 : 5);
        query.put("complete_time", System.currentTimeMillis());
    }

    /** The shipped vehicle registered under a plate, as its VIN, or "". */
    private String plateVin(String plate) {
        for (Map<String, Object> v : store.vehicles()) {
            if (str(v, "plate").equalsIgnoreCase(plate)) {
                return str(v, "vin");
            }
        }
        return "";
    }

    /**
     * The caller: the VolleyUtil "token" header first (some calls send a report's token as the "token"
     * parameter), else the token parameters Routes.user reads.
     */
    static Store.User caller(Store store, Request request) {
        Store.User user = store.byToken(request.tokenHeader);
        return user != null ? user : Routes.user(store, request);
    }

    // ---- prices, coupons, balance ----

    static Map<String, Object> product(Store store, String name) {
        return map(map(store.site(), "products"), name);
    }

    static double price(Store store, String name) {
        return num(product(store, name), "price").doubleValue();
    }

    static double memberPrice(Store store, String name) {
        return Math.round(price(store, name) * num(store.site(), "member_discount").doubleValue() * 100) / 100.0;
    }

    /** What this user pays before coupons: the dealer price for certified dealers. */
    private double priceFor(Store.User user, String name) {
        return user != null && isDealer(store, user) ? memberPrice(store, name) : price(store, name);
    }

    /** The dealer price applies: a certified dealer who has not declined it (memberType 0, kept for the orders that send none). */
    boolean member(Store.User user, Request request) {
        if (user != null && !request.any("memberType", "member_type").isEmpty()) {
            user.memberType = request.any("memberType", "member_type");
        }
        return user != null && isDealer(store, user) && !"0".equals(user.memberType);
    }

    /** What this user pays before coupons, as the app asks it: memberType 1 dealer, 0 ordinary. */
    private double priceFor(Store.User user, String name, Request request) {
        return member(user, request) ? memberPrice(store, name) : price(store, name);
    }

    /** A certified dealer: a row in table "dealers" with the user's id and status 2 (passed). */
    static boolean isDealer(Store store, Store.User user) {
        for (Map<String, Object> row : store.table("dealers")) {
            if (num(row, "user_id").intValue() == user.id && num(row, "status").intValue() == 2) {
                return true;
            }
        }
        return false;
    }

    /** The user's unused coupons for a product (null: any product); a coupon without product fits all. */
    static List<Map<String, Object>> coupons(Store store, Store.User user, String productName) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> coupon : store.table("coupons")) {
            String p = str(coupon, "product");
            if (num(coupon, "user_id").intValue() == user.id && !Boolean.TRUE.equals(coupon.get("used")) && !expired(coupon)
                    && (productName == null || p.isEmpty() || p.equals(productName))) {
                out.add(coupon);
            }
        }
        return out;
    }

    /** A coupon whose end_time (yyyy-MM-dd...) is before today. */
    static boolean expired(Map<String, Object> coupon) {
        String end = str(coupon, "end_time");
        return !end.isEmpty() && end.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) < 0;
    }

    /** The coupon the caller named, else (auto) the biggest fitting one, else null. */
    private Map<String, Object> chooseCoupon(Store.User user, String productName, String token, boolean auto) {
        if (user == null) {
            return null;
        }
        Map<String, Object> best = null;
        for (Map<String, Object> coupon : coupons(store, user, productName)) {
            if (!token.isEmpty() ? token.equals(str(coupon, "token"))
                    : auto && (best == null || num(coupon, "money").doubleValue() > num(best, "money").doubleValue())) {
                best = coupon;
            }
        }
        return best;
    }

    private Map<String, Object> bestTicket(Store.User user, String productName) {
        Map<String, Object> coupon = chooseCoupon(user, productName, "", true);
        return coupon == null ? null : Json.obj("ticket_id", str(coupon, "token"), "rule_money", str(coupon, "money"),
                "rule_desc", "减" + str(coupon, "money") + "元");
    }

    private Map<String, Object> couponView(Store.User user, String productName, Map<String, Object> coupon) {
        int count = coupons(store, user, productName).size();
        return Json.obj("btnStatus", count > 0 ? 1 : 0, "used", coupon == null ? 0 : 1,
                "msg", coupon != null ? "-" + money(num(coupon, "money").doubleValue()) + "元" : count > 0 ? count + "张可用" : "暂无可用",
                "token", coupon == null ? "" : str(coupon, "token"));
    }

    /** Balance: the sum of the user's wallet rows (recharges are never completed by this server). */
    static double balance(Store store, Store.User user) {
        double sum = 0;
        for (Map<String, Object> row : store.table("wallet")) {
            if (num(row, "user_id").intValue() == user.id) {
                sum += num(row, "amount").doubleValue();
            }
        }
        return sum;
    }

    static List<Map<String, Object>> queriesOf(Store store, Store.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> query : store.table("queries")) {
            if (num(query, "user_id").intValue() == user.id) {
                out.add(query);
            }
        }
        return out;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
