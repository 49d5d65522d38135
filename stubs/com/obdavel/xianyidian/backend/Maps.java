/*
 * Part of the backend replacement (see Backend): what the map tab reads besides the stations themselves (Stations):
 * the carriers for the filter, from seed.json, and the groups of preferential stations, from seed-map.json (each
 * group's ids are the seed's stations that it still holds).
 */
package com.obdavel.xianyidian.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Maps {

    private final Backend backend;
    private final Map<String, Object> seed;

    @SuppressWarnings("unchecked")
    Maps(Backend backend) throws java.io.IOException {
        this.backend = backend;
        seed = Backend.seed("seed-map.json");
        backend.on("/carr/carrinfo", this::carriers);
        backend.on("/station/operatesite", this::preferential);
    }

    private static Map<String, Object> lists(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lists", list);
        return data;
    }

    private Object carriers(Backend.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> carrier : Backend.list(backend.seed, "carriers")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("carr_id", String.valueOf(carrier.get("carrier_id")));
            row.put("carr_name", carrier.get("carrier_name"));
            row.put("icon_dim", "");
            row.put("icon_light", "");
            list.add(row);
        }
        return lists(list);
    }

    @SuppressWarnings("unchecked")
    private Object preferential(Backend.Call call) {
        List<Object> stationIds = new ArrayList<>();
        for (Map<String, Object> station : Backend.list(backend.seed, "stations")) {
            stationIds.add(station.get("station_id"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : Backend.list(seed, "preferential")) {
            List<Object> ids = new ArrayList<>((List<Object>) group.get("id"));
            ids.retainAll(stationIds);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("url", group.get("url"));
            row.put("id", ids);
            list.add(row);
        }
        return lists(list);
    }
}
