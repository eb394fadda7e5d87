/* Stand-in server (see StubServer): a seller's sales leads (线索) — buyers who asked about one of the seller's cars.
   Table "clues": user_id (the seller), token, car_token, contact_phone, content, status (0 valid, 1 expired),
   called, created_at. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LeadRoutes {

    private final Store store;

    LeadRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        QueryRoutes.route(server, Routes.CAR + "myClueList", this::list);
        QueryRoutes.route(server, Routes.CAR + "updateClue", this::update);
    }

    /** The caller's leads of one status, newest first, ten a page; the car's city, mileage and emission come along. */
    private Object list(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String status = request.get("status").isEmpty() ? "0" : request.get("status");
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> all = store.table("clues");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> clue = all.get(i);
            if (HomeRoutes.num(clue, "user_id").intValue() == user.id && status.equals(HomeRoutes.str(clue, "status"))) {
                Map<String, Object> car = HomeRoutes.find(store.table("cars"), "token", clue.get("car_token"));
                rows.add(Json.obj("token", clue.get("token"), "contact_phone", clue.get("contact_phone"),
                        "content", HomeRoutes.str(clue, "content"), "car_city", HomeRoutes.str(car, "city_name"),
                        "mileage", HomeRoutes.str(car, "mileage"), "discharge_standard", HomeRoutes.str(car, "emission"),
                        "created_at", HomeRoutes.str(clue, "created_at")));
            }
        }
        int page = Math.max(1, request.getInt("pageNum", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return Json.ok(Json.obj("list", rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** type 1: the seller called the buyer; type 2: an expired lead is deleted. */
    private Object update(Request request) {
        Store.User user = QueryRoutes.caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> clue = HomeRoutes.find(store.table("clues"), "token", request.get("clueToken"));
        if (clue == null || HomeRoutes.num(clue, "user_id").intValue() != user.id) {
            return Json.fail(400, "线索不存在");
        }
        if ("2".equals(request.get("type"))) {
            store.table("clues").remove(clue);
        } else {
            clue.put("called", 1);
        }
        return Json.ok(null);
    }
}
