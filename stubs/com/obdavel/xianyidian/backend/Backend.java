/*
 * Stands in for the app's backend server (HttpSetting.BASE_URL), which can't be had: a small HTTP
 * server on 127.0.0.1 that serves the paths the loaders call, checks the signature and cookie that
 * HttpClient adds, and does the work in memory from seed.json. Each group of paths is a class that
 * registers its handlers here (Accounts, Stations). Run alone: java ... Backend [port].
 */
package com.obdavel.xianyidian.backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;

public class Backend {

    /** Answers one path: returns the envelope's data, or throws Fail. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Answers a page of this server, which a browser asks for unsigned: its HTML from the parameters. */
    public interface Page {
        String html(Map<String, String> params);
    }

    /** A refusal, answered as {"ret":ret,"msg":msg}; ret 100 (token expired) makes the app ask for a new login. */
    public static class Fail extends RuntimeException {
        final int ret;

        public Fail(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;
    private final Map<String, Handler> paths = new HashMap<>();
    private final Set<String> deflated = new HashSet<>();
    private final Map<String, Page> pages = new HashMap<>();
    /** The seed: carriers, stations and their piles. */
    final Map<String, Object> seed;
    /** Accounts by phone, and the phone that each login token belongs to. */
    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The last text message sent to each phone (the SMS gateway of this replacement). */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** Uploaded files by the path they are served at. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    private Backend(int port) throws IOException {
        seed = seed("seed.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        new Accounts(this);
        new Stations(this);
        new Cars(this);
        new Comments(this);
        Wallet wallet = new Wallet(this);
        new Charging(this);
        new Home(this);
        new Maps(this);
        new Messages(this, wallet);
        new Services(this);
        new News(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }

    /** The value for the system property xianyidian.backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String lastSms(String phone) {
        return outbox.get(phone);
    }

    void sms(String phone, String text) {
        outbox.put(phone, text);
        System.out.println("[backend] SMS to " + phone + ": " + text);
    }

    void on(String path, Handler handler) {
        paths.put(path, handler);
    }

    void page(String path, Page page) {
        pages.put(path, page);
    }

    /** A path whose answer goes zlib-compressed, as the app's gzip loaders read it. */
    void onDeflated(String path, Handler handler) {
        paths.put(path, handler);
        deflated.add(path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Handler handler = paths.get(path);
            byte[] upload = uploads.get(path);
            if (handler == null && upload != null) {
                send(exchange, null, upload);
                return;
            }
            if (handler == null && !pages.containsKey(path)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            Map<String, byte[]> files = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            if (handler == null) {
                send(exchange, "text/html; charset=utf-8", pages.get(path).html(params).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // HttpClient signs every request: g_tk = md5 of the path and the time t
            if (!md5(("nordway____xian__" + path + "__" + params.get("t") + "__brightfield").toLowerCase())
                    .equals(params.get("g_tk"))) {
                throw new Fail(403, "签名错误");
            }
            Object data = handler.handle(new Call(this, params, files, exchange.getRequestHeaders().getFirst("Cookie")));
            answer.put("ret", 0);
            answer.put("msg", "");
            answer.put("data", data);
        } catch (Fail fail) {
            answer.put("ret", fail.ret);
            answer.put("msg", fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer.put("ret", 500);
            answer.put("msg", String.valueOf(e));
        }
        byte[] body = JSON.writeValueAsBytes(answer);
        if (deflated.contains(path)) {
            Deflater deflater = new Deflater();
            deflater.setInput(body);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                out.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();
            body = out.toByteArray();
        }
        send(exchange, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    /** The fields of a multipart form: text fields into params, files by field name into files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 keeps each byte as one char, so file bytes survive the split
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.put(key, value);
            } else {
                params.put(key, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** Keeps an uploaded file and gives the address it is served at. */
    synchronized String store(byte[] data) {
        String path = "/uploads/" + uploads.size() + ".jpg";
        uploads.put(path, data);
        return url() + path;
    }

    /** Serves the bytes as they are at the path (pages and files of this server). */
    void file(String path, byte[] data) {
        uploads.put(path, data);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The seed file of the name, beside these classes, as maps and lists. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seed(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return JSON.readValue(in, Map.class);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.get(key);
    }

    /** One request: its parameters and the account its cookie names. */
    public static class Call {
        private final Backend backend;
        private final Map<String, String> params;
        private final Map<String, String> cookies = new HashMap<>();
        private final Map<String, byte[]> files;

        /** The cookie is "token=...;uid=..." as User.getCookie makes it. */
        Call(Backend backend, Map<String, String> params, Map<String, byte[]> files, String cookie) {
            this.backend = backend;
            this.params = params;
            this.files = files;
            for (String part : (cookie == null ? "" : cookie).split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2) {
                    cookies.put(kv[0], kv[1]);
                }
            }
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** Whether the request sent the parameter, even empty. */
        public boolean has(String name) {
            return params.containsKey(name);
        }

        public double num(String name, double fallback) {
            try {
                return Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A file sent in a multipart form, or null. */
        public byte[] file(String name) {
            return files.get(name);
        }

        public String token() {
            return cookies.get("token");
        }

        /** The logged-in account, or null. */
        public Map<String, Object> userOrNull() {
            String phone = token() == null ? null : backend.sessions.get(token());
            Map<String, Object> user = phone == null ? null : backend.users.get(phone);
            return user != null && String.valueOf(user.get("user_id")).equals(cookies.get("uid")) ? user : null;
        }

        public Map<String, Object> user() {
            Map<String, Object> user = userOrNull();
            if (user == null) {
                // no token at all is "not logged in"; a token that no longer holds is "expired" (100)
                throw token() == null ? new Fail(101, "请先登录") : new Fail(100, "登录已失效");
            }
            return user;
        }
    }
}
