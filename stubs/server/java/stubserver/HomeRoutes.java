/* Stand-in server (see StubServer): the home page — tiles, banners, switches and the inquiry agreement. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first screen's calls. Site content (tabs, tiles, banners, switches, agreement, campaigns) comes from
 * data/site.json; what depends on the caller (coupon labels, star dealers, the auction card, the rating and
 * campaign pop-ups) is worked out from the user and what the store holds. Also the small value helpers the
 * other route classes share.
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
            // with the cities of the province the prefix belongs to (ListViewSelectActivity: lsnum = city code)
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> city : maps(find(maps(store.site(), "cities"), "abbr", prefix), "city")) {
                cities.add(Json.obj("lsnum", str(city, "city_id"), "city", str(city, "city_name")));
            }
            data.add(Json.obj("lsprefix", prefix, "list", cities));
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
            for (Map<String, Object> car : store.table("cars")) {
                if (num(car, "user_id").intValue() == dealer.id && market.isEmpty()) {
                    market = str(car, "city_name");
                }
            }
            data.add(Json.obj("userId", dealer.id, "name", dealer.name, "avatar", "", "phone", dealer.phone,
                    "carCount", entry.getValue()[0], "wholeSaleCarCount", entry.getValue()[1], "dealerMarket", market,
                    "cardealer", QueryRoutes.isDealer(store, dealer) ? 1 : 0));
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
