/* Stand-in server (see StubServer): extended warranty (延保) — whether the service is offered, and its prices. */
package stubserver;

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
