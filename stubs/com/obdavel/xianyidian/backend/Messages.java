/*
 * Part of the backend replacement (see Backend): the message centre. Notices and broadcast
 * messages come from seed-messages.json, newest first; an account's transaction messages are made
 * from what the other paths keep on it: its charge bills ("bills", see Charging: paid, refunded,
 * complained of, at "complain_time", see Cars) and its deposit ("balance", "bal_time" and "bal_pay",
 * see Wallet). The message list starts with two summary rows, the newest notice (type 1) and the
 * newest transaction message (type 2), then the broadcast messages (their links and pictures on
 * this server) and the account's invoices (type 4), newest first.
 */
package com.obdavel.xianyidian.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Messages {

    private static final int PAGE_SIZE = 10;

    private final Backend backend;
    private final Wallet wallet;
    private final Map<String, Object> seed;

    @SuppressWarnings("unchecked")
    Messages(Backend backend, Wallet wallet) throws java.io.IOException {
        this.backend = backend;
        this.wallet = wallet;
        seed = Backend.seed("seed-messages.json");
        backend.on("/user/noticemsg", call -> lists(page(call, newest(Backend.list(seed, "notices")))));
        backend.on("/user/billmsgnew", call -> lists(page(call, transactions(call.user()))));
        backend.on("/user/message", this::messages);
    }

    private static Map<String, Object> lists(Object lists) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lists", lists);
        return data;
    }

    private static <T> List<T> page(Backend.Call call, List<T> all) {
        int size = (int) call.num("pagesize", PAGE_SIZE), from = ((int) call.num("page", 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.max(0, Math.min(from, all.size())), Math.max(0, Math.min(from + size, all.size()))));
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> items) {
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> Long.compare(time(b, "create_time"), time(a, "create_time")));
        return sorted;
    }

    private static long time(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null || value.toString().isEmpty() ? 0 : (long) Double.parseDouble(value.toString());
    }

    /** The account's transaction messages, newest first: one for each paid, refunded or complained-of bill, and the deposit held. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> transactions(Map<String, Object> user) {
        List<Map<String, Object>> messages = new ArrayList<>();
        Object bills = user.get("bills");
        for (Map<String, Object> bill : bills == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>((List<Map<String, Object>>) bills)) {
            long status = time(bill, "status");
            if (status == 2 || status == 4) {
                messages.add(message(bill, (int) status, time(bill, "date")));
            }
            if (time(bill, "is_complain") == 1) {
                messages.add(message(bill, time(bill, "is_complain_finish") == 1 ? 12 : 11, time(bill, "complain_time")));
            }
        }
        long deposit = time(user, "balance");
        if (deposit > 0) {
            Map<String, Object> held = new LinkedHashMap<>();
            held.put("title", "保证金");
            held.put("money", deposit / 100.0);
            held.put("payType", time(user, "bal_pay"));
            messages.add(message(held, 6, time(user, "bal_time")));
        }
        messages.sort((a, b) -> Long.compare(time(b, "date"), time(a, "date")));
        return messages;
    }

    private static Map<String, Object> message(Map<String, Object> from, int status, long date) {
        Map<String, Object> message = new LinkedHashMap<>(from);
        message.put("status", status);
        message.put("date", date);
        message.put("create_time", date);
        message.putIfAbsent("reason", "");
        return message;
    }

    /** The two summary rows, then a page of broadcast messages. */
    private Object messages(Backend.Call call) {
        List<Map<String, Object>> lists = new ArrayList<>();
        List<Map<String, Object>> notices = newest(Backend.list(seed, "notices"));
        lists.add(summary("1", notices.isEmpty() ? null : notices.get(0).get("title"),
                notices.isEmpty() ? null : notices.get(0).get("create_time")));
        Map<String, Object> user = call.userOrNull();
        List<Map<String, Object>> trade = user == null ? new ArrayList<>() : transactions(user);
        lists.add(summary("2", trade.isEmpty() ? null : trade.get(0).get("title"),
                trade.isEmpty() ? null : trade.get(0).get("date")));
        List<Map<String, Object>> broadcast = new ArrayList<>();
        for (Map<String, Object> message : Backend.list(seed, "messages")) {
            Map<String, Object> row = new LinkedHashMap<>(message);
            for (String key : new String[]{"url", "img_url"}) {
                row.put(key, row.get(key).toString().isEmpty() ? "" : backend.url() + row.get(key));
            }
            broadcast.add(row);
        }
        for (Map<String, Object> receipt : user == null ? new ArrayList<Map<String, Object>>() : wallet.receipts(user)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("msg_id", "r" + receipt.get("receipt_id"));
            row.put("type", "4");
            row.put("title", "发票申请已提交");
            row.put("info", receipt.get("company") + "，" + receipt.get("nums") + "笔充电，共" + receipt.get("money") + "元");
            row.put("img_url", "");
            row.put("url", "");
            row.put("receipt_id", receipt.get("receipt_id"));
            row.put("create_time", receipt.get("create_time"));
            broadcast.add(row);
        }
        lists.addAll(page(call, newest(broadcast)));
        return lists(lists);
    }

    private static Map<String, Object> summary(String type, Object title, Object time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("title", title);
        row.put("create_time", time == null ? null : String.valueOf(time));
        return row;
    }
}
