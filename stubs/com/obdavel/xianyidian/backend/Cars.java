/*
 * Part of the backend replacement (see Backend): cars and the services around them, from
 * seed-cars.json, each model with a plain picture (car.png, served here). Each account's cars
 * (kept in its "mycar" list, so the user info carries them); the brands, models and styles of cars
 * to buy with their dealers; vehicle detection stations and their rules; complaints about a charge
 * bill with their process; complaints, trouble reports and feedback, which are kept with the
 * account and time they came from.
 */
package com.obdavel.xianyidian.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class Cars {

    /** How close to a detection station a tapped point must be, in metres. */
    private static final double STATION_METRES = 200;

    private final Backend backend;
    private final Map<String, Object> seed;
    /** bill_id -> the complaint about that bill */
    private final Map<String, Map<String, Object>> complaints = new ConcurrentHashMap<>();
    /** complaints and suggestions, trouble reports and feedback, oldest first */
    final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    private int nextCarId = 1;

    @SuppressWarnings("unchecked")
    Cars(Backend backend) throws java.io.IOException {
        this.backend = backend;
        seed = Backend.seed("seed-cars.json");
        try (java.io.InputStream picture = Cars.class.getResourceAsStream("car.png")) {
            backend.file("/images/car.png", Backend.readAll(picture));
        }
        backend.on("/user/cars", call -> lists(brands()));
        backend.on("/user/mycar", call -> lists(cars(call)));
        backend.on("/user/addusercar", this::addCar);
        backend.on("/user/delmycar", this::changeCar);
        backend.on("/gouche/getbrand", call -> lists(buyBrands()));
        backend.on("/gouche/getmodel", call -> lists(buyModels(call.get("brand_id"))));
        backend.on("/gouche/getmodelstyle", call -> lists(buyStyles(call.get("model_id"))));
        backend.on("/gouche/getmodeldetail", call -> lists(styleDetail(call.get("style_id"))));
        backend.on("/gouche/getcartest", this::detectStations);
        backend.on("/gouche/getcartextbytype", call -> one("content",
                ((Map<String, Object>) seed.get("detect_rules")).get(call.get("type"))));
        backend.on("/gouche/getcartestbyjw", this::detectStationAt);
        backend.on("/complain/typelist", call -> lists(complainKinds()));
        backend.on("/record/complain", this::complain);
        backend.on("/complain/detail", this::complainDetail);
        backend.on("/questionfeedback/complaintsave", call -> report(call, "complaint", "type", "content"));
        backend.on("/questionfeedback/questionsave", this::question);
        backend.on("/app/feedback", call -> report(call, "feedback", "content", "directceo"));
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> lists(Object lists) {
        return one("lists", lists);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private List<Map<String, Object>> brandSeed() {
        return Backend.list(seed, "brands");
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, String id, String what) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get(key)).equals(id)) {
                return item;
            }
        }
        throw new Backend.Fail(1, what + "不存在");
    }

    // ---- my cars

    /** The brands with their models, as the car picker reads them. */
    private List<Map<String, Object>> brands() {
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> seedBrand : brandSeed()) {
            Map<String, Object> brand = new LinkedHashMap<>();
            for (String key : new String[]{"id", "name", "logo", "chr"}) {
                brand.put(key, seedBrand.get(key));
            }
            List<Map<String, Object>> models = new ArrayList<>();
            for (Map<String, Object> seedModel : Backend.list(seedBrand, "models")) {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("id", seedModel.get("id"));
                model.put("modelname", seedModel.get("name"));
                model.put("car_id", seedBrand.get("id"));
                model.put("state", "1");
                models.add(model);
            }
            brand.put("carmodels", models);
            brands.add(brand);
        }
        return brands;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cars(Backend.Call call) {
        return (List<Map<String, Object>>) call.user().get("mycar");
    }

    /** Sets a car's brand and model from the seed's ids. */
    private void setModel(Map<String, Object> car, String brandId, String modelId) {
        Map<String, Object> brand = find(brandSeed(), "id", brandId, "品牌");
        Map<String, Object> model = find(Backend.list(brand, "models"), "id", modelId, "车型");
        car.put("name", brand.get("name"));
        car.put("logo", brand.get("logo"));
        car.put("modelname", model.get("name"));
        car.put("modelimage", backend.url() + model.get("pic"));
        car.put("state", 1);
    }

    /**
     * Without a type, carid and mid are a brand and a model of the list. Type 2 adds a car that is
     * not in the list, by its brand and model names, with its plate and engine numbers; type 0
     * sets the plate and engine numbers of the account's car of that brand and model.
     */
    private synchronized Object addCar(Backend.Call call) {
        List<Map<String, Object>> cars = cars(call);
        String type = call.get("type");
        if (type.equals("0")) {
            for (Map<String, Object> car : cars) {
                if (call.get("carid").equals(car.get("name")) && call.get("mid").equals(car.get("modelname"))) {
                    car.put("car_number", call.get("carnumber"));
                    car.put("car_no", call.get("carno"));
                    return null;
                }
            }
            throw new Backend.Fail(1, "车辆不存在");
        }
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", String.valueOf(nextCarId++));
        if (type.isEmpty()) {
            setModel(car, call.get("carid"), call.get("mid"));
        } else {
            if (call.get("carid").isEmpty() || call.get("mid").isEmpty()) {
                throw new Backend.Fail(1, "请填写品牌和车型");
            }
            car.put("name", call.get("carid"));
            car.put("logo", "");
            car.put("modelname", call.get("mid"));
            car.put("modelimage", "");
            // a car that is not in the list waits for review
            car.put("state", 0);
        }
        car.put("car_number", call.get("carnumber"));
        car.put("car_no", call.get("carno"));
        cars.add(car);
        return null;
    }

    /** With carid and mid, gives the car another brand and model; without them, removes it. */
    private synchronized Object changeCar(Backend.Call call) {
        List<Map<String, Object>> cars = cars(call);
        Map<String, Object> car = find(cars, "id", call.get("id"), "车辆");
        if (call.get("mid").isEmpty()) {
            cars.remove(car);
        } else {
            setModel(car, call.get("carid"), call.get("mid"));
        }
        return null;
    }

    // ---- cars to buy

    private List<Map<String, Object>> buyBrands() {
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> seedBrand : brandSeed()) {
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("id", seedBrand.get("id"));
            brand.put("brand_name", seedBrand.get("name"));
            brand.put("chr", seedBrand.get("chr"));
            brand.put("brand_pic_url", seedBrand.get("logo"));
            brands.add(brand);
        }
        return brands;
    }

    /** The models of a brand, each with the lowest and highest price of its styles. */
    private List<Map<String, Object>> buyModels(String brandId) {
        List<Map<String, Object>> models = new ArrayList<>();
        for (Map<String, Object> seedModel : Backend.list(find(brandSeed(), "id", brandId, "品牌"), "models")) {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("id", seedModel.get("id"));
            model.put("model_name", seedModel.get("name"));
            model.put("model_pic_url", backend.url() + seedModel.get("pic"));
            double min = Double.MAX_VALUE, max = 0;
            for (Map<String, Object> style : Backend.list(seedModel, "styles")) {
                double money = Double.parseDouble((String) style.get("style_money"));
                min = Math.min(min, money);
                max = Math.max(max, money);
            }
            model.put("min_money", max == 0 ? "" : String.valueOf(min));
            model.put("max_money", max == 0 ? "" : String.valueOf(max));
            models.add(model);
        }
        return models;
    }

    private Map<String, Object> model(String modelId) {
        for (Map<String, Object> brand : brandSeed()) {
            for (Map<String, Object> model : Backend.list(brand, "models")) {
                if (model.get("id").equals(modelId)) {
                    return model;
                }
            }
        }
        throw new Backend.Fail(1, "车型不存在");
    }

    private List<Map<String, Object>> buyStyles(String modelId) {
        List<Map<String, Object>> styles = new ArrayList<>();
        for (Map<String, Object> seedStyle : Backend.list(model(modelId), "styles")) {
            Map<String, Object> style = new LinkedHashMap<>();
            for (String key : new String[]{"style_id", "style_name", "style_money", "car_seats", "colors"}) {
                style.put(key, seedStyle.get(key));
            }
            styles.add(style);
        }
        return styles;
    }

    private Map<String, Object> styleDetail(String styleId) {
        for (Map<String, Object> brand : brandSeed()) {
            for (Map<String, Object> model : Backend.list(brand, "models")) {
                for (Map<String, Object> style : Backend.list(model, "styles")) {
                    if (style.get("style_id").equals(styleId)) {
                        Map<String, Object> detail = new LinkedHashMap<>(style);
                        detail.put("id", styleId);
                        detail.put("model_id", model.get("id"));
                        detail.put("style_pic_url", new ArrayList<>());
                        return detail;
                    }
                }
            }
        }
        throw new Backend.Fail(1, "车款不存在");
    }

    // ---- vehicle detection

    private Object detectStations(Backend.Call call) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> station : Backend.list(seed, "detect_stations")) {
            if (String.valueOf(station.get("type")).equals(call.get("type"))) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("latitude", station.get("latitude"));
                point.put("longitude", station.get("longitude"));
                points.add(point);
            }
        }
        return lists(points);
    }

    /** The detection station at a point of the map. */
    private Object detectStationAt(Backend.Call call) {
        double lat = call.num("lat", 0), lon = call.num("lon", 0);
        for (Map<String, Object> station : Backend.list(seed, "detect_stations")) {
            if (Stations.metres(lat, lon, ((Number) station.get("latitude")).doubleValue(),
                    ((Number) station.get("longitude")).doubleValue()) < STATION_METRES) {
                return station;
            }
        }
        throw new Backend.Fail(1, "此处没有检测站");
    }

    // ---- complaints about a bill

    private Object complainKinds() {
        List<Map<String, Object>> kinds = new ArrayList<>();
        List<?> names = (List<?>) seed.get("complain_kinds");
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> kind = one("type_id", i + 1);
            kind.put("type_val", names.get(i));
            kinds.add(kind);
        }
        return kinds;
    }

    /**
     * A complaint about one of the account's bills (see Charging), which the bill then shows as
     * complained of. Complaint status 1: submitted, waiting to be dealt with.
     */
    @SuppressWarnings("unchecked")
    private synchronized Object complain(Backend.Call call) {
        Map<String, Object> user = call.user();
        String billId = call.get("bill_id");
        List<Map<String, Object>> bills = (List<Map<String, Object>>) user.get("bills");
        Map<String, Object> bill = find(bills == null ? new ArrayList<>() : bills, "bill_id", billId, "账单");
        if (complaints.containsKey(billId)) {
            throw new Backend.Fail(1, "该账单已申诉");
        }
        List<?> kinds = (List<?>) seed.get("complain_kinds");
        int kind = (int) call.num("type", 0);
        if (kind < 1 || kind > kinds.size()) {
            throw new Backend.Fail(1, "请选择申诉类型");
        }
        if (call.get("content").isEmpty()) {
            throw new Backend.Fail(1, "请填写申诉内容");
        }
        Map<String, Object> complaint = one("user_id", user.get("user_id"));
        complaint.put("type", kinds.get(kind - 1));
        complaint.put("content", call.get("content"));
        complaint.put("create_time", Long.parseLong(now()));
        complaint.put("proc_time", 0);
        complaint.put("finish_time", 0);
        complaint.put("complain_status", "1");
        complaint.put("money", 0);
        complaint.put("money_source", "");
        complaints.put(billId, complaint);
        bill.put("is_complain", 1);
        bill.put("complain_time", complaint.get("create_time"));
        return null;
    }

    private Object complainDetail(Backend.Call call) {
        Map<String, Object> complaint = complaints.get(call.get("bill_id"));
        if (complaint == null || !complaint.get("user_id").equals(call.user().get("user_id"))) {
            throw new Backend.Fail(1, "没有该账单的申诉");
        }
        Map<String, Object> detail = new LinkedHashMap<>(complaint);
        detail.remove("user_id");
        return detail;
    }

    // ---- complaints and suggestions, trouble reports, feedback

    /** Keeps what the account sent under the given fields; the first one must not be empty. */
    private Object report(Backend.Call call, String kind, String... fields) {
        Map<String, Object> report = one("kind", kind);
        report.put("user_id", call.user().get("user_id"));
        report.put("time", now());
        for (String field : fields) {
            report.put(field, call.get(field));
        }
        if (call.get(fields[0]).isEmpty()) {
            throw new Backend.Fail(1, "内容不能为空");
        }
        reports.add(report);
        return null;
    }

    /** A trouble report: about a pile (its code must be a pile's) or about anything else, with pictures. */
    private Object question(Backend.Call call) {
        if (!call.get("p_code").isEmpty()) {
            boolean known = false;
            for (Map<String, Object> station : Backend.list(backend.seed, "stations")) {
                for (Map<String, Object> pile : Backend.list(station, "piles")) {
                    known |= call.get("p_code").equals(pile.get("pile_no"));
                }
            }
            if (!known) {
                throw new Backend.Fail(1, "桩编码不存在");
            }
            return report(call, "trouble", "name", "content", "type", "p_code");
        }
        return report(call, "trouble", "name", "content", "type", "image");
    }
}
