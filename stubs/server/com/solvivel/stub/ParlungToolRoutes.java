// Stand-in for the parlung backend's headset form posts: detections (start, band power uploads, the stress and
// anxiety series computed from them, stop), the history, its date range search and reports, and the bound devices.
package com.solvivel.stub;

import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.solvivel.stub.ParlungAccountRoutes.fail;
import static com.solvivel.stub.ParlungAccountRoutes.ok;

/**
 * Keeps headset detections and bound devices in static lists and answers the form posts that
 * StubServer routes here, each handler returning the whole JSON text. startDetection gives a
 * detection its id from nextId, the same counter that numbers bound devices. Each btUpdData
 * accepted before stopDetection appends eight band powers, read in BANDS order with absent bands
 * taken as zero and negatives raised to zero, together with the upload's clock time. The stress
 * and anxiety series, the report and the range search all compute their numbers from those stored
 * powers through CmfRoutes. dataList pages one uid and type's detections newest first, ten per
 * page, while searchDataList keeps them oldest first with one averaged point each.
 */
public final class ParlungToolRoutes {
    /** ParlungBtnUpJsonBen's band fields, in the order of the powers kept per upload */
    private static final String[] BANDS = {"Delta", "Theta", "Low_Alpha", "High_Alpha", "Low_Beta", "High_Beta", "Low_Gamma", "Mid_Gamma"};
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final List<Detection> detections = new ArrayList<>();
    private static final List<Map<String, Object>> tools = new ArrayList<>();
    private static int nextId = 1;

    static class Detection {
        int id;
        String uid, toolNo, type;
        long start, end;
        final List<double[]> powers = new ArrayList<>();
        final List<String> times = new ArrayList<>();
    }

