// Stand-in for the parlung backend's account form posts (login, register, codes, profile, avatar, password).
package com.solvivel.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ParlungAccountRoutes {
    private static final Random RANDOM = new Random();
    private static final String[] PROFILE = {"user_nickname", "sex", "mobile", "age", "diploma", "city"};
    /** user/editUserinfo's type code -> profile field */
    private static final List<String> TYPES = Arrays.asList("user_nickname", "mobile", "sex", "age", "diploma", "city");
    private static final Map<Integer, User> users = new HashMap<>();
    private static int nextUid = 1;

    static class User {
        int uid;
        String email, password, group, avatar = "";
        final Map<String, String> profile = new HashMap<>();
    }

    /** The last verification code sent to this email (null if none is pending); kept JVM-wide so any class loader sees it. */
    public static String lastCode(String email) {
        return System.getProperty("solvivel.parlung.code." + email);
    }

    public static void register(StubServer s) {
        s.form("/app/login/group", (f, files) -> ok("", Arrays.asList(group("1", "对照组"), group("2", "实验组"))));
        s.form("/app/login/sendCode", (f, files) -> sendCode(f.get("username")));
        s.form("/app/login/register", (f, files) -> signUp(f));
        s.form("/app/login/index", (f, files) -> login(f.get("username"), f.get("password")));
        s.form("/app/login/findPassword", (f, files) -> findPassword(f));
        s.form("/app/user/isAll", (f, files) -> isAll(f.get("uid")));
        s.form("/app/user/updUserinfo", (f, files) -> updUserinfo(f));
        s.form("/app/user/userinfo", (f, files) -> userinfo(f.get("uid")));
        s.form("/app/user/editUserinfo", (f, files) -> editUserinfo(f));
        s.form("/app/user/editPwd", (f, files) -> editPwd(f));
        s.form("/app/user/editAvatar", (f, files) -> editAvatar(s, f.get("uid"), files.get("avatar")));
    }

    private static Map<String, String> group(String id, String name) {
        Map<String, String> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        return g;
    }

    private static String sendCode(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("邮箱格式不正确");
        System.setProperty("solvivel.parlung.code." + email, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the code sent to email; null when it matches, else the failure answer. */
    private static String useCode(String email, String code) {
        if (code == null || code.isEmpty()) return fail("请输入验证码");
        if (!code.equals(lastCode(email))) return fail("验证码错误");
        System.clearProperty("solvivel.parlung.code." + email);
        return null;
    }

    private static String signUp(Map<String, String> f) {
        String email = f.get("username"), password = f.get("password"), group = f.get("group");
        if (byEmail(email) != null) return fail("该邮箱已注册");
        if (password == null || password.isEmpty()) return fail("请输入密码");
        if (group == null || group.isEmpty()) return fail("请选择数据组");
        String bad = useCode(email, f.get("code"));
        if (bad != null) return bad;
        User u = new User();
        u.uid = nextUid++;
        u.email = email;
        u.password = password;
        u.group = group;
        users.put(u.uid, u);
        return ok("注册成功", null);
    }

    private static String login(String email, String password) {
        User u = byEmail(email);
        if (u == null) return fail("用户不存在");
        if (!u.password.equals(password)) return fail("密码错误");
        String nick = u.profile.get("user_nickname");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", u.uid);
        data.put("nickname", nick == null ? u.email : nick);
        data.put("avatar", u.avatar.isEmpty() ? "" : "/" + u.avatar);
        return ok("登录成功", data);
    }

    private static String findPassword(Map<String, String> f) {
        User u = byEmail(f.get("username"));
        if (u == null) return fail("该邮箱未注册");
        String password = f.get("password");
        if (password == null || password.isEmpty()) return fail("请输入新密码");
        String bad = useCode(u.email, f.get("code"));
        if (bad != null) return bad;
        u.password = password;
        return ok("密码已重置", null);
    }

    private static String isAll(String uid) {
        User u = byUid(uid);
        if (u == null) return fail("用户不存在");
        List<String> missing = new ArrayList<>();
        for (String key : PROFILE) {
            if (!u.profile.containsKey(key)) missing.add(key);
        }
        return missing.isEmpty() ? ok("信息已完善", null) : answer(0, "请完善信息", missing);
    }

    /** Sets one profile field after checking its value; null when it was accepted, else the failure answer. */
    private static String set(User u, String key, String value) {
        if (value == null || value.trim().isEmpty()) return fail("内容不能为空");
        if (key.equals("sex") && !value.matches("[12]")) return fail("性别不正确");
        if (key.equals("age") && !value.matches("\\d{1,3}")) return fail("年龄不正确");
        u.profile.put(key, value.trim());
        return null;
    }

    private static String updUserinfo(Map<String, String> f) {
        User u = byUid(f.get("uid"));
        if (u == null) return fail("用户不存在");
        for (String key : PROFILE) {
            if (!f.containsKey(key)) continue;
            String bad = set(u, key, f.get(key));
            if (bad != null) return bad;
        }
        return ok("保存成功", null);
    }

    private static String userinfo(String uid) {
        User u = byUid(uid);
        if (u == null) return fail("用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : PROFILE) {
            String v = u.profile.getOrDefault(key, "");
            data.put(key, key.equals("sex") || key.equals("age") ? (Object) (v.isEmpty() ? 0 : Integer.parseInt(v)) : v);
        }
        return ok("", data);
    }

    private static String editUserinfo(Map<String, String> f) {
        User u = byUid(f.get("uid"));
        if (u == null) return fail("用户不存在");
        int type = f.get("type") == null || !f.get("type").matches("\\d") ? -1 : Integer.parseInt(f.get("type"));
        if (type < 0 || type >= TYPES.size()) return fail("修改类型不正确");
        String bad = set(u, TYPES.get(type), f.get("value"));
        return bad != null ? bad : ok("修改成功", null);
    }

    private static String editPwd(Map<String, String> f) {
        User u = byUid(f.get("uid"));
        if (u == null) return fail("用户不存在");
        if (!u.password.equals(f.get("pwd"))) return fail("原密码错误");
        String npwd = f.get("npwd");
        if (npwd == null || npwd.isEmpty()) return fail("请输入新密码");
        u.password = npwd;
        return ok("修改成功", null);
    }

    private static String editAvatar(StubServer s, String uid, StubServer.FormFile file) {
        User u = byUid(uid);
        if (u == null) return fail("用户不存在");
        if (file == null || file.data == null || file.data.length == 0) return fail("请选择头像");
        u.avatar = "upload/avatar/" + u.uid + "_" + System.nanoTime() + ".png";
        s.file("/" + u.avatar, file.data, "image/png");
        return ok("上传成功", u.avatar);
    }

    private static User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equals(email)) return u;
        }
        return null;
    }

    private static User byUid(String uid) {
        return uid == null || !uid.matches("\\d+") ? null : users.get(Integer.parseInt(uid));
    }

    static String ok(String msg, Object data) {
        return answer(1, msg, data);
    }

    static String fail(String msg) {
        return answer(0, msg, null);
    }

    private static String answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return StubServer.GSON.toJson(m);
    }
}
