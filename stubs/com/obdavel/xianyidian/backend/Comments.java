/*
 * Part of the backend replacement (see Backend): comments on stations, station reports and
 * feedback questions, from seed-comments.json. A comment (stars, tags, text) goes to a station,
 * directly or through the pile of a charge, and shows in the station's list and in its writer's
 * own list. Reports on a station (it is gone, misplaced, faulty, wrong, other, a deep correction)
 * and of new stations are kept with their writer; new stations make the writer's history, the
 * piles reported for a site join its pile list, and uploaded photos are served back.
 */
package com.obdavel.xianyidian.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class Comments {

    private final Backend backend;
    private final Map<String, Object> seed;
    /** comments, newest first */
    private final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    /** station reports and new stations, oldest first */
    final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    /** piles reported for a site (new, or the removal of a known one), oldest first */
    private final List<Map<String, Object>> pileReports = new CopyOnWriteArrayList<>();
    /** "site_id/pile_id" of the known piles reported as removed */
    private final Set<String> removed = ConcurrentHashMap.newKeySet();
    private int nextId = 1;

    @SuppressWarnings("unchecked")
    Comments(Backend backend) throws java.io.IOException {
        this.backend = backend;
        seed = Backend.seed("seed-comments.json");
        backend.on("/comment/getleveltags", call -> tags());
        backend.on("/comment/publish", this::publish);
        backend.on("/comment/list", this::list);
        backend.on("/comment/mycomment", this::mine);
        backend.on("/report/pilefault", call -> one("lists", faults()));
        backend.on("/report/pileimg", call -> one("url", backend.store(image(call, "image"))));
        backend.on("/upload/images", this::images);
        backend.on("/report/report", this::report);
        backend.on("/report/addsitelists", this::history);
        backend.on("/report/deletesite", this::deleteSite);
        backend.on("/report/pilelists", this::piles);
        backend.on("/report/pile", this::addPile);
        backend.on("/report/deletepile", this::deletePile);
        backend.on("/questionfeedback/getsitequestions", call -> one("list", seed.get("site_questions")));
        backend.on("/questionfeedback/getpilequestions", call -> one("list", seed.get("pile_questions")));
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static <T> List<T> page(Backend.Call call, List<T> all) {
        int size = (int) call.num("pagesize", 10), from = ((int) call.num("page", 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.max(0, Math.min(from, all.size())), Math.max(0, Math.min(from + size, all.size()))));
    }

    private Map<String, Object> station(String id) {
        for (Map<String, Object> station : Backend.list(backend.seed, "stations")) {
            if (station.get("station_id").equals(id)) {
                return station;
            }
        }
        throw new Backend.Fail(1, "站点不存在");
    }

    /** The station that holds the pile with this number, and the pile, or a failure. */
    private Object[] pile(String pileNo) {
        for (Map<String, Object> station : Backend.list(backend.seed, "stations")) {
            for (Map<String, Object> pile : Backend.list(station, "piles")) {
                if (pile.get("pile_no").equals(pileNo)) {
                    return new Object[]{station, pile};
                }
            }
        }
        throw new Backend.Fail(1, "桩编码不存在");
    }

    /** Five groups of tags, for one to five stars. */
    @SuppressWarnings("unchecked")
    private Object tags() {
        List<Map<String, Object>> groups = new ArrayList<>();
        List<List<String>> levels = (List<List<String>>) seed.get("level_tags");
        for (int i = 0; i < levels.size(); i++) {
            Map<String, Object> group = one("score", i + 1);
            group.put("tags", levels.get(i));
            groups.add(group);
        }
        return one("taginfo", groups);
    }

    /** A comment on a station (site_id), or on the pile of a charge (pile_id with bill_id or session_id). */
    @SuppressWarnings("unchecked")
    private Object publish(Backend.Call call) {
        Map<String, Object> user = call.user();
        int score = (int) call.num("score", 0);
        if (score < 1 || score > 5) {
            throw new Backend.Fail(1, "请先进行星级评价");
        }
        if (call.get("tag").isEmpty()) {
            throw new Backend.Fail(1, "请选择符合的标签完成评价");
        }
        if (call.get("comments").length() > 140) {
            throw new Backend.Fail(1, "不能超过140个字");
        }
        Map<String, Object> station, pile = null;
        if (!call.get("site_id").isEmpty()) {
            station = station(call.get("site_id"));
        } else {
            Object[] found = pile(call.get("pile_id"));
            station = (Map<String, Object>) found[0];
            pile = (Map<String, Object>) found[1];
        }
        Map<String, Object> comment = one("com_id", nextId());
        comment.put("user", user);
        comment.put("station", station);
        comment.put("pile", pile);
        comment.put("tag", call.get("tag"));
        comment.put("comment", call.get("comments"));
        comment.put("score", score);
        comment.put("time", now());
        comments.add(0, comment);
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object list(Backend.Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            if (((Map<String, Object>) comment.get("station")).get("station_id").equals(call.get("id"))) {
                found.add(comment);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> comment : page(call, found)) {
            Map<String, Object> user = (Map<String, Object>) comment.get("user"), pile = (Map<String, Object>) comment.get("pile");
            Map<String, Object> row = one("pile_id", pile == null ? "0" : pile.get("pile_no"));
            row.put("pile_name", pile == null ? "" : pile.get("pile_no"));
            row.put("nick_name", user.get("nick"));
            row.put("head", user.get("head"));
            row.put("tag", comment.get("tag"));
            row.put("comment", comment.get("comment"));
            row.put("public_time", comment.get("time"));
            row.put("score", comment.get("score"));
            rows.add(row);
        }
        Map<String, Object> data = one("comment", rows);
        data.put("total_num", found.size());
        return data;
    }

    @SuppressWarnings("unchecked")
    private Object mine(Backend.Call call) {
        Object userId = call.user().get("user_id");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            if (((Map<String, Object>) comment.get("user")).get("user_id").equals(userId)) {
                found.add(comment);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> comment : page(call, found)) {
            Map<String, Object> station = (Map<String, Object>) comment.get("station"), pile = (Map<String, Object>) comment.get("pile");
            Map<String, Object> row = one("com_id", comment.get("com_id"));
            row.put("com_label", comment.get("tag"));
            row.put("comment", comment.get("comment"));
            row.put("score", comment.get("score"));
            row.put("create_time", comment.get("time"));
            row.put("site_id", station.get("station_id"));
            row.put("site_name", station.get("title"));
            row.put("site_pic", "");
            row.put("pile_no", pile == null ? "" : pile.get("pile_no"));
            row.put("pile_type", pile == null ? 0 : ((Number) pile.get("inter_type")).intValue() == 1 ? 1 : 2);
            row.put("url", new ArrayList<>());
            row.put("up", 0);
            row.put("down", 0);
            row.put("type", 1);
            rows.add(row);
        }
        return one("lists", rows);
    }

    private List<Map<String, Object>> faults() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<?> infos = (List<?>) seed.get("faults");
        for (int i = 0; i < infos.size(); i++) {
            Map<String, Object> fault = one("fau_id", String.valueOf(i + 1));
            fault.put("info", infos.get(i));
            fault.put("create_time", "0");
            list.add(fault);
        }
        return list;
    }

    private static byte[] image(Backend.Call call, String name) {
        byte[] data = call.file(name);
        if (data == null || data.length == 0) {
            throw new Backend.Fail(1, "上传图片失败");
        }
        return data;
    }

    /** Photos image[0], image[1]...: their addresses in the same order. */
    private Object images(Backend.Call call) {
        call.user();
        List<String> urls = new ArrayList<>();
        for (int i = 0; call.file("image[" + i + "]") != null; i++) {
            urls.add(backend.store(image(call, "image[" + i + "]")));
        }
        if (urls.isEmpty()) {
            throw new Backend.Fail(1, "请上传问题图片");
        }
        return one("lists", urls);
    }

    /**
     * A report: type 1 on a station (sitestate 2: it is gone; is_position: it is elsewhere;
     * faultid: faulty piles; site_name: wrong details; text: other), type 2 a deep correction of a
     * station, type 3 a new station; types 2 and 3 carry the photos' addresses in url.
     */
    private Object report(Backend.Call call) {
        Map<String, Object> user = call.user();
        String type = call.get("type");
        if (!type.equals("3")) {
            station(call.get("site_id"));
        }
        if (!type.equals("1") && call.get("url").isEmpty()) {
            throw new Backend.Fail(1, "请上传至少一张充电桩照片");
        }
        if ((!type.equals("1") || call.get("is_ground").length() > 0)
                && (call.get("site_name").isEmpty() || call.get("address").isEmpty())) {
            throw new Backend.Fail(1, "站点名称和地址不能为空");
        }
        if (type.equals("3") && call.get("carr_name").isEmpty()) {
            throw new Backend.Fail(1, "运营商名称不能为空");
        }
        for (String id : call.get("faultid").isEmpty() ? new String[0] : call.get("faultid").split(",")) {
            if (Integer.parseInt(id) < 1 || Integer.parseInt(id) > faults().size()) {
                throw new Backend.Fail(1, "故障类型不存在");
            }
        }
        Map<String, Object> report = one("report_id", nextId());
        report.put("user_id", user.get("user_id"));
        report.put("create_time", Long.parseLong(now()));
        for (String field : new String[]{"type", "site_id", "sitestate", "is_position", "latitude", "longitude",
                "faultid", "site_name", "address", "is_ground", "direct_nums", "interflow_nums", "open_time",
                "park_expense", "fault_nums", "text", "carr_name", "repile_id", "url"}) {
            report.put(field, call.get(field));
        }
        reports.add(report);
        return null;
    }

    /** The new stations the user reported, newest first. */
    private Object history(Backend.Call call) {
        Object userId = call.user().get("user_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> report : reports) {
            if (report.get("type").equals("3") && report.get("user_id").equals(userId)) {
                Map<String, Object> row = one("report_id", report.get("report_id"));
                for (String field : new String[]{"site_name", "carr_name", "create_time"}) {
                    row.put(field, report.get(field));
                }
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return one("lists", rows);
    }

    private Object deleteSite(Backend.Call call) {
        Object userId = call.user().get("user_id");
        for (Map<String, Object> report : reports) {
            if (report.get("report_id").equals(call.get("report_id")) && report.get("type").equals("3")
                    && report.get("user_id").equals(userId)) {
                reports.remove(report);
                return null;
            }
        }
        throw new Backend.Fail(1, "站点不存在");
    }

    private static Map<String, Object> assetPile(Object siteId, Object pileId, Object repileId, Object interType, Object pileNo) {
        Map<String, Object> pile = one("site_id", siteId);
        pile.put("pile_id", pileId);
        pile.put("repile_id", repileId);
        pile.put("inter_type", interType);
        pile.put("pile_no", pileNo);
        return pile;
    }

    /** A site's piles: the known ones not reported as removed (site 0, a new station, has none), then those reported. */
    private Object piles(Backend.Call call) {
        Object userId = call.user().get("user_id");
        String siteId = call.get("site_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!siteId.equals("0")) {
            List<Map<String, Object>> known = Backend.list(station(siteId), "piles");
            for (int i = 0; i < known.size(); i++) {
                if (!removed.contains(siteId + "/" + (i + 1))) {
                    rows.add(assetPile(Integer.parseInt(siteId), i + 1, 0, known.get(i).get("inter_type"), known.get(i).get("pile_no")));
                }
            }
        }
        for (Map<String, Object> report : pileReports) {
            if (report.get("site_id").toString().equals(siteId) && report.get("user_id").equals(userId)
                    && report.get("pile_no") != null) {
                rows.add(assetPile(report.get("site_id"), 0, report.get("repile_id"), report.get("inter_type"), report.get("pile_no")));
            }
        }
        return one("lists", rows);
    }

    /** A pile the user found at a site, with the addresses of its photos. */
    private Object addPile(Backend.Call call) {
        Map<String, Object> user = call.user();
        String siteId = call.get("site_id");
        if (!siteId.equals("0")) {
            station(siteId);
        }
        if (call.get("pile_no").isEmpty()) {
            throw new Backend.Fail(1, "请填写电桩编号");
        }
        if (call.get("url").isEmpty()) {
            throw new Backend.Fail(1, "请上传电桩照片");
        }
        Map<String, Object> report = assetPile(Integer.parseInt(siteId), 0, Integer.parseInt(nextId()),
                (int) call.num("inter_type", 0), call.get("pile_no"));
        report.put("user_id", user.get("user_id"));
        report.put("url", Arrays.asList(call.get("url").split(",")));
        pileReports.add(report);
        return report;
    }

    /** Takes back a reported pile (repile_id), or reports a known pile (pile_id) as removed. */
    private Object deletePile(Backend.Call call) {
        Map<String, Object> user = call.user();
        String siteId = call.get("site_id");
        for (Map<String, Object> report : pileReports) {
            if (!call.get("repile_id").equals("0") && report.get("repile_id").toString().equals(call.get("repile_id"))
                    && report.get("user_id").equals(user.get("user_id"))) {
                pileReports.remove(report);
                return report;
            }
        }
        int pileId = (int) call.num("pile_id", 0);
        if (siteId.equals("0") || pileId < 1 || pileId > Backend.list(station(siteId), "piles").size()) {
            throw new Backend.Fail(1, "电桩不存在");
        }
        removed.add(siteId + "/" + pileId);
        Map<String, Object> report = assetPile(Integer.parseInt(siteId), pileId, Integer.parseInt(nextId()), 0, null);
        report.put("user_id", user.get("user_id"));
        pileReports.add(report);
        return report;
    }
}
