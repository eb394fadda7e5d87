/* Stand-in server (see StubServer): the home page — tiles, banners, switches and the inquiry agreement — and its side screens. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first screen's calls. Site content (tabs, tiles, banners, switches, agreement, campaigns) comes from
 * data/site.json; what depends on the caller (coupon labels, star dealers, the auction card, the rating and
 * campaign pop-ups) is worked out from the user and what the store holds. Also the home area's side screens: a
 * collision query added to a bought report, the insurance-policy lookup, the message centre and the older
 * maintenance checkout; and the small value helpers the other route classes share.
 */
class HomeRoutes {

    private final Store store;

    HomeRoutes(Store store) {
        this.store = store;
    }

    /** Every handler runs with the store locked (see QueryRoutes.route). */
    void register(StubServer server) {
        String api = Routes.API;
        QueryRoutes.route(server, api + "new_home_message", this::homeMessage);
        QueryRoutes.route(server, api + "banner_image", this::banners);
        // the legacy inquiry pages' banner (Image_banner): the first home banner, under the names those pages read
        QueryRoutes.route(server, api + "image_banner", r -> {
            Map<String, Object> banner = maps(store.site(), "banners").get(0);
            return Json.obj("code", 200, "chaxun_title", str(banner, "title"), "chaxun_url", str(banner, "url"),
                    "chaxun_picUrl", str(banner, "picUrl"), "chaxun_type", String.valueOf(num(banner, "type").intValue()));
        });
        QueryRoutes.route(server, api + "inquiry_agreement", r -> Json.ok(Json.obj("agreement", str(store.site(), "agreement"))));
        QueryRoutes.route(server, api + "features_switch", this::featureSwitches);
        QueryRoutes.route(server, api + "wb_upload", r -> uploadSwitch("wb_upload"));
        QueryRoutes.route(server, api + "bx_upload", r -> uploadSwitch("bx_upload"));
        QueryRoutes.route(server, api + "getisuploadimg",
                r -> Json.ok(Json.obj("status", num(map(store.site(), "switches"), "is_upload_img").intValue())));
        QueryRoutes.route(server, api + "image_up_idenr", r -> QueryRoutes.caller(store, r) == null ? Routes.notLoggedIn()
                : uploadSwitch("photo_query"));
        QueryRoutes.route(server, api + "tongyong_huodong", this::campaigns);
        QueryRoutes.route(server, api + "get_rating_pop", this::ratingPop);
        QueryRoutes.route(server, api + "youhuoquan_updata", this::couponUpgrade);
        QueryRoutes.route(server, api + "car_info", this::auctionCar);
        QueryRoutes.route(server, api + "car_information", this::platePrefixes);
        QueryRoutes.route(server, api + "car_information_1_2", this::violationCities);
        QueryRoutes.route(server, api + "car_city_selecet", this::inspectionCities);
        QueryRoutes.route(server, Routes.CAR + "getStarDealer", this::starDealers);
        QueryRoutes.route(server, Routes.CAR + "getModuleLabelPrice", this::labelPrice);
        QueryRoutes.route(server, api + "insurance_middle_v3", this::collisionForReport);
        QueryRoutes.route(server, api + "insurancepackagepay", this::collisionForReportOrder);
        QueryRoutes.route(server, api + "safe", this::insuranceCompanies);
        // a page's background picture: the insurance pages (type 1) read an array of one, the others (0 violations, 2 valuation) an object
        QueryRoutes.route(server, api + "bg", r -> {
            Map<String, Object> bg = Json.obj("url", str(map(store.site(), "backgrounds"), r.get("type")));
            return "1".equals(r.get("type")) ? Json.list(bg) : bg;
        });
        server.route("/pictures/", this::picture);
        server.route("/Uploads/", this::picture); // the activity posters' fixed upload prefix (AppActivityAdapter)
        QueryRoutes.route(server, "/insurance/searchById.php", this::policyLookup);
        QueryRoutes.route(server, api + "app_message", this::messageSummary);
        QueryRoutes.route(server, api + "app_activity", r -> Json.ok(maps(store.site(), "activities")));
        QueryRoutes.route(server, api + "server_message", this::messages);
        QueryRoutes.route(server, api + "server_delete_message", r -> messageUpdate(r, true));
        QueryRoutes.route(server, api + "server_message_readed", r -> messageUpdate(r, false));
        QueryRoutes.route(server, api + "action_buy_middle_1_2", this::legacyCheckout);
    }

