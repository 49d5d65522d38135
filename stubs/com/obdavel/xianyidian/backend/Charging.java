/*
 * Part of the backend replacement (see Backend): charging a car at a pile given by its code. A session
 * starts on a free pile (refused while the pile is busy, faulty or offline, while the user charges
 * elsewhere, owes a bill, has set no payment way or lacks the deposit or credit); the pile answers
 * "starting" with the session's sid and has connected when the app asks again. It delivers energy at
 * the pile's power and costs the station's electricity and service price per kWh, and when stopped
 * (or when the battery is full) leaves a bill. Bills are paid by withholding from the user's default
 * payment way through the pay gateway, a billing stand-in that answers unpaid: only a test's own call,
 * acceptNextPayment, makes a payment succeed. A carrier that bills on its own cashier page (seed's
 * h5_pay_carriers) is paid there, through the same gateway.
 *
 * The account fields read here are the ones the wallet paths keep on it (see Wallet): "default_pay"
 * (PayType), "balance" (the deposit) and "credit". Kept here on the account, for the wallet and the
 * user info: "bills" (the charge records, oldest first), "charging" (the sid of the running session),
 * "bill_sum" (count, money, energy and time in minutes of all bills) and "has_debt".
 */
package com.obdavel.xianyidian.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Charging {

    /** Payments the pay gateway still accepts (test hook); it refuses every other one. */
    private static final AtomicInteger ACCEPTED = new AtomicInteger();

    private final Backend backend;
    private final Map<String, Object> params;
    /** sid -> session */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    private int nextBill = 1;

    @SuppressWarnings("unchecked")
    Charging(Backend backend) throws IOException {
        this.backend = backend;
        params = Backend.seed("seed-charge.json");
        backend.on("/pile/chargerule", this::chargeRule);
        backend.on("/pile/start", this::start);
        backend.on("/pile/progress", call -> progress(session(call)));
        backend.on("/pile/end", this::end);
        backend.on("/pile/ischarging", this::isCharging);
        backend.on("/record/list", this::list);
        backend.on("/record/pay", call -> {
            pay(bill(call, call.get("bill_id")), call.user());
            return null;
        });
        backend.on("/h5pay/billinfo", this::h5Pay);
        backend.page("/h5pay/cashier", this::cashier);
        backend.on("/carr/carractive", this::scanCarriers);
    }

    /** For tests only: the pay gateway accepts the next payment (it refuses every payment otherwise). */
    public static void acceptNextPayment() {
        ACCEPTED.incrementAndGet();
    }

    private static double num(Map<String, ?> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** The pile with this code and its station, or a refusal the app shows as an unknown pile. */
    private Object[] pile(String code) {
        for (Map<String, Object> station : Backend.list(backend.seed, "stations")) {
            for (Map<String, Object> pile : Backend.list(station, "piles")) {
                if (pile.get("pile_no").equals(code)) {
                    return new Object[]{pile, station};
                }
            }
        }
        throw new Backend.Fail(800, "未找到该充电桩");
    }

    private Map<String, Object> carrier(Map<String, Object> station) {
        for (Map<String, Object> carrier : Backend.list(backend.seed, "carriers")) {
            if (carrier.get("carrier_id").equals(station.get("carrier_id"))) {
                return carrier;
            }
        }
        return Collections.emptyMap();
    }

    /** Price per kWh: electricity plus service. */
    private static double price(Map<String, Object> station) {
        return num(station, "elec_price") + num(station, "serv_price");
    }

    @SuppressWarnings("unchecked")
    private Object chargeRule(Backend.Call call) {
        Object[] found = pile(call.get("pile_code"));
        Map<String, Object> pile = (Map<String, Object>) found[0], station = (Map<String, Object>) found[1];
        Map<String, Object> band = new LinkedHashMap<>();
        band.put("section", station.get("open_time"));
        band.put("price", station.get("elec_price"));
        band.put("serprice", String.valueOf(station.get("serv_price")));
        band.put("is_high", 0);
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("carr_name", carrier(station).get("carrier_name"));
        rule.put("carr_id", station.get("carrier_id"));
        rule.put("elect_prices", Collections.singletonList(band));
        rule.put("elec_price", station.get("elec_price"));
        rule.put("serv_price", station.get("serv_price"));
        rule.put("site_name", station.get("title"));
        rule.put("pile_id", pile.get("pile_no"));
        rule.put("sitepic", "");
        rule.put("soc", (int) num(pile, "soc"));
        rule.put("is_downline", num(pile, "state") == 7 ? 1 : 0);
        return rule;
    }

    private Map<String, Object> active(Map<String, Object> user) {
        return user.get("charging") == null ? null : sessions.get(user.get("charging"));
    }

    @SuppressWarnings("unchecked")
    private synchronized Object start(Backend.Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> status = new LinkedHashMap<>();
        Map<String, Object> session = sessions.get(call.get("sid"));
        if (session != null && session.get("phone").equals(user.get("phone"))) {
            // the pile has connected by the time the app asks again
            session.putIfAbsent("begin", System.currentTimeMillis());
            status.put("state", 0);
            status.put("sid", session.get("sid"));
            return status;
        }
        Object[] found = pile(call.get("pile_id"));
        Map<String, Object> pile = (Map<String, Object>) found[0];
        if (active(user) != null) {
            throw new Backend.Fail(1, "您有正在进行的充电，请先结束");
        }
        for (Map<String, Object> bill : bills(user)) {
            if (num(bill, "status") != 2 && num(bill, "status") != 4) {
                throw new Backend.Fail(1, "您有未支付的充电订单，请先在充电记录中支付");
            }
        }
        if (num(user, "default_pay") == 0) {
            throw new Backend.Fail(1, "请先设置默认支付方式");
        }
        int state = (int) num(pile, "state");
        if (num(user, "credit") == 0 && !Wallet.hasDeposit(user)) {
            state = -12;
        } else if (state == 2) {
            double kw = num(params, num(pile, "inter_type") == 1 ? "slow_kw" : "fast_kw");
            session = new LinkedHashMap<>();
            session.put("sid", UUID.randomUUID().toString().replace("-", ""));
            session.put("phone", user.get("phone"));
            session.put("pile", pile);
            session.put("station", found[1]);
            session.put("kw", kw);
            sessions.put((String) session.get("sid"), session);
            user.put("charging", session.get("sid"));
            pile.put("state", 1);
            pile.put("soc", (int) num(params, "start_soc"));
            state = 2;
            status.put("sid", session.get("sid"));
        } else if (state == 7) {
            state = 1000;
        } else if (state != 1) {
            state = 3;
        }
        status.put("state", state);
        return status;
    }

    private Map<String, Object> session(Backend.Call call) {
        Map<String, Object> session = sessions.get(call.get("sid"));
        if (session == null || !session.get("phone").equals(call.user().get("phone"))) {
            throw new Backend.Fail(1, "充电订单不存在");
        }
        return session;
    }

    /** Energy so far in kWh; a full battery ends the session. */
    private double energy(Map<String, Object> session) {
        if (session.containsKey("end") || !session.containsKey("begin")) {
            return num(session, "energy");
        }
        double hours = (System.currentTimeMillis() - num(session, "begin")) / 3600000.0;
        double energy = num(session, "kw") * hours;
        double room = num(params, "battery_kwh") * (100 - num(params, "start_soc")) / 100;
        if (energy >= room) {
            finish(session, room);
            return room;
        }
        return energy;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> progress(Map<String, Object> session) {
        double energy = energy(session);
        Map<String, Object> station = (Map<String, Object>) session.get("station");
        double kw = num(session, "kw");
        double full = num(params, "battery_kwh");
        int soc = (int) Math.min(100, num(params, "start_soc") + energy * 100 / full);
        long seconds = session.containsKey("begin") ? ((session.containsKey("end") ? (long) num(session, "end")
                : System.currentTimeMillis()) - (long) num(session, "begin")) / 1000 : 0;
        ((Map<String, Object>) session.get("pile")).put("soc", soc);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("voltage", kw > 20 ? "750" : "220");
        data.put("current", String.format("%.1f", kw * 1000 / (kw > 20 ? 750 : 220)));
        data.put("money", String.format("%.2f", energy * price(station)));
        data.put("electory", String.format("%.2f", energy));
        data.put("time_elect", seconds / 60f);
        data.put("time", full * (100 - soc) / 100 / kw);
        data.put("soc", soc);
        data.put("status", session.containsKey("end") ? 2 : 1);
        data.put("sid", session.get("sid"));
        return data;
    }

    private synchronized Object end(Backend.Call call) {
        Map<String, Object> session = session(call);
        if (!session.containsKey("end")) {
            finish(session, energy(session));
        }
        return progress(session);
    }

    /** Stops the session, frees the pile and bills the user, trying the payment at once. */
    @SuppressWarnings("unchecked")
    private synchronized void finish(Map<String, Object> session, double energy) {
        long end = System.currentTimeMillis();
        session.putIfAbsent("begin", end);
        session.put("end", end);
        session.put("energy", energy);
        Map<String, Object> pile = (Map<String, Object>) session.get("pile");
        Map<String, Object> station = (Map<String, Object>) session.get("station");
        pile.put("state", 2);
        pile.remove("soc");
        Map<String, Object> user = backend.users.get(session.get("phone"));
        user.remove("charging");
        long seconds = (end - (long) num(session, "begin")) / 1000;
        String money = String.format("%.2f", energy * price(station));
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("bill_id", String.valueOf(nextBill));
        bill.put("bill_snum", String.format("YD%08d", nextBill++));
        bill.put("pile_id", pile.get("pile_no"));
        bill.put("carrier_id", String.valueOf(station.get("carrier_id")));
        bill.put("sid", String.valueOf(station.get("station_id")));
        bill.put("title", station.get("title"));
        bill.put("station_pic", "");
        bill.put("money", money);
        bill.put("date", end / 1000);
        bill.put("cost_time", seconds);
        bill.put("electory", String.format("%.2f", energy));
        bill.put("carrier_icon", "");
        bill.put("status", 1);
        bill.put("is_comment", 0);
        bill.put("is_complain", 0);
        bill.put("is_complain_finish", 0);
        Map<String, Object> priceDesc = new LinkedHashMap<>();
        priceDesc.put("money", Double.valueOf(money));
        priceDesc.put("time_price", String.format("%s 电费%.2f+服务费%.2f元/度", station.get("open_time"),
                num(station, "elec_price"), num(station, "serv_price")));
        priceDesc.put("time_used", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        bill.put("price_desc", Collections.singletonList(priceDesc));
        bill.put("carrierName", carrier(station).get("carrier_name"));
        bill.put("payType", 0);
        bill.put("session_id", session.get("sid"));
        bill.put("to_pay", ((List<?>) params.get("h5_pay_carriers")).contains(station.get("carrier_id")) ? 1 : 0);
        bills(user).add(bill);
        user.put("bill_sum", billSum(user));
        try {
            pay(bill, user);
        } catch (Backend.Fail unpaid) {
            user.put("has_debt", 1);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bills(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("bills", key -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The totals of the account's bills, as the user info carries them. */
    static Map<String, Object> billSum(Map<String, Object> user) {
        double money = 0, elect = 0, time = 0;
        for (Map<String, Object> bill : bills(user)) {
            money += Double.parseDouble((String) bill.get("money"));
            elect += Double.parseDouble((String) bill.get("electory"));
            time += num(bill, "cost_time");
        }
        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("count", bills(user).size());
        sum.put("sum_money", String.format("%.2f", money));
        sum.put("sum_elect", String.format("%.2f", elect));
        sum.put("sum_time", (int) (time / 60));
        return sum;
    }

    private Map<String, Object> bill(Backend.Call call, String id) {
        for (Map<String, Object> bill : bills(call.user())) {
            if (bill.get("bill_id").equals(id)) {
                return bill;
            }
        }
        throw new Backend.Fail(1, "账单不存在");
    }

    /** Withholds the bill from the user's default payment way, through the pay gateway. */
    private synchronized void pay(Map<String, Object> bill, Map<String, Object> user) {
        if (num(bill, "status") == 2) {
            throw new Backend.Fail(1, "该账单已支付");
        }
        if (num(user, "default_pay") == 0) {
            throw new Backend.Fail(1, "请先设置默认支付方式");
        }
        if (ACCEPTED.getAndUpdate(n -> Math.max(0, n - 1)) == 0) {
            throw new Backend.Fail(1, "扣款未成功，请稍后重试或更换支付方式");
        }
        bill.put("status", 2);
        bill.put("payType", (int) num(user, "default_pay"));
        user.put("has_debt", 0);
        for (Map<String, Object> b : bills(user)) {
            if (num(b, "status") != 2 && num(b, "status") != 4) {
                user.put("has_debt", 1);
            }
        }
    }

    private Object isCharging(Backend.Call call) {
        Map<String, Object> session = active(call.user());
        if (session == null) {
            return null;
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("pile_code", ((Map<?, ?>) session.get("pile")).get("pile_no"));
        code.put("sid", session.get("sid"));
        code.put("pile_id", ((Map<?, ?>) session.get("pile")).get("pile_no"));
        code.put("is_starting", !session.containsKey("begin"));
        return code;
    }

    private Object list(Backend.Call call) {
        List<Map<String, Object>> all = new ArrayList<>(bills(call.user()));
        Collections.reverse(all);
        int size = (int) Math.max(1, call.num("page_size", 10));
        int from = (int) Math.max(0, (call.num("page", 1) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        page.put("total_num", all.size());
        page.put("has_next", from + size < all.size() ? 1 : 0);
        return page;
    }

    /** The carriers whose piles start by scanning their code: every carrier of the seed. */
    private Object scanCarriers(Backend.Call call) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Map<String, Object> carrier : Backend.list(backend.seed, "carriers")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("carr_id", String.valueOf(carrier.get("carrier_id")));
            item.put("carr_name", carrier.get("carrier_name"));
            item.put("icon_dim", "");
            item.put("icon_light", "");
            lists.add(item);
        }
        return Collections.singletonMap("lists", lists);
    }

    /** The address of the carrier's own cashier page for a bill that is paid there. */
    private Object h5Pay(Backend.Call call) {
        Map<String, Object> bill = bill(call, call.get("bill_id"));
        if (num(bill, "to_pay") != 1) {
            throw new Backend.Fail(1, "该账单请在应用内支付");
        }
        return Collections.singletonMap("url", backend.url() + "/h5pay/cashier?bill_id=" + bill.get("bill_id"));
    }

    /** The carrier's cashier page of a bill; posted with pay=1, it pays the bill through the gateway. */
    private synchronized String cashier(Map<String, String> params) {
        for (Map<String, Object> user : backend.users.values()) {
            for (Map<String, Object> bill : bills(user)) {
                if (bill.get("bill_id").equals(params.get("bill_id")) && num(bill, "to_pay") == 1) {
                    String note = "";
                    if ("1".equals(params.get("pay"))) {
                        try {
                            pay(bill, user);
                            note = "支付成功";
                        } catch (Backend.Fail refused) {
                            note = "支付未成功：" + refused.getMessage();
                        }
                    }
                    boolean paid = num(bill, "status") == 2;
                    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body><h1>"
                            + bill.get("carrierName") + "</h1><p>账单 " + bill.get("bill_snum") + "</p><p>金额 " + bill.get("money")
                            + " 元</p><p>" + (paid ? "已支付" : "待支付") + "</p><p>" + note + "</p>" + (paid ? ""
                            : "<form method=\"post\" action=\"/h5pay/cashier?bill_id=" + bill.get("bill_id")
                            + "\"><input type=\"hidden\" name=\"pay\" value=\"1\"><button>确认支付</button></form>")
                            + "</body></html>";
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>账单不存在</p></body></html>";
    }
}
