// Stand-in for the app's backend server: the in-memory records (users, elements, combinations, orders,
// detections, messages) and their seed data.
package com.solvivel.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stub server's records, in memory: users, elements with audios, combinations of every source, banners,
 * products, protocols, covers, orders, detections and messages. Seeded on start with a registered user (13800000000) who
 * has comments, a like, a collection and a paid order whose month of VIP (from 2024-05-01) has run out.
 */
final class State {

    /**
     * Holds the in-memory records that the route classes read and change, all built by the
     * constructor from fixed seed calls. category gives each element the id category times ten
     * plus its position, and one audio whose WAV bytes are registered with the server; combo
     * copies each listed element's first audio with a volume of 60 plus ten times the id mod 4.
     * image and page build their bytes, register them through server.file and return urls under
     * server.base, so the server's base must be set before this constructor runs. Lookups by
     * combination oid or product sn throw StubServer.Fail with code 40 when nothing matches.
     * vipDays sorts a user's paid orders by their time text and chains them, each adding its
     * product's days from its own time or from the running end if that is later: a 30-day order
     * followed by a 7-day order bought ten days in ends 37 days after the first. The remaining
     * seconds are rounded up to whole days, and zero or negative gives 0.
     */
    static final class User {
        long id;
        String token, phone, nickName, sex, birthday, address, avatarUrl, blessedOn;
        int seedCount;
    }

    /** Serialised as AudioResult; the file is served at /audio/<audioUuid>.<fileType>. */
    static final class Audio {
        String uuid, audioUuid, fileType = "wav", source, elementName, name, duration = "00:02", version = "1";
        Long elementId;
        int volume = 80;
        boolean isVip, isConsonant;

        Audio withVolume(int volume) {
            Audio a = StubServer.GSON.fromJson(StubServer.GSON.toJson(this), Audio.class);
            a.volume = volume;
            return a;
        }
    }

    static final class Element {
        long oid;
        Long parentId;
        String title, source;
        int elementType; // 1 分类，2 元素
        List<Audio> audios = new ArrayList<>();
        Set<Long> collectors = new HashSet<>();
    }

    static final class Combo {
        long oid, ownerId, seq;
        String source, title, longTitle, coverUrl, contentUrl, address;
        Double latitude, longitude;
        List<Audio> audios = new ArrayList<>();
        int playCount;
        boolean isPublic = true;
        Set<Long> favorites = new HashSet<>(), collectors = new HashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        long userId;
        String content, time;
    }

    /** Serialised as ProductResult. */
    static final class Product {
        String sn, name, priceStr, rawPriceStr, promotionPriceStr, html;
        transient int cents, days;
    }

    static final class Order {
        static final String TIME = "yyyy-MM-dd HH:mm";
        String sn, productSn, time;
        long userId;
        int status; // 1 待付款，2 已完成
    }

    static final class Detection {
        long id, userId;
        String toolNo, start, end;
        List<double[]> powers = new ArrayList<>(); // delta theta lowAlpha highAlpha lowBeta highBeta lowGamma midGamma
        List<String> times = new ArrayList<>();
    }

    final StubServer server;
    final List<User> users = new ArrayList<>();
    final Map<Long, Element> elements = new LinkedHashMap<>();
    final Map<Long, Combo> combos = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    final Map<String, List<Product>> productGroups = new LinkedHashMap<>();
    final List<Map<String, Object>> protocols = new ArrayList<>(), covers = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Detection> detections = new ArrayList<>();
    /** Messages by user_sn, each serialised as MessageResult. */
    final Map<String, List<Map<String, Object>>> messages = new LinkedHashMap<>();
    final String officialAvatar;
    long nextId = 1, nextCombo = 5001;

