/*
 * Part of the backend replacement (see Backend): what the splash and the home tab read, from
 * seed-home.json. Activity banners by their place (BannerModel's ACTIVITIES_* types, science
 * knowledge and handling guides among them), only while their time window is open, times in
 * seconds; policy (type 1) and industry (type 2) news, newest first, in pages (pictures and pages
 * are addresses on this server, the pages served by News); and the newest notice ids of an account
 * (bills kept on it by Charging, messages, complaints and receipts when kept on it under those
 * names), all 0 without a login.
 */
package com.obdavel.xianyidian.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Home {

    private final Backend backend;
    private final Map<String, Object> seed;

    @SuppressWarnings("unchecked")
    Home(Backend backend) throws java.io.IOException {
        this.backend = backend;
        seed = Backend.seed("seed-home.json");
        backend.on("/banner/getbannerinfo", this::banners);
        backend.on("/discover/policy", this::news);
        backend.on("/user/getnoticeid", this::noticeIds);
    }

    /** Banners of the asked type whose window holds the present; pictures and pages on this server. */
    private Object banners(Backend.Call call) throws java.text.ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = format.format(new Date());
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Map<String, Object> banner : Backend.list(seed, "banners")) {
            if (banner.get("type").equals(call.get("type")) && now.compareTo((String) banner.get("start_time")) >= 0
                    && now.compareTo((String) banner.get("end_time")) < 0) {
                Map<String, Object> row = new LinkedHashMap<>(banner);
                row.put("banurl", backend.url() + banner.get("banurl"));
                row.put("details", backend.url() + banner.get("details"));
                for (String time : new String[]{"start_time", "end_time", "create_time"}) {
                    // as the app reads them: seconds since 1970
                    row.put(time, String.valueOf(format.parse((String) banner.get(time)).getTime() / 1000));
                }
                lists.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lists", lists);
        data.put("banner_version", seed.get("banner_version"));
        return data;
    }

    /** Page p (from 1) of ps news of the type, newest first. */
    private Object news(Backend.Call call) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> item : Backend.list(seed, "news")) {
            if (String.valueOf(item.get("type")).equals(call.get("type"))) {
                Map<String, Object> row = new LinkedHashMap<>(item);
                row.put("detail_url", backend.url() + item.get("detail_url"));
                row.put("image_url", backend.url() + item.get("image_url"));
                all.add(row);
            }
        }
        all.sort((a, b) -> ((String) b.get("time")).compareTo((String) a.get("time")));
        int size = (int) call.num("ps", 10), from = ((int) call.num("p", 1) - 1) * size;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lists", new ArrayList<>(all.subList(Math.max(0, Math.min(from, all.size())),
                Math.max(0, Math.min(from + size, all.size())))));
        return data;
    }

    private Object noticeIds(Backend.Call call) {
        Map<String, Object> user = call.userOrNull();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", 0);
        data.put("msg_id", newest(user, "messages", "msg_id"));
        data.put("comp_id", newest(user, "complaints", "comp_id"));
        data.put("bill_id", newest(user, "bills", "bill_id"));
        data.put("receipt_id", newest(user, "receipts", "receipt_id"));
        return data;
    }

    /** The highest id among the entries of the account's list, 0 when there are none. */
    private static long newest(Map<String, Object> user, String list, String key) {
        long id = 0;
        Object items = user == null ? null : user.get(list);
        if (items instanceof List) {
            for (Object item : new ArrayList<>((List<?>) items)) {
                Object value = ((Map<?, ?>) item).get(key);
                if (value != null) {
                    id = Math.max(id, Long.parseLong(value.toString()));
                }
            }
        }
        return id;
    }
}
