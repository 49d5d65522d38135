/*
 * Part of the backend replacement (see Backend): the pages and files that the app's browser and
 * updater fetch, and its statistics upload. Each news item and banner of seed-home.json gets a
 * page at its detail_url or details address (its title, time and summary) and a plain picture,
 * one colour each, at its image_url or banurl address; the newest release of the app
 * (seed-news.json) is offered at /app/version and its package, a zip holding the release's facts,
 * served at its download address; /track/report keeps the records of statistics events that the
 * app uploads, refusing a record without a type or events.
 */
package com.obdavel.xianyidian.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class News {

    private final Backend backend;
    private final Map<String, Object> release;
    /** The uploaded statistics records, oldest first: type, events (each a JSON object) and account. */
    private static final List<Map<String, Object>> REPORTS = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    News(Backend backend) throws IOException {
        this.backend = backend;
        Map<String, Object> home;
        home = Backend.seed("seed-home.json");
        for (Map<String, Object> item : Backend.list(home, "news")) {
            page((String) item.get("detail_url"), item.get("title"), item.get("time"), item.get("article_abstract"));
            picture((String) item.get("image_url"));
        }
        for (Map<String, Object> banner : Backend.list(home, "banners")) {
            page((String) banner.get("details"), banner.get("title"), banner.get("start_time").toString().substring(0, 10),
                    banner.get("desc"));
            picture((String) banner.get("banurl"));
        }
        release = (Map<String, Object>) Backend.seed("seed-news.json").get("release");
        backend.file(packagePath(), releasePackage());
        backend.on("/app/version", call -> version());
        backend.on("/track/report", this::report);
    }

    /** The statistics records uploaded so far, oldest first. */
    public static List<Map<String, Object>> reports() {
        return REPORTS;
    }

    private void page(String path, Object title, Object time, Object text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + time + "</p><p>" + text + "</p></body></html>";
        backend.file(path, html.getBytes(StandardCharsets.UTF_8));
    }

    private void picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.85f));
        g.fillRect(0, 0, 240, 160);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        backend.file(path, png.toByteArray());
    }

    private String packagePath() {
        return "/app/xianyidian-" + release.get("version") + ".apk";
    }

    private byte[] releasePackage() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(Backend.JSON.writeValueAsBytes(release));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The newest release, to be offered to every app that asks (the app compares its own version). */
    private Object version() {
        Map<String, Object> data = new LinkedHashMap<>(release);
        data.put("is_update", 1);
        data.put("download_url", backend.url() + packagePath());
        return data;
    }

    /** Keeps one record {"type":..., "data":[event JSON, ...]}; each event must be a JSON object. */
    @SuppressWarnings("unchecked")
    private Object report(Backend.Call call) {
        Map<String, Object> kept = new LinkedHashMap<>();
        List<Object> events = new ArrayList<>();
        try {
            Map<String, Object> record = Backend.JSON.readValue(call.get("data"), Map.class);
            for (Object event : (List<Object>) record.get("data")) {
                events.add(Backend.JSON.readValue(String.valueOf(event), Map.class));
            }
            kept.put("type", record.get("type").toString());
        } catch (IOException | RuntimeException e) {
            throw new Backend.Fail(1, "数据格式错误");
        }
        if (events.isEmpty() || kept.get("type").toString().isEmpty()) {
            throw new Backend.Fail(1, "数据格式错误");
        }
        kept.put("events", events);
        Map<String, Object> user = call.userOrNull();
        kept.put("user_id", user == null ? null : user.get("user_id"));
        REPORTS.add(kept);
        return null;
    }
}