    State(StubServer server) {
        this.server = server;
        officialAvatar = image("avatar-official", 0x3F8FD2);
        category(1, "自然", "comb", "雨声", "海浪", "鸟鸣", "溪流");
        category(2, "乐器", "comb", "钢琴", "古筝", "颂钵", "风铃");
        category(3, "生活", "life", "咖啡馆", "篝火", "书页");
        elements.get(22L).audios.get(0).isVip = true;
        elements.get(23L).audios.get(0).isConsonant = true;
        elements.get(24L).audios.get(0).isConsonant = true;

        combo(1001, "comb", "雨夜钢琴", "雨声里的一段钢琴", 560, 11, 21);
        combo(1002, "comb", "海边清晨", "海浪与鸟鸣", 880, 12, 13);
        combo(1003, "comb", "山间溪流", "溪水伴着古筝", 320, 14, 22);
        combo(1004, "comb", "林中鸟鸣", "清晨的树林", 150, 13, 14);
        combo(1005, "comb", "颂钵冥想", "颂钵与风铃", 990, 23, 24);
        combo(1006, "comb", "夜雨篝火", "雨夜里的火光", 60, 11, 32);
        combo(2001, "life", "咖啡馆午后", "一杯咖啡的时光", 400, 31, 21);
        combo(2002, "life", "篝火夜晚", "围着篝火听风铃", 700, 32, 24);
        combo(2003, "life", "雨天书房", "翻书声和雨声", 210, 33, 11);
        combo(2004, "life", "午后书页", "咖啡与翻书声", 180, 33, 31);
        combo(2005, "life", "林间营地", "篝火与溪流", 90, 32, 14);
        combo(3001, "soul", "晨光漫步", "鸟鸣与颂钵", 300, 13, 23);
        combo(3002, "soul", "星空漫步", "海浪与风铃", 500, 24, 12);
        String[] programs = {"减压入门", "减压进阶", "职场减压", "心灵旅行", "焦虑急救"};
        for (int k = 1; k <= 5; k++) {
            combo(4001 + 100 * k, "program_" + k, programs[k - 1] + "·第一课", "放松呼吸", 100 * k, 11 + k % 4, 21);
            combo(4002 + 100 * k, "program_" + k, programs[k - 1] + "·第二课", "跟着声音入静", 50 * k, 23, 31 + k % 3);
        }

        banner("home", "情绪管理", "https://www.example.com/emotion");
        banner("home", "颂钵冥想", "EleDetail://1005");
        banner("home", "元素社区", "AppPage://comb");
        banner("soothe", "减压方案", "AppPage://life");
        banner("soothe", "咖啡馆午后", "EleDetail://2001");
        banner("vip", "开通会员", "https://www.example.com/vip");
        banner("community", "社区精选", "EleDetail://1002");
        banner("lifeMore", "篝火夜晚", "EleDetail://2002");
        banner("soulMore", "星空漫步", "EleDetail://3002");
        for (int k = 1; k <= 5; k++) banner("program_" + k, programs[k - 1], "EleDetail://" + (4001 + 100 * k));

        product("会员套餐", "VIP_MONTH", "月度会员", 1800, 3000, 30);
        product("会员套餐", "VIP_QUARTER", "季度会员", 4500, 9000, 90);
        product("会员套餐", "VIP_YEAR", "年度会员", 12800, 36000, 365);
        product("体验卡", "VIP_WEEK", "7天体验卡", 600, 1000, 7);

        protocol("register", "用户注册协议");
        protocol("privacy", "隐私政策");
        protocol("vip", "会员服务协议");
        for (int i = 1; i <= 4; i++) {
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("uuid", "cover-" + i);
            cover.put("url", image("cover-" + i, 0x40A0C0 + i * 0x201000));
            cover.put("isSelected", i == 1);
            covers.add(cover);
        }

        User demo = newUser();
        demo.phone = "13800000000";
        demo.nickName = "小漫";
        demo.sex = "female";
        demo.birthday = "1995-05-20";
        demo.address = "上海";
        demo.seedCount = 3;
        comment(combos.get(1001L), demo, "下雨天听着特别安心", "2024-05-01 21:10");
        comment(combos.get(1001L), demo, "钢琴很温柔", "2024-05-02 22:30");
        combos.get(1001L).favorites.add(demo.id);
        combos.get(1002L).collectors.add(demo.id);
        Order paid = new Order();
        paid.sn = "SN202405010001";
        paid.productSn = "VIP_MONTH";
        paid.time = "2024-05-01 20:00";
        paid.userId = demo.id;
        paid.status = 2;
        orders.add(paid);

        List<Map<String, Object>> inbox = new ArrayList<>();
        for (int i = 1; i <= 12; i++) inbox.add(Collections.singletonMap("content", "系统消息 " + i));
        messages.put("TL100000013", inbox);
    }

    // ---- records