    public static void register(StubServer s) {
        s.form("/app/tool/startDetection", (f, files) -> start(f));
        s.form("/app/tool/btUpdData", (f, files) -> upload(f.get("id"), f.get("data")));
        s.form("/app/tool/strAndAnx", (f, files) -> {
            Detection d = find(f.get("id"), null);
            if (d == null) return fail("检测不存在");
            if (d.powers.isEmpty()) return fail("暂无数据");
            Map<String, Object> m = series(d);
            m.put("code", 1);
            return StubServer.GSON.toJson(m);
        });
        s.form("/app/tool/stopDetection", (f, files) -> {
            Detection d = find(f.get("id"), null);
            if (d == null) return fail("检测不存在");
            if (d.end == 0) d.end = System.currentTimeMillis();
            return ok("检测已结束", null);
        });
        s.form("/app/user/dataList", (f, files) -> {
            List<Object> rows = new ArrayList<>();
            for (Detection d : mine(f)) rows.add(0, row(d));
            int page = Math.max(1, Integer.parseInt(f.get("p"))), size = 10;
            return ok("", rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())));
        });
        s.form("/app/user/searchDataList", (f, files) -> search(f));
        s.form("/app/user/dataInfo", (f, files) -> info(find(f.get("id"), f.get("uid"))));
        s.form("/app/user/myTools", (f, files) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : tools) if (t.get("uid").equals(f.get("uid"))) rows.add(t);
            return ok("", rows);
        });
        s.form("/app/user/bdTool", (f, files) -> {
            String no = f.get("tool_no");
            if (no == null || no.trim().isEmpty()) return fail("请输入设备编号");
            for (Map<String, Object> t : tools) if (t.get("tool_no").equals(no)) return fail("该设备已被绑定");
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", nextId++);
            t.put("tool_no", no);
            t.put("uid", f.get("uid"));
            t.put("type", f.get("type"));
            tools.add(t);
            return ok("绑定成功", null);
        });
        s.form("/app/user/delTool", (f, files) -> {
            boolean removed = tools.removeIf(t -> String.valueOf(t.get("id")).equals(f.get("id")) && t.get("uid").equals(f.get("uid")));
            return removed ? ok("解绑成功", null) : fail("设备不存在");
        });
    }

    private static String start(Map<String, String> f) {
        if (f.get("uid") == null || f.get("uid").isEmpty()) return fail("请先登录");
        Detection d = new Detection();
        d.id = nextId++;
        d.uid = f.get("uid");
        d.toolNo = f.get("tool_no");
        d.type = f.get("type");
        d.start = System.currentTimeMillis();
        detections.add(d);
        return ok("开始检测", d.id);
    }

    /** One point per upload: the band powers of data (ParlungBtnUpJsonBen as JSON). */
    private static String upload(String id, String data) {
        Detection d = find(id, null);
        if (d == null) return fail("检测不存在");
        if (d.end != 0) return fail("检测已结束");
        Map<String, String> ben = StubServer.GSON.fromJson(data, new TypeToken<Map<String, String>>() {}.getType());
        double[] powers = new double[BANDS.length];
        for (int i = 0; i < BANDS.length; i++) {
            String v = ben.get(BANDS[i]);
            powers[i] = v == null ? 0 : Math.max(0, Double.parseDouble(v));
        }
        d.powers.add(powers);
        d.times.add(format("HH:mm:ss", System.currentTimeMillis()));
        return ok("", null);
    }

    /** The detections in [start_time, end_time] with one chart point each: their average stress and anxiety. */
    private static String search(Map<String, String> f) throws ParseException {
        long from = new SimpleDateFormat(TIME).parse(f.get("start_time")).getTime();
        long to = new SimpleDateFormat(TIME).parse(f.get("end_time")).getTime();
        List<Object> rows = new ArrayList<>();
        List<Double> stress = new ArrayList<>(), anxiety = new ArrayList<>();
        List<String> time = new ArrayList<>();
        for (Detection d : mine(f)) {
            if (d.start < from || d.start > to) continue;
            rows.add(row(d));
            stress.add((double) CmfRoutes.average(d.powers, CmfRoutes::stress));
            anxiety.add((double) CmfRoutes.average(d.powers, CmfRoutes::anxiety));
            time.add(format("MM-dd HH:mm", d.start));
        }
        if (rows.isEmpty()) return fail("该时间段没有检测记录");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("data", rows);
        m.put("stress", stress);
        m.put("anxiety", anxiety);
        m.put("time", time);
        return StubServer.GSON.toJson(m);
    }

    private static String info(Detection d) {
        if (d == null) return fail("报告不存在");
        int stress = CmfRoutes.average(d.powers, CmfRoutes::stress), anxiety = CmfRoutes.average(d.powers, CmfRoutes::anxiety);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", d.id);
        data.put("tool_no", d.toolNo);
        data.put("start_time", format(TIME, d.start));
        data.put("end_time", d.end);
        data.put("Stress", stress);
        data.put("Stress_level", CmfRoutes.level(stress));
        data.put("Anxiety", anxiety);
        data.put("Anxiety_level", CmfRoutes.level(anxiety));
        Map<String, Object> m = series(d);
        m.put("code", 1);
        m.put("data", data);
        return StubServer.GSON.toJson(m);
    }

    /** The detection of that id (and of that uid unless null), or null. */
    private static Detection find(String id, String uid) {
        for (Detection d : detections) {
            if (String.valueOf(d.id).equals(id) && (uid == null || d.uid.equals(uid))) return d;
        }
        return null;
    }

    /** The detections of the form's uid and type, oldest first. */
    private static List<Detection> mine(Map<String, String> f) {
        List<Detection> list = new ArrayList<>();
        for (Detection d : detections) {
            if (d.uid.equals(f.get("uid")) && String.valueOf(d.type).equals(String.valueOf(f.get("type")))) list.add(d);
        }
        return list;
    }

    private static Map<String, Object> row(Detection d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("tool_no", d.toolNo);
        m.put("create_time", format(TIME, d.start));
        return m;
    }

    private static Map<String, Object> series(Detection d) {
        List<Double> stress = new ArrayList<>(), anxiety = new ArrayList<>();
        for (double[] p : d.powers) {
            stress.add(CmfRoutes.stress(p));
            anxiety.add(CmfRoutes.anxiety(p));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stress", stress);
        m.put("anxiety", anxiety);
        m.put("time", d.times);
        return m;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
