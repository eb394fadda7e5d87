/* Stand-in server (see StubServer): each user's query records, the reports behind them (old layouts too), the claims of
   insurance queries, valuations, brand lists and where a car may be registered (可迁入地区). */
package stubserver;

import static stubserver.HomeRoutes.find;
import static stubserver.HomeRoutes.maps;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.str;
import static stubserver.QueryRoutes.money;
import static stubserver.QueryRoutes.queriesOf;
import static stubserver.QueryRoutes.route;
import static stubserver.QueryRoutes.time;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The records area reads back the rows QueryRoutes made (table "queries"); reports are worked out from the
 * shipped vehicle when the query was settled, and refused while it is unpaid. Free valuations are computed
 * here from the model's new price (from data/vehicles.json), the registration month and the mileage.
 */
class RecordRoutes {

    private static final int PAGE = 10;

    private final Store store;
    private final QueryRoutes queries;

    RecordRoutes(Store store) {
        this.store = store;
        this.queries = new QueryRoutes(store);
    }

    void register(StubServer server) {
        String api = Routes.API;
        route(server, api + "datalist", r -> list(r, "page_num", "maintenance", "integrated"));
        route(server, api + "query_list", this::legacyList);
        route(server, api + "insurancelist", r -> list(r, "pageNo", "insurance", "special_insurance"));
        route(server, api + "record_inquiring", this::inquiring);
        route(server, api + "car_rating_show", this::ratingShown);
        route(server, api + "is_read", this::markRead);
        route(server, api + "read_insurance_record", this::markRead);
        route(server, api + "record_chagen_remark", this::remark);
        route(server, api + "maintenance_grade", this::audit);
        route(server, api + "get_detail_maintenance", this::maintenanceReport);
        route(server, api + "vin_insurance_detail_car_v2", this::collisionReport);
        route(server, api + "vin_insurance_detail_car_1_4", this::vinCollisionReport);
        route(server, api + "vin_qixiu", this::vinConfig);
        route(server, api + "search_detail_1_3", this::oldReport);
        route(server, api + "search_detail_v4", this::legacyReport);
        route(server, api + "get_hong_bao", this::redEnvelope);
        route(server, api + "search_insurance_information", this::policyClaims);
        route(server, "/dasheng01.php", r -> areas());
        route(server, "/dasheng02.php", r -> areasByStandard());
        route(server, api + "car_status_list", this::carStateList);
        route(server, api + "car_status_detail", this::carStateReport);
        route(server, api + "car_model", this::carModelList);
        route(server, api + "car_identify", r -> {
            Object rows = carModelList(r);
            return Integer.valueOf(201).equals(((Map<?, ?>) rows).get("code")) ? Json.ok(Json.list()) : rows;
        });
        route(server, api + "car_model_middle", this::carModelMiddle);
        route(server, api + "car_model_detail", this::carModelReport);
        route(server, api + "car_model_detail_v2", this::carModelReport);
        route(server, api + "choose_car_model", this::chooseModel);
        route(server, api + "evaluation_record_url_v2", this::freeValuation);
        route(server, api + "valuation_get_detail", this::valuationReport);
        route(server, api + "valuationlist", this::valuationList);
        route(server, api + "car_check_list_1_4_", this::inspections);
        route(server, api + "car_track_order_1_4_", this::inspectionTrack);
        route(server, api + "get_order_feed_back_submit", this::feedback);
        route(server, api + "order_feed_back_submit", this::submitFeedback);
        route(server, api + "search_brand_model", this::brands);
        route(server, api + "text_brand", this::queryBrands);
        route(server, api + "choose_pin_pai", r -> {
            Map<String, Object> brands = queryBrands(r);
            return Json.ok(Json.obj("hot_list", brands.get("hot_list"), "list", brands.get("list")));
        });
        route(server, api + "rebrand", this::subBrands);
        route(server, api + "search_two_level", this::series);
        route(server, api + "search_three_level", this::models);
    }

    // ---- lists ----

