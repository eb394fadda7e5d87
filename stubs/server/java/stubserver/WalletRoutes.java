/* Stand-in server (see StubServer): the wallet — balance, ant coins, coupons, recharge packages, balance records,
   coupon codes, service packages, and a partner's earnings, withdrawals, bank card and frozen deposit. Recharges are
   never completed here (payment orders stay unpaid, see QueryRoutes). */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the wallet calls by reading and writing rows in the Store's named tables. Each handler
 * first resolves the caller from the request's session, else from its user_id parameter, and
 * answers not-logged-in when neither matches. It then filters that user's rows, sums or classifies
 * them against today's date, and wraps the result in Json. Lists are returned newest first, ten
 * rows a page.
 */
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
        QueryRoutes.route(server, api + "userpackagelist", this::servicePackages);
        QueryRoutes.route(server, api + "select_coupon_list", this::couponChoice);
        QueryRoutes.route(server, Routes.PAY + "myEarnings", this::earnings);
        QueryRoutes.route(server, Routes.PAY + "myEarningsDetail", this::earningRecords);
        QueryRoutes.route(server, Routes.PAY + "getWithdrawInfo", this::withdrawInfo);
        QueryRoutes.route(server, Routes.PAY + "updateBankInfo", this::bankCard);
        QueryRoutes.route(server, Routes.CAR + "getSecurityPrice", this::deposits);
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
            // with the member prices of the two reports and the package's free model checks and groups
            list.add(Json.obj("price", String.valueOf(price), "token", "recharge_" + price, "normalPrice", String.valueOf(price),
                    "m_price", QueryRoutes.money(QueryRoutes.memberPrice(store, "maintenance")), "i_price", QueryRoutes.money(QueryRoutes.memberPrice(store, "insurance")),
                    "car_model_num", String.valueOf(price / 10), "wholesale_num", String.valueOf(price / 100), "area_num", String.valueOf(price / 100)));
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
                // the list marks income by a "+" and shows the balance after a "消费" row
                rows.add(0, Json.obj("type", amount >= 0 ? "充值" : "消费", "money", (amount >= 0 ? "+" : "") + QueryRoutes.money(amount),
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

    private List<Map<String, Object>> rowsOf(String table, Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (HomeRoutes.num(row, "user_id").intValue() == user.id) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Service packages (table "service_packages": user_id, type 1 maintenance / 2 collision, total_num, used_num,
     * max_money, text, start_time, end_time): used up, expired, else effective.
     */
    private Object servicePackages(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<Object> effective = new ArrayList<>();
        List<Object> expired = new ArrayList<>();
        List<Object> used = new ArrayList<>();
        for (Map<String, Object> row : rowsOf("service_packages", user)) {
            int total = HomeRoutes.num(row, "total_num").intValue();
            int usedNum = HomeRoutes.num(row, "used_num").intValue();
            Map<String, Object> item = Json.obj("type", HomeRoutes.num(row, "type").intValue(), "max_money", HomeRoutes.str(row, "max_money"),
                    "text", HomeRoutes.str(row, "text"), "start_time", HomeRoutes.str(row, "start_time"),
                    "end_time", HomeRoutes.str(row, "end_time"), "total_num", String.valueOf(total), "used_num", String.valueOf(usedNum));
            (usedNum >= total ? used : HomeRoutes.str(row, "end_time").compareTo(today) < 0 ? expired : effective).add(item);
        }
        return Json.ok(Json.obj("effective", effective, "expired", expired, "used", used));
    }

    /** The coupons for a purchase (type: the product, as in the coupon list): fitting unused ones, and the rest. */
    private Object couponChoice(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        int type = request.getInt("type", 0);
        String product = type > 0 && type < COUPON_TYPES.length ? COUPON_TYPES[type] : "";
        List<Object> effective = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        for (Map<String, Object> coupon : rowsOf("coupons", user)) {
            String p = HomeRoutes.str(coupon, "product");
            String name = p.isEmpty() ? "通用" : HomeRoutes.str(QueryRoutes.product(store, p), "name");
            String money = HomeRoutes.str(coupon, "money");
            Map<String, Object> row = Json.obj("coupon_token", HomeRoutes.str(coupon, "token"), "coupon_type", type, "coupon_price", money,
                    "price", money, "start_time", HomeRoutes.str(coupon, "start_time"), "end_time", HomeRoutes.str(coupon, "end_time"),
                    "price_msg", "无门槛", "title", name + "优惠券", "coupon_msg", "仅限查询" + name + "使用", "first_order", 0);
            boolean fits = !Boolean.TRUE.equals(coupon.get("used")) && !QueryRoutes.expired(coupon) && (p.isEmpty() || p.equals(product));
            (fits ? effective : invalid).add(row);
        }
        return Json.ok(Json.obj("effective", effective, "invalid", invalid));
    }

    /**
     * A partner's earnings (table "earnings": user_id, title, money, type 1/2 income / 3 deduction, time) less the
     * withdrawals not refused (table "withdrawals": user_id, money, status "1" applied / "2" done / "3" refused, time)
     * can be withdrawn; the deposits (table "deposits": user_id, title, money, time) are frozen.
     */
    private double withdrawable(Store.User user) {
        double sum = 0;
        for (Map<String, Object> row : rowsOf("earnings", user)) {
            sum += HomeRoutes.num(row, "money").doubleValue();
        }
        for (Map<String, Object> row : rowsOf("withdrawals", user)) {
            sum -= "3".equals(HomeRoutes.str(row, "status")) ? 0 : HomeRoutes.num(row, "money").doubleValue();
        }
        return sum;
    }

    private double frozen(Store.User user) {
        double sum = 0;
        for (Map<String, Object> row : rowsOf("deposits", user)) {
            sum += HomeRoutes.num(row, "money").doubleValue();
        }
        return sum;
    }

    private Object earnings(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        double income = 0;
        for (Map<String, Object> row : rowsOf("earnings", user)) {
            income += Math.max(0, HomeRoutes.num(row, "money").doubleValue());
        }
        return Json.ok(Json.obj("money", QueryRoutes.money(withdrawable(user)), "estimatedIncome", QueryRoutes.money(income),
                "freezeMoney", QueryRoutes.money(frozen(user))));
    }

    /** Income records (type 1) or withdrawals (type 2), newest first, ten a page. */
    private Object earningRecords(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        boolean income = !"2".equals(request.get("type"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> row : rowsOf(income ? "earnings" : "withdrawals", user)) {
            double money = HomeRoutes.num(row, "money").doubleValue();
            rows.add(0, income ? Json.obj("date", HomeRoutes.str(row, "time"), "title", HomeRoutes.str(row, "title"),
                    "content", (money >= 0 ? "+" : "") + QueryRoutes.money(money), "type", HomeRoutes.num(row, "type").intValue(), "price", "", "status", "")
                    : Json.obj("date", HomeRoutes.str(row, "time"), "title", "提现", "content", "", "type", 0,
                    "price", QueryRoutes.money(money), "status", HomeRoutes.str(row, "status")));
        }
        return Json.ok(page(rows, request.getInt("pageNum", 1)));
    }

    private Map<String, Object> card(Store.User user) {
        Map<String, Object> card = HomeRoutes.find(store.table("bank_cards"), "user_id", user.id);
        if (card == null) {
            Map<String, Object> dealer = HomeRoutes.find(store.table("dealers"), "user_id", user.id);
            card = Json.obj("user_id", user.id, "bankName", "", "bankCard", "",
                    "username", dealer == null ? user.name : HomeRoutes.str(dealer, "dealer_name"));
            store.table("bank_cards").add(card);
        }
        return card;
    }

    private Object withdrawInfo(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> card = card(user);
        return Json.ok(Json.obj("bankName", card.get("bankName"), "bankCard", card.get("bankCard"), "username", card.get("username"),
                "money", QueryRoutes.money(withdrawable(user))));
    }

    private Object bankCard(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        if (request.get("bankName").trim().isEmpty() || !request.get("bankCard").replace(" ", "").matches("\\d{12,19}")) {
            return Json.fail(400, "请输入正确的银行卡信息");
        }
        Map<String, Object> card = card(user);
        card.put("bankName", request.get("bankName").trim());
        card.put("bankCard", request.get("bankCard").replace(" ", ""));
        return Json.ok(null);
    }

    /** The frozen deposit: its records newest first, ten a page, the total and the rules. */
    private Object deposits(Request request) {
        Store.User user = caller(request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> row : rowsOf("deposits", user)) {
            rows.add(0, Json.obj("title", HomeRoutes.str(row, "title"), "date", HomeRoutes.str(row, "time"),
                    "price", QueryRoutes.money(HomeRoutes.num(row, "money").doubleValue())));
        }
        return Json.ok(Json.obj("list", page(rows, request.getInt("pageNum", 1)), "freezeMoney", QueryRoutes.money(frozen(user)),
                "tips", "保证金在交易完成后解冻\\n如有疑问请联系客服"));
    }
}
