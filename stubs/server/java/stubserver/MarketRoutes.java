/* Stand-in server (see StubServer): the car-source market — publishing, lists with filters, detail, collections, bids, cities. */
package stubserver;

import static stubserver.HomeRoutes.find;
import static stubserver.HomeRoutes.maps;
import static stubserver.HomeRoutes.num;
import static stubserver.HomeRoutes.str;
import static stubserver.QueryRoutes.caller;
import static stubserver.QueryRoutes.route;
import static stubserver.QueryRoutes.time;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Listings live in table "cars" (type "1" wholesale, "2" retail; status 1 on sale, 0 off sale), bids in
 * "bids" and collections in "collections". A listing is published with the parameters of the app's
 * WholeCarReleaseModel; where its VIN is one of the shipped vehicles, the listing shows that vehicle's model,
 * colour and emission standard. Prices are in 万元, mileage in 万公里.
 */
class MarketRoutes {

    private static final String CAR = Routes.CAR;
    /** The object store's address (the app's OSSClientUtil puts the photos there). */
    private static final String OSS = "http://oss.example/";

    private final Store store;

    MarketRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        route(server, CAR + "saveWholesale", r -> publish(r, "1"));
        route(server, CAR + "saveRetail", r -> publish(r, "2"));
        route(server, CAR + "pageQuerywholesaleCarNew", r -> legacyList(r, "1", false));
        route(server, CAR + "queryMyWholesale", r -> legacyList(r, "1", true));
        route(server, CAR + "queryToppingCar", r -> legacyList(r, "2", false));
        route(server, CAR + "getCarSourcesByUserId", r -> legacyList(r, "2", true));
        route(server, CAR + "carList", this::newList);
        route(server, CAR + "shopCar", r -> Json.ok(Json.obj("list", shopRows(page(filter(r, "3", false), r)))));
        route(server, CAR + "getDetails3", this::shopDetail);
        route(server, CAR + "offerPrice", this::bid);
        route(server, CAR + "collectCar", this::collectShopCar);
        route(server, CAR + "getMyCollectList", this::shopCollections);
        route(server, CAR + "buyCarConditionDetail", this::buyReport);
        route(server, CAR + "getStickyRefreshPrice", this::promotionPrices);
        route(server, CAR + "stickyRefreshCar", this::promote);
        route(server, CAR + "query_count", r -> Json.obj("success", true, "data", filter(r, "2", false).size()));
        route(server, CAR + "updateOnline", this::setOnline);
        route(server, CAR + "updateWholesaleSourcePrice", this::setPrice);
        route(server, CAR + "deleteWholesaleSource", this::delete);
        route(server, CAR + "delCarSource", this::delete);
        route(server, CAR + "del", this::delete);
        route(server, CAR + "dealCarSource", this::deal);
        route(server, CAR + "getDetails", this::detail);
        route(server, CAR + "getMyCarNum", this::myCounts);
        route(server, CAR + "getMyCarList", this::myCars);
        route(server, CAR + "countIsOnlineWholesale", this::myWholesaleCounts);
        route(server, CAR + "collectWholesale", this::collect);
        route(server, CAR + "getWholesaleCollectionsNew", this::collections);
        route(server, CAR + "carBid", this::bid);
        route(server, CAR + "myBidList", this::myBids);
        route(server, CAR + "showBidList", this::bidsOnMyCar);
        route(server, CAR + "getCityAll", this::cities);
        route(server, CAR + "carSourceComplaints", this::complain);
        route(server, CAR + "addLowPriceClue", this::lowPriceClue);
        route(server, CAR + "getReportInfo", this::shareText);
        route(server, CAR + "getCarModelDetails1", this::modelConfig);
        route(server, CAR + "getCarModelDetails2", this::modelConfig);
        route(server, CAR + "getCarModelDetails3", this::modelConfig);
        route(server, CAR + "getDetails2", this::retailDetail);
        route(server, CAR + "query", this::myRetail);
        route(server, CAR + "updateStatus", this::setRetailStatus);
        route(server, CAR + "collection/insert", this::collectRetail);
        route(server, CAR + "collection/delete", this::uncollectRetail);
        route(server, CAR + "collection/deleteCars", this::uncollectRetail);
        route(server, CAR + "collection/is_collected", r -> {
            Store.User user = caller(store, r);
            Map<String, Object> car = find(store.table("cars"), "id", r.get("car_id"));
            return Json.obj("success", true, "data", user != null && car != null && collection(user, str(car, "token")) != null ? 1 : 0);
        });
        route(server, CAR + "collection/query", this::retailCollections);
        route(server, Routes.API + "search_e_models", this::publishBrands);
        // the VIN OCR servlet (VinCheckActivity; its fixed address reaches this server through the proxy setting)
        server.route("/OcrWeb/servlet/OcrServlet", this::readVin);
        // the object store (oss.example): a photo is PUT under its key; other unknown paths stay unknown
        server.route("/", r -> r.host == null || !r.host.startsWith("oss.") ? Json.fail(404, "no such call: " + r.path)
                : "PUT".equals(r.method) && r.files.containsKey("body") ? storePhoto(r) : photo(r));
    }

    /**
     * Reads the VIN on a photo (pid "5", then "1"; filedata in base64). Like the app's OCR engine on this device it
     * recognises nothing: ErrorCode "1" for a picture, "2" without one, so the user types the VIN.
     */
    private Object readVin(Request request) {
        return request.get("filedata").trim().isEmpty() ? Json.obj("ErrorCode", "2", "ErrorMsg", "未上传图片")
                : Json.obj("ErrorCode", "1", "ErrorMsg", "未识别到VIN码", "VIN", "");
    }

    /** A stored photo's bytes (GET of its key), else 404. */
    private Object photo(Request request) {
        Map<String, Object> photo = find(store.table("photos"), "key", request.path.substring(1));
        return photo == null ? Json.fail(404, "no such object: " + request.path) : new Response.File("image/jpeg", (byte[]) photo.get("bytes"));
    }

    /** A listing's photos as the detail screens load them: the object store's address for a stored key. */
    private List<String> photoUrls(Map<String, Object> car) {
        List<String> urls = new ArrayList<>();
        for (String key : images(str(car, "images"))) {
            urls.add(photoUrl(store, key));
        }
        return urls;
    }

    /** An object-store key as the address it is served under, where the store holds that photo; else the key. */
    static String photoUrl(Store store, String key) {
        return find(store.table("photos"), "key", key) != null ? OSS + key : key;
    }

    /** A listing's first photo as the lists load it (its address, as photoUrls gives it), or "". */
    private String firstPhoto(Map<String, Object> car) {
        List<String> urls = photoUrls(car);
        return urls.isEmpty() ? "" : urls.get(0);
    }

    /** Keeps an uploaded photo (table "photos": key, bytes, uploader from the key's "uid-" prefix). */
    private Object storePhoto(Request request) {
        String key = request.path.substring(1);
        store.table("photos").removeIf(p -> key.equals(p.get("key")));
        store.table("photos").add(Json.obj("key", key, "bytes", request.files.get("body"), "size", request.files.get("body").length,
                "user_id", key.contains("-") ? key.substring(0, key.indexOf('-')) : "", "time", System.currentTimeMillis()));
        return Json.ok(Json.obj("key", key));
    }

    // ---- publish and manage ----

    /**
     * Publishes a car of a type ("1" wholesale, "2" retail) with the release screens' fields, or edits the caller's
     * own one when token/carToken names it. A wholesale car needs a description too (WholeCarReleaseModel).
     */
    private Object publish(Request request, String type) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String[][] required = {{"registrationTime", "请选择初次上牌时间"}, {"brand", "请选择品牌型号"}, {"mileage", "请输入行驶里程"},
                {"carCity", "请选择车辆所在地"}, {"price", "1".equals(type) ? "请输入快速批发价" : "请输入预售价"}, {"carDesc", "请输入车辆描述"}};
        for (String[] field : required) {
            if (request.get(field[0]).trim().isEmpty() && ("1".equals(type) || !"carDesc".equals(field[0]))) {
                return fail(field[1]);
            }
        }
        List<String> images = new ArrayList<>();
        for (String image : images(request.get("carImage"))) {
            images.add(image.startsWith(OSS) ? image.substring(OSS.length()) : image);
        }
        if (images.isEmpty()) {
            return fail("请至少上传一张车辆照片");
        }
        String vin = request.get("vin").trim().toUpperCase();
        if (!vin.isEmpty() && vin.length() < 16) {
            return fail("请输入正确的VIN码");
        }
        Map<String, Object> car = find(store.table("cars"), "token", request.any("carToken", "token"));
        if (car != null && num(car, "user_id").intValue() != user.id) {
            return fail("只能修改自己的车辆");
        }
        if (car == null) {
            car = Json.obj("id", store.nextId(), "token", UUID.randomUUID().toString().replace("-", ""), "user_id", user.id,
                    "type", type, "status", 1, "look", 0, "time", System.currentTimeMillis());
            store.table("cars").add(car);
        }
        Map<String, Object> vehicle = store.vehicle(vin);
        car.put("vin", vin);
        car.put("price", request.get("price"));
        car.put("brand", request.get("brand"));
        car.put("car_name", request.get("title").isEmpty() ? request.get("brand") : request.get("title"));
        car.put("mileage", request.get("mileage"));
        car.put("reg_date", request.get("registrationTime"));
        car.put("factory_date", request.get("factoryTime"));
        car.put("prov_name", request.get("provinceName"));
        car.put("city_name", request.get("carCity"));
        car.put("desc", request.get("carDesc"));
        car.put("images", String.join(",", images));
        car.put("phone", request.get("phone").trim().isEmpty() ? user.phone : request.get("phone").trim());
        car.put("contact", request.get("name"));
        car.put("transfers", request.get("transferNum"));
        car.put("use_nature", request.get("useNature"));
        car.put("annual_time", request.get("annualTime"));
        car.put("insurance_time", request.get("insuranceTime"));
        car.put("emission", !request.get("dischargeStandard").isEmpty() ? request.get("dischargeStandard") : vehicle == null ? "" : str(vehicle, "emission"));
        car.put("color", !request.get("color").isEmpty() ? request.get("color") : vehicle == null ? "" : str(vehicle, "color"));
        car.put("model_id", !request.get("modelId").isEmpty() ? request.get("modelId") : vehicle == null ? "" : str(vehicle, "model_id"));
        car.put("brand_id", vehicle == null ? "" : str(vehicle, "brand_id"));
        car.put("modified", System.currentTimeMillis());
        return Json.obj("success", true, "errorCode", "SUCCESS", "code", 200, "message", "发布成功", "msg", "发布成功",
                "data", Json.obj("token", car.get("token")));
    }

    /** carImage: a JSON array of uploaded keys, or a comma list. */
    private static List<String> images(String text) {
        List<String> out = new ArrayList<>();
        if (text.trim().startsWith("[")) {
            for (Object key : new Gson().fromJson(text, List.class)) {
                out.add(String.valueOf(key));
            }
        } else {
            for (String key : text.split(",")) {
                if (!key.trim().isEmpty()) {
                    out.add(key.trim());
                }
            }
        }
        return out;
    }

    /** The caller's own listing named by carToken / token, or null. */
    private Map<String, Object> own(Request request, Store.User user) {
        Map<String, Object> car = find(store.table("cars"), "token", request.any("carToken", "token"));
        return car == null || user == null || num(car, "user_id").intValue() != user.id ? null : car;
    }

    private Object setOnline(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = own(request, user);
        if (car == null) {
            return fail(user == null ? "请先登录" : "车辆不存在");
        }
        car.put("status", "1".equals(request.get("isOnline")) ? 1 : 0);
        car.put("modified", System.currentTimeMillis());
        return Json.obj("success", "true", "message", "更新成功", "code", 200);
    }

    private Object setPrice(Request request) {
        Map<String, Object> car = own(request, caller(store, request));
        if (car == null) {
            return fail("车辆不存在");
        }
        car.put("price", request.get("price"));
        return Json.obj("success", true, "message", "调价成功", "code", 200);
    }

    private Object delete(Request request) {
        Map<String, Object> car = own(request, caller(store, request));
        if (car == null) {
            return fail("删除失败");
        }
        store.table("cars").remove(car);
        return Json.obj("success", true, "message", "删除成功", "code", 200, "msg", "删除成功", "data", 1);
    }

    /** Off sale with the price it was sold for. */
    private Object deal(Request request) {
        Map<String, Object> car = own(request, caller(store, request));
        if (car == null) {
            return fail("车辆不存在");
        }
        car.put("status", 0);
        car.put("deal_price", request.get("price"));
        return Json.obj("success", true, "code", 200, "msg", "操作成功", "message", "操作成功");
    }

    // ---- lists ----

    /** Listings of a type matching the filters: price (万), age (years), brand, city/province, keyword, owner. */
    private List<Map<String, Object>> filter(Request request, String type, boolean byOwner) {
        Store.User user = caller(store, request);
        String uid = request.get("uid");
        boolean online = !"0".equals(request.get("isOnline"));
        double minPrice = number(request.any("minPrice", "min_price"), 0);
        double maxPrice = number(request.any("maxPrice", "max_price"), Double.MAX_VALUE);
        double minAge = number(request.any("minAge", "min_age"), 0);
        double maxAge = number(request.any("maxAge", "max_age"), Double.MAX_VALUE);
        String brand = request.any("brand", "brand_id");
        String key = request.get("searchKey");
        List<String> cities = new ArrayList<>();
        for (String city : request.any("city_name", "city").split(",")) {
            if (!city.trim().isEmpty() && !"全国".equals(city.trim())) {
                cities.add(city.trim());
            }
        }
        String province = request.get("provinceName");
        // MoreSelectActivity's filters: seller kind, gearbox, colour, mileage (万 km), displacement (L), 4S record (1 = has one)
        String seller = request.get("type");
        String gearbox = "不限".equals(request.get("transmission")) ? "" : request.get("transmission");
        String colour = "不限".equals(request.get("color")) ? "" : request.get("color");
        double minKm = number(request.get("min_kilometers"), 0), maxKm = number(request.get("max_kilometers"), Double.MAX_VALUE);
        double minCc = number(request.get("min_displacement"), 0), maxCc = number(request.get("max_displacement"), Double.MAX_VALUE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> car : store.table("cars")) {
            double price = num(car, "price").doubleValue();
            double age = RecordRoutes.age(ageMonth(str(car, "reg_date")));
            boolean mine = user != null && num(car, "user_id").intValue() == user.id;
            Store.User owner = store.byId(num(car, "user_id").intValue());
            Map<String, Object> vehicle = store.vehicle(str(car, "vin"));
            double cc = number(vehicle == null ? "" : str(vehicle, "displacement").replaceAll("[^0-9.]", ""), 0);
            double km = number(str(car, "mileage"), 0);
            if (!type.equals(str(car, "type"))
                    || byOwner && !uid.isEmpty() && !uid.equals(str(car, "user_id"))
                    || (num(car, "status").intValue() == 1) != online || !online && !mine
                    || price < minPrice || price > maxPrice || age < minAge || age > maxAge
                    || !ofBrand(car, brand, request.any("vehicle", "verhicle"))
                    || !cities.isEmpty() && !cities.contains(str(car, "city_name"))
                    || !province.isEmpty() && !province.startsWith("全") && !str(car, "prov_name").startsWith(province.replace("省", ""))
                    || ("个人".equals(seller) || "车商".equals(seller)) && !seller.equals(owner != null && QueryRoutes.isDealer(store, owner) ? "车商" : "个人")
                    || !gearbox.isEmpty() && !gearbox.equals(vehicle == null ? "" : str(vehicle, "transmission"))
                    || !colour.isEmpty() && !colour.equals(str(car, "color"))
                    || km < minKm || km > maxKm || cc < minCc || cc > maxCc || "1".equals(request.get("record"))
                    || !key.isEmpty() && !(str(car, "car_name") + str(car, "brand") + str(car, "desc") + str(car, "vin")).contains(key)) {
                continue;
            }
            out.add(car);
        }
        sort(out, request, Comparator.comparingLong(c -> -num(c, "modified").longValue()));
        return out;
    }

    /**
     * A listing of the picked brand and series (全部/不限: any): by its own text, or by the shipped vehicle it names
     * (its VIN, the model picked on the publish form, or the old form's series sent as brand).
     */
    private boolean ofBrand(Map<String, Object> car, String brand, String series) {
        Map<String, Object> v = store.vehicle(str(car, "vin"));
        v = v != null ? v : find(store.vehicles(), "model_id", str(car, "model_id"));
        v = v != null ? v : find(store.vehicles(), "series", str(car, "brand"));
        boolean any = brand.isEmpty() || brand.startsWith("全部") || "不限".equals(brand);
        boolean ofVehicle = v != null && (brand.equals(str(v, "brand")) || brand.equals(str(v, "brand_id")));
        return (any || ofVehicle || str(car, "brand").contains(brand) || brand.equals(str(car, "brand_id")))
                && (series.isEmpty() || str(car, "brand").contains(series) || v != null && str(v, "series").contains(series));
    }

    /** Sorts listings by a code, or the label of the sort pop-up (CarOnLineActivity sends the label); else by fallback. */
    private static void sort(List<Map<String, Object>> out, Request request, Comparator<Map<String, Object>> fallback) {
        String sort = request.any("sort", "orderBy");
        int label = java.util.Arrays.asList("价格最低", "价格最高", "车龄最短", "里程最少").indexOf(sort);
        if (label >= 0) {
            sort = String.valueOf(label + 1);
        }
        Comparator<Map<String, Object>> order = fallback;
        if ("1".equals(sort)) {
            order = Comparator.comparingDouble(c -> num(c, "price").doubleValue());
        } else if ("2".equals(sort)) {
            order = Comparator.comparingDouble(c -> -num(c, "price").doubleValue());
        } else if ("3".equals(sort)) {
            order = Comparator.comparing(c -> str(c, "reg_date"), Comparator.reverseOrder());
        } else if ("4".equals(sort)) {
            order = Comparator.comparingDouble(c -> num(c, "mileage").doubleValue());
        }
        out.sort(order);
    }

    private static String ageMonth(String regDate) {
        String[] parts = regDate.split("-");
        return parts.length >= 2 ? parts[0] + "-" + parts[1] : regDate;
    }

    private static double number(String text, double fallback) {
        try {
            return text.trim().isEmpty() ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static <T> List<T> page(List<T> rows, Request request) {
        int size = Math.max(1, request.getInt("pageSize", 10));
        int page = Math.max(1, request.getInt("pageNum", 1));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
    }

    /** Older lists: success + data[]. */
    private Object legacyList(Request request, String type, boolean byOwner) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> car : page(filter(request, type, byOwner), request)) {
            rows.add("2".equals(type) ? retailRow(car) : row(car));
        }
        return Json.obj("success", true, "errorCode", "SUCCESS", "message", "", "code", 200, "data", rows);
    }

    private List<Object> rows(List<Map<String, Object>> cars) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> car : cars) {
            rows.add(row(car));
        }
        return rows;
    }

    /** 4S-shop listings (type "3") under the names ShopCarBean / CollectionBean3 read. */
    private List<Object> shopRows(List<Map<String, Object>> cars) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> car : cars) {
            Map<String, Object> row = row(car);
            row.putAll(Json.obj("car_img_url", firstPhoto(car), "sell_price", str(car, "price"), "playing_card_date", car.get("reg_date"),
                    "is_4s", "3".equals(str(car, "type")) ? "1" : "0"));
            rows.add(row);
        }
        return rows;
    }

    /** The newer list: code 200 + data.list. */
    private Object newList(Request request) {
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> all = filter(request, "1", false);
        for (Map<String, Object> car : page(all, request)) {
            rows.add(row(car));
        }
        return Json.ok(Json.obj("list", rows, "total", all.size()));
    }

    /** One listing under the names the list screens read (older camelCase and newer snake_case). */
    private Map<String, Object> row(Map<String, Object> car) {
        Store.User owner = store.byId(num(car, "user_id").intValue());
        List<String> images = photoUrls(car);
        return Json.obj("id", car.get("id"), "token", car.get("token"), "uid", car.get("user_id"), "user_id", car.get("user_id"),
                "title", car.get("car_name"), "modelName", car.get("car_name"), "model_name", car.get("car_name"), "brand", car.get("brand"),
                "price", num(car, "price").doubleValue(), "chPrice", price(car), "mileage", str(car, "mileage"),
                "registrationTime", car.get("reg_date"), "oriRegistTime", car.get("reg_date"), "carCity", car.get("city_name"),
                "car_city", car.get("city_name"), "city_name", car.get("city_name"), "provinceName", car.get("prov_name"),
                "carDesc", car.get("desc"), "vin", car.get("vin"), "carImage", images, "car_image", firstPhoto(car),
                "imageAll", images, "mainImg", firstPhoto(car), "phone", car.get("phone"), "fixedPhone", car.get("phone"),
                "userName", owner == null ? "" : owner.name, "portrait", "", "lookFrequency", str(car, "look"), "look_frequency", str(car, "look"),
                "chDischargeStandard", car.get("emission"), "discharge_standard_msg", car.get("emission"), "discharge_standard", car.get("emission"),
                "dischargeStandard", emissionLevel(str(car, "emission")),
                "gmtModified", time(num(car, "modified").longValue()), "isOnline", car.get("status"), "isAudit", 1,
                "isCardealer", owner != null && QueryRoutes.isDealer(store, owner) ? 1 : 0, "is_dealer", owner != null && QueryRoutes.isDealer(store, owner) ? 1 : 0,
                "dealerType", "", "record4S", 0, "channel_source", "0", "is_top", 0, "reportUrl", "");
    }

    /** A retail listing: the row plus the names the retail list reads (model, city, kilometers, presell in 元...). */
    private Map<String, Object> retailRow(Map<String, Object> car) {
        Map<String, Object> row = row(car);
        Store.User owner = store.byId(num(car, "user_id").intValue());
        Map<String, Object> vehicle = store.vehicle(str(car, "vin"));
        String series = vehicle == null ? str(car, "car_name") : str(vehicle, "series");
        row.putAll(Json.obj("model", car.get("car_name"), "series", series, "vehicle", series, "city", car.get("city_name"),
                "position", car.get("city_name"), "kilometers", num(car, "mileage").doubleValue(),
                "presell", (int) Math.round(num(car, "price").doubleValue() * 10000), "chPresell", num(car, "price").doubleValue() <= 0 ? "0" : str(car, "price"),
                "cover_pic_url", firstPhoto(car), "audit", 1,
                "type", owner != null && QueryRoutes.isDealer(store, owner) ? "车商" : "个人", "record", 0,
                "on_time", ageMonth(str(car, "reg_date")).replaceFirst("^(\\d{4})-(\\d{2})$", "$1年$2月"), "gmtModifiedStr", new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(num(car, "modified").longValue())), "lookFrequency", str(car, "look")));
        return row;
    }

    /** "国五" / "国V" -> 5 (国一..国六, 国I..国VI), else 0. */
    private static int emissionLevel(String emission) {
        String level = emission.length() < 2 ? "-" : emission.substring(1);
        return Math.max("一二三四五六".indexOf(level), java.util.Arrays.asList("I", "II", "III", "IV", "V", "VI").indexOf(level)) + 1;
    }

    private static String price(Map<String, Object> car) {
        return num(car, "price").doubleValue() <= 0 ? "价格电议" : str(car, "price");
    }

    // ---- detail ----

    private Object detail(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = find(store.table("cars"), "token", request.any("token", "carToken"));
        if (car == null) {
            return Json.fail(404, "车辆不存在或已删除");
        }
        if (user == null || num(car, "user_id").intValue() != user.id) {
            car.put("look", num(car, "look").intValue() + 1);
        }
        Map<String, Object> data = row(car);
        Map<String, Object> vehicle = store.vehicle(str(car, "vin"));
        double price = num(car, "price").doubleValue();
        List<Map<String, Object>> similar = new ArrayList<>();
        for (Map<String, Object> other : filter(request, "1", false)) {
            if (other != car && (str(other, "brand").equals(str(car, "brand")) || Math.abs(num(other, "price").doubleValue() - price) <= price * 0.2)) {
                similar.add(other);
            }
        }
        // rows with the names the related lists read (RecommendCarAdapter: sell_price, car_img_url)
        List<Object> related = shopRows(similar);
        String bid = "0";
        for (Map<String, Object> b : store.table("bids")) {
            if (user != null && num(b, "user_id").intValue() == user.id && str(b, "car_token").equals(str(car, "token"))) {
                bid = str(b, "price");
            }
        }
        data.putAll(Json.obj("car_img_url", photoUrls(car), "bidPrice", bid, "model_id", car.get("model_id"),
                "brand_id", car.get("brand_id"), "model_price", vehicle == null ? "" : str(vehicle, "new_price"),
                "lowPrice", String.format(java.util.Locale.US, "%.2f", price * 0.95), "highPrice", String.format(java.util.Locale.US, "%.2f", price * 1.05),
                "isCollect", user != null && collection(user, str(car, "token")) != null ? 1 : 0, "clientPhone", user == null ? "" : user.phone,
                "car_desc", car.get("desc"), "province_name", car.get("prov_name"), "playing_card_date", car.get("reg_date"), "ex_factory_date", !str(car, "factory_date").isEmpty() ? car.get("factory_date") : vehicle == null ? "" : str(vehicle, "year"),
                "color", car.get("color"), "chUseNature", str(car, "use_nature").isEmpty() ? "非营运" : car.get("use_nature"),
                "liter", vehicle == null ? "" : str(vehicle, "displacement"),
                "transfer_frequency", str(car, "transfers").isEmpty() ? "0" : car.get("transfers"), "hidePrice", price <= 0 ? "0" : str(car, "price"), "car_number", str(car, "id"),
                "userMoney", user == null ? "0.00" : QueryRoutes.money(QueryRoutes.balance(store, user)),
                "relatedList", Json.obj("carsList", related, "priceList", related)));
        data.putAll(reports(user, car));
        return Json.ok(data);
    }

    /**
     * The maintenance and collision reports of a listing's VIN: status "2" with the report's token once the caller
     * has one, else "0" with the price; a history ("1") can be bought where the shipped data knows the vehicle.
     */
    private Map<String, Object> reports(Store.User user, Map<String, Object> car) {
        String vin = str(car, "vin");
        String history = !vin.isEmpty() && store.vehicle(vin) != null ? "1" : "0";
        Map<String, Object> main = report(user, "maintenance", vin);
        Map<String, Object> insurance = report(user, "insurance", vin);
        return Json.obj("mainStatus", main == null ? "0" : "2", "mainToken", main == null ? "" : main.get("token"), "mainHistory", history,
                "mainPrice", QueryRoutes.money(QueryRoutes.price(store, "maintenance")),
                "insuranceStatus", insurance == null ? "0" : "2", "insuranceToken", insurance == null ? "" : insurance.get("token"),
                "insuranceHistory", history, "insurancePrice", QueryRoutes.money(QueryRoutes.price(store, "insurance")));
    }

    /** The caller's paid report of a product on a VIN, or null. */
    private Map<String, Object> report(Store.User user, String product, String vin) {
        if (user == null || vin.isEmpty()) {
            return null;
        }
        Map<String, Object> found = null;
        for (Map<String, Object> query : QueryRoutes.queriesOf(store, user)) {
            if (product.equals(query.get("product")) && vin.equals(query.get("vin")) && Boolean.TRUE.equals(query.get("paid"))) {
                found = query;
            }
        }
        return found;
    }

    /** Buys a listing's report (vin, type "1" maintenance / "2" collision) from the balance; data.token is the report. */
    private Object buyReport(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String vin = request.get("vin").trim().toUpperCase();
        String product = "2".equals(request.get("type")) ? "insurance" : "maintenance";
        if (vin.isEmpty()) {
            return Json.fail(400, "请输入VIN码");
        }
        Map<String, Object> bought = report(user, product, vin);
        if (bought != null) {
            return Json.ok(Json.obj("token", bought.get("token")));
        }
        QueryRoutes queries = new QueryRoutes(store);
        Map<String, Object> query = queries.newQuery(user, product, vin, request);
        double pay = num(query, "pay_money").doubleValue();
        if (pay > QueryRoutes.balance(store, user)) {
            return Json.obj("code", 301, "msg", "余额不足", "data", Json.obj("token", ""));
        }
        store.table("wallet").add(Json.obj("user_id", user.id, "amount", -pay, "type", "query", "query_token", query.get("token"),
                "time", System.currentTimeMillis()));
        queries.finish(query);
        return Json.ok(Json.obj("token", query.get("token")));
    }

    // ---- my cars ----

    private Object myCounts(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            // the centre tab asks before it knows the user is logged out, and shows these counts
            return Json.ok(Json.obj("carNumOn", 0, "carNumOff", 0, "carShenHeNum", 0, "carClueNum", 0));
        }
        int on = 0;
        int off = 0;
        for (Map<String, Object> car : store.table("cars")) {
            if (num(car, "user_id").intValue() == user.id) {
                if (num(car, "status").intValue() == 1) {
                    on++;
                } else {
                    off++;
                }
            }
        }
        int clues = 0;
        for (Map<String, Object> clue : store.table("clues")) {
            if (num(clue, "user_id").intValue() == user.id) {
                clues++;
            }
        }
        return Json.ok(Json.obj("carNumOn", on, "carNumOff", off, "carShenHeNum", 0, "carClueNum", clues));
    }

    /** The caller's wholesale cars on sale and off sale (PersonalFragment's 我的批发). */
    private Object myWholesaleCounts(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        int on = 0;
        int off = 0;
        for (Map<String, Object> car : store.table("cars")) {
            if ("1".equals(str(car, "type")) && num(car, "user_id").intValue() == user.id) {
                if (num(car, "status").intValue() == 1) {
                    on++;
                } else {
                    off++;
                }
            }
        }
        return Json.obj("success", true, "data", Json.obj("onlineCount", on, "offlineCount", off));
    }

    /** type "0" on sale, "1" off sale, "2" under review (nothing is reviewed here). */
    private Object myCars(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        String type = request.get("type");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> car : store.table("cars")) {
            int status = num(car, "status").intValue();
            if (num(car, "user_id").intValue() == user.id && ("0".equals(type) && status == 1 || "1".equals(type) && status == 0)) {
                rows.add(myCarRow(car));
            }
        }
        return Json.ok(Json.obj("list", page(rows, request), "total", rows.size()));
    }

    /** A row of my cars (MyCarBean): audit flag, emission standard as 0-6, deal price and promotion ends. */
    private Map<String, Object> myCarRow(Map<String, Object> car) {
        Map<String, Object> row = row(car);
        row.putAll(Json.obj("is_audit", "1", "discharge_standard_msg", String.valueOf(emissionLevel(str(car, "emission"))),
                "dealPrice", str(car, "deal_price").isEmpty() ? null : car.get("deal_price"), "yesterday_look_frequency", "0",
                "is_4s", "3".equals(str(car, "type")) ? "1" : "0", "is_dealer", String.valueOf(row.get("is_dealer")),
                "topping_time", until(car, "top_until"), "refresh_time", until(car, "refresh_until")));
        return row;
    }

    /** A promotion's end as the app's date-time text, or "" when none runs. */
    private static String until(Map<String, Object> car, String field) {
        long end = num(car, field).longValue();
        return end > System.currentTimeMillis() ? time(end) : "";
    }

    // ---- collections ----

    private Map<String, Object> collection(Store.User user, String carToken) {
        for (Map<String, Object> c : store.table("collections")) {
            if (num(c, "user_id").intValue() == user.id && str(c, "car_token").equals(carToken)) {
                return c;
            }
        }
        return null;
    }

    private Object collect(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> car = find(store.table("cars"), "token", request.get("carToken"));
        if (car == null) {
            return fail("车辆不存在");
        }
        if (num(car, "user_id").intValue() == user.id) {
            return fail("不能收藏自己的车");
        }
        Map<String, Object> existing = collection(user, str(car, "token"));
        if ("1".equals(request.get("status"))) {
            if (existing == null) {
                store.table("collections").add(Json.obj("user_id", user.id, "car_token", car.get("token"), "time", System.currentTimeMillis()));
            }
            return Json.obj("success", true, "message", "收藏成功");
        }
        if (existing != null) {
            store.table("collections").remove(existing);
        }
        return Json.obj("success", true, "message", "操作成功");
    }

    private Object collections(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        String brand = request.get("brand");
        for (Map<String, Object> c : store.table("collections")) {
            Map<String, Object> car = find(store.table("cars"), "token", c.get("car_token"));
            if (num(c, "user_id").intValue() == user.id && car != null && "1".equals(str(car, "type"))
                    && ofBrand(car, brand, "")) {
                cars.add(car);
            }
        }
        sort(cars, request, (a, b) -> 0); // unsorted: in the order collected
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> car : page(cars, request)) {
            rows.add(row(car));
        }
        return Json.obj("success", true, "code", 200, "data", rows);
    }

    // ---- bids ----

    /** A bid on a wholesale / retail car (carBid: carToken, type) or a 4S-shop car (offerPrice: usedCarToken). */
    private Object bid(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> car = find(store.table("cars"), "token", request.any("carToken", "usedCarToken"));
        if (car == null || num(car, "status").intValue() != 1) {
            return Json.obj("code", 404, "msg", "该车辆已下架");
        }
        if (num(car, "user_id").intValue() == user.id) {
            return Json.obj("code", 400, "msg", "不能对自己的车辆出价");
        }
        double price = number(request.get("price"), 0);
        if (price <= 0) {
            return Json.obj("code", 400, "msg", "请输入正确的出价");
        }
        store.table("bids").add(Json.obj("user_id", user.id, "car_token", car.get("token"), "price", request.get("price"),
                "phone", request.get("phone").isEmpty() ? user.phone : request.get("phone"), "type", request.get("type").isEmpty() ? str(car, "type") : request.get("type"),
                "time", System.currentTimeMillis()));
        return Json.obj("code", 200, "success", true, "msg", "出价成功");
    }

    private Object myBids(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        boolean online = !"0".equals(request.get("isOnline"));
        int onlineCount = 0;
        int offCount = 0;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : store.table("bids")) {
            Map<String, Object> car = find(store.table("cars"), "token", b.get("car_token"));
            // type "1" wholesale bids, "2" retail bids
            if (num(b, "user_id").intValue() != user.id || !request.get("type").isEmpty() && !str(b, "type").isEmpty() && !request.get("type").equals(str(b, "type"))) {
                continue;
            }
            boolean live = car != null && num(car, "status").intValue() == 1;
            if (live) {
                onlineCount++;
            } else {
                offCount++;
            }
            if (live == online) {
                Map<String, Object> row = car == null ? Json.obj("token", b.get("car_token")) : row(car);
                row.put("bid_price", b.get("price"));
                row.put("bid_time", time(num(b, "time").longValue()));
                row.put("cityName", row.get("city_name"));
                rows.add(0, row);
            }
        }
        return Json.ok(Json.obj("onlineNumber", onlineCount, "rackNumber", offCount, "rows", rows.size(), "list", page(rows, request)));
    }

    private Object bidsOnMyCar(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = own(request, user);
        if (car == null) {
            return Json.fail(404, "车辆不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : store.table("bids")) {
            if (str(b, "car_token").equals(str(car, "token"))) {
                Store.User bidder = store.byId(num(b, "user_id").intValue());
                rows.add(0, Json.obj("phone", b.get("phone"), "price", b.get("price"), "created_at", time(num(b, "time").longValue()),
                        "userType", bidder != null && QueryRoutes.isDealer(store, bidder) ? "车商" : "个人"));
            }
        }
        Map<String, Object> carData = row(car);
        carData.put("cityName", car.get("city_name"));
        carData.put("mileage", str(car, "mileage") + "万公里"); // BiddingActivity shows it as given
        return Json.ok(Json.obj("carData", carData, "list", rows));
    }

    // ---- retail listings (ids are the listing's "id"; status 1 on sale, 2 taken down) ----

    private Object retailDetail(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = find(store.table("cars"), "token", request.get("token"));
        if (car == null) {
            return Json.fail(404, "车辆不存在或已删除");
        }
        if (user == null || num(car, "user_id").intValue() != user.id) {
            car.put("look", num(car, "look").intValue() + 1);
        }
        Map<String, Object> vehicle = store.vehicle(str(car, "vin"));
        Store.User owner = store.byId(num(car, "user_id").intValue());
        double price = num(car, "price").doubleValue();
        List<Object> related = new ArrayList<>();
        for (Map<String, Object> other : filter(request, "2", false)) {
            if (other != car && (str(other, "brand").equals(str(car, "brand")) || Math.abs(num(other, "price").doubleValue() - price) <= price * 0.2)) {
                Map<String, Object> row = retailRow(other);
                row.putAll(Json.obj("car_img_url", firstPhoto(other), "look_frequency", str(other, "look"), "is_4s", "0",
                        "is_dealer", row.get("is_dealer"), "presell", str(other, "price"), "sell_price", str(other, "price"),
                        "mileage", str(other, "mileage")));
                related.add(row);
            }
        }
        String bid = "0";
        for (Map<String, Object> b : store.table("bids")) {
            if (user != null && num(b, "user_id").intValue() == user.id && str(b, "car_token").equals(str(car, "token"))) {
                bid = str(b, "price");
            }
        }
        Map<String, Object> data = Json.obj("id", str(car, "id"), "token", car.get("token"), "car_img_url", photoUrls(car),
                "new_car_price", vehicle == null ? "" : str(vehicle, "new_price"), "vin", car.get("vin"), "model", car.get("car_name"),
                "reportUrl", "", "presell", str(car, "price"), "city", car.get("city_name"), "kilometers", str(car, "mileage"),
                "chDischargeStandard", car.get("emission"), "look_frequency", str(car, "look"), "car_number", str(car, "id"),
                "on_time", car.get("reg_date"), "ex_factory_date", !str(car, "factory_date").isEmpty() ? car.get("factory_date") : vehicle == null ? "" : str(vehicle, "year"),
                "transfer_times", str(car, "transfers").isEmpty() ? "0" : car.get("transfers"), "color", car.get("color"),
                "purpose", "营运".equals(str(car, "use_nature")) ? "2" : "1", "liter", vehicle == null ? "" : str(vehicle, "displacement"),
                "model_id", car.get("model_id"), "insurance_time", car.get("insurance_time"), "annual_time", car.get("annual_time"),
                "remark", car.get("desc"), "business_phone", car.get("phone"),
                "create_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(num(car, "time").longValue())),
                "business_person", !str(car, "contact").isEmpty() ? car.get("contact") : owner == null ? "" : owner.name, "clientPhone", user == null ? "" : user.phone, "bidPrice", bid,
                "type", owner != null && QueryRoutes.isDealer(store, owner) ? "车商" : "个人", "status", car.get("status"),
                "userMoney", user == null ? "0.00" : QueryRoutes.money(QueryRoutes.balance(store, user)),
                "relatedList", Json.obj("carsList", related, "priceList", related));
        data.putAll(reports(user, car));
        return Json.obj("success", true, "code", 200, "data", data);
    }

    /** The caller's retail cars: status 1 on sale, 2 off sale; sort, brand, vehicle (series). */
    private Object myRetail(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        boolean online = !"2".equals(request.get("status"));
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> car : filter(request, "2", false)) {
            if (num(car, "user_id").intValue() == user.id) {
                cars.add(car);
            }
        }
        if (!online) {
            cars.clear();
            for (Map<String, Object> car : store.table("cars")) {
                if ("2".equals(str(car, "type")) && num(car, "user_id").intValue() == user.id && num(car, "status").intValue() != 1) {
                    cars.add(car);
                }
            }
        }
        return retailPage(cars, request);
    }

    private Object retailPage(List<Map<String, Object>> cars, Request request) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> car : page(cars, request)) {
            rows.add(retailRow(car));
        }
        return Json.obj("success", true, "code", 200, "data", rows, "paginator", Json.obj("length", cars.size(), "page", request.getInt("pageNum", 1)));
    }

    /** status "1" lists, "2" takes down the caller's retail car car_id; data 1 when done. */
    private Object setRetailStatus(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = find(store.table("cars"), "id", request.get("car_id"));
        if (user == null || car == null || num(car, "user_id").intValue() != user.id) {
            return Json.obj("success", true, "data", 0);
        }
        car.put("status", "1".equals(request.get("status")) ? 1 : 0);
        car.put("modified", System.currentTimeMillis());
        return Json.obj("success", true, "data", 1);
    }

    /** data: the new collection's id (above 1), 0 when the car is unknown, -1 for one's own car. */
    private Object collectRetail(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> car = find(store.table("cars"), "id", request.get("car_id"));
        if (car == null) {
            return Json.obj("success", true, "data", 0);
        }
        if (num(car, "user_id").intValue() == user.id) {
            return Json.obj("success", true, "data", -1);
        }
        Map<String, Object> existing = collection(user, str(car, "token"));
        if (existing == null) {
            existing = Json.obj("id", store.nextId(), "user_id", user.id, "car_token", car.get("token"), "time", System.currentTimeMillis());
            store.table("collections").add(existing);
        }
        return Json.obj("success", true, "data", existing.get("id"));
    }

    /** Removes car_id, or every id of carIdArr (comma-joined), from the caller's collection. */
    private Object uncollectRetail(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        for (String id : request.any("carIdArr", "car_id").split(",")) {
            Map<String, Object> car = find(store.table("cars"), "id", id.trim());
            Map<String, Object> existing = car == null ? null : collection(user, str(car, "token"));
            if (existing != null) {
                store.table("collections").remove(existing);
            }
        }
        return Json.obj("success", true, "data", 1);
    }

    private Object retailCollections(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        String brand = request.get("brand");
        for (Map<String, Object> c : store.table("collections")) {
            Map<String, Object> car = find(store.table("cars"), "token", c.get("car_token"));
            if (num(c, "user_id").intValue() == user.id && car != null && "2".equals(str(car, "type"))
                    && ofBrand(car, brand, request.get("verhicle"))) {
                cars.add(car);
            }
        }
        sort(cars, request, (a, b) -> 0); // unsorted: in the order collected
        return retailPage(cars, request);
    }

    /** 询底价: clueToken (the car's token, then the related cars picked, comma-joined) and the phone to call back. */
    private Object lowPriceClue(Request request) {
        String phone = request.get("phone").trim();
        if (!phone.matches("1[3-9]\\d{9}")) {
            return Json.fail(400, "请输入正确的手机号");
        }
        Store.User user = caller(store, request);
        int added = 0;
        for (String token : request.get("clueToken").split(",")) {
            Map<String, Object> car = find(store.table("cars"), "token", token.trim());
            if (car != null) {
                store.table("clues").add(Json.obj("id", store.nextId(), "car_token", car.get("token"), "owner_id", car.get("user_id"),
                        "user_id", user == null ? 0 : user.id, "phone", phone, "time", System.currentTimeMillis()));
                added++;
            }
        }
        return added == 0 ? Json.fail(404, "车辆不存在") : Json.ok(Json.obj("count", added));
    }

    /**
     * The text shared for a listing (carType 1 wholesale / 2 retail / 3 shop): its facts, with the sharer's own
     * sale price and phone when type is "2" (share to help sell).
     */
    private Object shareText(Request request) {
        Map<String, Object> car = find(store.table("cars"), "token", request.get("carToken"));
        if (car == null) {
            return Json.fail(404, "车辆不存在");
        }
        boolean helpSell = "2".equals(request.get("type"));
        String price = helpSell && !request.get("price").trim().isEmpty() ? request.get("price").trim() : str(car, "price");
        String phone = helpSell && !request.get("phone").trim().isEmpty() ? request.get("phone").trim() : str(car, "phone");
        List<Object> lines = Json.list(param("车型", car.get("car_name")), param("上牌时间", car.get("reg_date")),
                param("表显里程", str(car, "mileage") + "万公里"), param("所在地", car.get("city_name")),
                param("排放标准", car.get("emission")), param("价格", number(price, 0) <= 0 ? "电议" : price + "万"), param("联系电话", phone));
        return Json.ok(Json.obj("list", lines));
    }

    /** The configuration table of a listing's model, from the shipped vehicle its VIN names. */
    private Object modelConfig(Request request) {
        Map<String, Object> car = find(store.table("cars"), "token", request.any("token", "usedCarToken"));
        Map<String, Object> v = car == null ? null : store.vehicle(str(car, "vin"));
        if (v == null) {
            return Json.fail(404, "暂无配置信息");
        }
        List<Object> groups = new ArrayList<>();
        groups.add(Json.obj("name", "基本信息", "paramList", Json.list(param("厂商", v.get("brand")), param("车系", v.get("series")),
                param("车型", v.get("model")), param("年款", v.get("year")), param("厂商指导价(万元)", v.get("new_price")))));
        groups.add(Json.obj("name", "发动机", "paramList", Json.list(param("排量", v.get("displacement")), param("排放标准", v.get("emission")))));
        groups.add(Json.obj("name", "变速箱", "paramList", Json.list(param("变速箱类型", v.get("transmission")))));
        groups.add(Json.obj("name", "车身", "paramList", Json.list(param("车身颜色", v.get("color")))));
        return Json.ok(Json.obj("carParam", groups));
    }

    private static Map<String, Object> param(String name, Object value) {
        boolean whole = value instanceof Double && (Double) value == Math.floor((Double) value);
        return Json.obj("name", name, "value", whole ? String.valueOf(((Double) value).longValue()) : String.valueOf(value));
    }

    // ---- 4S-shop listings (type "3"; the car's token is sent as usedCarToken) ----

    private Object shopDetail(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = find(store.table("cars"), "token", request.get("usedCarToken"));
        if (car == null) {
            return Json.fail(404, "车辆不存在或已删除");
        }
        if (user == null || num(car, "user_id").intValue() != user.id) {
            car.put("look", num(car, "look").intValue() + 1);
        }
        Map<String, Object> vehicle = store.vehicle(str(car, "vin"));
        double price = num(car, "price").doubleValue();
        List<Map<String, Object>> related = new ArrayList<>();
        for (Map<String, Object> other : filter(request, "3", false)) {
            if (other != car && (str(other, "brand").equals(str(car, "brand")) || Math.abs(num(other, "price").doubleValue() - price) <= price * 0.2)) {
                related.add(other);
            }
        }
        String bid = "0";
        for (Map<String, Object> b : store.table("bids")) {
            if (user != null && num(b, "user_id").intValue() == user.id && str(b, "car_token").equals(str(car, "token"))) {
                bid = str(b, "price");
            }
        }
        Map<String, Object> data = Json.obj("token", car.get("token"), "car_img_url", photoUrls(car), "sell_price", str(car, "price"),
                "modelPrice", vehicle == null ? "" : str(vehicle, "new_price"),
                "lowPrice", String.format(java.util.Locale.US, "%.2f", price * 0.95), "highPrice", String.format(java.util.Locale.US, "%.2f", price * 1.05),
                "model_name", car.get("car_name"), "brand_name", car.get("brand"), "model_id", car.get("model_id"), "vin", car.get("vin"),
                "bodyColor", car.get("color"), "cc", vehicle == null ? "" : str(vehicle, "displacement"), "city_name", car.get("city_name"),
                "describe", car.get("desc"), "mileage", str(car, "mileage"), "playing_card_date", car.get("reg_date"),
                "ex_factory_date", !str(car, "factory_date").isEmpty() ? car.get("factory_date") : vehicle == null ? "" : str(vehicle, "year"),
                "chUseNature", str(car, "use_nature").isEmpty() ? "非营运" : car.get("use_nature"), "chDischargeStandard", car.get("emission"),
                "transfer_frequency", str(car, "transfers").isEmpty() ? "0" : car.get("transfers"), "car_number", str(car, "id"),
                "look_frequency", str(car, "look"), "isCollect", user != null && collection(user, str(car, "token")) != null ? "1" : "0",
                "bidPrice", bid, "phone", car.get("phone"), "clientPhone", user == null ? "" : user.phone, "reportUrl", "",
                "relatedList", shopRows(related));
        data.putAll(reports(user, car));
        return Json.ok(data);
    }

    /** type "1" collects the 4S-shop car usedCarToken, "2" removes it; code 200 and msg. */
    private Object collectShopCar(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> car = find(store.table("cars"), "token", request.get("usedCarToken"));
        if (car == null) {
            return Json.fail(404, "车辆不存在");
        }
        Map<String, Object> existing = collection(user, str(car, "token"));
        if ("1".equals(request.get("type"))) {
            if (existing == null) {
                store.table("collections").add(Json.obj("id", store.nextId(), "user_id", user.id, "car_token", car.get("token"), "time", System.currentTimeMillis()));
            }
            return Json.obj("code", 200, "msg", "收藏成功");
        }
        if (existing != null) {
            store.table("collections").remove(existing);
        }
        return Json.obj("code", 200, "msg", "取消收藏成功");
    }

    /** The caller's collected 4S-shop cars: brand_id (a brand name or id), orderBy 1/2 price up/down, 3 newest registration. */
    private Object shopCollections(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        List<Map<String, Object>> cars = new ArrayList<>();
        String brand = request.get("brand_id");
        for (Map<String, Object> c : store.table("collections")) {
            Map<String, Object> car = find(store.table("cars"), "token", c.get("car_token"));
            if (num(c, "user_id").intValue() == user.id && car != null && "3".equals(str(car, "type"))
                    && (brand.isEmpty() || str(car, "brand").contains(brand) || brand.equals(str(car, "brand_id")))) {
                cars.add(car);
            }
        }
        String sort = request.get("orderBy");
        if ("1".equals(sort) || "2".equals(sort)) {
            cars.sort(Comparator.comparingDouble(c -> ("1".equals(sort) ? 1 : -1) * num(c, "price").doubleValue()));
        } else if ("3".equals(sort)) {
            cars.sort(Comparator.comparing(c -> str(c, "reg_date"), Comparator.reverseOrder()));
        }
        return Json.ok(Json.obj("list", shopRows(page(cars, request))));
    }

    // ---- promotion: top placement (type 1) or refresh (type 2), paid from the balance ----

    /** The prices of both promotions (products "sticky" and "refresh" of data/site.json) and the caller's balance. */
    private Object promotionPrices(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        Map<String, Object> sticky = QueryRoutes.product(store, "sticky");
        Map<String, Object> refresh = QueryRoutes.product(store, "refresh");
        return Json.ok(Json.obj("user_money", QueryRoutes.money(QueryRoutes.balance(store, user)),
                "sticky", Json.obj("stickyPrice", QueryRoutes.money(num(sticky, "origin").doubleValue()),
                        "stickyCurrentPrice", QueryRoutes.money(num(sticky, "price").doubleValue()),
                        "proportion", str(sticky, "proportion"), "multiple", str(sticky, "multiple"), "msg", str(sticky, "name")),
                "refresh", Json.obj("refreshPrice", QueryRoutes.money(num(refresh, "origin").doubleValue()),
                        "refreshCurrentPrice", QueryRoutes.money(num(refresh, "price").doubleValue()),
                        "proportion", str(refresh, "proportion"), "multiple", str(refresh, "multiple"), "msg", str(refresh, "name"))));
    }

    /** Promotes the caller's car carToken for the product's hours, paying its price from the balance. */
    private Object promote(Request request) {
        Store.User user = caller(store, request);
        Map<String, Object> car = own(request, user);
        if (car == null) {
            return user == null ? Routes.notLoggedIn() : Json.fail(404, "车辆不存在");
        }
        String product = "2".equals(request.get("type")) ? "refresh" : "sticky";
        double price = QueryRoutes.price(store, product);
        if (price > QueryRoutes.balance(store, user)) {
            return Json.obj("code", "333", "msg", "余额不足，请充值");
        }
        store.table("wallet").add(Json.obj("user_id", user.id, "amount", -price, "type", product, "car_token", car.get("token"),
                "time", System.currentTimeMillis()));
        long end = Math.max(System.currentTimeMillis(), num(car, "sticky".equals(product) ? "top_until" : "refresh_until").longValue())
                + num(QueryRoutes.product(store, product), "hours").longValue() * 3600_000L;
        car.put("sticky".equals(product) ? "top_until" : "refresh_until", end);
        car.put("modified", System.currentTimeMillis());
        return Json.obj("code", "200", "msg", "设置成功");
    }

    // ---- reports of a listing ----

    /** A report on a listing: phone, carToken, type (1 wholesale / 2 retail / 3 shop), complaintsType 1-6, remark. */
    private Object complain(Request request) {
        Store.User user = caller(store, request);
        if (user == null) {
            return Routes.notLoggedIn();
        }
        int reason = request.getInt("complaintsType", 0);
        if (request.get("phone").trim().isEmpty() || reason < 1 || reason > 6) {
            return Json.fail(400, request.get("phone").trim().isEmpty() ? "请输入手机号" : "请选择类型");
        }
        if (find(store.table("cars"), "token", request.get("carToken")) == null) {
            return Json.fail(404, "车辆不存在");
        }
        store.table("complaints").add(Json.obj("id", store.nextId(), "user_id", user.id, "car_token", request.get("carToken"),
                "type", request.get("type"), "reason", reason, "phone", request.get("phone").trim(), "remark", request.get("remark"),
                "time", System.currentTimeMillis()));
        return Json.ok(Json.obj("msg", "提交成功"));
    }

    // ---- cities (from data/site.json) ----

    private Object cities(Request request) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> province : maps(store.site(), "cities")) {
            list.add(HomeRoutes.copy(province));
        }
        return Json.ok(Json.obj("list", list));
    }

    private static Map<String, Object> fail(String message) {
        return Json.obj("success", false, "code", 400, "message", message, "msg", message);
    }

    /** The old publish form's brand pick (SelectModelsActivity): site.json's brands, those with shipped models also hot. */
    private Object publishBrands(Request request) {
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> brand : maps(store.site(), "brands")) {
            Map<String, Object> row = Json.obj("brand_id", str(brand, "id"), "brand_name", str(brand, "name"), "initial", str(brand, "initial"), "image", "");
            all.add(row);
            if (store.vehicles().stream().anyMatch(v -> str(v, "brand_id").equals(str(brand, "id")))) {
                hot.add(row);
            }
        }
        return Json.obj("status", 1, "msg", "success", "brand_list", all, "hot_list", hot);
    }
}
