/*
 * Robolectric tests drive the Parlung screens, calling TestHelper.server() once for the class, on
 * both backends chosen by ParlungURL.hima_backend: 0 with the form posts and 1 with the JSON cmf
 * calls. Each test gets a fresh uid, so server data from other tests stays apart. Tests seed
 * detections and uploads over OkHttp through post or cmf before they open a screen. Screens are
 * driven by clicks, each followed by idling the main looper, and charts are read back from the
 * last JavaScript handed to their WebView. Started activities are checked in order by assertNext,
 * which takes each intent off the queue.
 */
package com.solvivel.app.parlung;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neurosky.thinkgear.TGEegPower;
import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.parlung.activity.ParlungAboutActivity;
import com.solvivel.app.parlung.activity.ParlungConnectActivity;
import com.solvivel.app.parlung.activity.ParlungDeviceActivity;
import com.solvivel.app.parlung.activity.ParlungHistoryActivity;
import com.solvivel.app.parlung.activity.ParlungHomeActivity;
import com.solvivel.app.parlung.activity.ParlungMainActivity;
import com.solvivel.app.parlung.activity.ParlungReportActivity;
import com.solvivel.app.parlung.activity.ParlungReportDetailActivity;
import com.solvivel.app.parlung.activity.ParlungTypeActivity;
import com.solvivel.app.parlung.activity.ParlungUseActivity;
import com.solvivel.app.parlung.activity.ParlungUseWebActivity;
import com.solvivel.app.parlung.activity.ParlungWifiTipActivity;
import com.solvivel.app.parlung.pager.ParlungHomePager;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.app.utils.GlobalData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParlungToolsTest {
    private String uid;

    @BeforeClass
    public static void server() {
        TestHelper.server();
    }

    @Before
    public void login() {
        // System.nanoTime gives each test its own uid, so detections, history and bound devices
        // made by one test never show up in another.
        uid = "" + System.nanoTime();
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "uid", uid);
        // Type "1" is the value the Bluetooth choice stores, as typeChoiceAndWifiTip asserts.
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "type", "1");
        // These are static fields, so they reset here: a detection flag or a data listener left
        // set by an earlier test would otherwise reach into this one.
        ParlungHomePager.BEGIN = false;
        ParlungHomePager.dataInterface = null;
    }

    // ---- connection type, connect guide, guides and about

    @Test
    public void typeChoiceAndWifiTip() throws Exception {
        ParlungTypeActivity type = start(ParlungTypeActivity.class);
        click(type, R.id.type_wifi);
        assertEquals("当前版本不支持WIFI", ShadowToast.getTextOfLatestToast());
        // The type is cleared first because login already stored "1"; the assertion below can then
        // only pass if the Bluetooth click wrote it.
        ParlungUtils.putString(type, "type", "");
        click(type, R.id.type_blue);
        assertEquals("1", ParlungUtils.getString(type, "type"));
        assertNext(ParlungHomeActivity.class);
        assertTrue(type.isFinishing());

        ParlungWifiTipActivity tip = start(ParlungWifiTipActivity.class);
        click(tip, R.id.button);
        // The tip page's button sets the "wifi" flag in the "parlung" preferences, which defaults
        // to false when absent.
        assertTrue(tip.getSharedPreferences("parlung", 0).getBoolean("wifi", false));
        assertNext(ParlungHomeActivity.class);
    }

    @Test
    public void connectGuideChecksFollowThePage() throws Exception {
        ParlungConnectActivity a = start(ParlungConnectActivity.class);
        // The guide starts on its first page with only the first check ticked; each next button
        // moves a page on and ticks the check for that page.
        CheckBox cb2 = a.findViewById(R.id.connect_cb2), cb3 = a.findViewById(R.id.connect_cb3);
        assertTrue(((CheckBox) a.findViewById(R.id.connect_cb1)).isChecked());
        assertFalse(cb2.isChecked());
        click(a, R.id.connect1_next);
        assertTrue(cb2.isChecked());
        assertFalse(cb3.isChecked());
        click(a, R.id.connect2_next);
        assertTrue(cb3.isChecked());
        click(a, R.id.connect3_done);
        assertNext(ParlungWifiTipActivity.class);
    }

    @Test
    public void guidesAndAbout() throws Exception {
        ParlungUseActivity use = start(ParlungUseActivity.class);
        String[] urls = new String[2];
        int[] rows = {R.id.use_wifi, R.id.use_blue};
        // Row 0 is the WiFi guide and row 1 the Bluetooth guide; each click must open the web page
        // whose title and loaded URL match that row.
        for (int i = 0; i < 2; i++) {
            click(use, rows[i]);
            // The intent is taken from the queue by assertNext and replayed into a new
            // ParlungUseWebActivity, because Robolectric records started activities without
            // launching them.
            ParlungUseWebActivity web = Robolectric.buildActivity(ParlungUseWebActivity.class, assertNext(ParlungUseWebActivity.class)).setup().get();
            assertEquals(web.getString(i == 0 ? R.string.use_wifi : R.string.use_blu), text(web, R.id.title));
            urls[i] = shadowOf((WebView) web.findViewById(R.id.use_web)).getLastLoadedUrl();
        }
        // The guide pages differ only in their id: 1 for WiFi and 2 for Bluetooth.
        assertTrue(urls[0].endsWith("/id/1") && urls[1].endsWith("/id/2"));
        assertEquals("关于我们", text(start(ParlungAboutActivity.class), R.id.title));
    }

    // ---- home, detection, report and stopping, on both backends

    @Test
    public void detectionOnFormPosts() throws Exception {
        ParlungURL.hima_backend = 0;
        String id = detect(start(ParlungHomeActivity.class));
        // Once the app has stopped the detection, the stress list the server returns for it must
        // hold at least one value.
        JsonArray stress = post("/app/tool/strAndAnx", "id", id).getAsJsonArray("stress");
        assertTrue(stress.size() > 0);
        // An upload sent after the detection has ended is still expected to be answered with code
        // 0.
        assertEquals(0, post("/app/tool/btUpdData", "id", id, "data", "{}").get("code").getAsInt());
    }

    @Test
    public void detectionOnCmf() throws Exception {
        ParlungURL.hima_backend = 1;
        // The cmf backend needs a token, so a guest is made first and its token saved for the app.
        String token = guest();
        String id = detect(start(ParlungHomeActivity.class));
        assertTrue(cmf("cmf/strandanx", token, "{\"detection_id\":" + id + "}").getAsJsonObject("data").getAsJsonArray("stress_list").size() > 0);
        // The upload after the stop is expected to be answered with the message that the detection
        // has ended.
        assertEquals("检测已结束", cmf("cmf/btupddata", token, "{\"detection_id\":" + id + "}").get("msg").getAsString());
    }

    /** Home: headset connects, start; the report charts the uploaded samples; back and confirm stops and opens the history. */
    private String detect(ParlungHomeActivity home) throws Exception {
        // The home state text must read as connected before start is clicked; headset advances
        // looper time until it does.
        headset(() -> "设备已连接".equals(text(home, R.id.home_state)));
        click(home, R.id.home_begin);
        // peekNextStartedActivity leaves the intent on the queue, so the assertNext below can
        // still take it.
        TestHelper.waitFor(() -> ParlungHomePager.BEGIN && shadowOf(home).peekNextStartedActivity() != null);
        // The app saves the new detection id under "data", so it is read back from the same
        // preferences.
        String id = ParlungUtils.getString(home, "data");
        ParlungReportActivity report = Robolectric.buildActivity(ParlungReportActivity.class, assertNext(ParlungReportActivity.class)).setup().get();
        headset(() -> report.findViewById(R.id.report_rv).getContentDescription() != null);
        // The report fetches its chart data over the network, so this waits in real time rather
        // than stepping the looper.
        TestHelper.waitFor(() -> points(report.findViewById(R.id.echart)) > 0);
        // The report list's content description carries one comma-separated value per shown field,
        // eight in all.
        assertEquals(8, report.findViewById(R.id.report_rv).getContentDescription().toString().split(",").length);

        // Back on the report asks for confirmation first; only the positive button stops the
        // detection, clears BEGIN and opens the history.
        report.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHelper.waitFor(report::isFinishing);
        assertFalse(ParlungHomePager.BEGIN);
        assertNext(ParlungHistoryActivity.class);
        return id;
    }

    /** Detect, log out (the system destroys the finished home), log in and detect again: only the new headset samples. */
    @Test
    public void loggingOutStopsTheHeadset() throws Exception {
        ParlungURL.hima_backend = 0;
        // The controller is kept so that the test can destroy the home later, after its exit has
        // finished it, as the system would.
        ActivityController<ParlungHomeActivity> left = Robolectric.buildActivity(ParlungHomeActivity.class).setup();
        detect(left.get());
        // home_rb2 switches to the "me" page, where me_exit logs out.
        click(left.get(), R.id.home_rb2);
        click(left.get(), R.id.me_exit);
        assertNext(ParlungMainActivity.class);
        left.pause().stop().destroy();
        // Logging out clears the uid (see mePagerEntriesExitAndBackTwice), so it is stored again,
        // as a new login would.
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "uid", uid);
        ParlungHomeActivity home = start(ParlungHomeActivity.class);
        headset(() -> "设备已连接".equals(text(home, R.id.home_state)));
        click(home, R.id.home_begin);
        TestHelper.waitFor(() -> ParlungHomePager.BEGIN);
        int[] samples = {0};
        // The listener is set only after BEGIN, so that it counts samples from this run alone.
        ParlungHomePager.dataInterface = p -> samples[0]++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of looper time must give exactly 5 samples; any sample source left running
        // from the first session would push the count higher.
        assertEquals(5, samples[0]);
    }

    /** The home wave draws on after its view narrows; closing home leaves its wave and circle timers nothing to run. */
    @Test
    public void homeAnimationsNarrowAndStop() throws Exception {
        // Threads that existed before are recorded, so that only the timers created by this home
        // are checked.
        Set<Thread> old = Thread.getAllStackTraces().keySet();
        ActivityController<ParlungHomeActivity> home = Robolectric.buildActivity(ParlungHomeActivity.class).setup();
        List<Thread> timers = new ArrayList<>();
        // "Timer-" is the default name java.util.Timer gives its thread; the home must have made
        // exactly two of them.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-") && !old.contains(t)) timers.add(t);
        assertEquals(2, timers.size());
        View wave = home.get().findViewById(R.id.home_wave);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        // Three draws at 400 pixels wide and one after narrowing to 100 must all complete without
        // throwing.
        wave.layout(0, 0, 400, 100);
        for (int i = 0; i < 3; i++) wave.draw(canvas);
        wave.layout(0, 0, 100, 100);
        wave.draw(canvas);
        home.pause().stop().destroy();
        TestHelper.settle(400);
        // A Timer thread with nothing left to run either ends or waits on its empty queue; both
        // states pass here.
        for (Thread t : timers) assertTrue(t.getState() == Thread.State.TERMINATED || t.getState() == Thread.State.WAITING);
    }

    @Test
    public void everyFifthSampleFetches() throws Exception {
        ParlungURL.hima_backend = 0;
        // One upload exists when the report opens, so the first sample's fetch charts 1 point.
        String id = formDetection(1);
        ParlungReportActivity report = start(ParlungReportActivity.class);
        WebView echart = report.findViewById(R.id.echart);
        ParlungHomePager.dataInterface.DataChange(power(100));
        TestHelper.waitFor(() -> points(echart) == 1);
        // A second upload lands on the server, yet the next four samples must not fetch it: the
        // chart stays at 1 point.
        upload(id);
        for (int i = 0; i < 4; i++) {
            ParlungHomePager.dataInterface.DataChange(power(100));
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestHelper.settle(200);
        assertEquals(1, points(echart));
        // The sixth sample fetches again and charts both uploads, so after the first, every fifth
        // sample fetches: samples 1 and 6.
        ParlungHomePager.dataInterface.DataChange(power(100));
        TestHelper.waitFor(() -> points(echart) == 2);
    }

    /** More than 50 points: the chart shows the newest 50, each against its own time. */
    @Test
    public void reportChartsTheNewest50Points() throws Exception {
        // Theta, alpha and beta here differ from the fixed upload, so the newest point has its own
        // value and can be told apart from the other 50.
        String last = "{\"Theta\":\"10\",\"Low_Alpha\":\"20\",\"High_Alpha\":\"30\",\"Low_Beta\":\"10\",\"High_Beta\":\"10\"}";
        for (int backend = 0; backend < 2; backend++) {
            ParlungURL.hima_backend = backend;
            if (backend == 0) {
                // 50 standard uploads plus this last one make 51 on the form backend.
                String id = formDetection(50);
                post("/app/tool/btUpdData", "id", id, "data", last);
            } else {
                String token = guest(), id = cmf("cmf/startdetection", token, "{\"tool_no\":\"TG-1\"}").get("data").getAsString();
                // On cmf, 51 uploads are made, and only the last one (i == 50) uses beta values of
                // 10.
                for (int i = 0; i < 51; i++) cmf("cmf/btupddata", token, "{\"detection_id\":" + id + ",\"theta\":10,\"lowAlpha\":20,\"highAlpha\":30,\"lowBeta\":" + (i < 50 ? 40 : 10) + ",\"highBeta\":" + (i < 50 ? 50 : 10) + "}");
                ParlungUtils.putString(RuntimeEnvironment.getApplication(), "data", id);
            }
            WebView echart = start(ParlungReportActivity.class).findViewById(R.id.echart);
            // A sample is fed in so that the report fetches and charts.
            ParlungHomePager.dataInterface.DataChange(power(100));
            TestHelper.waitFor(() -> points(echart) > 0);
            JsonArray stress = option(echart).getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data");
            assertEquals(50, points(echart));
            assertEquals(50, stress.size());
            // With 51 uploads and 50 shown, the 50th stress value must be the last upload's 28.6;
            // a chart that kept the oldest 50 would end on a standard upload instead.
            assertEquals(28.6, stress.get(49).getAsDouble(), 0.01);
        }
    }

    @Test
    public void valuesAbove10000Wrap() throws Exception {
        ParlungURL.hima_backend = 0;
        formDetection(0);
        ParlungReportActivity report = start(ParlungReportActivity.class);
        // All eight bands start at 5; theta, highAlpha and delta are then set past or at 10000.
        TGEegPower p = power(5);
        p.theta = 23456;
        p.highAlpha = 10000;
        p.delta = 10001;
        ParlungHomePager.dataInterface.DataChange(p);
        // The expected text shows the wrap: 23456 becomes 3456.0 and 10001 becomes 1.0, while
        // exactly 10000 stays 10000.0.
        assertEquals("3456.0,10000.0,5.0,5.0,5.0,5.0,5.0,1.0", report.findViewById(R.id.report_rv).getContentDescription());
    }

    @Test
    public void mePagerEntriesExitAndBackTwice() throws Exception {
        // The stored name holds an @, and the page is expected to show only the part before it.
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "name", "amy@example.com");
        ParlungHomeActivity home = start(ParlungHomeActivity.class);
        click(home, R.id.home_rb2);
        assertEquals("amy", text(home, R.id.person_name));
        click(home, R.id.me_history);
        assertNext(ParlungHistoryActivity.class);
        click(home, R.id.me_help);
        assertNext(ParlungUseActivity.class);
        click(home, R.id.me_about);
        assertNext(ParlungAboutActivity.class);
        // Exit clears the uid, opens the main screen and finishes home.
        click(home, R.id.me_exit);
        assertEquals("", ParlungUtils.getString(home, "uid"));
        assertNext(ParlungMainActivity.class);
        assertTrue(home.isFinishing());

        ParlungHomeActivity again = start(ParlungHomeActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the press-again toast; the second finishes the activity.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(again.isFinishing());
    }

    // ---- history and report details

    @Test
    public void historyLoadMoreSearchAndReportOnFormPosts() throws Exception {
        ParlungURL.hima_backend = 0;
        // Twelve detections with two uploads each give one history page of 10 plus a second page
        // of 2.
        for (int i = 0; i < 12; i++) formDetection(2);
        ParlungHistoryActivity history = start(ParlungHistoryActivity.class);
        ListView list = history.findViewById(R.id.swipe_target);
        TestHelper.waitFor(() -> list.getAdapter().getCount() == 10);
        // Selecting the last loaded row puts the list at its end, where pulling up loads the next
        // page.
        list.setSelection(9);
        TestHelper.settle(100);
        TestHelper.pullUp(history.findViewById(R.id.swipeToLoadLayout));
        TestHelper.waitFor(() -> list.getAdapter().getCount() == 12);

        click(history, R.id.history_beginll);
        // Yesterday to tomorrow is a valid range that takes in all 12 detections made today.
        pickDay(-1);
        click(history, R.id.history_endll);
        pickDay(1);
        // rejected picks leave the shown range in place
        click(history, R.id.history_beginll);
        pickDay(2);
        // A begin date after the chosen end is refused with the history_tip1 toast.
        assertEquals(history.getString(R.string.history_tip1), ShadowToast.getTextOfLatestToast());
        click(history, R.id.history_endll);
        pickDay(-2);
        click(history, R.id.history_search);
        TestHelper.waitFor(() -> history.findViewById(R.id.history_chartll).getVisibility() == View.VISIBLE);
        WebView chart = history.findViewById(R.id.echart);
        pageLoaded(chart);
        // The search chart has one point per detection in range: 12.
        assertEquals(12, points(chart));
        assertEquals(12, list.getAdapter().getCount());

        list.getAdapter().getView(0, null, list).findViewById(R.id.history_item_look).performClick();
        ParlungReportDetailActivity detail = Robolectric.buildActivity(ParlungReportDetailActivity.class, assertNext(ParlungReportDetailActivity.class)).setup().get();
        TestHelper.waitFor(() -> text(detail, R.id.redetail_press).startsWith("压力："));
        // The detail's chart page must have been reloaded exactly once.
        assertEquals(1, shadowOf(detail.<WebView>findViewById(R.id.history_detail_echart)).getReloadInvocations());
        pageLoaded(detail.findViewById(R.id.history_detail_echart));
        // The detail charts the two uploads of that detection.
        assertEquals(2, points(detail.findViewById(R.id.history_detail_echart)));
    }

    @Test
    public void historyAndReportOnCmf() throws Exception {
        ParlungURL.hima_backend = 1;
        String token = guest();
        for (int i = 0; i < 2; i++) {
            String id = cmf("cmf/startdetection", token, "{\"tool_no\":\"TG-1\"}").get("data").getAsString();
            cmf("cmf/btupddata", token, "{\"detection_id\":" + id + ",\"theta\":10,\"lowAlpha\":20,\"highAlpha\":30,\"lowBeta\":40,\"highBeta\":50}");
        }
        ParlungHistoryActivity history = start(ParlungHistoryActivity.class);
        ListView list = history.findViewById(R.id.swipe_target);
        TestHelper.waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.history_item_look).performClick();
        ParlungReportDetailActivity detail = Robolectric.buildActivity(ParlungReportDetailActivity.class, assertNext(ParlungReportDetailActivity.class)).setup().get();
        // The detail's pressure line is expected to read as high for this detection's single
        // upload.
        TestHelper.waitFor(() -> text(detail, R.id.redetail_press).equals("压力：偏高"));
        // the chart page, loaded before the answer, loads again to take it
        assertEquals(1, shadowOf(detail.<WebView>findViewById(R.id.history_detail_echart)).getReloadInvocations());
        pageLoaded(detail.findViewById(R.id.history_detail_echart));
        // That one upload gives one point.
        assertEquals(1, points(detail.findViewById(R.id.history_detail_echart)));
    }

    @Test
    public void emptyHistory() throws Exception {
        ParlungURL.hima_backend = 0;
        ParlungHistoryActivity history = start(ParlungHistoryActivity.class);
        // A new uid has no detections, so after this wait the list must still be empty.
        TestHelper.settle(500);
        assertEquals(0, ((ListView) history.findViewById(R.id.swipe_target)).getAdapter().getCount());
    }

    // ---- bound devices

    @Test
    public void bindTwiceIsRefusedAndUnbind() throws Exception {
        ParlungDeviceActivity a = start(ParlungDeviceActivity.class);
        ListView list = a.findViewById(R.id.device_lv);
        // The device number carries the uid, so no other test can have bound it already.
        String no = "TG-" + uid;
        bind(a, no);
        TestHelper.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(no, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_item_no)).getText().toString());
        bind(a, no);
        TestHelper.waitFor(() -> "该设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second bind must not add a row.
        assertEquals(1, list.getAdapter().getCount());

        list.getAdapter().getView(0, null, list).findViewById(R.id.device_item_unbind).performClick();
        // Unbinding asks for confirmation, and only the positive button removes the row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHelper.waitFor(() -> list.getAdapter().getCount() == 0);
    }

    private void bind(Activity a, String no) {
        click(a, R.id.button);
        // The bind dialog is a PopupWindow, found as the latest one the application shadow
        // recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.bind_et)).setText(no);
        pop.getContentView().findViewById(R.id.regist_sure).performClick();
    }

    // ---- helpers

    private static void click(Activity a, int id) {
        // Click handlers often post work to the main looper, so it is idled to let that work run
        // before the caller asserts.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent assertNext(Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls check started
        // activities in the order they were started; with none queued it returns null, and the
        // next line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Number of x axis points the chart page was last handed (0 before any). */
    private static int points(WebView chart) {
        // With no JavaScript evaluated yet, there is nothing to parse, so 0 is returned.
        if (shadowOf(chart).getLastEvaluatedJavascript() == null) return 0;
        JsonObject axis = option(chart).getAsJsonArray("xAxis").get(0).getAsJsonObject();
        // An x axis without "data" also counts as 0 points.
        return axis.has("data") ? axis.getAsJsonArray("data").size() : 0;
    }

    /** The options the chart page was last handed. */
    private static JsonObject option(WebView chart) {
        String js = shadowOf(chart).getLastEvaluatedJavascript();
        // The last script is assumed to be "setOption(" + JSON + ")": the prefix and the final
        // character are cut off. For example, setOption({"xAxis":[...]}) gives {"xAxis":[...]}.
        return new JsonParser().parse(js.substring("setOption(".length(), js.length() - 1)).getAsJsonObject();
    }

    /** The chart page has loaded: its WebViewClient hears of it. */
    private static void pageLoaded(WebView chart) {
        // The shadow WebView never finishes a page by itself, so the client is called by hand with
        // the last loaded URL.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, shadowOf(chart).getLastLoadedUrl());
    }

    /** Moves the main looper's clock, which paces the headset stand-in, until the condition holds (no real time passes). */
    private static void headset(Callable<Boolean> condition) throws Exception {
        // Up to 50 steps of 100 ms gives at most 5 seconds of looper time; the final assertion
        // fails if the condition still does not hold.
        for (int i = 0; i < 50 && !condition.call(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(condition.call());
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // setup() takes the activity through create, start and resume; the idle then runs whatever
        // those steps posted.
        T a = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static TGEegPower power(int value) {
        TGEegPower p = new TGEegPower();
        // All eight bands get the same value, so a test changes only the bands it cares about.
        p.delta = p.theta = p.lowAlpha = p.highAlpha = p.lowBeta = p.highBeta = p.lowGamma = p.midGamma = value;
        return p;
    }

    /** A detection of the user on the form posts with that many uploads, stored as the current one. */
    private String formDetection(int uploads) throws Exception {
        // Starting the detection returns its id in "data", which the uploads need.
        String id = post("/app/tool/startDetection", "uid", uid, "tool_no", "TG-1", "type", "1").get("data").getAsString();
        for (int i = 0; i < uploads; i++) upload(id);
        // The id goes under "data", the key where detect finds the id the app saved for the
        // current detection.
        ParlungUtils.putString(RuntimeEnvironment.getApplication(), "data", id);
        return id;
    }

    private static void upload(String id) throws Exception {
        // Every upload sends the same five band values, so each charted point is alike unless a
        // test adds a different one.
        post("/app/tool/btUpdData", "id", id, "data", "{\"Theta\":\"10\",\"Low_Alpha\":\"20\",\"High_Alpha\":\"30\",\"Low_Beta\":\"40\",\"High_Beta\":\"50\"}");
    }

    /** Picks today plus days in the shown date picker and confirms. */
    private static void pickDay(int days) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The path follows DatePickDialog's layout: the content frame holds a ScrollView, which
        // holds the vertical LinearLayout; there, child 0 is the message TextView and child 1 the
        // DatePicker.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup column = (ViewGroup) root.getChildAt(0);
        ((DatePicker) column.getChildAt(1)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The button row is the column's last child, after the DatePicker (and the TimePicker for
        // TYPE_YMDHM); its child 1 is the confirm button, child 0 being cancel.
        ViewGroup buttons = (ViewGroup) column.getChildAt(column.getChildCount() - 1);
        ((Button) buttons.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A guest of the main app, its token saved as the app's. */
    private static String guest() throws Exception {
        // A guest needs no token, so an empty one is sent.
        String token = cmf("user/guest", "", "{}").getAsJsonObject("data").get("token").getAsString();
        GlobalData.getInstance().saveToken(token);
        return token;
    }

    private static JsonObject cmf(String path, String token, String param) throws Exception {
        // The cmf backend expects the parameters wrapped as {"param": ...}. For example, {} is
        // sent as {"param":{}}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"param\":" + param + "}");
        return call(new Request.Builder().url(ParlungURL.Com + "/" + path).header("token", token).post(body).build());
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv must alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return call(new Request.Builder().url(ParlungURL.Com + path).post(form.build()).build());
    }

    private static JsonObject call(Request request) throws Exception {
        // The request runs synchronously on the test thread, and try-with-resources closes the
        // response once its body has been read.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            // A body that is not a JSON object makes getAsJsonObject throw, which fails the test.
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }
}
