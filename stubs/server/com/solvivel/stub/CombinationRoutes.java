// Stand-in for the app's backend server: combination endpoints (lists, detail, comments, likes, collects, new, plays).
package com.solvivel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Combinations (top five, latest, hottest, own, program, collected lists, detail, comments, likes, collecting,
 * play counts, creating one: public or private), banners and protocols. Combination calls name it by "combinationId";
 * the public lists leave private combinations out, myList holds all of the user's own.
 */
final class CombinationRoutes {

    private static final Comparator<State.Combo> NEWEST = (a, b) -> Long.compare(b.seq, a.seq), HOTTEST = (a, b) -> b.playCount - a.playCount;

    static void register(StubServer s) {
        State st = s.state;
        s.post("config/protocol", q -> st.protocols);
        s.post("billboard/list", q -> st.banners.getOrDefault(q.str("target"), new ArrayList<>()));
        s.post("combination/covers", q -> st.covers);
        s.post("combination/top5", q -> {
            Map<String, Object> top = new LinkedHashMap<>();
            for (JsonElement source : q.arr("source")) {
                List<Object> five = list(st, c -> c.isPublic && c.source.equals(source.getAsString()), HOTTEST);
                top.put(source.getAsString(), five.subList(0, Math.min(5, five.size())));
            }
            return top;
        });
        s.post("combination/latestList", q -> q.page(list(st, bySource(q).and(c -> c.isPublic), NEWEST)));
        s.post("combination/hottestList", q -> q.page(list(st, bySource(q).and(c -> c.isPublic), HOTTEST)));
        s.post("combination/programList", q -> q.page(list(st, bySource(q).and(c -> c.isPublic), (a, b) -> Long.compare(a.seq, b.seq))));
        s.post("combination/myList", q -> {
            long uid = q.user().id;
            return q.page(list(st, bySource(q).and(c -> c.ownerId == uid), NEWEST));
        });
        s.post("combination/collectList", q -> {
            long uid = q.user().id;
            String target = q.str("target");
            return q.page(list(st, bySource(q).and(c -> c.collectors.contains(uid))
                    .and(c -> !"官方收藏".equals(target) || c.ownerId == 0).and(c -> !"自定收藏".equals(target) || c.ownerId != 0), NEWEST));
        });
        s.post("combination/collectOrgList", q -> {
            long uid = q.user().id;
            return q.page(list(st, bySource(q).and(c -> c.collectors.contains(uid) && c.ownerId == 0), NEWEST));
        });
        s.post("combination/new", q -> {
            State.User u = q.member();
            State.Combo c = new State.Combo();
            for (JsonElement item : q.arr("audios")) {
                JsonObject a = item.getAsJsonObject();
                State.Audio audio = audio(st, a.has("uuid") ? a.get("uuid").getAsString() : null);
                c.audios.add(audio.withVolume(a.has("volume") ? a.get("volume").getAsInt() : audio.volume));
            }
            if (c.audios.isEmpty()) throw new StubServer.Fail(43, "请先选择音频");
            c.oid = c.seq = st.nextCombo++;
            c.ownerId = u.id;
            c.source = q.str("source") != null ? q.str("source") : "comb";
            c.title = q.str("title") != null ? q.str("title") : u.nickName + "的组合";
            c.longTitle = c.audios.size() + "种声音的组合";
            c.coverUrl = (String) st.covers.get(0).get("url");
            c.contentUrl = st.page("combination-" + c.oid, c.title, c.longTitle);
            c.address = u.address;
            c.isPublic = q.p.has("isPublic") && q.p.get("isPublic").getAsBoolean();
            st.combos.put(c.oid, c);
            return String.valueOf(c.oid);
        });
        s.post("combination/detail", q -> json(st, st.combo(id(q))));
        s.post("combination/commentList", q -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (State.Comment c : st.combo(id(q)).comments) all.add(0, comment(st.byId(c.userId), c));
            return q.page(all);
        });
        s.post("combination/comment", q -> {
            State.User u = q.member();
            State.Combo c = st.combo(id(q));
            String content = q.str("content");
            if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(42, "评论内容不能为空");
            st.comment(c, u, content.trim(), State.now("yyyy-MM-dd HH:mm"));
            Map<String, Object> m = comment(u, c.comments.get(c.comments.size() - 1));
            m.put("count", c.comments.size());
            return m;
        });
        s.post("combination/favorite", q -> toggle(st.combo(id(q)).favorites, q.member().id));
        s.post("combination/collect", q -> toggle(st.combo(id(q)).collectors, q.member().id));
        s.post("combination/playCount", q -> {
            State.Combo c = st.combo(id(q));
            c.playCount++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(c.source, new ArrayList<>(Arrays.asList(json(st, c))));
            return m;
        });
    }

    private static long id(StubServer.Req q) {
        long id = q.num("combinationId");
        if (id < 0) throw new StubServer.Fail(41, "缺少组合编号");
        return id;
    }

    private static Predicate<State.Combo> bySource(StubServer.Req q) {
        String source = q.str("source");
        return c -> source == null || source.equals(c.source);
    }

    private static List<Object> list(State st, Predicate<State.Combo> filter, Comparator<State.Combo> order) {
        List<State.Combo> found = new ArrayList<>();
        for (State.Combo c : st.combos.values()) if (filter.test(c)) found.add(c);
        found.sort(order);
        List<Object> out = new ArrayList<>();
        for (State.Combo c : found) out.add(json(st, c));
        return out;
    }

    private static State.Audio audio(State st, String uuid) {
        for (State.Element e : st.elements.values())
            for (State.Audio a : e.audios) if (a.uuid.equals(uuid)) return a;
        throw new StubServer.Fail(40, "音频不存在");
    }

    /** Adds or removes the user; answers the new count and whether the user is now in. */
    static Map<String, Object> toggle(java.util.Set<Long> users, long uid) {
        if (!users.remove(uid)) users.add(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", users.size());
        m.put("isSelected", users.contains(uid));
        return m;
    }

    private static Map<String, Object> comment(State.User u, State.Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", c.content);
        m.put("nickName", u.nickName);
        m.put("avatarUrl", u.avatarUrl);
        m.put("time", c.time);
        return m;
    }

    /** The fields of ElementGroupResult, ElementDetailResult and Top5Result.Combination. */
    private static Map<String, Object> json(State st, State.Combo c) {
        Map<String, Object> m = new LinkedHashMap<>();
        State.User owner = st.byId(c.ownerId);
        m.put("oid", c.oid);
        m.put("source", c.source);
        m.put("title", c.title);
        m.put("longTitle", c.longTitle);
        m.put("textContent", c.longTitle);
        m.put("coverUrl", c.coverUrl);
        m.put("coverMediumUrl", c.coverUrl);
        m.put("avatarUrl", owner != null ? owner.avatarUrl : st.officialAvatar);
        m.put("contentUrl", c.contentUrl);
        m.put("detailUrl", c.contentUrl);
        m.put("address", c.address);
        m.put("latitude", c.latitude);
        m.put("longitude", c.longitude);
        m.put("audios", c.audios);
        m.put("commentCount", c.comments.size());
        m.put("favoriteCount", c.favorites.size());
        m.put("collectionCount", c.collectors.size());
        m.put("collectCount", c.collectors.size());
        m.put("playCount", c.playCount);
        m.put("playCountStr", c.playCount + "次播放");
        m.put("isPublic", c.isPublic);
        return m;
    }
}
