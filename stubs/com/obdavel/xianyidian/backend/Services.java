/*
 * Part of the backend replacement (see Backend): the services tab, from seed-services.json. The
 * third-party tools; the riders' activities, whose state follows their dates; the applications to
 * build charging piles: a person's home pile (type 0) or a company's (type 1), each checked by the
 * code texted to the applicant's phone (the detailed home form carries the property's phone
 * instead), kept with the account that sent it and listed in its records; the home-pile wishes on
 * the map (the seed's and those applied for); and how many accounts have bound a move-car phone.
 */
package com.obdavel.xianyidian.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Services {

    /** Wishes this close to an application support it, in metres. */
    private static final double SUPPORT_METRES = 1000;
    /** An application's state until it is looked at: 未读. */
    private static final int STATE_UNREAD = 2;

    private final Backend backend;
    private final Map<String, Object> seed;
    /** The seed's wishes and every application, oldest first. */
    private final List<Map<String, Object>> applications = new CopyOnWriteArrayList<>();
    /** phone + code of the texted codes that an application has used. */
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    private int nextApplyId = 1;

    @SuppressWarnings("unchecked")
    Services(Backend backend) throws java.io.IOException {
        this.backend = backend;
        seed = Backend.seed("seed-services.json");
        for (Map<String, Object> wish : Backend.list(seed, "wishes")) {
            Map<String, Object> apply = new LinkedHashMap<>(wish);
            apply.put("apply_id", nextApplyId++);
            apply.put("type", 0);
            applications.add(apply);
        }
        backend.on("/discover/tools", call -> lists(addresses(Backend.list(seed, "tools"), "icon", "link")));
        backend.on("/banner/lists", call -> lists(page(call, riders())));
        backend.on("/discover/desire", call -> desires());
        backend.on("/discover/applybuildpile", this::apply);
        backend.on("/discover/records", call -> lists(page(call, records(call.user()))));
        backend.on("/user/bindphonenums", call -> Collections.singletonMap("bindphone_nums",
                backend.users.values().stream().filter(u -> u.get("movecar_phone") != null).count()));
    }

    private static Map<String, Object> lists(Object lists) {
        return Collections.singletonMap("lists", lists);
    }

    /** Page "page" (from 1) of "pagesize" entries. */
    private static <T> List<T> page(Backend.Call call, List<T> all) {
        int size = (int) call.num("pagesize", 10), from = ((int) call.num("page", 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.max(0, Math.min(from, all.size())), Math.max(0, Math.min(from + size, all.size()))));
    }

    /** The entries with the named fields as addresses on this server. */
    private List<Map<String, Object>> addresses(List<Map<String, Object>> entries, String... fields) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            Map<String, Object> row = new LinkedHashMap<>(entry);
            for (String field : fields) {
                row.put(field, backend.url() + entry.get(field));
            }
            result.add(row);
        }
        return result;
    }

    /** The activities, latest start first; 0 when over, 1 while on, 2 before they start. */
    private List<Map<String, Object>> riders() throws java.text.ParseException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : addresses(Backend.list(seed, "riders"), "banurl", "details")) {
            long start = day.parse((String) row.remove("start")).getTime() / 1000;
            long end = day.parse((String) row.remove("end")).getTime() / 1000;
            row.put("start_time", start);
            row.put("end_time", end);
            row.put("state", now < start ? 2 : now < end ? 1 : 0);
            result.add(row);
        }
        result.sort((a, b) -> Long.compare((Long) b.get("start_time"), (Long) a.get("start_time")));
        return result;
    }

    private List<Map<String, Object>> wishes() {
        List<Map<String, Object>> wishes = new ArrayList<>();
        for (Map<String, Object> apply : applications) {
            if (Integer.valueOf(0).equals(apply.get("type")) && apply.get("latitude") != null) {
                wishes.add(apply);
            }
        }
        return wishes;
    }

    /** Where home piles are wished for, and how many wishes there are. */
    private Object desires() {
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> wish : wishes()) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("latitude", wish.get("latitude"));
            point.put("longitude", wish.get("longitude"));
            points.add(point);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nums", String.valueOf(points.size()));
        data.put("lists", points);
        return data;
    }

    /**
     * A new application, or with apply_id the contact of one of the account's own. Answers its id
     * and how many home-pile wishes, itself included, lie within SUPPORT_METRES of it.
     */
    private synchronized Object apply(Backend.Call call) {
        Map<String, Object> user = call.user();
        int type = (int) call.num("type", -1);
        if (type != 0 && type != 1) {
            throw new Backend.Fail(1, "申请类型错误");
        }
        Map<String, Object> apply = null;
        if (!call.get("apply_id").isEmpty()) {
            for (Map<String, Object> mine : records(user)) {
                if (String.valueOf(mine.get("apply_id")).equals(call.get("apply_id"))) {
                    apply = mine;
                }
            }
            if (apply == null) {
                throw new Backend.Fail(404, "申请不存在");
            }
        } else if (call.get("community_detail").isEmpty()) {
            throw new Backend.Fail(1, "请填写建桩地址");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String field : new String[]{"community_province", "community_detail", "enterprise_type", "user_name",
                "user_phone", "parking_space", "power_interface", "property_phone", "coupleback"}) {
            if (!call.get(field).isEmpty()) {
                fields.put(field, call.get(field));
            }
        }
        if (!call.get("latitude").isEmpty() || !call.get("longitude").isEmpty()) {
            double lat = call.num("latitude", Double.NaN), lng = call.num("longitude", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new Backend.Fail(1, "坐标错误");
            }
            fields.put("latitude", lat);
            fields.put("longitude", lng);
        }
        if (call.get("user_name").isEmpty()) {
            throw new Backend.Fail(1, "请填写联系人");
        }
        String phone = call.get("user_phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail(50, "手机号码异常");
        }
        if (call.get("parking_space").isEmpty()) {
            verify(phone, call.get("sms_code"));
        }
        if (apply == null) {
            apply = new LinkedHashMap<>();
            apply.put("apply_id", nextApplyId++);
            apply.put("type", type);
            apply.put("user_id", user.get("user_id"));
            apply.put("create_time", System.currentTimeMillis());
            apply.put("state", STATE_UNREAD);
            applications.add(apply);
        }
        apply.putAll(fields);
        int near = 0;
        if (apply.get("latitude") != null) {
            for (Map<String, Object> wish : wishes()) {
                if (Stations.metres(num(apply, "latitude"), num(apply, "longitude"), num(wish, "latitude"),
                        num(wish, "longitude")) <= SUPPORT_METRES) {
                    near++;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nums", String.valueOf(near));
        data.put("apply_id", apply.get("apply_id"));
        return data;
    }

    private static double num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }

    /** The code last texted to the phone (/user/applymessage), each good for one application. */
    private void verify(String phone, String code) {
        String sms = backend.lastSms(phone);
        Matcher sent = Pattern.compile("\\d{6}").matcher(sms == null ? "" : sms);
        if (!sent.find() || !sent.group().equals(code) || !usedCodes.add(phone + code)) {
            throw new Backend.Fail(102, "验证码错误");
        }
    }

    /** The account's applications, newest first. */
    private List<Map<String, Object>> records(Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> apply : applications) {
            if (user.get("user_id").equals(apply.get("user_id"))) {
                mine.add(0, apply);
            }
        }
        return mine;
    }
}
