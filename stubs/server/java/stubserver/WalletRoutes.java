/* Stand-in server (see StubServer): the wallet — balance, ant coins, coupons, recharge packages, balance records
   and coupon codes. Recharges are never completed here (payment orders stay unpaid, see QueryRoutes). */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WalletRoutes {

    /** Recharge packages offered on the recharge screen (yuan). */
    private static final int[] PACKAGES = {100, 200, 500, 1000};
    /** Coupon type the coupon list's "use" button routes by, per product (index = type). */
    private static final String[] COUPON_TYPES = {"", "maintenance", "insurance", "precise_valuation", "car_state", "car_model"};

    private final Store store;

    WalletRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        String api = Routes.API;
        QueryRoutes.route(server, api + "my_wallet_header_1_2", this::header);
        QueryRoutes.route(server, Routes.PAY + "queryAntCoinMsg", this::coinRecords);
        QueryRoutes.route(server, api + "youhuoquan_list", this::coupons);
        QueryRoutes.route(server, api + "recharge_money", this::packages);
        QueryRoutes.route(server, api + "my_wallet_account", this::balanceRecords);
        QueryRoutes.route(server, api + "coupon_exchange", this::redeem);
    }

    private Store.User caller(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        return user != null ? user : store.byId(request.getInt("user_id", -1));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    /** Ten rows a page, page numbers from 1. */
    private static List<Object> page(List<Object> rows, int page) {
        int from = Math.min(rows.size(), (Math.max(1, page) - 1) * 10);
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }

    private Object header(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        return Json.ok(Json.obj("balance", QueryRoutes.money(QueryRoutes.balance(store, user)),
                "ant_coin", AccountRoutes.coins(store, user), "ticket_count", QueryRoutes.coupons(store, user, null).size()));
    }

    private Object coinRecords(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Json.obj("success", false, "message", "登录信息过期,请重新登录");
        }
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> all = store.table("ant_coins");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (HomeRoutes.num(all.get(i), "user_id").intValue() == user.id) {
                rows.add(all.get(i));
            }
        }
        return Json.obj("success", true, "data", page(rows, request.getInt("pageNum", 1)));
    }

    /** The user's coupons: unused and unexpired ones are effective, the rest invalid. */
    private Object coupons(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<Object> effective = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        for (Map<String, Object> coupon : store.table("coupons")) {
            if (HomeRoutes.num(coupon, "user_id").intValue() != user.id) {
                continue;
            }
            String product = HomeRoutes.str(coupon, "product");
            int type = 0;
            for (int i = 1; i < COUPON_TYPES.length; i++) {
                type = COUPON_TYPES[i].equals(product) ? i : type;
            }
            String name = product.isEmpty() ? "通用" : HomeRoutes.str(QueryRoutes.product(store, product), "name");
            String end = HomeRoutes.str(coupon, "end_time");
            Map<String, Object> row = Json.obj("type", type, "title", name + "优惠券", "coupon_number", "1",
                    "price_msg", "无门槛", "price", HomeRoutes.str(coupon, "money"), "start_time", HomeRoutes.str(coupon, "start_time"),
                    "end_time", end, "desc", "查询" + name + "时抵扣" + HomeRoutes.str(coupon, "money") + "元", "first_order", 0,
                    "coupon_msg", name);
            boolean expired = !end.isEmpty() && end.compareTo(today) < 0;
            (Boolean.TRUE.equals(coupon.get("used")) || expired ? invalid : effective).add(row);
        }
        return Json.ok(Json.obj("effective", effective, "invalid", invalid));
    }

    private Object packages(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        for (int price : PACKAGES) {
            list.add(Json.obj("price", String.valueOf(price), "token", "recharge_" + price, "normalPrice", String.valueOf(price)));
        }
        return Json.ok(Json.obj("desc", Json.list("充值金额可用于查询报告、推广车辆", "余额不可提现"), "list", list,
                "more", Json.obj("isHide", "1", "imgUrl", "", "weChat", "", "message", ""), "input", "1",
                "userMoney", QueryRoutes.money(QueryRoutes.balance(store, user))));
    }

    /** Balance records: the wallet rows, newest first, with the balance after each. */
    private Object balanceRecords(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        double after = 0;
        for (Map<String, Object> row : store.table("wallet")) {
            if (HomeRoutes.num(row, "user_id").intValue() == user.id) {
                double amount = HomeRoutes.num(row, "amount").doubleValue();
                after += amount;
                rows.add(0, Json.obj("type", amount >= 0 ? "充值" : "支出", "money", QueryRoutes.money(amount),
                        "historyMoney", QueryRoutes.money(after), "name", amount >= 0 ? "余额充值" : "查询报告",
                        "time", HomeRoutes.str(row, "time")));
            }
        }
        return Json.ok(Json.obj("list", page(rows, request.getInt("page_num", 1))));
    }

    /**
     * A coupon code (table "coupon_codes": code, product, money, end_time, used_by) becomes a coupon of the
     * caller: 301 unknown, 302 expired, 303 already used.
     */
    private Object redeem(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> code = null;
        for (Map<String, Object> row : store.table("coupon_codes")) {
            if (HomeRoutes.str(row, "code").equalsIgnoreCase(request.get("code"))) {
                code = row;
            }
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (code == null) {
            return Json.obj("code", "301", "msg", "兑换码不存在");
        }
        String end = HomeRoutes.str(code, "end_time");
        if (!end.isEmpty() && end.compareTo(today) < 0) {
            return Json.obj("code", "302", "msg", "兑换码已过期");
        }
        if (!HomeRoutes.str(code, "used_by").isEmpty()) {
            return Json.obj("code", "303", "msg", "兑换码已被使用");
        }
        code.put("used_by", user.id);
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "cp" + store.nextId(), "money", code.get("money"),
                "product", HomeRoutes.str(code, "product"), "start_time", today, "end_time", end, "used", false, "time", now()));
        return Json.obj("code", "200", "msg", "兑换成功");
    }
}