    /** The stand-in's own plain pictures (data/pictures): page backgrounds and report photos. */
    private Object picture(Request request) throws java.io.IOException {
        String name = request.path.substring(request.path.indexOf('/', 1) + 1);
        java.io.File file = new java.io.File(StubServer.dir(), "data/pictures/" + name);
        return !name.matches("[\\w.-]+") || !file.isFile() ? Json.fail(404, "no such picture")
                : new Response.File("image/png", java.nio.file.Files.readAllBytes(file.toPath()));
    }

    /** The older maintenance checkout (BuyRecordActivity): price, balance, coupon and an earlier report of the VIN. */
    private Object legacyCheckout(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").toUpperCase();
        boolean dealer = new QueryRoutes(store).member(user, request);
        double price = QueryRoutes.price(store, "maintenance");
        double pay = dealer ? QueryRoutes.memberPrice(store, "maintenance") : price;
        List<Map<String, Object>> coupons = QueryRoutes.coupons(store, user, "maintenance");
        Map<String, Object> coupon = "1".equals(request.get("is_auto_coupon")) && !coupons.isEmpty() ? coupons.get(0)
                : find(coupons, "token", request.get("coupon_token"));
        pay = Math.max(0, pay - (coupon == null ? 0 : num(coupon, "money").doubleValue()));
        double insurance = QueryRoutes.price(store, "insurance");
        if ("1".equals(request.get("is_check"))) {
            pay += insurance;
        }
        Map<String, Object> done = null;
        for (Map<String, Object> q : QueryRoutes.queriesOf(store, user)) {
            if ("maintenance".equals(q.get("product")) && vin.equals(q.get("vin")) && Boolean.TRUE.equals(q.get("paid"))) {
                done = q;
            }
        }
        Map<String, Object> brand = find(maps(store.site(), "brands"), "id", request.get("brand_id"));
        String product = str(QueryRoutes.product(store, "maintenance"), "name");
        return Json.ok(Json.obj("user_money", QueryRoutes.money(QueryRoutes.balance(store, user)), "pay_money", QueryRoutes.money(pay),
                "offer_price", QueryRoutes.money(pay), "maintenance_original_price", QueryRoutes.money(price),
                "maintenance_discount_price_msg", dealer ? "车商价" : "", "dealer_url", "https://api.vendor.example/webview/dealer_certification",
                "member_status", dealer ? 1 : 0, "coupon_status", coupons.isEmpty() ? 0 : 1,
                "couponList", coupon == null ? Json.list() : Json.obj("token", coupon.get("token")), "isRedEnvelopeShow", "0",
                "brand", Json.obj("brand_status", brand == null ? 0 : num(brand, "status").intValue(), "hint", str(brand, "hint")),
                "insurance", Json.obj("is_check", "1".equals(request.get("is_check")) ? "1" : "0", "insurance_price", QueryRoutes.money(insurance),
                        "insurance_origin_price", QueryRoutes.money(insurance), "insurance_header", "+¥" + QueryRoutes.money(insurance) + " 加查碰撞记录",
                        "insurance_content", "出险碰撞记录", "packageAgreement", "https://api.vendor.example/webview/inquiry_agreement"),
                "reorder", Json.obj("status", 0, "reorderMsg", "", "reOrderToken", ""),
                "repeat_order", Json.obj("status", done == null ? 0 : 1, "query_token", done == null ? "" : done.get("token"),
                        "msg", done == null ? "" : "该车已查询过" + product + "，是否查看报告？"),
                "agreement", Json.list(Json.obj("key", "查询服务协议", "url", "https://api.vendor.example/webview/inquiry_agreement")),
                "result_header", Json.list(Json.obj("key", product, "value", "¥" + QueryRoutes.money(pay)), Json.obj("key", "车架号", "value", vin),
                        Json.obj("key", "车型", "value", brand == null ? "" : str(brand, "name"))),
                "result_content", Json.list(Json.obj("type", "2", "key", "车商价", "value", str(new QueryRoutes(store).dealerOffer(user), "msg"))),
                "package", Json.obj("userPackage", 0, "buttonStatus", 0, "packageUrl", "",
                        "packageMainToken", "", "packageInsuranceToken", "")));
    }

