// Stand-in for the app's backend server: element endpoints.
package com.solvivel.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Basic elements: a tree of categories (elementType 1) holding elements (elementType 2) with one audio each.
 * list = the children of parentID (the top categories when it is absent or not positive; an element's id stands for its
 * category, so the player's scene replacement lists the element's alternatives), deep = that subtree nested in "list".
 */
final class ElementRoutes {

    static void register(StubServer s) {
        State st = s.state;
        s.post("element/list", q -> children(st, parent(st, q), false));
        s.post("element/deep", q -> children(st, parent(st, q), true));
        s.post("element/collect", q -> {
            State.Element e = st.elements.get(q.num("elementId"));
            if (e == null || e.elementType != 2) throw new StubServer.Fail(40, "元素不存在");
            return CombinationRoutes.toggle(e.collectors, q.member().id);
        });
        s.post("element/collectList", q -> {
            long uid = q.user().id;
            List<Object> out = new ArrayList<>();
            for (State.Element e : st.elements.values())
                if (e.collectors.contains(uid) && bySource(q, e)) out.add(json(st, e, false));
            return q.page(out);
        });
        s.post("element/consonant", q -> {
            List<Object> out = new ArrayList<>();
            for (State.Element e : st.elements.values())
                if (e.elementType == 2 && e.audios.get(0).isConsonant && bySource(q, e)) out.add(json(st, e, false));
            return out;
        });
    }

    private static Long parent(State st, StubServer.Req q) {
        long id = q.num("parentID");
        State.Element e = st.elements.get(id);
        if (e != null && e.elementType == 2) return e.parentId;
        return id <= 0 ? null : id;
    }

    private static boolean bySource(StubServer.Req q, State.Element e) {
        return q.str("source") == null || q.str("source").equals(e.source);
    }

    private static List<Object> children(State st, Long parent, boolean deep) {
        List<Object> out = new ArrayList<>();
        for (State.Element e : st.elements.values()) if (Objects.equals(e.parentId, parent)) out.add(json(st, e, deep));
        return out;
    }

    /** An ElementResult. */
    private static Map<String, Object> json(State st, State.Element e, boolean deep) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("oid", e.oid);
        m.put("title", e.title);
        m.put("name", e.title);
        m.put("source", e.source);
        m.put("elementType", e.elementType);
        m.put("audios", e.audios);
        if (deep) m.put("list", children(st, e.oid, true));
        return m;
    }
}
