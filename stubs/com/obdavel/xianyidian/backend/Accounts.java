/*
 * Part of the backend replacement (see Backend): accounts. A phone number gets a text-message code,
 * the code logs in (making the account on first use) and gives the token that later calls carry.
 */
package com.obdavel.xianyidian.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** phone -> {code, time sent} */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private int nextUserId = 10001;

    Accounts(Backend backend) {
        this.backend = backend;
        backend.on("/user/check", this::check);
        backend.on("/user/applymessage", this::applyMessage);
        backend.on("/user/login", this::login);
        backend.on("/user/getuserinfo", call -> call.user());
        backend.on("/user/updateuserinfo", this::update);
        backend.on("/user/logout", this::logout);
        backend.on("/user/bindphone", this::bindPhone);
        backend.on("/user/cancel", this::cancel);
    }

    private static String phone(Backend.Call call) {
        String phone = call.get("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail(50, "手机号码异常");
        }
        return phone;
    }

    private Object check(Backend.Call call) {
        phone(call);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("msg", "");
        result.put("ErrorCode", 0);
        return result;
    }

    private Object applyMessage(Backend.Call call) {
        String phone = phone(call);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        backend.sms(phone, "您的验证码是" + code + "，5分钟内有效。");
        return null;
    }

    private synchronized Object login(Backend.Call call) {
        String phone = phone(call);
        verify(phone, call.get("code"));
        Map<String, Object> user = backend.users.get(phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("user_id", String.valueOf(nextUserId++));
            user.put("phone", phone);
            user.put("nick", "用户" + phone.substring(7));
            user.put("head", "");
            user.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            user.put("mycar", new ArrayList<>());
            user.put("bill_sum", Charging.billSum(user));
            backend.users.put(phone, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        backend.sessions.put(token, phone);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("token", token);
        auth.put("expire", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 24 * 3600));
        auth.put("uid", user.get("user_id"));
        Map<String, Object> answer = new LinkedHashMap<>(user);
        answer.put("authinfo", auth);
        return answer;
    }

    /** Uses up the code texted to the phone; a wrong or stale one is refused with 102, as the app reads it. */
    private void verify(String phone, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFETIME_MS) {
            throw new Backend.Fail(102, "验证码错误");
        }
        codes.remove(phone);
    }

    /** The phone that others call to have the account's car moved, checked by a code texted to it. */
    private Object bindPhone(Backend.Call call) {
        Map<String, Object> user = call.user();
        String phone = phone(call);
        verify(phone, call.get("code"));
        user.put("movecar_phone", phone);
        return null;
    }

    /** Cancels the account with a code texted to its phone: it and all its logins go. */
    private synchronized Object cancel(Backend.Call call) {
        Map<String, Object> user = call.user();
        String phone = (String) user.get("phone");
        verify(phone, call.get("code"));
        backend.users.remove(phone);
        backend.sessions.values().removeIf(phone::equals);
        return null;
    }

    /** Changes the fields sent; one sent empty is cleared (a deleted address). */
    private Object update(Backend.Call call) {
        Map<String, Object> user = call.user();
        for (String[] field : new String[][]{{"head", "head"}, {"nickname", "nick"}, {"address", "address"},
                {"company", "company"}}) {
            if (call.has(field[0])) {
                user.put(field[1], call.get(field[0]));
            }
        }
        for (String field : new String[]{"home_lon", "home_lat", "company_lon", "company_lat"}) {
            if (!call.get(field).isEmpty()) {
                user.put(field, call.num(field, 0));
            }
        }
        return null;
    }

    private Object logout(Backend.Call call) {
        call.user();
        backend.sessions.remove(call.token());
        return null;
    }
}