    // ---- a collision query added to a bought maintenance report (the report's token is mainToken) ----

    /** The caller's paid maintenance report named by mainToken, or null. */
    private Map<String, Object> mainReport(Store.User user, Request request) {
        Map<String, Object> q = find(store.table("queries"), "token", request.get("mainToken"));
        return q == null || user == null || num(q, "user_id").intValue() != user.id || !Boolean.TRUE.equals(q.get("paid")) ? null : q;
    }

    private double collisionPrice(Store.User user) {
        return QueryRoutes.isDealer(store, user) ? QueryRoutes.memberPrice(store, "insurance") : QueryRoutes.price(store, "insurance");
    }

    private Object collisionForReport(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        Map<String, Object> main = mainReport(user, request);
        if (main == null) {
            return user == null ? Routes.notLoggedIn() : Json.fail(404, "报告不存在");
        }
        double pay = collisionPrice(user);
        double balance = QueryRoutes.balance(store, user);
        return Json.ok(Json.obj("userMoney", QueryRoutes.money(balance), "payMoney", QueryRoutes.money(pay),
                "originPrice", QueryRoutes.money(QueryRoutes.price(store, "insurance")), "memberPrice", QueryRoutes.money(pay),
                "payMoneyStatus", pay <= balance ? "1" : "0", "expectTime", str(QueryRoutes.product(store, "insurance"), "expect"),
                "title", Json.obj("isShow", "0", "content", str(QueryRoutes.product(store, "insurance"), "name")),
                "brand", Json.obj("name", str(main, "brand_name"), "imgUrl", ""),
                "agreement", Json.list(Json.obj("key", "查询服务协议", "url", "https://api.vendor.example/webview/inquiry_agreement"))));
    }

    /** Pays the collision query from the balance; it joins the report's VIN as the user's collision record. */
    private Object collisionForReportOrder(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        Map<String, Object> main = mainReport(user, request);
        if (main == null) {
            return user == null ? Routes.notLoggedIn() : Json.fail(404, "报告不存在");
        }
        double pay = collisionPrice(user);
        double balance = QueryRoutes.balance(store, user);
        if (pay > balance) {
            return Json.fail(301, "余额不足，请充值后查询（需支付" + QueryRoutes.money(pay) + "元，余额" + QueryRoutes.money(balance) + "元）");
        }
        QueryRoutes queries = new QueryRoutes(store);
        Map<String, Object> query = queries.newQuery(user, "insurance", str(main, "vin"), request);
        query.put("main_token", main.get("token"));
        store.table("wallet").add(Json.obj("user_id", user.id, "amount", -pay, "type", "query", "query_token", query.get("token"),
                "time", System.currentTimeMillis()));
        queries.finish(query);
        return Json.obj("code", 200, "status", 1, "msg", "提交成功", "data", Json.obj("token", query.get("token")));
    }

    // ---- insurance policy lookup (BaoXianActivity) ----

