/* Stand-in server (see StubServer): which paths it answers, one class of handlers per area of the app. */
package stubserver;

import java.util.Map;

final class Routes {

    private Routes() {
    }

    static final String API = "/AppjsonPublic/";
    static final String CAR = "/car/api/v1/car/";
    static final String PAY = "/car/api/v1/pay/";

    static void register(StubServer server, Store store) {
        new AccountRoutes(store).register(server);
        new HomeRoutes(store).register(server);
        new QueryRoutes(store).register(server);
        new RecordRoutes(store).register(server);
        new MarketRoutes(store).register(server);
        new WalletRoutes(store).register(server);
        new GuaranteeRoutes(store).register(server);
        new LeadRoutes(store).register(server);
        new DealerRoutes(store).register(server);
        // The H5 pages the app opens in its WebView: a plain page named after its path.
        server.route("/webview/", request -> new Response.Page(title(request.path), "This page is served by the stand-in server."));
    }

    /** The logged-in user of a call, from whichever token field the call sends, else null. */
    static Store.User user(Store store, Request request) {
        String token = request.any("user_token", "userToken", "token");
        if (token.isEmpty()) {
            token = request.tokenHeader;
        }
        return store.byToken(token);
    }

    private static String title(String path) {
        String[] parts = path.split("/");
        return parts.length == 0 ? "page" : parts[parts.length - 1];
    }

    static Map<String, Object> notLoggedIn() {
        return Json.obj("code", 1002, "status", 0, "msg", "登录信息过期,请重新登录");
    }
}
