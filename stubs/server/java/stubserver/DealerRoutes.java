/* Stand-in server (see StubServer): a certified dealer's sub-accounts (子账号). A sub-account is an account of its
   own (phone = the dealer's phone + its number, e.g. "13800000001" + "01"; pid = the dealer) and a row of table
   "sub_accounts": parent_id, user_id, pnum, pstatus ("1" in use, "0" frozen). The profile replies list them.
   Also the dealer's clients (我的客户): the accounts registered with the dealer's invite code; their wallet rows are
   their recharges (amount > 0) and spending; table "client_notes": user_id, client_id, username, label (the
   dealer's name and labels for a client), table "client_labels": user_id, label (labels the dealer added, after
   the standing ones). The dealer's estimated income is a tenth of the clients' recharges. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DealerRoutes {

    private final Store store;

    DealerRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        String api = Routes.API;
        QueryRoutes.route(server, api + "zhanghao", this::create);
        QueryRoutes.route(server, api + "dongjie", this::freeze);
        QueryRoutes.route(server, api + "child_is_show_price", this::showPrice);
        QueryRoutes.route(server, api + "change_child_pwd", this::childPassword);
        String pay = Routes.PAY;
        QueryRoutes.route(server, pay + "getMyClientList", this::clients);
        QueryRoutes.route(server, pay + "getMyClientDetails", this::client);
        QueryRoutes.route(server, pay + "getRechargeMonthList", r -> clientMonth(r, true));
        QueryRoutes.route(server, pay + "getConsumptionMonthList", r -> clientMonth(r, false));
        QueryRoutes.route(server, pay + "setClientUserLabel", r -> note(r, "label", r.get("labelStr")));
        QueryRoutes.route(server, pay + "setClientUserName", r -> note(r, "username", r.get("username")));
        QueryRoutes.route(server, pay + "addLabel", this::addLabel);
        QueryRoutes.route(server, pay + "getRechargeList", this::recharges);
        // the profile replies (AccountRoutes) get the sub-accounts; a frozen sub-account can't log in
        withSubAccounts(server, api + "show_profile");
        withSubAccounts(server, api + "showprofile_v3");
        // a dealer reads a sub-account's records with that account's token (sent as user_token / userToken beside his own)
        for (String list : new String[]{"datalist", "insurancelist"}) {
            StubServer.Handler records = server.find(api + list);
            server.route(api + list, request -> {
                synchronized (store) {
                    Store.User sub = store.byToken(request.any("user_token", "userToken"));
                    Store.User dealer = store.byToken(request.tokenHeader);
                    if (sub != null && dealer != null && sub.pid == dealer.id && row(sub) != null) {
                        request.tokenHeader = sub.token;
                    }
                }
                return records.handle(request);
            });
        }
        StubServer.Handler login = server.find(api + "login");
        server.route(api + "login", request -> {
            Map<String, Object> row;
            synchronized (store) {
                row = row(store.user(request.any("phone", "mobile").replace(" ", "")));
            }
            return row != null && "0".equals(row.get("pstatus")) ? Json.obj("status", 0, "msg", "该账号已被冻结") : login.handle(request);
        });
    }

    private void withSubAccounts(StubServer server, String path) {
        StubServer.Handler profile = server.find(path);
        server.route(path, request -> {
            Object reply = profile.handle(request);
            Object data = reply instanceof Map ? ((Map<?, ?>) reply).get("data") : null;
            if (data instanceof Map) {
                synchronized (store) {
                    addSubAccounts(cast(data));
                }
            }
            return reply;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }

    /** pstatus1 in use, pstatus0 frozen, pstatus all; cardealerList the rows (token: for reading their records). */
    private void addSubAccounts(Map<String, Object> data) {
        Store.User user = store.byId(HomeRoutes.num(data, "user_id").intValue());
        List<Object> list = new ArrayList<>();
        int inUse = 0;
        for (Map<String, Object> row : subAccounts(user)) {
            Store.User sub = store.byId(HomeRoutes.num(row, "user_id").intValue());
            inUse += "1".equals(row.get("pstatus")) ? 1 : 0;
            list.add(Json.obj("cuser_id", String.valueOf(sub.id), "pnum", row.get("pnum"), "pstatus", row.get("pstatus"),
                    "query_count", String.valueOf(QueryRoutes.queriesOf(store, sub).size()), "is_show_price", sub.isShowPrice,
                    "token", sub.token != null ? sub.token : store.login(sub)));
        }
        data.put("pstatus1", inUse);
        data.put("pstatus0", list.size() - inUse);
        data.put("pstatus", list.size());
        data.put("cardealerList", list);
    }

    private List<Map<String, Object>> subAccounts(Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("sub_accounts")) {
            if (user != null && HomeRoutes.num(row, "parent_id").intValue() == user.id) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> row(Store.User sub) {
        return sub == null ? null : HomeRoutes.find(store.table("sub_accounts"), "user_id", sub.id);
    }

    /** The dealer: by token, else (the older calls) by user_id / pid / p_id. */
    private Store.User caller(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        String id = request.any("user_id", "pid", "p_id");
        return user != null || !id.matches("\\d+") ? user : store.byId(Integer.parseInt(id));
    }

    /** A sub-account of the caller named by cuser_id / cid / c_id, else null. */
    private Store.User child(Store.User dealer, String id) {
        Store.User sub = id.matches("\\d+") ? store.byId(Integer.parseInt(id)) : null;
        return sub != null && dealer != null && sub.pid == dealer.id && row(sub) != null ? sub : null;
    }

    /** A new sub-account: certified dealers only, the SMS code sent to the dealer's phone, a password twice. */
    private Object create(Request request) {
        Store.User dealer = caller(request);
        if (dealer == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> cert = HomeRoutes.find(store.table("dealers"), "user_id", dealer.id);
        if (dealer.pid != 0 || cert == null || HomeRoutes.num(cert, "status").intValue() != 2) {
            return Json.obj("status", "0", "msg", "认证车商才能创建子账号");
        }
        String pnum = request.get("pnum");
        String password = request.get("password");
        if (!pnum.matches("\\d{2,3}") || store.user(dealer.phone + pnum) != null) {
            return Json.obj("status", "0", "msg", "子账号编号不可用");
        }
        if (password.isEmpty() || !password.equals(request.get("repassword"))) {
            return Json.obj("status", "0", "msg", "两次密码不同，请重新输入");
        }
        if (!store.useSmsCode(dealer.phone, request.get("verify"))) {
            return Json.obj("status", "0", "msg", "验证码错误");
        }
        Store.User sub = store.register(dealer.phone + pnum, password, null);
        sub.pid = dealer.id;
        store.table("sub_accounts").add(Json.obj("parent_id", dealer.id, "user_id", sub.id, "pnum", pnum, "pstatus", "1"));
        return Json.obj("status", "1", "msg", "注册成功");
    }

    /** pstatus "0" freezes (the sub-account's session ends), "1" unfreezes. */
    private Object freeze(Request request) {
        Store.User sub = child(caller(request), request.get("cuser_id"));
        String status = request.get("pstatus");
        if (sub == null || !status.matches("[01]")) {
            return Json.obj("status", "0", "msg", "子账号不存在");
        }
        row(sub).put("pstatus", status);
        if ("0".equals(status)) {
            store.logout(sub);
        }
        return Json.obj("status", "1", "msg", "0".equals(status) ? "冻结成功" : "解冻成功");
    }

    /** Whether the sub-account's reports show the query prices (1) or not (0). */
    private Object showPrice(Request request) {
        Store.User sub = child(caller(request), request.get("cid"));
        String show = request.get("is_show_price");
        if (sub == null || !show.matches("[01]")) {
            return Json.obj("code", "400", "msg", "子账号不存在");
        }
        sub.isShowPrice = Integer.parseInt(show);
        return Json.obj("code", "200", "msg", "设置成功");
    }

    private Object childPassword(Request request) {
        Store.User sub = child(caller(request), request.get("c_id"));
        if (sub == null) {
            return Json.obj("status", 0, "msg", "子账号不存在");
        }
        if (request.get("password").isEmpty()) {
            return Json.obj("status", 0, "msg", "请输入要更换的新密码");
        }
        store.setPassword(sub, request.get("password"));
        return Json.obj("status", 1, "msg", "密码修改成功");
    }

    // ---- clients ----

    private static final String[] STANDING_LABELS = {"意向客户", "老客户"};

    private List<Store.User> clientsOf(Store.User dealer) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User user : store.users()) {
            if (dealer != null && dealer.inviteCode.equals(user.invitedBy)) {
                out.add(user);
            }
        }
        return out;
    }

    private Store.User clientOf(Store.User dealer, String clientId) {
        for (Store.User client : clientsOf(dealer)) {
            if (String.valueOf(client.id).equals(clientId)) {
                return client;
            }
        }
        return null;
    }

    private Map<String, Object> note(Store.User dealer, Store.User client) {
        for (Map<String, Object> row : store.table("client_notes")) {
            if (HomeRoutes.num(row, "user_id").intValue() == dealer.id && HomeRoutes.num(row, "client_id").intValue() == client.id) {
                return row;
            }
        }
        Map<String, Object> row = Json.obj("user_id", dealer.id, "client_id", client.id, "username", "", "label", "");
        store.table("client_notes").add(row);
        return row;
    }

    private String name(Store.User dealer, Store.User client) {
        String name = HomeRoutes.str(note(dealer, client), "username");
        return name.isEmpty() ? client.phone : name;
    }

    /** A wallet row's day, "yyyy-MM-dd" (rows keep either millis or a written time). */
    private static String day(Map<String, Object> row) {
        Object time = row.get("time");
        return time instanceof Number ? QueryRoutes.time(((Number) time).longValue()).substring(0, 10)
                : String.valueOf(time).length() >= 10 ? String.valueOf(time).substring(0, 10) : "";
    }

    /** The client's wallet rows, recharges (amount > 0) or spending, newest first. */
    private List<Map<String, Object>> moves(Store.User client, boolean recharges) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = store.table("wallet");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> row = all.get(i);
            double amount = HomeRoutes.num(row, "amount").doubleValue();
            if (HomeRoutes.num(row, "user_id").intValue() == client.id && (recharges ? amount > 0 : amount < 0)) {
                out.add(row);
            }
        }
        return out;
    }

    private Object clients(Request request) {
        Store.User dealer = QueryRoutes.caller(store, request);
        if (dealer == null) {
            return Routes.notLoggedIn();
        }
        String key = request.get("searchKey").trim();
        List<Object> rows = new ArrayList<>();
        for (Store.User client : clientsOf(dealer)) {
            String name = name(dealer, client);
            if (name.contains(key) || client.phone.contains(key)) {
                rows.add(Json.obj("clientId", String.valueOf(client.id), "username", name, "phone", client.phone, "avatar", "",
                        "label", HomeRoutes.str(note(dealer, client), "label")));
            }
        }
        return Json.ok(rows);
    }

    private Object client(Request request) {
        Store.User dealer = QueryRoutes.caller(store, request);
        Store.User client = clientOf(dealer, request.get("clientId"));
        if (client == null) {
            return dealer == null ? Routes.notLoggedIn() : Json.fail(400, "客户不存在");
        }
        StringBuilder all = new StringBuilder(String.join(",", STANDING_LABELS));
        for (Map<String, Object> row : store.table("client_labels")) {
            if (HomeRoutes.num(row, "user_id").intValue() == dealer.id) {
                all.append(',').append(row.get("label"));
            }
        }
        List<Map<String, Object>> recharges = moves(client, true);
        List<Map<String, Object>> spending = moves(client, false);
        return Json.ok(Json.obj("username", name(dealer, client), "phone", client.phone, "avatar", "", "registerTime", QueryRoutes.time(client.registered).substring(0, 10),
                "lastRechargeDay", recharges.isEmpty() ? "" : day(recharges.get(0)),
                "lastConsumptionDay", spending.isEmpty() ? "" : day(spending.get(0)),
                "label", HomeRoutes.str(note(dealer, client), "label"), "labelAll", all.toString()));
    }

    /** One month ("yyyy-MM") of a client's recharges or spending: date and amount. */
    private Object clientMonth(Request request, boolean recharges) {
        Store.User dealer = QueryRoutes.caller(store, request);
        Store.User client = clientOf(dealer, request.get("clientId"));
        if (client == null) {
            return dealer == null ? Routes.notLoggedIn() : Json.fail(400, "客户不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> row : moves(client, recharges)) {
            if (day(row).startsWith(request.get("date"))) {
                rows.add(Json.obj("date", day(row), "price", QueryRoutes.money(Math.abs(HomeRoutes.num(row, "amount").doubleValue()))));
            }
        }
        return Json.ok(rows);
    }

    private Object note(Request request, String field, String value) {
        Store.User dealer = QueryRoutes.caller(store, request);
        Store.User client = clientOf(dealer, request.get("clientId"));
        if (client == null) {
            return dealer == null ? Routes.notLoggedIn() : Json.fail(400, "客户不存在");
        }
        note(dealer, client).put(field, value.trim());
        return Json.ok(null);
    }

    private Object addLabel(Request request) {
        Store.User dealer = QueryRoutes.caller(store, request);
        if (dealer == null) {
            return Routes.notLoggedIn();
        }
        String label = request.get("label").trim();
        if (label.isEmpty()) {
            return Json.fail(400, "请输入标签内容");
        }
        store.table("client_labels").add(Json.obj("user_id", dealer.id, "label", label));
        return Json.ok(null);
    }

    /** All clients' recharges of one month, ten a page, with the month's total and the dealer's tenth of it. */
    private Object recharges(Request request) {
        Store.User dealer = QueryRoutes.caller(store, request);
        if (dealer == null) {
            return Routes.notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (Store.User client : clientsOf(dealer)) {
            for (Map<String, Object> row : moves(client, true)) {
                if (day(row).startsWith(request.get("date"))) {
                    double amount = HomeRoutes.num(row, "amount").doubleValue();
                    total += amount;
                    rows.add(Json.obj("phone", client.phone, "date", day(row), "price", QueryRoutes.money(amount), "type", 1));
                }
            }
        }
        int page = Math.max(1, request.getInt("pageNum", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return Json.ok(Json.obj("rechargeTotalPrice", QueryRoutes.money(total), "estimatedIncome", QueryRoutes.money(total / 10),
                "list", rows.subList(from, Math.min(rows.size(), from + 10))));
    }
}
