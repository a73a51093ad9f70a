// Stand-in for the app's backend server: the cmf detection endpoints and the stress/anxiety computed from uploads.
package com.solvivel.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

/**
 * Headset detections of the token's user: start one (answers its id), upload band powers to it (btupddata:
 * detection_id, delta, theta, lowAlpha, highAlpha, lowBeta, highBeta, lowGamma, midGamma), the stress and anxiety
 * series computed from those uploads (one point per upload), stop, list and report. cmf/usehimabackend answers
 * the system property "solvivel.usehimabackend" (default 1).
 */
final class CmfRoutes {

    private static final String[] BANDS = {"delta", "theta", "lowAlpha", "highAlpha", "lowBeta", "highBeta", "lowGamma", "midGamma"};
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    static void register(StubServer s) {
        State st = s.state;
        s.post("cmf/usehimabackend", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("usehimabackend", Integer.getInteger("solvivel.usehimabackend", 1));
            return m;
        });
        s.post("cmf/startdetection", q -> {
            State.Detection d = new State.Detection();
            d.id = st.detections.size() + 1;
            d.userId = q.user().id;
            d.toolNo = q.str("tool_no") != null ? q.str("tool_no") : "TG-0001";
            d.start = State.now(ISO);
            st.detections.add(d);
            return String.valueOf(d.id);
        });
        s.post("cmf/btupddata", q -> {
            State.Detection d = detection(st, q);
            if (d.end != null) throw new StubServer.Fail(44, "检测已结束");
            double[] powers = new double[BANDS.length];
            for (int i = 0; i < BANDS.length; i++) {
                String v = q.str(BANDS[i]);
                powers[i] = v == null ? 0 : Math.max(0, Double.parseDouble(v));
            }
            d.powers.add(powers);
            d.times.add(State.now("HH:mm:ss"));
            return String.valueOf(d.powers.size());
        });
        s.post("cmf/strandanx", q -> series(detection(st, q)));
        s.post("cmf/updatestrss", q -> {
            State.User u = st.byPhone(q.str("mobile"));
            if (u == null) throw new StubServer.Fail(40, "用户不存在");
            for (int i = st.detections.size() - 1; i >= 0; i--) {
                State.Detection d = st.detections.get(i);
                if (d.userId == u.id && !d.powers.isEmpty()) return String.valueOf(stress(d.powers.get(d.powers.size() - 1)));
            }
            return null; // no cmf upload of this user yet (form-path detections): nothing to update
        });
        s.post("cmf/stopdetection", q -> {
            State.Detection d = detection(st, q);
            if (d.end == null) d.end = State.now(ISO);
            return null;
        });
        s.post("cmf/detectionlist", q -> {
            long uid = q.user().id;
            List<Object> mine = new ArrayList<>();
            for (State.Detection d : st.detections) {
                if (d.userId != uid) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("detection_id", String.valueOf(d.id));
                m.put("tool_no", d.toolNo);
                m.put("create_time", d.start.substring(0, 19).replace('T', ' '));
                mine.add(0, m);
            }
            int page = (int) Math.max(1, q.num("page")), size = 10;
            return mine.subList(Math.min((page - 1) * size, mine.size()), Math.min(page * size, mine.size()));
        });
        s.post("cmf/toolsreportlist", q -> {
            State.Detection d = detection(st, q);
            Map<String, Object> m = series(d);
            int stress = average(d.powers, CmfRoutes::stress), anxiety = average(d.powers, CmfRoutes::anxiety);
            m.put("stress", stress);
            m.put("stress_level", level(stress));
            m.put("anxiety", anxiety);
            m.put("anxiety_level", level(anxiety));
            m.put("tool_no", d.toolNo);
            m.put("start_time", d.start);
            m.put("end_time", d.end != null ? d.end : State.now(ISO));
            m.put("type", 1);
            m.put("status", d.end != null ? 1 : 0);
            m.put("user_id", d.userId);
            return m;
        });
    }

    private static State.Detection detection(State st, StubServer.Req q) {
        long uid = q.user().id, id = q.num("detection_id");
        for (State.Detection d : st.detections) if (d.id == id && d.userId == uid) return d;
        throw new StubServer.Fail(40, "检测记录不存在");
    }

    private static Map<String, Object> series(State.Detection d) {
        List<Double> stress = new ArrayList<>(), anxiety = new ArrayList<>();
        for (double[] p : d.powers) {
            stress.add(stress(p));
            anxiety.add(anxiety(p));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time_list", d.times);
        m.put("stress_list", stress);
        m.put("anxiety_list", anxiety);
        return m;
    }

    /** Beta's share of alpha + beta, in percent. */
    static double stress(double[] p) {
        return percent(p[4] + p[5], p[2] + p[3] + p[4] + p[5]);
    }

    /** High beta and gamma against theta, alpha, high beta and gamma, in percent. */
    static double anxiety(double[] p) {
        return percent(p[5] + p[6] + p[7], p[1] + p[2] + p[3] + p[5] + p[6] + p[7]);
    }

    private static double percent(double part, double whole) {
        return whole == 0 ? 0 : Math.round(1000 * part / whole) / 10.0;
    }

    static int average(List<double[]> powers, ToDoubleFunction<double[]> of) {
        double sum = 0;
        for (double[] p : powers) sum += of.applyAsDouble(p);
        return powers.isEmpty() ? 0 : (int) Math.round(sum / powers.size());
    }

    static String level(int value) {
        return value < 30 ? "放松" : value < 50 ? "正常" : value < 70 ? "偏高" : "过高";
    }
}