    /** The insurance companies: all, the hot ones, and the one on top (site content). */
    private Object insuranceCompanies(Request request) {
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        List<Object> top = new ArrayList<>();
        for (Map<String, Object> company : maps(store.site(), "insurance_companies")) {
            Map<String, Object> row = Json.obj("name", str(company, "name"), "m", str(company, "m"), "pingyin_name", str(company, "pingyin_name"),
                    "image", "", "is_able", str(company, "is_able"));
            all.add(row);
            if (num(company, "hot").intValue() == 1) {
                hot.add(row);
            }
            if (num(company, "top").intValue() == 1) {
                top.add(row);
            }
        }
        return Json.obj("status", "200", "msg", "success", "list", all, "hot_list", hot, "top", top);
    }

    /** A policy lookup by company, policy number and ID card: kept as the user's policy query (type 2, is_vin 0). */
    private Object policyLookup(Request request) {
        Store.User user = store.byId(request.getInt("user_id", -1));
        if (user == null || user.token == null) {
            return Json.obj("code", "1", "msg", "请先登录");
        }
        Map<String, Object> company = find(maps(store.site(), "insurance_companies"), "m", request.get("m"));
        if (company == null || !"1".equals(str(company, "is_able"))) {
            return Json.obj("code", "1", "msg", "该碰撞公司暂不支持查询");
        }
        String policy = request.get("policy_num").toUpperCase();
        String idCard = request.get("id");
        if (policy.isEmpty() || idCard.length() != 18) {
            return Json.obj("code", "1", "msg", "保单号或身份证号有误");
        }
        Map<String, Object> query = Json.obj("id", store.nextId(), "token", "p" + store.nextId(), "user_id", user.id, "product", "insurance",
                "vin", "", "brand_id", "", "brand_name", str(company, "name"), "policy_num", policy, "id_card", idCard, "type", "2",
                "is_vin", "0", "price", 0.0, "pay_money", 0.0, "paid", true, "status", 1, "time", System.currentTimeMillis());
        query.putAll(Json.obj("remark", "", "is_read", 0, "coupon_token", ""));
        store.table("queries").add(query);
        return Json.obj("code", "0", "msg", "保单" + policy + "的查询已提交，结果请在出险记录中查看");
    }

    // ---- messages (table "messages": user_id 0 for a public one, type "1" public / "2" personal, kind, token) ----

