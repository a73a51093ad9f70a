// Stand-in for the app's backend server: user, sms, message, config, tree and billboard endpoints.
package com.solvivel.stub;

import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Users: guest tokens, sms codes, registration and login by phone + sms code, profile, messages; the blessing tree.
 */
final class UserRoutes {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State st = s.state;
        s.post("user/guest", q -> {
            State.User u = st.newUser();
            u.nickName = "游客" + u.id;
            return json(st, u);
        });
        s.post("sms/validate", q -> {
            String phone = phone(q);
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            System.setProperty("solvivel.sms." + phone, code);
            System.out.println("stub sms code for " + phone + ": " + code);
            return new LinkedHashMap<>();
        });
        s.post("user/reg", q -> {
            String phone = checkCode(q);
            if (st.byPhone(phone) != null) throw new StubServer.Fail(21, "该手机号已注册，请直接登录");
            State.User u = st.byToken(q.token);
            if (u == null || u.phone != null) u = st.newUser();
            u.phone = phone;
            u.nickName = "用户" + phone.substring(7);
            return login(st, u);
        });
        s.post("user/login", q -> {
            String phone = checkCode(q);
            State.User u = st.byPhone(phone);
            if (u == null) throw new StubServer.Fail(22, "该手机号尚未注册");
            return login(st, u);
        });
        s.post("user/profile", q -> json(st, q.user()));
        s.post("user/updateProfile", q -> {
            State.User u = q.member();
            if (q.str("nickName") != null) u.nickName = q.str("nickName");
            if (q.str("sex") != null) u.sex = q.str("sex");
            if (q.str("birthday") != null) u.birthday = q.str("birthday");
            if (q.str("address") != null) u.address = q.str("address");
            return json(st, u);
        });
        s.post("message/list", q -> q.page(st.messages.getOrDefault(q.str("user_sn"), Collections.emptyList())));
        s.post("tree/detail", q -> tree(q.user()));
        s.post("tree/blessing", q -> {
            State.User u = q.member();
            if (LocalDate.now().toString().equals(u.blessedOn)) throw new StubServer.Fail(30, "今天已经祈福过了，明天再来吧");
            u.blessedOn = LocalDate.now().toString();
            u.seedCount++;
            return tree(u);
        });
    }

    private static String phone(StubServer.Req q) {
        String phone = q.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail(23, "请输入正确的手机号");
        return phone;
    }

    /** The phone of a request whose sms code matches the one sent to it; the code is used up. */
    private static String checkCode(StubServer.Req q) {
        String phone = phone(q);
        String sent = StubServer.lastSmsCode(phone);
        if (sent == null) throw new StubServer.Fail(20, "请先获取验证码");
        if (!sent.equals(q.str("code"))) throw new StubServer.Fail(20, "验证码错误");
        System.clearProperty("solvivel.sms." + phone);
        return phone;
    }

    private static Map<String, Object> login(State st, State.User u) {
        u.token = State.token();
        return json(st, u);
    }

    private static Map<String, Object> tree(State.User u) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("isBlessing", LocalDate.now().toString().equals(u.blessedOn));
        t.put("seedCount", u.seedCount);
        return t;
    }

    /** A UserResult. */
    static Map<String, Object> json(State st, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("avatarUrl", u.avatarUrl);
        m.put("address", u.address);
        m.put("birthday", u.birthday);
        m.put("sex", u.sex);
        m.put("sexStr", "male".equals(u.sex) ? "男" : "female".equals(u.sex) ? "女" : "保密");
        int vipDays = st.vipDays(u);
        m.put("vipDays", vipDays);
        m.put("isVIP", vipDays > 0);
        m.put("collectCount", st.collectCount(u));
        m.put("seedCount", u.seedCount);
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("type", u.phone == null ? "guest" : "user");
        role.put("name", u.phone == null ? "游客" : "注册用户");
        role.put("level", u.phone == null ? 0 : 1);
        m.put("role", role);
        return m;
    }
}
