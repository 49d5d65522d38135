/*
 * Part of the backend replacement (see Backend): charging stations and their piles from the seed,
 * searched near a point with great-circle distances and the app's filters, and each account's
 * favourite stations.
 */
package com.obdavel.xianyidian.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class Stations {

    /** How far from the searched point a station still counts as near, in metres. */
    static final double NEAR_METRES = 30000;

    private final Backend backend;
    private final List<Map<String, Object>> stations;
    private final Map<Object, Map<String, Object>> carriers = new LinkedHashMap<>();
    /** user_id -> favourite station ids, newest last */
    private final Map<Object, Set<String>> favourites = new ConcurrentHashMap<>();

    Stations(Backend backend) {
        this.backend = backend;
        stations = Backend.list(backend.seed, "stations");
        for (Map<String, Object> carrier : Backend.list(backend.seed, "carriers")) {
            carriers.put(carrier.get("carrier_id"), carrier);
        }
        backend.on("/station/nearsite", this::nearsite);
        backend.on("/station/filtersites", this::filtersites);
        backend.on("/station/detail", call -> detail(station(call.get("id")), call.userOrNull()));
        backend.on("/station/piles", this::piles);
        backend.on("/station/batchinfo", this::batchinfo);
        backend.on("/station/sitestatus", this::sitestatus);
        backend.on("/station/keywords", this::keywords);
        backend.onDeflated("/station/chinasites", this::chinasites);
        backend.on("/station/collect", call -> {
            favourites(call).add(station(call.get("id")).get("station_id").toString());
            return null;
        });
        Backend.Handler cancel = call -> {
            favourites(call).remove(call.get("id"));
            return null;
        };
        backend.on("/station/cancelcollect", cancel);
        backend.on("/station/pricancelcollect", cancel);
        backend.on("/station/collectlist", this::collectlist);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double metres(Map<String, Object> station, double lat, double lon) {
        return metres(lat, lon, num(station, "latitude"), num(station, "longitude"));
    }

    private static double num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }

    private Map<String, Object> station(String id) {
        for (Map<String, Object> station : stations) {
            if (station.get("station_id").equals(id)) {
                return station;
            }
        }
        throw new Backend.Fail(1, "站点不存在");
    }

    private Set<String> favourites(Backend.Call call) {
        return favourites.computeIfAbsent(call.user().get("user_id"), id -> new LinkedHashSet<>());
    }

    /** Pile counts: [fast, slow, fast free, slow free]; a pile is free in state 2, fast unless inter_type is 1. */
    private static int[] count(Map<String, Object> station) {
        int[] n = new int[4];
        for (Map<String, Object> pile : Backend.list(station, "piles")) {
            int slow = num(pile, "inter_type") == 1 ? 1 : 0;
            n[slow]++;
            if (num(pile, "state") == 2) {
                n[2 + slow]++;
            }
        }
        return n;
    }

    private static String price(Map<String, Object> station) {
        return String.format("%.2f", num(station, "elec_price") + num(station, "serv_price"));
    }

    /** Stations near (lat, lon), nearest first, each with its distance. */
    private List<Map<String, Object>> near(double lat, double lon) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> station : stations) {
            if (metres(station, lat, lon) <= NEAR_METRES) {
                found.add(station);
            }
        }
        found.sort(Comparator.comparingDouble(station -> metres(station, lat, lon)));
        return found;
    }

    /** A station as a list row (NearsiteListModel.NearsiteModel). */
    private Map<String, Object> row(Map<String, Object> station, double lat, double lon) {
        int[] n = count(station);
        Map<String, Object> carrier = carriers.get(station.get("carrier_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("site_id", station.get("station_id"));
        row.put("site_name", station.get("title"));
        row.put("carrier_name", carrier.get("carrier_name"));
        row.put("carrier_icon", carrier.get("icon"));
        row.put("latitude", station.get("latitude"));
        row.put("longitude", station.get("longitude"));
        row.put("location", station.get("location"));
        row.put("distance", Math.round(metres(station, lat, lon)));
        row.put("free_num", n[2] + n[3]);
        row.put("quick_num", n[0]);
        row.put("slow_num", n[1]);
        row.put("work_num", n[1]);
        row.put("sitepics", "");
        row.put("is_ground", station.get("is_ground"));
        row.put("open_time", station.get("open_time"));
        row.put("score", station.get("score"));
        row.put("pay_model", "电费+服务费");
        row.put("elect_index", price(station));
        row.put("is_network", String.valueOf(station.get("is_network")));
        row.put("is_online", "1");
        return row;
    }

    private static Map<String, Object> lists(String key, Object list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, list);
        return data;
    }

    private Object nearsite(Backend.Call call) {
        double lat = call.num("lat", 0), lon = call.num("lon", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> station : near(lat, lon)) {
            rows.add(row(station, lat, lon));
        }
        return lists("lists", rows);
    }

    /** Stations near the searched point (lat, lon) that pass the filters; distances from the device (dlat, dlon). */
    private Object filtersites(Backend.Call call) {
        double lat = call.num("lat", 0), lon = call.num("lon", 0);
        double dlat = call.num("dlat", lat), dlon = call.num("dlon", lon);
        boolean fast = call.get("is_fast").equals("1"), slow = call.get("is_slow").equals("1");
        String ground = call.get("is_ground");
        List<String> carrIds = Arrays.asList(call.get("carr_ids").split("\\s*,\\s*"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> station : near(lat, lon)) {
            int[] n = count(station);
            if ((call.get("is_network").equals("1") && num(station, "is_network") != 1)
                    || (call.get("is_free").equals("1") && n[2] + n[3] == 0)
                    || ((fast || slow) && !(fast && n[0] > 0 || slow && n[1] > 0))
                    || ((ground.equals("1") || ground.equals("2")) && !ground.equals(String.valueOf(station.get("is_ground"))))
                    || (!call.get("carr_ids").isEmpty() && !carrIds.contains(String.valueOf(station.get("carrier_id"))))
                    || (!call.get("special_type").isEmpty() && !special(call.get("special_type"), (String) station.get("special_type")))) {
                continue;
            }
            found.add(station);
        }
        if (call.get("sort_type").equals("1")) {
            found.sort(Comparator.comparing(Stations::price));
        }
        int size = (int) call.num("pagesize", 10), from = ((int) call.num("page", 1) - 1) * size;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> station : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            rows.add(row(station, dlat, dlon));
        }
        return lists("lists", rows);
    }

    /**
     * The special_type filter: "public_kind_item" patterns joined by commas. "0_0_0" takes every
     * station; a public pattern (1_x_x) takes public stations; otherwise (2_kind_item) the kind must
     * match, and the item too unless it is 0.
     */
    static boolean special(String patterns, String type) {
        String[] station = type.split("_");
        for (String pattern : patterns.split(",")) {
            String[] p = pattern.split("_");
            if (p[0].equals("0") || (p[0].equals("1") ? station[0].equals("1")
                    : p[1].equals(station[1]) && (p[2].equals("0") || p[2].equals(station[2])))) {
                return true;
            }
        }
        return false;
    }

    /** A station in full (StationDetailModel and StationDetailsBean read the same answer). */
    private Map<String, Object> detail(Map<String, Object> station, Map<String, Object> user) {
        int[] n = count(station);
        Map<String, Object> carrier = carriers.get(station.get("carrier_id"));
        Map<String, Object> geo = new LinkedHashMap<>();
        geo.put("latitude", station.get("latitude"));
        geo.put("longitude", station.get("longitude"));
        geo.put("location", station.get("location"));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[]{"station_id", "title", "carrier_id", "open_time", "is_ground", "is_network",
                "is_public", "special_type", "elec_price", "serv_price", "park_expense", "remark", "score", "pay_model_desc"}) {
            d.put(key, station.get(key));
        }
        d.put("geo", geo);
        d.put("carrier_name", carrier.get("carrier_name"));
        d.put("carrier_icon", carrier.get("icon"));
        d.put("carr_phone", carrier.get("carr_phone"));
        d.put("carrier_phone", carrier.get("carr_phone"));
        d.put("elect_price", station.get("elec_price"));
        d.put("service_price", String.valueOf(station.get("serv_price")));
        d.put("elect_index", price(station));
        d.put("pay_model", "电费+服务费");
        d.put("is_online", 0);
        d.put("pics", new ArrayList<>());
        d.put("comment", new ArrayList<>());
        d.put("is_collected", user != null && favourites.getOrDefault(user.get("user_id"), new LinkedHashSet<>())
                .contains(station.get("station_id")) ? 1 : 0);
        d.put("total_num", n[0] + n[1]);
        d.put("quick_num", n[0]);
        d.put("fast_num", n[0]);
        d.put("slow_num", n[1]);
        d.put("s_quickNum", n[0]);
        d.put("s_slowNum", n[1]);
        d.put("hasFast", n[0] > 0 ? 1 : 0);
        d.put("hasSlow", n[1] > 0 ? 1 : 0);
        d.put("fast_available", n[2]);
        d.put("slow_available", n[3]);
        d.put("s_freeQuicknum", n[2]);
        d.put("s_freeSlownum", n[3]);
        d.put("free_quick_pile_num", n[2]);
        d.put("free_slow_pile_num", n[3]);
        d.put("free_pile_num", n[2] + n[3]);
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("section", station.get("open_time"));
        section.put("price", station.get("elec_price"));
        section.put("serprice", String.valueOf(station.get("serv_price")));
        section.put("is_high", 0);
        d.put("elect_prices", Arrays.asList(section));
        return d;
    }

    private Object piles(Backend.Call call) {
        Map<String, Object> station = station(call.get("id"));
        List<Map<String, Object>> piles = new ArrayList<>();
        for (Map<String, Object> pile : Backend.list(station, "piles")) {
            Map<String, Object> p = new LinkedHashMap<>(pile);
            p.put("pile_id", pile.get("pile_no"));
            p.put("pile_code", pile.get("pile_no"));
            piles.add(p);
        }
        int[] n = count(station);
        Map<String, Object> data = lists("piles", piles);
        data.put("fast_availble", n[2]);
        data.put("slow_availble", n[3]);
        data.put("fast_available", n[2]);
        data.put("slow_available", n[3]);
        return data;
    }

    /** The stations' details as a bare array, which the road planner (its one caller) reads from the raw answer. */
    private Object batchinfo(Backend.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : call.get("ids").split(",")) {
            list.add(detail(station(id.trim()), call.userOrNull()));
        }
        return list;
    }

    private Object sitestatus(Backend.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> station : stations) {
            int[] n = count(station);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("site_id", station.get("station_id"));
            row.put("free_pile_num", n[2] + n[3]);
            list.add(row);
        }
        return lists("lists", list);
    }

    private Object keywords(Backend.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> station : stations) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("station_id", station.get("station_id"));
            row.put("keywords", station.get("title") + " " + station.get("location"));
            list.add(row);
        }
        Map<String, Object> data = lists("keywords_lists", list);
        data.put("version", backend.seed.get("version"));
        return data;
    }

    /** Every station, for the map; an app that already holds this version gets no stations. */
    private Object chinasites(Backend.Call call) {
        int version = ((Number) backend.seed.get("version")).intValue();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> station : call.num("version", 0) < version ? stations : new ArrayList<Map<String, Object>>()) {
            list.add(detail(station, null));
        }
        List<Map<String, Object>> carr = new ArrayList<>();
        for (Map<String, Object> carrier : carriers.values()) {
            Map<String, Object> c = new LinkedHashMap<>(carrier);
            c.put("icons", new LinkedHashMap<>());
            carr.add(c);
        }
        Map<String, Object> data = lists("site_lists", list);
        data.put("carr_info", carr);
        data.put("pic_prefix", "");
        data.put("version", version);
        return data;
    }

    private Object collectlist(Backend.Call call) {
        List<String> ids = new ArrayList<>(favourites(call));
        int size = (int) call.num("pagesize", 10), from = ((int) call.num("page", 1) - 1) * size;
        List<Map<String, Object>> info = new ArrayList<>();
        for (String id : ids.subList(Math.min(from, ids.size()), Math.min(from + size, ids.size()))) {
            Map<String, Object> station = station(id), d = detail(station, null);
            Map<String, Object> free = new LinkedHashMap<>();
            free.put("free_quick_num", d.get("fast_available"));
            free.put("free_slow_num", d.get("slow_available"));
            d.put("free_state", free);
            d.put("elec_price", String.valueOf(station.get("elec_price")));
            d.put("serv_price", String.valueOf(station.get("serv_price")));
            info.add(d);
        }
        return lists("info", info);
    }
}