    /** The caller's queries of some products, newest first, with the records screen's filters, one page. */
    private Object list(Request request, String pageParam, String... products) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String remark = request.get("remark");
        String status = request.get("status");
        String read = request.get("is_read");
        String year = request.get("year_time");
        String month = request.get("month_time");
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> mine = queriesOf(store, user);
        int page = Math.max(1, request.getInt(pageParam, 1));
        int skipped = 0;
        for (int i = mine.size() - 1; i >= 0 && rows.size() < PAGE; i--) {
            Map<String, Object> q = mine.get(i);
            Calendar when = Calendar.getInstance();
            when.setTimeInMillis(num(q, "time").longValue());
            if (!java.util.Arrays.asList(products).contains(str(q, "product"))
                    || !remark.isEmpty() && !str(q, "remark").contains(remark) && !str(q, "vin").contains(remark.toUpperCase())
                    || !status.isEmpty() && !status.equals(str(q, "status"))
                    || !read.isEmpty() && !read.equals(str(q, "is_read"))
                    || !year.isEmpty() && num(Json.obj("v", year), "v").intValue() != when.get(Calendar.YEAR)
                    || !month.isEmpty() && num(Json.obj("v", month), "v").intValue() != when.get(Calendar.MONTH) + 1) {
                continue;
            }
            if (skipped++ < (page - 1) * PAGE) {
                continue;
            }
            rows.add(row(q));
        }
        if (rows.isEmpty()) {
            return page == 1 ? Json.obj("code", 0, "status", 0, "msg", "暂无记录", "message", "暂无记录", "data", Json.obj("list", rows))
                    : Json.obj("code", 202, "status", 0, "msg", "没有更多记录了");
        }
        return Json.ok(Json.obj("list", rows));
    }

    /** The oldest records list (RecordActivity): user_id and token = MD5(key + year + user_id), status 1 + list, newest first. */
    private Object legacyList(Request request) {
        Store.User user = store.byId(request.getInt("user_id", -1));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        if (user == null || !AccountRoutes.md5(user.key + year + user.id).equals(request.get("token"))) {
            return Routes.notLoggedIn();
        }
        List<Map<String, Object>> mine = queriesOf(store, user);
        List<Object> rows = new ArrayList<>();
        for (int i = mine.size() - 1 - (Math.max(1, request.getInt("page_num", 1)) - 1) * PAGE; i >= 0 && rows.size() < PAGE; i--) {
            Map<String, Object> q = mine.get(i);
            rows.add(Json.obj("id", q.get("id"), "query_price", money(num(q, "price").doubleValue()), "time", time(num(q, "time").longValue()),
                    "brand_name", q.get("brand_name"), "status", str(q, "status"), "remark", q.get("remark"), "is_text", "0"));
        }
        return Json.obj("status", 1, "list", rows);
    }

    private Map<String, Object> row(Map<String, Object> q) {
        Map<String, Object> vehicle = store.vehicle(str(q, "vin"));
        boolean collision = str(q, "product").contains("insurance");
        String status = str(q, "status");
        return Json.obj("id", q.get("id"), "token", q.get("token"), "vin", q.get("vin"), "brand_id", q.get("brand_id"),
                "brand_name", q.get("brand_name"), "vin_details", vehicle == null ? str(q, "brand_name") : str(vehicle, "brand") + " " + str(vehicle, "series"),
                "modelName", vehicle == null ? str(q, "brand_name") : str(vehicle, "series") + " " + str(vehicle, "model"),
                "date", time(num(q, "time").longValue()), "remark", q.get("remark"), "is_read", q.get("is_read"),
                "status", collision ? (status.equals("1") ? "0" : status.equals("2") ? "1" : "2") : status,
                "orderStatus", Boolean.TRUE.equals(q.get("paid")) ? 1 : 0, "is_package", "integrated".equals(q.get("product")) ? 1 : 0,
                "packageStatus", 0, "insuranceReorder", "0", "isShowButton", "2".equals(status) && !collision ? 1 : 0,
                "is_show_rating", showRating(q), "isNewPage", q.containsKey("is_new_page") ? num(q, "is_new_page").intValue() : 1,
                "totalPrice", money(num(q, "pay_money").doubleValue()), "price", money(num(q, "pay_money").doubleValue()),
                "maintenancePrice", money(num(q, "price").doubleValue()), "insurance_price", "0.00", "img_url", "", "imgUrl", "",
                "claim_count", vehicle == null ? 0 : maps(vehicle, "claims").size(), "policy_num", str(q, "policy_num"),
                "type", q.containsKey("type") ? str(q, "type") : "special_insurance".equals(q.get("product")) ? "3" : "1",
                "is_vin", q.containsKey("is_vin") ? str(q, "is_vin") : "1");
    }

    /** Whether a report's rating is shown (in the report and its shared page): 1 unless the owner hid it. */
    private static int showRating(Map<String, Object> q) {
        return q.get("show_rating") == null ? 1 : num(q, "show_rating").intValue();
    }

    /** Shows (1) or hides (0) the rating of one of the caller's finished reports. */
    private Object ratingShown(Request request) {
        Map<String, Object> q = own(request, "queryToken");
        String status = request.get("status");
        if (q == null || !"2".equals(str(q, "status"))) {
            return Json.fail(404, "报告不存在");
        }
        if (!status.equals("0") && !status.equals("1")) {
            return Json.fail(400, "参数错误");
        }
        q.put("show_rating", Integer.parseInt(status));
        return Json.ok(Json.obj("status", Integer.parseInt(status)));
    }

    /** A query still waiting: what it costs and what a coupon takes off. */
    private Object inquiring(Request request) {
        Map<String, Object> q = find(store.table("queries"), "id", request.get("query_id"));
        if (q == null) {
            return Json.fail(404, "记录不存在");
        }
        double price = num(q, "price").doubleValue();
        return Json.ok(Json.obj("is_img", num(q, "is_img").intValue(), "vin", q.get("vin"), "brand_img", "", "img_url", str(q, "img_url"),
                "brand_text", q.get("brand_name"), "query_price", money(price),
                "ticket_price", money(Math.max(0, price - num(q, "pay_money").doubleValue()))));
    }

    private Object markRead(Request request) {
        Map<String, Object> q = find(store.table("queries"), "id", request.get("id"));
        if (q == null) {
            return Json.fail(404, "记录不存在");
        }
        q.put("is_read", 1);
        return Json.ok(null);
    }

    private Object remark(Request request) {
        Map<String, Object> q = find(store.table("queries"), "id", request.get("query_id"));
        if (q == null) {
            return Json.obj("status", 0, "msg", "记录不存在");
        }
        q.put("remark", request.get("remark"));
        return Json.obj("status", 1, "code", 200, "msg", "备注修改成功");
    }

    /** The caller's own query by token, or one of the caller's sub-accounts' (a dealer reads their reports), or null. */
    private Map<String, Object> own(Request request, String tokenParam) {
        Store.User user = QueryRoutes.caller(store, request);
        Map<String, Object> q = find(store.table("queries"), "token", request.get(tokenParam));
        Store.User owner = q == null ? null : store.byId(num(q, "user_id").intValue());
        return user == null || owner == null || owner.id != user.id && owner.pid != user.id ? null : q;
    }

    /** A failed / no-record order (status 3-5) and why. */
    private Object audit(Request request) {
        Map<String, Object> q = own(request, "token");
        if (q == null) {
            return Json.fail(404, "记录不存在");
        }
        String status = str(q, "status");
        Map<String, Object> data = Json.obj("brandImgUrl", picture("brand.png"), "vin", q.get("vin"), "brand_name", q.get("brand_name"),
                "date", time(num(q, "time").longValue()), "orderStatus", status, "orderNo", q.get("id"), "isRefund", "5".equals(status) ? 1 : 0,
                "maintenanceInfo", "5".equals(status) ? "该车辆在授权机构无维修保养记录" : "",
                "failInfo", "5".equals(status) ? "查询无记录，费用已退回" : "1".equals(status) ? "订单未支付" : "");
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        if ("2".equals(status) && v != null) {
            data.putAll(graded(q, v));
        }
        return Json.ok(data);
    }

    /** The graded history report (评级) of a settled query: maintenance, claims when it was a package, and the checked items. */
    private Map<String, Object> graded(Map<String, Object> q, Map<String, Object> v) {
        boolean integrated = "integrated".equals(q.get("product"));
        List<Object> maintenance = new ArrayList<>();
        List<Object> mileages = new ArrayList<>();
        double maxMileage = 0;
        String last = "";
        for (Map<String, Object> m : maps(v, "maintenance")) {
            maxMileage = Math.max(maxMileage, num(m, "mileage").doubleValue());
            last = str(m, "date");
            maintenance.add(Json.obj("status", 1, "date", m.get("date"), "mileage", str(m, "mileage"), "type", m.get("type"),
                    "project", m.get("content"), "material", m.get("material"), "other", ""));
            mileages.add(Json.obj("status", 1, "date", m.get("date"), "mileage", str(m, "mileage")));
        }
        List<Object> claims = new ArrayList<>();
        for (Map<String, Object> claim : maps(v, "claims")) {
            claims.add(Json.obj("status", 1, "date", claim.get("date"), "type", claim.get("type"), "project", claim.get("type"),
                    "material", claim.get("parts"), "description", claim.get("detail"), "money", money(num(claim, "amount").doubleValue())));
        }
        Map<String, Object> c = HomeRoutes.map(v, "condition");
        double years = Math.max(1, age(str(v, "reg_date")));
        Map<String, Object> state = Json.obj("water", stateRows(flag(c, "water")), "fire", stateRows(flag(c, "fire")),
                "recall", stateRows(flag(c, "recall")), "body_part", stateRows(flag(c, "body_part")), "important", stateRows(flag(c, "important")),
                "exterior", stateRows(flag(c, "exterior")), "body_part_p", points(flag(c, "body_part"), 8, "车身部件"), "important_p", Json.list(), "exterior_p", points(flag(c, "exterior"), 12, "外观"),
                "mileageData", mileages);
        return Json.obj("is_show_rating", String.valueOf(showRating(q)), "ruleUrl", "https://api.vendor.example/webview/rating_rule",
                "reportUrl", "https://api.vendor.example/webview/maintenance_report?token=" + q.get("token"), "is_package", integrated ? 1 : 0,
                "mainData", Json.obj("status", maintenance.isEmpty() ? 1 : 2, "data", maintenance),
                "insuranceData", Json.obj("status", integrated ? 1 : 0, "data", integrated ? claims : Json.list()),
                "independentText", Json.list(), "is_feedback", 1, "isRedEnvelope", num(q, "red_envelopes").intValue() > 0 ? "1" : "0",
                "agreement", Json.obj("title", "报告说明", "info", "本报告数据来自授权维修机构留存的记录，仅供参考。"),
                "brand_name", v.get("brand") + " " + v.get("series") + " " + v.get("model"), "carLevel", carLevel(v),
                "ratingLevelImg", picture("rating_" + carLevel(v) + ".png"),
                "maintenanceSpecialField", claims.isEmpty() ? "无事故维修记录" : "有事故维修记录", "exteriorImgUrl", picture("exterior.png"), "state_data", state,
                "carInfo", Json.obj("carAge", String.valueOf(age(str(v, "reg_date"))), "lastTime", last,
                        "averageYear", String.valueOf((long) (maxMileage / years)), "maxMileage", String.valueOf((long) maxMileage)));
    }

    /** One checked item's abnormal point on its picture (position on the report's table of points), none when normal. */
    private static List<Object> points(String hit, int positionId, String name) {
        return hit.isEmpty() ? Json.list() : Json.list(Json.obj("positionId", positionId, "positionName", name, "abnormalWord", hit));
    }

    /** One checked item's rows: the finding as an abnormal row, none when normal. */
    private static List<Object> stateRows(String hit) {
        return hit.isEmpty() ? Json.list() : Json.list(Json.obj("status", 0, "date", "", "mileage", "", "type", "", "project", hit,
                "material", "", "other", "", "types", 1));
    }

    // ---- reports ----

    private Object maintenanceReport(Request request) {
        Map<String, Object> q = own(request, "token");
        if (q == null) {
            return Json.fail(404, "报告不存在");
        }
        if (!Boolean.TRUE.equals(q.get("paid"))) {
            return Json.fail(402, "订单未支付，暂无报告");
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        if (v == null) {
            return Json.fail(204, "该车辆查询无记录");
        }
        List<Object> maintenance = new ArrayList<>();
        double maxMileage = 0;
        String last = "";
        for (Map<String, Object> m : maps(v, "maintenance")) {
            maxMileage = Math.max(maxMileage, num(m, "mileage").doubleValue());
            last = str(m, "date");
            maintenance.add(Json.obj("date", m.get("date"), "mileage", str(m, "mileage"), "type", m.get("type"), "status", 1,
                    "project", m.get("content"), "material", m.get("material"), "other", "", "hintMsg", ""));
        }
        List<Object> claims = new ArrayList<>();
        if ("integrated".equals(q.get("product"))) {
            claims = claimRows(v);
        }
        Map<String, Object> c = HomeRoutes.map(v, "condition");
        boolean accident = !maps(v, "claims").isEmpty();
        Map<String, Object> important = Json.obj();
        String[] parts = {"airConditioner", "airbag", "bumper", "carDoor", "carRoof", "chassis", "engine", "fender", "gearbox", "machineCover", "other"};
        for (String part : parts) {
            important.put(part, finding(partHit(v, part), part));
        }
        List<Object> mileages = new ArrayList<>();
        for (Map<String, Object> m : maps(v, "maintenance")) {
            mileages.add(Json.obj("status", 1, "date", m.get("date"), "mileage", str(m, "mileage")));
        }
        double years = Math.max(1, age(str(v, "reg_date")));
        Map<String, Object> topHot = Json.obj("water", finding(flag(c, "water"), "water"), "fire", finding(flag(c, "fire"), "fire"),
                "bodyPart", finding(flag(c, "body_part"), "bodyPart"),
                "mileageData", Json.obj("status", 1, "averageYear", String.valueOf((long) (maxMileage / years)), "num", "0",
                        "list", mileages, "maxMileage", String.valueOf((long) maxMileage)));
        List<Object> details = new ArrayList<>();
        for (Object claim : claims) {
            Map<?, ?> row = (Map<?, ?>) claim;
            details.add(Json.obj("date", row.get("date"), "totalPrice", row.get("totalPrice"), "list", row.get("list")));
        }
        return Json.ok(Json.obj("vin", v.get("vin"), "brandName", v.get("brand") + " " + v.get("series") + " " + v.get("model"),
                "brandImgUrl", "", "date", time(num(q, "complete_time").longValue()), "maxMileage", String.valueOf((long) maxMileage), "lastTime", last,
                "carAge", age(str(v, "reg_date")) + "年", "averageYear", String.valueOf((long) (maxMileage / years)), "carLevel", carLevel(v),
                "isShowRating", showRating(q), "isShowWarning", accident ? 1 : 0, "isPackage", "integrated".equals(q.get("product")) ? 1 : 0,
                "reportUrl", "https://api.vendor.example/webview/maintenance_report?token=" + q.get("token"), "ruleUrl", "https://api.vendor.example/webview/rating_rule",
                "agreement", Json.obj("title", "报告说明", "info", "本报告数据来自授权维修机构留存的记录，仅供参考。"), "titleAgreement", "报告说明",
                "configBtn", Json.obj("showConfigBtn", "1", "isPayOrder", num(q, "with_car_model").intValue() == 1 ? "1" : "0", "carModelToken", ""),
                "topHot", topHot, "important", important, "maintenanceData", maintenance, "insuranceData", claims, "insurance_other_detail", details,
                "maintenanceSpecialField", accident ? "有事故维修记录" : "无事故维修记录"));
    }

    /** One checked item of the report: status 1 with what was found, else 0. */
    private static Map<String, Object> finding(String hit, String name) {
        return Json.obj("status", hit.isEmpty() ? 0 : 1, "specialField", hit.isEmpty() ? "" : "异常",
                "abnormalWord", hit.isEmpty() ? Json.list() : Json.list(Json.obj("positionName", name, "abnormalWord", hit)),
                "id", hit.isEmpty() ? Json.list() : Json.list(Json.obj("specialField", hit, "types", 1, "id", name)));
    }

    /** What the shipped vehicle's condition says of one item ("water", "fire", "body_part"), or "" when 正常. */
    private static String flag(Map<String, Object> condition, String key) {
        String value = condition == null ? "" : str(condition, key);
        return value.equals("正常") || value.equals("无") ? "" : value;
    }

    /** The report's grade: 1 new (under a year), 2 fine, 3 minor claims, 4 accident (a claim of 10000 or more). */
    private static int carLevel(Map<String, Object> v) {
        int level = age(str(v, "reg_date")) < 1 ? 1 : 2;
        for (Map<String, Object> claim : maps(v, "claims")) {
            level = Math.max(level, num(claim, "amount").doubleValue() >= 10000 ? 4 : 3);
        }
        return level;
    }

    /** Which claim or repair touches a part: the parts words in the shipped records. */
    private String partHit(Map<String, Object> v, String part) {
        String[][] words = {{"airConditioner", "空调"}, {"airbag", "气囊"}, {"bumper", "保险杠"}, {"carDoor", "车门"}, {"carRoof", "车顶"},
                {"chassis", "底盘,悬挂,摆臂"}, {"engine", "发动机"}, {"fender", "翼子板"}, {"gearbox", "变速箱"}, {"machineCover", "机盖"},
                {"other", "A柱,后围板,尾灯,玻璃"}};
        for (String[] w : words) {
            if (!w[0].equals(part)) {
                continue;
            }
            for (Map<String, Object> claim : maps(v, "claims")) {
                for (String word : w[1].split(",")) {
                    if (str(claim, "parts").contains(word)) {
                        return str(claim, "date") + " " + str(claim, "detail");
                    }
                }
            }
        }
        return "";
    }

    private List<Object> claimRows(Map<String, Object> v) {
        List<Object> claims = new ArrayList<>();
        for (Map<String, Object> claim : maps(v, "claims")) {
            double amount = num(claim, "amount").doubleValue();
            List<Object> items = new ArrayList<>();
            for (String part : str(claim, "parts").split(",")) {
                items.add(Json.obj("material", part, "quantity", 1, "unitPrice", money(amount / str(claim, "parts").split(",").length)));
            }
            claims.add(Json.obj("date", claim.get("date"), "project", claim.get("type"), "description", claim.get("detail"),
                    "material", claim.get("parts"), "damage_money", money(amount), "repair_money", money(amount * 0.6),
                    "renewal_amount", money(amount * 0.4), "other_amount", "0.00", "totalPrice", money(amount), "list", items));
        }
        return claims;
    }

    private Object collisionReport(Request request) {
        Map<String, Object> q = own(request, "token");
        if (q == null) {
            return Json.obj("code", "404", "status", 0, "msg", "报告不存在");
        }
        if (!Boolean.TRUE.equals(q.get("paid"))) {
            return Json.obj("code", "402", "status", 0, "msg", "订单未支付，暂无报告");
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        if (v == null) {
            return Json.obj("code", "204", "status", 0, "msg", "该车辆查询无出险记录");
        }
        double total = 0;
        for (Map<String, Object> claim : maps(v, "claims")) {
            total += num(claim, "amount").doubleValue();
        }
        // CollisionBean reads vin, vin_details and brandImgUrl beside data; each claim row splits as repair 60% / parts 40%
        int count = maps(v, "claims").size();
        return Json.obj("code", "200", "status", 1, "msg", "success", "vin", v.get("vin"),
                "vin_details", v.get("brand") + " " + v.get("series") + " " + v.get("model"), "brandImgUrl", "", "data", Json.obj(
                "claimCount", count, "renewCount", count, "repairCount", count, "claimMoney", money(total), "renewMoney", money(total * 0.4),
                "repairMoney", money(total * 0.6), "insuranceData", claimRows(v),
                "agreement", Json.obj("title", "报告说明", "info", "本报告数据来自保险公司理赔记录，仅供参考。"),
                "url", "https://api.vendor.example/webview/insurance_record_web?token=" + q.get("token")));
    }

    /** The VIN collision report (legacy envelope, status 1): claim totals split as repair 60% / parts 40%, and each claim. */
    private Object vinCollisionReport(Request request) {
        Map<String, Object> q = own(request, "token");
        if (q == null || !Boolean.TRUE.equals(q.get("paid"))) {
            return Json.obj("status", 0, "msg", q == null ? "报告不存在" : "订单未支付，暂无报告");
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        if (v == null) {
            return Json.obj("status", 0, "msg", "该车辆查询无出险记录");
        }
        double total = 0;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> claim : maps(v, "claims")) {
            total += num(claim, "amount").doubleValue();
            rows.add(Json.obj("date", claim.get("date"), "money", money(num(claim, "amount").doubleValue()), "project", claim.get("type"),
                    "desc", claim.get("detail")));
        }
        String count = String.valueOf(rows.size());
        return Json.obj("status", 1, "msg", "success", "vin", v.get("vin"), "brandImgUrl", "",
                "vin_details", v.get("brand") + " " + v.get("series") + " " + v.get("model"),
                "data", Json.obj("claimCount", count, "renewCount", count, "repairCount", count, "claimMoney", money(total),
                        "renewMoney", money(total * 0.4), "repairMoney", money(total * 0.6), "insuranceData", rows,
                        "agreement", Json.obj("info", "本报告数据来自保险公司理赔记录，仅供参考。")));
    }

    /*
     * The report calls below (search_detail_*, get_hong_bao) carry no user identity: the report token names the order.
     */

    /**
     * The report of an order kept in the old layout (search_detail_1_3): the maintenance rows with the checked items,
     * and for a package order the claims beside them. mainData.status 2 = maintenance found (5 none); insuranceData.status 1 = claims found.
     */
    private Object oldReport(Request request) {
        Map<String, Object> q = find(store.table("queries"), "token", request.get("token"));
        Map<String, Object> v = q == null ? null : store.vehicle(str(q, "vin"));
        if (q == null || !"2".equals(str(q, "status")) || v == null) {
            return Json.fail(404, q == null ? "报告不存在" : "报告尚未生成");
        }
        List<Object> rows = new ArrayList<>();
        String first = "";
        String last = "";
        String mileage = "0";
        boolean rolledBack = false;
        double max = 0;
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> m : maps(v, "maintenance")) {
            photos.addAll(photos(m));
            first = first.isEmpty() ? str(m, "date") : first;
            last = str(m, "date");
            mileage = str(m, "mileage");
            rolledBack |= num(m, "mileage").doubleValue() < max;
            max = Math.max(max, num(m, "mileage").doubleValue());
            rows.add(Json.obj("imgList", photos(m), "status", 1, "date", m.get("date"), "mileage", mileage, "type", m.get("type"),
                    "detail", m.get("content"), "materials", m.get("material"), "other", ""));
        }
        Map<String, Object> c = HomeRoutes.map(v, "condition");
        List<Object> features = Json.list(feature("mileage", "里程数", rolledBack ? "里程记录有回退" : ""),
                feature("engine", "发动机", partHit(v, "engine")), feature("gearbox", "变速箱", partHit(v, "gearbox")),
                feature("structure", "结构部件", flag(c, "body_part")), feature("airbag", "安全气囊", partHit(v, "airbag")),
                feature("is_water", "泡水", flag(c, "water")), feature("is_fire", "火烧", flag(c, "fire")));
        Map<String, Object> agreement = Json.obj("info", "本报告数据来自授权维修机构留存的记录，仅供参考。");
        boolean integrated = "integrated".equals(q.get("product"));
        List<Object> claims = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> claim : maps(v, "claims")) {
            total += num(claim, "amount").doubleValue();
            claims.add(Json.obj("date", claim.get("date"), "money", money(num(claim, "amount").doubleValue()), "project", claim.get("type"),
                    "desc", claim.get("detail")));
        }
        String count = String.valueOf(claims.size());
        String details = v.get("brand") + " " + v.get("series") + " " + v.get("model");
        return Json.ok(Json.obj("vin", v.get("vin"), "vin_code", v.get("vin"), "vin_details", details, "brandImgUrl", "",
                "report_url", "https://api.vendor.example/webview/maintenance_report?token=" + q.get("token"), "title", Json.list("维保记录", "碰撞记录"),
                "mainData", Json.obj("is_new_img", 1, "token", q.get("token"), "status", rows.isEmpty() ? 5 : 2,
                        "maintenanceInfo", rows.isEmpty() ? "该车辆在授权机构无维修保养记录" : "", "failInfo", "",
                        "data", Json.obj("firstInfoTime", first, "lastInfoTime", last, "lastInfomile", mileage, "agreement", agreement,
                                "explainInfo", Json.list(details), "featureList", features, "queryText", rows, "independentText", Json.list(),
                                "queryImg", photos)),
                "insuranceData", Json.obj("status", integrated ? 1 : 0, "insuranceInfo", "", "failInfo", integrated ? "" : "未查询碰撞记录",
                        "data", Json.obj("claimCount", count, "renewCount", count, "repairCount", count, "claimMoney", money(total),
                                "renewMoney", money(total * 0.4), "repairMoney", money(total * 0.6), "insuranceData", claims,
                                "agreement", Json.obj("info", "本报告数据来自保险公司理赔记录，仅供参考。")))));
    }

    /** A maintenance record's photos (vehicles.json maintenance[].photos), plain pictures the stand-in serves (HomeRoutes). */
    private static List<Object> photos(Map<String, Object> record) {
        List<Object> urls = new ArrayList<>();
        for (Object name : HomeRoutes.list(record, "photos")) {
            urls.add(picture(String.valueOf(name)));
        }
        return urls;
    }

    /** The address of one of the stand-in's own plain pictures (data/pictures, served by HomeRoutes). */
    private static String picture(String name) {
        return "https://files.app.example/pictures/" + name;
    }

    private static Map<String, Object> feature(String key, String title, String hit) {
        return Json.obj("key", key, "title", title, "status", hit.isEmpty() ? "正常" : "异常", "detail", hit.isEmpty() ? "未见异常" : hit);
    }

    /** The oldest report shape (search_detail_v4, status 1 → list): rows in query_text, checked items in feature_list. */
    private Object legacyReport(Request request) {
        Map<String, Object> q = find(store.table("queries"), "token", request.get("token"));
        Map<String, Object> v = q == null ? null : store.vehicle(str(q, "vin"));
        if (q == null || !"2".equals(str(q, "status")) || v == null) {
            return Json.obj("status", -1, "msg", q == null ? "报告不存在" : "报告尚未生成");
        }
        List<Object> rows = new ArrayList<>();
        double max = 0;
        String last = "";
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> m : maps(v, "maintenance")) {
            max = Math.max(max, num(m, "mileage").doubleValue());
            last = str(m, "date");
            photos.addAll(photos(m));
            rows.add(Json.obj("date", m.get("date"), "detail", m.get("content"), "kilm", str(m, "mileage"), "remark", m.get("type"),
                    "cailiao", m.get("material"), "other", "", "imgList", photos(m), "status", 1));
        }
        Map<String, Object> c = HomeRoutes.map(v, "condition");
        List<Object> features = Json.list(feature("engine", "发动机", partHit(v, "engine")), feature("structure", "结构部件", flag(c, "body_part")),
                feature("airbag", "安全气囊", partHit(v, "airbag")), feature("is_water", "泡水", flag(c, "water")), feature("is_fire", "火烧", flag(c, "fire")));
        int faults = 0;
        for (Object f : features) {
            faults += "异常".equals(((Map<?, ?>) f).get("status")) ? 1 : 0;
        }
        String details = v.get("brand") + " " + v.get("series") + " " + v.get("model");
        return Json.obj("status", 1, "msg", "success", "insurance_status", "integrated".equals(q.get("product")) ? 1 : 0, "list", Json.obj(
                "id", q.get("id"), "status", "2", "brand_name", q.get("brand_name"), "brand_id", q.get("brand_id"), "vin_code", v.get("vin"),
                "vin_details", details, "brand_img_url", picture("brand.png"), "img_url", v.get("vin"), "is_partner", "2", "is_text", "0", "is_new_img", "1",
                "emissions_standards", v.get("emission"), "km_max", String.valueOf((long) max), "km", String.valueOf((long) max),
                "last_info_time", last, "first_time", str(v, "reg_date"), "line", "数据来源：授权维修机构", "score", "0",
                "malfunction_num", String.valueOf(faults), "malfunction_num_hide", faults == 0 ? "0" : "1", "explain", Json.list(details),
                "fail_info", "", "reject_info", "", "norecord_info", rows.isEmpty() ? "该车辆在授权机构无维修保养记录" : "",
                "Agreement", Json.obj("title", "报告说明", "info", "本报告数据来自授权维修机构留存的记录，仅供参考。"),
                "query_text", rows, "feature_list", features, "query_img_native", photos, "query_img", photos));
    }

    /**
     * A finished report's share red envelope: what the share says, while the order still has envelopes
     * ("red_envelopes" on the order); code 1000 once they are all taken. type is the other product of the report (0/1).
     */
    private Object redEnvelope(Request request) {
        Map<String, Object> q = find(store.table("queries"), "token", request.get("token"));
        if (q == null || !"2".equals(str(q, "status")) || !request.get("type").matches("[01]")) {
            return Json.fail(404, "红包不存在");
        }
        if (num(q, "red_envelopes").intValue() <= 0) {
            return Json.fail(1000, "红包已被领完");
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        String car = v == null ? str(q, "brand_name") : v.get("brand") + " " + v.get("series");
        return Json.ok(Json.obj("title", car + "的车况报告，分享领红包", "content", "还剩" + num(q, "red_envelopes").intValue() + "个红包，好友打开即可领取",
                "url", "https://api.vendor.example/webview/red_envelope?token=" + q.get("token") + "&type=" + request.get("type"), "imgUrl", picture("red_envelope.png")));
    }

    /**
     * The claims behind an insurance query (search_insurance_information, by user_id and id): a VIN query (is_vin 1)
     * gets its claims as data[]; a policy query gets the policy (key_array labels over data.policy) and claim lines. The insurer is the
     * vehicle's (vehicles.json insurer), each claim's risk its own (claims[].risk).
     */
    private Object policyClaims(Request request) {
        Map<String, Object> q = find(store.table("queries"), "id", request.get("id"));
        if (q == null || !str(q, "user_id").equals(request.get("user_id"))) {
            return Json.obj("status", 0, "msg", "记录不存在", "data", Json.list());
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        List<Map<String, Object>> claims = v == null ? new ArrayList<>() : maps(v, "claims");
        String plate = v == null ? "" : str(v, "plate");
        String policy = str(q, "policy_num").isEmpty() && v != null ? str(v, "policy_no") : str(q, "policy_num");
        List<Object> rows = new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        List<Object> dates = new ArrayList<>();
        for (Map<String, Object> claim : claims) {
            String date = str(claim, "date");
            String year = date.length() >= 4 ? date.substring(0, 4) : date;
            rows.add(Json.obj("policyno", policy, "licenseno", plate, "companycode", str(v, "insurer"), "risktype", str(claim, "risk"),
                    "startdate", year + "-01-01", "enddate", year + "-12-31", "damagedate", date, "reportdate", date, "cliaimdate", date,
                    "endcasedate", date, "claimstatus", "已结案", "claimqueryno", "CLM" + date.replace("-", "") + q.get("id"),
                    "sumpaid", money(num(claim, "amount").doubleValue())));
            lines.add(claim.get("type") + "：" + claim.get("detail") + "，赔付" + money(num(claim, "amount").doubleValue()) + "元");
            dates.add(date);
        }
        if ("1".equals(str(q, "is_vin"))) {
            return Json.obj("status", 1, "msg", "success", "data", rows);
        }
        Map<String, Object> info = Json.obj("policyno", policy, "licenseno", plate, "companycode", str(v, "insurer"),
                "vin", q.get("vin"), "brand", v == null ? str(q, "brand_name") : v.get("brand") + " " + v.get("series"));
        return Json.obj("status", 1, "msg", "success", "code", Json.obj("claim", lines.isEmpty() ? -1 : 1),
                "key_array", Json.obj("key", Json.list("policyno", "licenseno", "vin", "brand", "companycode"),
                        "value", Json.list("保单号", "车牌号", "车架号", "品牌车系", "承保公司")),
                "data", Json.obj("policy", info, "claim", lines), "claim_date", dates);
    }

    /** Where a used car may be registered (可迁入地区): each province of site.json with its cities and the emission standard each requires. */
    private Object areas() {
        List<Object> provinces = new ArrayList<>();
        for (Map<String, Object> p : maps(store.site(), "cities")) {
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> c : maps(p, "city")) {
                cities.add(Json.obj("STANDARD", str(c, "standard").substring(1), "CITY_NAME", str(c, "city_name"))); // the row puts 国 before it
            }
            provinces.add(Json.obj("PROVINCE", str(p, "prov_name"), "LETTER", str(p, "letter"), "CITIES", cities));
        }
        return Json.obj("RESPCODE", "0", "RESULT", provinces);
    }

    /** The same by the car's standard (国III..国VI, one group each): the cities, by province, whose required standard it meets. */
    private Object areasByStandard() {
        List<String> standards = java.util.Arrays.asList("国III", "国IV", "国V", "国VI");
        List<Object> groups = new ArrayList<>();
        // newest standard first: the app's first tab shows group 0 and reads its third province
        for (String car : java.util.Arrays.asList("国VI", "国V", "国IV", "国III")) {
            List<Object> provinces = new ArrayList<>();
            for (Map<String, Object> p : maps(store.site(), "cities")) {
                List<Object> cities = new ArrayList<>();
                for (Map<String, Object> c : maps(p, "city")) {
                    if (standards.indexOf(str(c, "standard")) <= standards.indexOf(car)) {
                        cities.add(str(c, "city_name"));
                    }
                }
                if (!cities.isEmpty()) {
                    provinces.add(Json.obj("PROVINCE", str(p, "prov_name"), "CITY_LIST", cities));
                }
            }
            groups.add(Json.obj("STANDARD", car, "LIST", provinces));
        }
        return Json.obj("RESPCODE", "0", "RESULT", groups);
    }

    /** The configuration behind a VIN (legacy shape): row keys in "sort", labels in "map", values in "data"; empty when unknown. */
    private Object vinConfig(Request request) {
        Map<String, Object> v = store.vehicle(request.get("vin"));
        String[][] rows = {{"brand", "品牌"}, {"series", "车系"}, {"model", "车型"}, {"year", "年款"}, {"displacement", "排量"},
                {"transmission", "变速箱"}, {"emission", "排放标准"}, {"color", "车身颜色"}, {"new_price", "厂商指导价(万)"}};
        List<Object> sort = new ArrayList<>();
        Map<String, Object> labels = Json.obj();
        Map<String, Object> values = Json.obj();
        for (String[] row : rows) {
            if (v != null && !str(v, row[0]).isEmpty()) {
                sort.add(row[0]);
                labels.put(row[0], row[1]);
                values.put(row[0], str(v, row[0]));
            }
        }
        return Json.obj("status", sort.isEmpty() ? 0 : 1, "sort", sort, "map", labels, "data", values);
    }

    private Object carStateList(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> mine = queriesOf(store, user);
        int page = Math.max(1, request.getInt("page", 1));
        int skipped = 0;
        for (int i = mine.size() - 1; i >= 0 && rows.size() < PAGE; i--) {
            Map<String, Object> q = mine.get(i);
            if (!"car_state".equals(q.get("product")) || skipped++ < (page - 1) * PAGE) {
                continue;
            }
            // 0/1 querying, 2 done, 3 failed (no such plate)
            int status = !Boolean.TRUE.equals(q.get("paid")) ? 0 : num(q, "status").intValue() == 2 ? 2 : 3;
            rows.add(Json.obj("plate", q.get("plate"), "atime", time(num(q, "time").longValue()), "status", status,
                    "price", money(num(q, "pay_money").doubleValue()), "token", q.get("token")));
        }
        return rows.isEmpty() ? Json.obj("code", "201", "msg", "暂无记录") : Json.obj("code", "200", "msg", "success", "data", rows);
    }

    private Object carStateReport(Request request) {
        Map<String, Object> q = own(request, "token");
        if (q == null || !Boolean.TRUE.equals(q.get("paid"))) {
            return Json.obj("code", "404", "msg", q == null ? "报告不存在" : "订单未支付，暂无报告");
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        if (v == null) {
            return Json.obj("code", "204", "msg", "未查询到该车牌的车辆");
        }
        return Json.obj("code", "200", "msg", "success", "data", Json.list(
                Json.list("车牌号", q.get("plate")), Json.list("车辆品牌名称", v.get("brand") + " " + v.get("series")),
                Json.list("车辆状态", v.get("state")), Json.list("初次登记日期", v.get("reg_date")),
                Json.list("使用性质", "非营运"), Json.list("排放标准", v.get("emission")), Json.list("车身颜色", v.get("color"))));
    }

    private Object carModelList(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String remark = request.get("remark").toUpperCase();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : queriesOf(store, user)) {
            if (!"car_model".equals(q.get("product")) || !remark.isEmpty() && !str(q, "vin").contains(remark)) {
                continue;
            }
            Map<String, Object> v = store.vehicle(str(q, "vin"));
            int status = !Boolean.TRUE.equals(q.get("paid")) ? 1 : v != null ? 2 : 3;
            rows.add(0, Json.obj("status", status, "vin", q.get("vin"), "model_name", v == null ? "" : v.get("series") + " " + v.get("model"),
                    "isSelect", v == null || candidates(v).size() == 1 || q.containsKey("model_id") ? 1 : 0,
                    "modelNum", v == null ? 0 : candidates(v).size(), "token", q.get("token"), "type", num(q, "type").intValue(),
                    "is_free", 0, "pay_money", money(num(q, "pay_money").doubleValue()),
                    "date", time(num(q, "time").longValue())));
        }
        int page = Math.max(1, request.getInt("page_num", 1));
        List<Object> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE));
        return pageRows.isEmpty() ? Json.fail(201, "暂无记录") : Json.ok(new ArrayList<>(pageRows));
    }

    // ---- on-site inspection bookings (made by QueryRoutes.bookInspection) ----

    private Object inspections(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String key = request.get("searchKey").toUpperCase();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : store.table("inspections")) {
            if (num(b, "user_id").intValue() == user.id && (key.isEmpty() || (str(b, "plate") + str(b, "brand_name")).toUpperCase().contains(key))) {
                rows.add(0, Json.obj("token", b.get("token"), "plate", b.get("plate"), "brand", b.get("brand_name").toString().isEmpty() ? b.get("brand") : b.get("brand_name"),
                        "brand_url", "", "reservation_time", b.get("reservation_time"), "user_name", b.get("user_name"),
                        "address", b.get("address"), "status", b.get("status"), "url", ""));
            }
        }
        int page = Math.max(1, request.getInt("page", 1));
        List<Object> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE));
        return pageRows.isEmpty() ? Json.fail(201, "暂无更多记录") : Json.ok(new ArrayList<>(pageRows));
    }

    /** The booking's timeline, newest first: waiting for the inspector (assigned on booking), then booked (nothing moves it on here). */
    private Object inspectionTrack(Request request) {
        Map<String, Object> b = find(store.table("inspections"), "token", request.get("token"));
        Store.User user = QueryRoutes.caller(store, request);
        if (b == null || user != null && num(b, "user_id").intValue() != user.id) {
            return Json.fail(404, "订单不存在");
        }
        String city = str(b, "city");
        String province = "";
        for (Map<String, Object> p : maps(store.site(), "cities")) {
            for (Map<String, Object> c : maps(p, "city")) {
                if (str(c, "city_name").equals(city)) {
                    province = str(p, "prov_name");
                }
            }
        }
        return Json.ok(Json.obj("order_id", b.get("id"), "status", b.get("status"), "tel", b.get("phone"), "city_name", city,
                "province_name", province, "list", Json.list(
                        Json.obj("time", time(num(b, "time").longValue()), "content", "等待检测师联系 " + b.get("user_name") + "（" + b.get("phone") + "）", "status", 1, "tag", "待检测"),
                        Json.obj("time", time(num(b, "time").longValue()), "content", "预约成功，预约时间" + b.get("reservation_time"), "status", 0, "tag", "预约"))));
    }

    // ---- report feedback (table "feedback": one row per order token and type) ----

    private static final String REWARD = "反馈经核实属实，将奖励一张10元查询优惠券";

    /** The feedback already given on a report, else an empty form with the order's VIN. */
    private Object feedback(Request request) {
        Map<String, Object> q = find(store.table("queries"), "token", request.get("order_token"));
        if (q == null) {
            return Json.fail(404, "订单不存在");
        }
        for (Map<String, Object> row : store.table("feedback")) {
            if (str(row, "order_token").equals(request.get("order_token")) && str(row, "type").equals(request.get("type"))) {
                List<Object> urls = new ArrayList<>(); // the screenshots' keys as the object store serves them
                for (Object key : HomeRoutes.list(row, "url")) {
                    urls.add(MarketRoutes.photoUrl(store, String.valueOf(key)));
                }
                return Json.ok(Json.obj("vin", row.get("vin"), "feedbackRewardMsg", REWARD, "content", row.get("content"), "url", urls));
            }
        }
        return Json.ok(Json.obj("vin", q.get("vin"), "feedbackRewardMsg", REWARD, "content", "", "url", Json.list()));
    }

    /** Saves (or replaces) the caller's feedback on one of their reports: text and at least one screenshot key. */
    private Object submitFeedback(Request request) {
        Map<String, Object> q = own(request, "order_token");
        if (q == null) {
            return Json.fail(404, "订单不存在");
        }
        List<Object> urls = new ArrayList<>();
        try {
            List<?> keys = new com.google.gson.Gson().fromJson(request.get("url"), List.class);
            if (keys != null) {
                urls.addAll(keys);
            }
        } catch (com.google.gson.JsonParseException e) {
            urls.clear();
        }
        if (request.get("content").trim().isEmpty() || urls.isEmpty()) {
            return Json.fail(400, request.get("content").trim().isEmpty() ? "反馈内容不能为空" : "出错报告截图不能为空");
        }
        Map<String, Object> row = null;
        for (Map<String, Object> r : store.table("feedback")) {
            if (str(r, "order_token").equals(request.get("order_token")) && str(r, "type").equals(request.get("type"))) {
                row = r;
            }
        }
        if (row == null) {
            row = Json.obj("id", store.nextId(), "order_token", request.get("order_token"), "type", request.get("type"), "user_id", q.get("user_id"));
            store.table("feedback").add(row);
        }
        row.put("vin", request.get("vin"));
        row.put("content", request.get("content").trim());
        row.put("url", urls);
        row.put("time", System.currentTimeMillis());
        return Json.obj("code", 200, "status", 1, "msg", "提交成功，我们将在3个工作日内核实");
    }

    // ---- car model identification report ----

    /**
     * The caller's paid car-model query: the shipped vehicle's model and its parameter groups (isAll 0: only the model asked
     * for by modelId, else the picked one); a vehicle's sample_token (vehicles.json) reads that vehicle's report as the sample.
     */
    private Object carModelReport(Request request) {
        Map<String, Object> sample = find(store.vehicles(), "sample_token", request.get("token"));
        Map<String, Object> q = sample != null ? Json.obj("vin", sample.get("vin"), "paid", true) : own(request, "token");
        if (q == null || !Boolean.TRUE.equals(q.get("paid"))) {
            return Json.fail(404, q == null ? "报告不存在" : "订单未支付，暂无报告");
        }
        Map<String, Object> v = store.vehicle(str(q, "vin"));
        if (v == null) {
            return Json.fail(204, "未能识别该VIN码的车型");
        }
        List<Map<String, Object>> models = candidates(v);
        String picked = !request.get("modelId").isEmpty() ? request.get("modelId") : models.size() == 1 ? str(v, "model_id") : str(q, "model_id");
        Map<String, Object> shown = find(models, "model_id", picked);
        shown = shown == null ? models.get(0) : shown;
        List<Map<String, Object>> list = new ArrayList<>();
        List<Object> exact = null; // an exact order (type 1, checked by hand: the exact screen) lists the shown model's groups
        for (Map<String, Object> m : models) {
            if ("0".equals(request.get("isAll")) && m != shown) {
                continue;
            }
            List<Object> groups = Json.list(
                    group("基本信息", "品牌", v.get("brand"), "车系", v.get("series"), "车型", m.get("model"), "年款", str(v, "year"),
                            "厂商指导价", str(m, "new_price") + "万"),
                    group("发动机", "排量", v.get("displacement"), "排放标准", v.get("emission")),
                    group("变速箱", "变速箱类型", v.get("transmission")),
                    group("车身", "车身颜色", v.get("color")));
            exact = m == shown ? groups : exact;
            list.add(Json.obj("model_id", str(m, "model_id"), "model_name", v.get("series") + " " + m.get("model"),
                    "isSelect", str(m, "model_id").equals(picked) ? 1 : 0, "paramList", groups));
        }
        return Json.ok(Json.obj("vin", v.get("vin"), "carNum", models.size(), "precision", models.size() == 1 ? "100%" : "90%",
                "imgUrl", picture("exterior.png"), "modelName", v.get("series") + " " + shown.get("model"),
                "modelPrice", str(shown, "new_price"), "list", num(q, "type").intValue() == 1 ? exact : list,
                "diffList", differences(list)));
    }

    /** Per model, the groups with parameters whose values differ between the models, and only those (CarModelListBean.diffList). */
    private static List<Object> differences(List<Map<String, Object>> list) {
        List<Object> diffs = new ArrayList<>();
        for (Map<String, Object> model : list) {
            List<Object> groups = new ArrayList<>();
            List<Map<String, Object>> own = maps(model, "paramList");
            for (int g = 0; g < own.size(); g++) {
                List<Object> rows = new ArrayList<>();
                List<Map<String, Object>> params = maps(own.get(g), "paramList");
                for (int p = 0; p < params.size(); p++) {
                    for (Map<String, Object> other : list) {
                        if (!str(params.get(p), "value").equals(str(maps(maps(other, "paramList").get(g), "paramList").get(p), "value"))) {
                            rows.add(params.get(p));
                            break;
                        }
                    }
                }
                if (!rows.isEmpty()) { // a group with no differences is left out: the screen reads each group's rows unchecked
                    groups.add(Json.obj("name", own.get(g).get("name"), "paramList", rows));
                }
            }
            diffs.add(Json.obj("paramList", groups));
        }
        return diffs;
    }

    /** The models a VIN decodes to: the shipped model, then its other trims (vehicles.json "trims"). */
    private static List<Map<String, Object>> candidates(Map<String, Object> v) {
        List<Map<String, Object>> models = new ArrayList<>();
        models.add(Json.obj("model_id", str(v, "model_id"), "model", v.get("model"), "new_price", v.get("new_price")));
        models.addAll(maps(v, "trims"));
        return models;
    }

    /** The older checkout of a car-model identification: report price, the car, the coupon the caller named, the balance. */
    private Object carModelMiddle(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> v = store.vehicle(request.get("vin").toUpperCase());
        if (v == null) {
            return Json.fail(400, "此VIN码无法识别");
        }
        boolean dealer = QueryRoutes.isDealer(store, user);
        double price = dealer ? QueryRoutes.memberPrice(store, "car_model") : QueryRoutes.price(store, "car_model");
        Map<String, Object> coupon = null;
        for (Map<String, Object> c : QueryRoutes.coupons(store, user, "car_model")) {
            coupon = str(c, "token").equals(request.get("couponToken")) ? c : coupon;
        }
        return Json.ok(Json.obj("result_header", Json.list(Json.obj("key", "车型识别报告", "value", money(price) + "元"),
                        Json.obj("key", "VIN码", "value", v.get("vin"))),
                "result_content", Json.list(Json.obj("key", dealer ? "认证车商价" : "原价", "value", money(QueryRoutes.price(store, "car_model")) + "元"),
                        Json.obj("key", "优惠券", "value", coupon == null ? "未使用" : "-" + money(num(coupon, "money").doubleValue()) + "元")),
                "agreement", Json.list(Json.obj("url", "https://api.vendor.example/webview/inquiry_agreement")),
                "user_money", money(QueryRoutes.balance(store, user)), "isShowFree", 0,
                "shareMsg", Json.obj("title", "车型识别", "content", "分享给好友，本单免费", "url", "https://api.vendor.example/webview/car_model_share")));
    }

    private static Map<String, Object> group(String name, Object... pairs) {
        List<Object> params = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.add(Json.obj("name", pairs[i], "value", pairs[i + 1]));
        }
        return Json.obj("name", name, "paramList", params);
    }

    /** Picking a model: only the identified one can be picked. */
    private Object chooseModel(Request request) {
        Map<String, Object> q = own(request, "token");
        Map<String, Object> v = q == null ? null : store.vehicle(str(q, "vin"));
        Map<String, Object> m = v == null ? null : find(candidates(v), "model_id", request.get("model_id"));
        if (m == null) {
            return Json.fail(400, "车型不存在");
        }
        q.put("model_id", request.get("model_id"));
        return Json.ok(Json.obj("name", v.get("series") + " " + m.get("model")));
    }

    // ---- valuation ----

    /** The shipped vehicle of a model (else of the series), whose new price the valuation starts from. */
    private Map<String, Object> modelVehicle(String modelId, String seriesId) {
        Map<String, Object> bySeries = null;
        for (Map<String, Object> v : store.vehicles()) {
            if (!modelId.isEmpty() && str(v, "model_id").equals(modelId)) {
                return v;
            }
            if (!seriesId.isEmpty() && str(v, "series_id").equals(seriesId)) {
                bySeries = v;
            }
        }
        return bySeries;
    }

    private Object freeValuation(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> v = modelVehicle(request.get("modelId"), request.get("seriesId"));
        if (v == null) {
            return Json.fail(400, "暂无该车型的估价数据");
        }
        double mileage = num(Json.obj("m", request.get("mileage")), "m").doubleValue();
        if (mileage <= 0 || mileage > 99) {
            return Json.fail(400, "行程里程不合法!");
        }
        Map<String, Object> q = queries.newQuery(user, "valuation", "", request);
        q.put("brand_id", str(v, "brand_id"));
        q.put("brand_name", str(v, "brand"));
        q.put("price", 0.0);
        q.put("pay_money", 0.0);
        for (String key : new String[]{"valuationType", "regDate", "mileage", "provId", "cityId", "cityName", "brandId", "brandName",
                "seriesId", "seriesName", "modelId", "modelName"}) {
            q.put(key, request.get(key));
        }
        q.put("new_price", num(v, "new_price").doubleValue());
        q.put("emission", str(v, "emission"));
        queries.finish(q);
        return Json.ok(Json.obj("token", q.get("token")));
    }

    private Object valuationReport(Request request) {
        Map<String, Object> q = own(request, "token");
        if (q == null || !"valuation".equals(q.get("product"))) {
            return Json.fail(404, "估价记录不存在");
        }
        double base = value(num(q, "new_price").doubleValue(), str(q, "regDate"), num(q, "mileage").doubleValue());
        List<Object> info = new ArrayList<>();
        String[] conditions = {"excellent", "good", "normal"};
        double[] factors = {1.05, 1.0, 0.93};
        for (int i = 0; i < 3; i++) {
            double p = base * factors[i];
            info.add(Json.obj("condition", conditions[i],
                    "dealer_price", wan(p), "dealer_low_sold_price", wan(p * 0.96), "dealer_high_sold_price", wan(p * 1.04),
                    "dealer_buy_price", wan(p * 0.9), "dealer_low_buy_price", wan(p * 0.87), "dealer_high_buy_price", wan(p * 0.93),
                    "individual_price", wan(p * 0.96), "individual_low_sold_price", wan(p * 0.93), "individual_high_sold_price", wan(p * 0.99)));
        }
        List<Object> futurePrice = new ArrayList<>();
        List<Object> futureX = new ArrayList<>();
        for (int months = 3; months <= 12; months += 3) {
            futurePrice.add(wan(base * Math.pow(0.86, months / 12.0)));
            futureX.add(months + "个月后");
        }
        List<Object> pastPrice = new ArrayList<>();
        List<Object> pastX = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int back = 3; back >= 0; back--) {
            pastPrice.add(wan(base / Math.pow(0.86, back)));
            pastX.add(String.valueOf(year - back));
        }
        List<Object> provPrice = new ArrayList<>();
        List<Object> provX = new ArrayList<>();
        List<Map<String, Object>> provinces = maps(store.site(), "cities");
        for (int i = 0; i < provinces.size(); i++) {
            provPrice.add(wan(base * (1 + 0.01 * (i - provinces.size() / 2))));
            provX.add(str(provinces.get(i), "prov_name"));
        }
        return Json.ok(Json.obj("brandName", q.get("brandName"), "brandId", q.get("brandId"), "seriesName", q.get("seriesName"),
                "seriesId", q.get("seriesId"), "modelName", q.get("modelName"), "modelId", q.get("modelId"), "cityName", q.get("cityName"),
                "cityId", q.get("cityId"), "provId", q.get("provId"), "regDate", q.get("regDate"), "mileage", q.get("mileage"),
                "valuationType", q.get("valuationType"), "modelPrice", wan(num(q, "new_price").doubleValue()),
                "dischargeStandard", q.get("emission"), "imgUrl", "", "reportUrl", "https://api.vendor.example/webview/valuation_report?token=" + q.get("token"),
                "vStatus", "2", "showValuationBtn", "1",
                "valuationBasic", Json.obj("buy_car_date", q.get("regDate"), "mileage", q.get("mileage")),
                "info", info, "futureData", Json.obj("price", futurePrice, "x", futureX),
                "priceData", Json.obj("price", pastPrice, "x", pastX), "provData", Json.obj("price", provPrice, "x", provX)));
    }

    /** Value in 万元: 14% a year off the new price, up to 30% more off for mileage (1.2% per 万公里). */
    static double value(double newPrice, String regDate, double mileage) {
        return newPrice * Math.pow(0.86, age(regDate)) * (1 - Math.min(0.3, mileage * 0.012));
    }

    /** Years since a "yyyy-MM" month, to one decimal. */
    static double age(String regDate) {
        String[] parts = regDate.split("-");
        try {
            Calendar now = Calendar.getInstance();
            int months = (now.get(Calendar.YEAR) - Integer.parseInt(parts[0])) * 12 + now.get(Calendar.MONTH) + 1 - Integer.parseInt(parts[1]);
            return Math.max(0, Math.round(months / 1.2) / 10.0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String wan(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private Object valuationList(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String remark = request.get("remark");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : queriesOf(store, user)) {
            if (!"valuation".equals(q.get("product")) || !remark.isEmpty() && !str(q, "modelName").contains(remark) && !str(q, "remark").contains(remark)) {
                continue;
            }
            double base = value(num(q, "new_price").doubleValue(), str(q, "regDate"), num(q, "mileage").doubleValue());
            rows.add(0, Json.obj("token", q.get("token"), "type", "0", "status", "2", "vin", q.get("vin"),
                    "model_name", q.get("modelName"), "series_name", q.get("seriesName"), "city_name", q.get("cityName"),
                    "buy_car_date", q.get("regDate"), "mileage", q.get("mileage"), "discharge_standard", q.get("emission"),
                    "img_url", "", "price", "0.00", "dealer_buy_price", wan(base * 0.9), "create_time", time(num(q, "time").longValue())));
        }
        int page = Math.max(1, request.getInt("page", 1));
        List<Object> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE));
        return pageRows.isEmpty() ? Json.obj("code", "201", "msg", "暂无更多记录")
                : Json.obj("code", "200", "msg", "success", "data", new ArrayList<>(pageRows));
    }

    // ---- brand / series / model lists (brands from site.json, series and models from the shipped vehicles) ----

    private Object brands(Request request) {
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> brand : maps(store.site(), "brands")) {
            Map<String, Object> row = Json.obj("brand_id", str(brand, "id"), "brand_name", str(brand, "name"), "image", "",
                    "initial", str(brand, "initial"), "target", "");
            all.add(row);
            if (modelCount(str(brand, "id")) > 0) {
                hot.add(row);
            }
        }
        return Json.ok(Json.obj("brand_list", all, "hot_list", hot));
    }

    /** Brands a maintenance query can be made for (the brand pick when a VIN isn't recognised). */
    private Map<String, Object> queryBrands(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        String price = money(user != null && QueryRoutes.isDealer(store, user) ? QueryRoutes.memberPrice(store, "maintenance")
                : QueryRoutes.price(store, "maintenance"));
        boolean licence = "200".equals(str(HomeRoutes.map(store.site(), "switches"), "wb_upload"));
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> brand : maps(store.site(), "brands")) {
            Map<String, Object> row = Json.obj("id", str(brand, "id"), "name", str(brand, "name"), "image", "", "query_price", price,
                    "status", str(brand, "status"), "hint", str(brand, "hint"), "is_engine", str(brand, "is_engine"),
                    "is_plate", str(brand, "is_plate"), "upload_status", licence ? "1" : "0",
                    "upload_msg", licence ? "为了保证信息安全请上传行驶证照片" : "", "pingyin_name", str(brand, "initial"));
            all.add(row);
            if (modelCount(str(brand, "id")) > 0) {
                hot.add(row);
            }
        }
        return Json.obj("status", 1, "code", 200, "msg", "success", "list", all, "hot_list", hot);
    }

    /**
     * A brand's sub-brands (site.json brands[].makers) for the query brand pick, each queried as its brand (the brand's id, price and
     * checks); a brand without makers answers an empty list, so the brand itself is the answer.
     */
    private Object subBrands(Request request) {
        Map<String, Object> brand = find(maps(store.site(), "brands"), "id", request.get("brand_id"));
        if (brand == null) {
            return Json.obj("status", -1, "msg", "品牌不存在");
        }
        List<Object> makers = new ArrayList<>();
        for (Object row : (List<?>) queryBrands(request).get("list")) {
            for (Object maker : str(brand, "id").equals(((Map<?, ?>) row).get("id")) ? HomeRoutes.list(brand, "makers") : Json.list()) {
                Map<Object, Object> sub = new java.util.LinkedHashMap<>((Map<?, ?>) row);
                sub.put("name", maker);
                makers.add(sub);
            }
        }
        return Json.obj("status", 1, "msg", "success", "list", makers);
    }

    private int modelCount(String brandId) {
        int n = 0;
        for (Map<String, Object> v : store.vehicles()) {
            if (str(v, "brand_id").equals(brandId)) {
                n++;
            }
        }
        return n;
    }

    private Object series(Request request) {
        List<Object> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> v : store.vehicles()) {
            if (str(v, "brand_id").equals(request.get("brand_id")) && !seen.contains(str(v, "series_id"))) {
                seen.add(str(v, "series_id"));
                rows.add(Json.obj("series_id", str(v, "series_id"), "series_name", str(v, "series"), "series_group_name", str(v, "brand")));
            }
        }
        return Json.obj("status", 1, "code", 200, "msg", "success", "series_list", rows);
    }

    private Object models(Request request) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> v : store.vehicles()) {
            if (str(v, "series_id").equals(request.get("series_id"))) {
                rows.add(Json.obj("model_id", str(v, "model_id"), "model_name", str(v, "series") + " " + str(v, "model"),
                        "short_name", str(v, "model"), "min_reg_year", str(v, "year"), "model_price", str(v, "new_price"),
                        "discharge_standard", str(v, "emission")));
            }
        }
        return Json.obj("status", 1, "code", 200, "msg", "success", "model_list", rows);
    }
}
