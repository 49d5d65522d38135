/*
 * Part of the backend replacement (see Backend): the wallet. Each account keeps its deposit, pay
 * settings and bound accounts in its own map (so the user info carries them): "balance" (deposit
 * held, in fen), "bal_time" (seconds, from when it may be refunded), "bal_pay" (the PayType it was
 * paid with), "can_refund", "credit",
 * "wallet" (the deposit state the wallet screens read), "default_pay" (1 Baidu wallet, 2 Alipay,
 * 3 WeChat, 4 UnionPay), "has_contract_no" (a card bound through the Baidu wallet) and the
 * WeChat/QQ/Weibo openids. Payments are orders that the pay provider, a billing service that can't
 * be had here, never pays: only a test's own call (payNextOrder) makes it pay one. Invoices bill
 * the account's paid charge records (its "bills" list, kept by Charging) and mail the charging
 * sheet (lastMail reads the mail box).
 */
package com.obdavel.xianyidian.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class Wallet {

    /** The deposit that charging needs, in fen. */
    public static final long DEPOSIT = 5000;
    /** Invoices: the least amount, the amount from which postage is free, and the postage, in yuan. */
    static final int LOWEST_MONEY = 0, POST_MONEY = 200, POSTAGE = 10;
    static final String SERVICE_PHONE = "000-00000000";

    private final Backend backend;
    /** Orders the pay provider will pay (test hook); it pays no other. */
    private static final AtomicInteger ACCEPTED = new AtomicInteger();
    private static final Map<String, String> MAILBOX = new ConcurrentHashMap<>();
    /** user_id -> invoices, oldest first */
    private final Map<Object, List<Map<String, Object>>> receipts = new ConcurrentHashMap<>();
    private int nextReceipt = 1;

    Wallet(Backend backend) {
        this.backend = backend;
        backend.on("/wallet/mywallet", call -> wallet(call.user()));
        backend.on("/user/refund", this::refund);
        backend.on("/card/prepayorderno", this::depositOrder);
        backend.on("/card/applyorderno", this::applyOrder);
        backend.on("/card/unbind", this::unbindCard);
        backend.on("/user/defaultpay", this::defaultPay);
        backend.on("/user/bindthird", this::bindThird);
        backend.on("/record/makebills", this::makeBills);
        backend.on("/record/receipt", this::receipt);
        backend.on("/record/receiptlist", call -> page(call, reversed(receipts(call.user()))));
        backend.on("/record/receiptinfo", call -> receipt(call.user(), call.get("receipt_id")));
        backend.on("/record/receiptbills", this::receiptBills);
        backend.on("/record/resend", this::resend);
    }

    /** For tests only, acting as the pay provider: the next order made gets paid, and its notice arrives at once. */
    public static void payNextOrder() {
        ACCEPTED.incrementAndGet();
    }

    /** The last mail sent to the address. */
    public static String lastMail(String address) {
        return MAILBOX.get(address);
    }

    /**
     * A new order for the account; the pay provider's notice, when it pays it, runs onPaid. Other
     * groups may make orders too.
     */
    Map<String, Object> order(Map<String, Object> user, int type, long money, Consumer<Map<String, Object>> onPaid) {
        String no = System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        Map<String, Object> info = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        info.put("create_time", now);
        info.put("order_no", no);
        info.put("money", String.valueOf(money));
        info.put("tn", type == 4 || type == 6 ? no : "");
        if (type == 5) {
            info.put("prepayid", "wx" + no);
            info.put("noncestr", no.substring(no.length() - 8));
            info.put("timestamp", String.valueOf(now));
            info.put("sign", Backend.md5("prepayid=wx" + no + "&timestamp=" + now).toUpperCase());
        }
        if (ACCEPTED.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            synchronized (user) {
                onPaid.accept(user);
            }
        }
        return info;
    }

    static long num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).longValue()
                : value == null || value.toString().isEmpty() ? 0 : (long) Double.parseDouble(value.toString());
    }

    /** True when the account holds the whole deposit. */
    public static boolean hasDeposit(Map<String, Object> user) {
        return num(user, "balance") >= DEPOSIT;
    }

    /** The deposit state, brought up to date in the account. */
    static Map<String, Object> wallet(Map<String, Object> user) {
        synchronized (user) {
            long balance = num(user, "balance");
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("wallet_money", String.format("%.2f", balance / 100.0));
            wallet.put("money", balance);
            wallet.put("assure_money", Math.max(0, DEPOSIT - balance));
            wallet.put("is_assure", balance >= DEPOSIT ? 2 : balance > 0 ? 1 : 0);
            wallet.put("cost", new ArrayList<>());
            user.put("wallet", wallet);
            user.put("can_refund", balance > 0 && System.currentTimeMillis() / 1000 >= num(user, "bal_time") ? 1 : 0);
            user.putIfAbsent("credit", 0);
            return wallet;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bills(Map<String, Object> user) {
        Object bills = user.get("bills");
        return bills == null ? new ArrayList<>() : new ArrayList<>((List<Map<String, Object>>) bills);
    }

    private Object depositOrder(Backend.Call call) {
        Map<String, Object> user = call.user();
        int type = (int) call.num("type", 0);
        if (type < 4 || type > 6) {
            throw new Backend.Fail(1, "不支持的支付方式");
        }
        long owed = num(wallet(user), "assure_money");
        if (owed == 0) {
            throw new Backend.Fail(604, "您已缴纳保证金");
        }
        if ((long) call.num("money", -1) != owed) {
            throw new Backend.Fail(1, "保证金金额有误");
        }
        return order(user, type, owed, u -> {
            u.put("balance", num(u, "balance") + owed);
            u.put("bal_time", System.currentTimeMillis() / 1000);
            u.put("bal_pay", type - 2);   // orders of type 4, 5, 6 are paid by Alipay, WeChat, UnionPay
            wallet(u);
        });
    }

    private Object refund(Backend.Call call) {
        Map<String, Object> user = call.user();
        synchronized (user) {
            if (num(user, "balance") == 0) {
                throw new Backend.Fail(5054, "您未缴纳保证金");
            }
            if (user.get("charging") != null) {
                throw new Backend.Fail(5051, "当前处于充电状态");
            }
            for (Map<String, Object> bill : bills(user)) {
                if (num(bill, "status") != 2 && num(bill, "status") != 4) {
                    throw new Backend.Fail(5052, "您有一笔充电费正等待支付");
                }
            }
            wallet(user);
            if (num(user, "can_refund") == 0) {
                throw new Backend.Fail(5056, "保证金暂不可退款");
            }
            user.put("balance", 0L);
            user.put("bal_time", 0L);
            wallet(user);
        }
        return null;
    }

    private Object applyOrder(Backend.Call call) {
        Map<String, Object> user = call.user();
        int type = (int) call.num("type", 0);
        String sid = call.get("sid");
        if (sid.isEmpty()) {
            // signing the Baidu wallet's withholding contract binds the card
            if (type != 1) {
                throw new Backend.Fail(1, "不支持的支付方式");
            }
            return order(user, type, 0, u -> u.put("has_contract_no", 1));
        }
        for (Map<String, Object> bill : bills(user)) {
            if (sid.equals(String.valueOf(bill.get("session_id"))) || sid.equals(String.valueOf(bill.get("bill_id")))) {
                if (num(bill, "status") == 2) {
                    throw new Backend.Fail(1, "该订单已支付");
                }
                long fen = Math.round(Double.parseDouble(String.valueOf(bill.get("money"))) * 100);
                return order(user, type, fen, u -> {
                    bill.put("status", 2);
                    bill.put("payType", type);
                    boolean debt = false;
                    for (Map<String, Object> other : bills(u)) {
                        debt |= num(other, "status") != 2 && num(other, "status") != 4;
                    }
                    u.put("has_debt", debt ? 1 : 0);
                });
            }
        }
        throw new Backend.Fail(1, "订单不存在");
    }

    private Object unbindCard(Backend.Call call) {
        Map<String, Object> user = call.user();
        synchronized (user) {
            if (num(user, "has_contract_no") != 1) {
                throw new Backend.Fail(1, "您未绑定银行卡");
            }
            user.put("has_contract_no", 0);
            if (num(user, "default_pay") == 1) {
                user.put("default_pay", 0);
            }
        }
        return null;
    }

    private Object defaultPay(Backend.Call call) {
        Map<String, Object> user = call.user();
        int type = (int) call.num("type", 0);
        if (type < 1 || type > 4) {
            throw new Backend.Fail(1, "不支持的支付方式");
        }
        if (type == 1 && num(user, "has_contract_no") != 1) {
            throw new Backend.Fail(1, "请先绑定银行卡");
        }
        user.put("default_pay", type);
        return null;
    }

    private Object bindThird(Backend.Call call) {
        Map<String, Object> user = call.user();
        String openid = call.get("openid");
        String[] fields = {null, "wx_openid", "qq_openid", "weibo_openid"};
        int type = (int) call.num("type", 0);
        if (openid.isEmpty() || type < 1 || type > 3) {
            throw new Backend.Fail(1, "绑定失败");
        }
        synchronized (backend.users) {
            for (Map<String, Object> other : backend.users.values()) {
                if (other != user && openid.equals(other.get(fields[type]))) {
                    throw new Backend.Fail(105, "该帐号已经绑定其它手机");
                }
            }
            user.put(fields[type], openid);
        }
        return null;
    }

    List<Map<String, Object>> receipts(Map<String, Object> user) {
        return receipts.computeIfAbsent(user.get("user_id"), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** One page ("page" from 1, "pagesize") of the list, as {"lists": [...]}. */
    private static Map<String, Object> page(Backend.Call call, List<Map<String, Object>> all) {
        int size = Math.max(1, (int) call.num("pagesize", 10));
        int from = Math.max(0, ((int) call.num("page", 1) - 1) * size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("lists", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return answer;
    }

    /** The record as the invoice screens show it (create_time in seconds). */
    private static Map<String, Object> billItem(Map<String, Object> bill) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"bill_id", "carrierName", "electory", "money", "title", "carrier_icon"}) {
            item.put(key, bill.get(key) == null ? "" : String.valueOf(bill.get(key)));
        }
        item.put("cost_time", num(bill, "cost_time"));
        long date = num(bill, "date");
        item.put("create_time", String.valueOf(date > 100000000000L ? date / 1000 : date));
        return item;
    }

    /** Paid records that no invoice has billed yet, newest first. */
    private List<Map<String, Object>> billable(Map<String, Object> user) {
        List<Object> billed = new ArrayList<>();
        for (Map<String, Object> receipt : receipts(user)) {
            billed.addAll((List<?>) receipt.get("bill_ids"));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> bill : reversed(bills(user))) {
            if (num(bill, "status") == 2 && !billed.contains(String.valueOf(bill.get("bill_id")))) {
                items.add(billItem(bill));
            }
        }
        return items;
    }

    private Object makeBills(Backend.Call call) {
        Map<String, Object> answer = page(call, billable(call.user()));
        answer.put("lowestmoney", LOWEST_MONEY);
        answer.put("postage", POSTAGE);
        answer.put("postmoney", POST_MONEY);
        return answer;
    }

    private synchronized Object receipt(Backend.Call call) {
        Map<String, Object> user = call.user();
        for (String field : new String[]{"company", "user_man", "telephone", "address", "mail"}) {
            if (call.get(field).isEmpty()) {
                throw new Backend.Fail(1, "请填写完整的开票信息");
            }
        }
        if (!call.get("mail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Backend.Fail(1, "邮箱格式有错误");
        }
        List<Map<String, Object>> billable = billable(user);
        List<String> ids = new ArrayList<>();
        double money = 0;
        for (String id : call.get("billids").split(",")) {
            Map<String, Object> bill = null;
            for (Map<String, Object> item : billable) {
                bill = id.equals(item.get("bill_id")) && !ids.contains(id) ? item : bill;
            }
            if (bill == null) {
                throw new Backend.Fail(1, "充电记录不可开票");
            }
            ids.add(id);
            money += Double.parseDouble(String.valueOf(bill.get("money")));
        }
        money = Math.round(money * 100) / 100.0;
        if (money <= LOWEST_MONEY) {
            throw new Backend.Fail(1, "开票金额须大于" + LOWEST_MONEY + "元");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("receipt_id", String.valueOf(nextReceipt++));
        receipt.put("nums", ids.size());
        receipt.put("state", 0);
        for (String field : new String[]{"company", "user_man", "telephone", "province", "city", "district", "address", "mail"}) {
            receipt.put(field, call.get(field));
        }
        receipt.put("create_time", String.valueOf(now));
        receipt.put("state_time", String.valueOf(now));
        receipt.put("postage", money >= POST_MONEY ? 0 : POSTAGE);
        receipt.put("express_nums", "");
        receipt.put("money", money);
        receipt.put("service_phone", SERVICE_PHONE);
        receipt.put("bill_ids", ids);
        receipts(user).add(receipt);
        mail(receipt, call.get("mail"));
        return null;
    }

    private Map<String, Object> receipt(Map<String, Object> user, String id) {
        for (Map<String, Object> receipt : receipts(user)) {
            if (receipt.get("receipt_id").equals(id)) {
                return receipt;
            }
        }
        throw new Backend.Fail(1, "发票不存在");
    }

    private Object receiptBills(Backend.Call call) {
        Map<String, Object> user = call.user();
        List<?> ids = (List<?>) receipt(user, call.get("receipt_id")).get("bill_ids");
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Map<String, Object> bill : bills(user)) {
            if (ids.contains(String.valueOf(bill.get("bill_id")))) {
                lists.add(billItem(bill));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("lists", lists);
        return answer;
    }

    private Object resend(Backend.Call call) {
        Map<String, Object> receipt = receipt(call.user(), call.get("receipt_id"));
        if (!call.get("mail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Backend.Fail(1, "邮箱格式有错误");
        }
        mail(receipt, call.get("mail"));
        return null;
    }

    /** Mails the electronic charging sheet of the invoice. */
    private void mail(Map<String, Object> receipt, String address) {
        String text = "电子充电记录单 " + receipt.get("receipt_id") + "：" + receipt.get("company") + "，" + receipt.get("nums")
                + "笔充电，共" + receipt.get("money") + "元，充电记录 " + receipt.get("bill_ids");
        MAILBOX.put(address, text);
        System.out.println("[backend] mail to " + address + ": " + text);
    }
}