    private List<Map<String, Object>> messagesOf(Store.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.table("messages")) {
            int to = num(m, "user_id").intValue();
            if (to == 0 || to == user.id) {
                out.add(0, m);
            }
        }
        return out;
    }

    /** The newest activity and the newest message, with the count of unread personal messages. */
    private Object messageSummary(Request request) {
        Store.User user = store.byId(request.getInt("user_id", -1));
        if (user == null || user.token == null) {
            return Routes.notLoggedIn();
        }
        List<Map<String, Object>> acts = maps(store.site(), "activities");
        Map<String, Object> act = acts.isEmpty() ? new LinkedHashMap<>() : acts.get(0);
        List<Map<String, Object>> mine = messagesOf(user);
        int unread = 0;
        for (Map<String, Object> m : mine) {
            if (!"1".equals(str(m, "is_read")) && !"1".equals(str(m, "type"))) {
                unread++;
            }
        }
        Map<String, Object> last = mine.isEmpty() ? new LinkedHashMap<>() : mine.get(0);
        return Json.ok(Json.obj("act", Json.obj("title", str(act, "title"), "stime", str(act, "stime")),
                "msg", Json.obj("message", str(last, "title"), "time", str(last, "datetime"), "no_read", unread)));
    }

    private Object messages(Request request) {
        Store.User user = store.byId(request.getInt("user_id", -1));
        if (user == null || user.token == null) {
            return Routes.notLoggedIn();
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> m : messagesOf(user)) {
            data.add(copy(m));
        }
        return Json.obj("code", "200", "msg", "success", "data", data);
    }

    /** Deletes or marks read one personal message by id; public ones are neither. */
    private Object messageUpdate(Request request, boolean delete) {
        Map<String, Object> m = find(store.table("messages"), "id", request.get("id"));
        if (m == null || "1".equals(str(m, "type"))) {
            return Json.obj("code", "201", "msg", "消息不存在");
        }
        if (delete) {
            store.table("messages").remove(m);
        } else {
            m.put("is_read", "1");
        }
        return Json.obj("code", "200", "msg", "success");
    }

    /** Tabs and tiles; a tab shows the caller's unused coupons for its product as its label. */
    private Object homeMessage(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        Map<String, Object> home = map(store.site(), "home");
        String[] tabProducts = {"maintenance", "insurance", "", "precise_valuation"};
        List<Object> header = new ArrayList<>();
        for (Map<String, Object> tab : maps(home, "header_content")) {
            Map<String, Object> copy = copy(tab);
            int type = num(tab, "type").intValue();
            if (user != null && type >= 1 && type <= tabProducts.length && !tabProducts[type - 1].isEmpty()) {
                int coupons = QueryRoutes.coupons(store, user, tabProducts[type - 1]).size();
                if (coupons > 0) {
                    copy.put("label", coupons + "张券");
                }
            }
            header.add(copy);
        }
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> tile : maps(home, "content")) {
            content.add(copy(tile));
        }
        return Json.ok(Json.obj("isShowCarData", num(home, "isShowCarData").intValue(),
                "isShowStarDealer", dealerRanking().isEmpty() ? 0 : 1, "header_content", header, "content", content));
    }

    /** Banners; those marked login_only are shown to logged-in callers only. */
    private Object banners(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        List<Object> banners = new ArrayList<>();
        for (Map<String, Object> banner : maps(store.site(), "banners")) {
            if (user == null && num(banner, "login_only").intValue() == 1) {
                continue;
            }
            banners.add(copy(banner));
        }
        return Json.ok(Json.obj("banner", banners));
    }

    private Object featureSwitches(Request request) {
        Map<String, Object> switches = map(store.site(), "switches");
        return Json.obj("code", "200", "msg", "success", "data", Json.obj(
                "car_info_driving_license_switch", Json.obj("status", str(switches, "car_info_driving_license_switch")),
                "car_info_switch", Json.obj("status", str(switches, "car_info_switch"))));
    }

    /**
     * Switches read from "code": for wb_upload / bx_upload 200 means a driving-licence photo is required; for
     * photo_query (image_up_idenr) 200 means a maintenance query may go on from a photo when the VIN isn't read.
     */
    private Object uploadSwitch(String name) {
        return Json.obj("code", str(map(store.site(), "switches"), name), "msg", "success");
    }

    /** Campaign pop-up: campaigns this device hasn't been shown yet (logged_out_only ones only to guests). */
    private Object campaigns(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        String device = request.get("deviceNu");
        List<Map<String, Object>> seen = store.table("campaign_seen");
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> campaign : maps(store.site(), "campaigns")) {
            if (user != null && num(campaign, "logged_out_only").intValue() == 1) {
                continue;
            }
            String key = device + "|" + str(campaign, "title");
            if (device.isEmpty() || find(seen, "key", key) != null) {
                continue;
            }
            seen.add(Json.obj("key", key));
            shown.add(Json.obj("title", str(campaign, "title"), "pic_url", str(campaign, "pic_url"),
                    "url", str(campaign, "url"), "isWeb", num(campaign, "isWeb").intValue()));
        }
        return Json.ok(shown);
    }

    /** Asks a user to rate the app once, after enough finished queries. */
    private Object ratingPop(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        int finished = 0;
        for (Map<String, Object> query : QueryRoutes.queriesOf(store, user)) {
            if (Boolean.TRUE.equals(query.get("paid"))) {
                finished++;
            }
        }
        List<Map<String, Object>> asked = store.table("rating_asked");
        String key = user.id + "|" + request.get("verType");
        if (finished < num(store.site(), "rating_pop_after_queries").intValue() || find(asked, "key", key) != null) {
            return Json.fail(201, "no rating pop");
        }
        asked.add(Json.obj("key", key));
        return Json.ok(null);
    }

    /** Upgrades nothing by itself: answers with the caller's unused coupons. */
    private Object couponUpgrade(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        return Json.ok(Json.obj("count", QueryRoutes.coupons(store, user, null).size()));
    }

    /** The auction card: the newest online listing, its bids and its auction window. */
    private Object auctionCar(Request request) {
        Map<String, Object> car = null;
        for (Map<String, Object> listing : store.table("cars")) {
            if (num(listing, "status").intValue() == 1 && (car == null || num(listing, "time").longValue() > num(car, "time").longValue())) {
                car = listing;
            }
        }
        List<Object> data = new ArrayList<>();
        if (car != null) {
            long start = num(car, "time").longValue();
            long end = start + num(store.site(), "auction_hours").longValue() * 3600_000L;
            int bids = 0;
            for (Map<String, Object> bid : store.table("bids")) {
                if (str(bid, "car_token").equals(str(car, "token"))) {
                    bids++;
                }
            }
            data.add(Json.obj("img", firstImage(car), "car_model", str(car, "car_name"), "city_name", str(car, "city_name"),
                    "pf", str(car, "emission"), "mileage", str(car, "mileage"), "start_price", str(car, "price"),
                    "count", bids, "start_time", QueryRoutes.time(start), "end_time", QueryRoutes.time(end)));
        }
        return Json.ok(data);
    }

    static String firstImage(Map<String, Object> car) {
        String images = str(car, "images");
        int comma = images.indexOf(',');
        return comma < 0 ? images : images.substring(0, comma);
    }

    private Object platePrefixes(Request request) {
        List<Object> data = new ArrayList<>();
        for (Object prefix : list(store.site(), "plate_prefixes")) {
            // with the province (ListMainSelect's row) and its cities (ListViewSelectActivity: lsnum = city code), from
            // "cities", else "plate_provinces" for the provinces no other list offers
            Map<String, Object> province = find(maps(store.site(), "cities"), "abbr", prefix);
            province = province != null ? province : find(maps(store.site(), "plate_provinces"), "abbr", prefix);
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> city : maps(province, "city")) {
                cities.add(Json.obj("lsnum", str(city, "city_id"), "city", str(city, "city_name")));
            }
            data.add(Json.obj("lsprefix", prefix, "province", str(province, "prov_name"), "list", cities));
        }
        return Json.obj("status", "0", "msg", "success", "result", Json.obj("data", data));
    }

    /** Cities a traffic-violation query can be made in, by province, with the province's plate prefix. */
    private Object violationCities(Request request) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> province : maps(store.site(), "cities")) {
            List<Object> citys = new ArrayList<>();
            for (Map<String, Object> city : maps(province, "city")) {
                citys.add(Json.obj("province_code", str(province, "prov_id"), "abbr", str(province, "abbr"),
                        "city_code", str(city, "city_id"), "city_name", str(city, "city_name")));
            }
            data.add(Json.obj("province", str(province, "prov_name"), "citys", citys));
        }
        return Json.ok(data);
    }

    /** Cities an on-site inspection can be booked in, by province. */
    private Object inspectionCities(Request request) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> province : maps(store.site(), "cities")) {
            List<Object> city = new ArrayList<>();
            for (Map<String, Object> c : maps(province, "city")) {
                city.add(Json.obj("city_name", str(c, "city_name")));
            }
            data.add(Json.obj("province_name", str(province, "prov_name"), "city", city));
        }
        return Json.ok(data);
    }

    /** Star dealers: the users with the most cars online, most first. */
    private Object starDealers(Request request) {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<Integer, int[]> entry : dealerRanking().entrySet()) {
            Store.User dealer = store.byId(entry.getKey());
            if (dealer == null) {
                continue;
            }
            String market = "";
            List<Object> images = new ArrayList<>();
            for (Map<String, Object> car : store.table("cars")) {
                if (num(car, "user_id").intValue() == dealer.id && market.isEmpty()) {
                    market = str(car, "city_name");
                }
                if (num(car, "user_id").intValue() == dealer.id && num(car, "status").intValue() == 1 && images.size() < 3) {
                    images.add(firstImage(car));
                }
            }
            // the avatar the dealer uploaded (AccountRoutes keeps its address in account_extras)
            data.add(Json.obj("userId", dealer.id, "name", dealer.name, "avatar", str(find(store.table("account_extras"), "user_id", dealer.id), "avatar"), "phone", dealer.phone,
                    "carCount", entry.getValue()[0], "wholeSaleCarCount", entry.getValue()[1], "dealerMarket", market,
                    "cardealer", QueryRoutes.isDealer(store, dealer) ? 1 : 0,
                    "maxCarNumber", entry.getValue()[0] + entry.getValue()[1], "carImgUrls", images));
            if (data.size() == 10) {
                break;
            }
        }
        return Json.obj("errorCode", "SUCCESS", "success", true, "data", data);
    }

    /** User id to {retail, wholesale} online car counts, biggest total first. */
    private Map<Integer, int[]> dealerRanking() {
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        for (Map<String, Object> car : store.table("cars")) {
            if (num(car, "status").intValue() != 1) {
                continue;
            }
            int[] c = counts.computeIfAbsent(num(car, "user_id").intValue(), k -> new int[2]);
            c["1".equals(str(car, "type")) ? 1 : 0]++;
        }
        List<Map.Entry<Integer, int[]>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> (b.getValue()[0] + b.getValue()[1]) - (a.getValue()[0] + a.getValue()[1]));
        Map<Integer, int[]> sorted = new LinkedHashMap<>();
        for (Map.Entry<Integer, int[]> e : entries) {
            sorted.put(e.getKey(), e.getValue());
        }
        return sorted;
    }

    /** Price banner of a product screen: type 1 maintenance, 2 collision, 3 integrated. */
    private Object labelPrice(Request request) {
        String product = new String[]{"maintenance", "maintenance", "insurance", "integrated"}[Math.max(0, Math.min(3, request.getInt("type", 1)))];
        Store.User user = QueryRoutes.caller(store, request);
        double price = QueryRoutes.price(store, product);
        double current = user != null && QueryRoutes.isDealer(store, user) ? QueryRoutes.memberPrice(store, product) : price;
        int coupons = user == null ? 0 : QueryRoutes.coupons(store, user, product).size();
        return Json.ok(Json.obj("currentPrice", QueryRoutes.money(current), "oldPrice", QueryRoutes.money(price), "imgUrl", "",
                "msg", "预计" + str(QueryRoutes.product(store, product), "expect") + "出结果" + (coupons > 0 ? "，可用券" + coupons + "张" : "")));
    }

    // ---- value helpers shared by the route classes (the data files are read by Gson as maps, lists and doubles) ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> from, String key) {
        Object value = from == null ? null : from.get(key);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> from, String key) {
        Object value = from == null ? null : from.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Map<String, Object> from, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : list(from, key)) {
            if (item instanceof Map) {
                out.add((Map<String, Object>) item);
            }
        }
        return out;
    }

    /** A value as text; whole numbers without ".0". */
    static String str(Map<String, Object> from, String key) {
        Object value = from == null ? null : from.get(key);
        if (value == null) {
            return "";
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return Long.toString(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    static Number num(Map<String, Object> from, String key) {
        Object value = from == null ? null : from.get(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy for a reply: whole-number doubles become integers (so "1" is not sent as 1.0). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> from) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : from.entrySet()) {
            out.put(e.getKey(), plain(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object plain(Object value) {
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && Math.abs((Double) value) < 1e15) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            return copy((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(plain(item));
            }
            return out;
        }
        return value;
    }

    /** The first row whose field equals the value, or null. */
    static Map<String, Object> find(List<Map<String, Object>> rows, String field, Object value) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(value).equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }
}