    User newUser() {
        User u = new User();
        u.id = nextId++;
        u.token = token();
        users.add(u);
        return u;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User byToken(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    User byId(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    Combo combo(long oid) {
        Combo c = combos.get(oid);
        if (c == null) throw new StubServer.Fail(40, "组合不存在");
        return c;
    }

    Product product(String sn) {
        for (List<Product> group : productGroups.values())
            for (Product p : group) if (p.sn.equals(sn)) return p;
        throw new StubServer.Fail(40, "商品不存在");
    }

    void comment(Combo c, User u, String content, String time) {
        Comment comment = new Comment();
        comment.userId = u.id;
        comment.content = content;
        comment.time = time;
        c.comments.add(comment);
    }

    /** VIP days that remain today (a started day counts): each paid order's days run from its time, or from the end of the VIP time still running then. */
    int vipDays(User u) {
        LocalDateTime end = null;
        List<Order> paid = new ArrayList<>();
        for (Order o : orders) if (o.userId == u.id && o.status == 2) paid.add(o);
        paid.sort(Comparator.comparing(o -> o.time));
        for (Order o : paid) {
            LocalDateTime at = LocalDateTime.parse(o.time, DateTimeFormatter.ofPattern(Order.TIME));
            end = (end != null && end.isAfter(at) ? end : at).plusDays(product(o.productSn).days);
        }
        long seconds = end == null ? 0 : Duration.between(LocalDateTime.now(), end).getSeconds();
        return seconds > 0 ? (int) ((seconds + 86399) / 86400) : 0;
    }

    /** Combinations and elements the user collected. */
    int collectCount(User u) {
        int n = 0;
        for (Combo c : combos.values()) if (c.collectors.contains(u.id)) n++;
        for (Element e : elements.values()) if (e.collectors.contains(u.id)) n++;
        return n;
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seeding

    private void category(long id, String title, String source, String... names) {
        Element cat = element(id, null, title, source, 1);
        for (int i = 0; i < names.length; i++) {
            Element e = element(id * 10 + i + 1, cat.oid, names[i], source, 2);
            Audio a = new Audio();
            a.uuid = "audio-" + e.oid;
            a.audioUuid = "sound-" + e.oid;
            a.elementId = e.oid;
            a.source = source;
            a.elementName = e.title;
            a.name = e.title;
            server.file("/audio/" + a.audioUuid + ".wav", wav(180 + 20 * (int) e.oid), "audio/wav");
            e.audios.add(a);
        }
    }

    private Element element(long id, Long parentId, String title, String source, int type) {
        Element e = new Element();
        e.oid = id;
        e.parentId = parentId;
        e.title = title;
        e.source = source;
        e.elementType = type;
        elements.put(id, e);
        return e;
    }

    private void combo(long oid, String source, String title, String longTitle, int plays, long... elementIds) {
        Combo c = new Combo();
        c.oid = oid;
        c.seq = oid;
        c.source = source;
        c.title = title;
        c.longTitle = longTitle;
        c.playCount = plays;
        c.coverUrl = image("combination-" + oid, (int) (oid * 2654435761L) & 0xFFFFFF);
        c.contentUrl = page("combination-" + oid, title, longTitle);
        String[] cities = {"上海", "杭州", "成都"};
        c.address = cities[(int) (oid % 3)];
        c.latitude = 30.0 + oid % 7;
        c.longitude = 110.0 + oid % 11;
        for (long id : elementIds) c.audios.add(elements.get(id).audios.get(0).withVolume(60 + (int) (id % 4) * 10));
        combos.put(oid, c);
    }

    private void banner(String target, String title, String schema) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("title", title);
        b.put("schema", schema);
        b.put("coverUrl", image("banner-" + target + "-" + banners.getOrDefault(target, Collections.emptyList()).size(), title.hashCode() & 0xFFFFFF));
        banners.computeIfAbsent(target, t -> new ArrayList<>()).add(b);
    }

    private void product(String group, String sn, String name, int cents, int rawCents, int days) {
        Product p = new Product();
        p.sn = sn;
        p.name = name;
        p.cents = cents;
        p.days = days;
        p.priceStr = yuan(cents);
        p.rawPriceStr = yuan(rawCents);
        p.promotionPriceStr = "立省" + yuan(rawCents - cents);
        p.html = "<p>" + name + "：" + days + "天会员，畅听全部VIP音频</p>";
        productGroups.computeIfAbsent(group, g -> new ArrayList<>()).add(p);
    }

    private void protocol(String type, String name) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", type);
        p.put("name", name);
        p.put("url", page("protocol-" + type, name, name + "（示例文本）"));
        protocols.add(p);
    }

    static String yuan(int cents) {
        return String.format("¥%d.%02d", cents / 100, cents % 100);
    }

    // ---- served media

    /** A small page with a title, served at /page/<name>.html; returns its url. */
    String page(String name, String title, String text) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        server.file("/page/" + name + ".html", html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        return server.base + "/page/" + name + ".html";
    }

    /** A 32x32 one-colour PNG served at /img/<name>.png; returns its url. */
    String image(String name, int rgb) {
        int size = 32;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) {
                int at = y * (size * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", idat);
            chunk(png, "IEND", new byte[0]);
            server.file("/img/" + name + ".png", png.toByteArray(), "image/png");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server.base + "/img/" + name + ".png";
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] typeAndData = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        out.write(typeAndData);
        CRC32 crc = new CRC32();
        crc.update(typeAndData);
        out.writeInt((int) crc.getValue());
    }

    /** Two seconds of a quiet sine tone, 8 kHz 16-bit mono WAV. */
    static byte[] wav(int hz) {
        int rate = 8000, samples = rate * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }
}
