/*
 * Robolectric tests for combination playback and the mixer screen, run against the stub server
 * that TestHelper.server() starts before each test. Each test reaches the mixer through mixerOf,
 * which opens a combination's detail screen, waits for autoplay and taps its player bar.
 * Assertions then read the visible views and also hidden state: the PlayerManager singleton's
 * private players list and CustomPlayerView's private fields, both through reflection. Playback
 * state lives in PlayerManager and in App's selected audio list, so every test clears the players
 * afterwards. Touches and clicks go through helpers that idle the main looper, so posted UI work
 * finishes before the next assertion.
 */
package com.solvivel.app.mvp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.application.App;
import com.solvivel.app.component.CustomPlayerView;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CollectParam;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.request.Top5Param;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.model.response.Top5Result;
import com.solvivel.app.mvp.activity.element.ElementDetailActivity;
import com.solvivel.app.mvp.activity.element.ElementPlayerActivity;
import com.solvivel.app.mvp.activity.element.MusicCollectionActivity;
import com.solvivel.app.player.PlayerManager;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;
import com.solvivel.app.retrofit.sevice.ElementService;
import com.solvivel.app.retrofit.sevice.UserService;
import com.solvivel.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void serverAndMedia() {
        TestHelper.server();
        // Each audio URL the tests can play is registered with ShadowMediaPlayer as lasting 2000
        // ms and preparing with no delay, so prepare completes at once and isPlaying can become
        // true; an element id outside this list has no media info for the shadow.
        for (long id : new long[]{11, 12, 13, 14, 21, 22, 23, 24, 31, 32, 33}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiRetrofit.BASE_URL + "audio/sound-" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    @After
    public void stop() {
        // PlayerManager is a singleton that outlives each test, so its players are cleared here;
        // otherwise the players().size() checks in the next test would also count these players.
        PlayerManager.getInstance().clearPlayer();
    }

    @Test
    public void combinationPlaysItsTracksAndTheBarOpensTheMixer() throws Exception {
        // The play count is read before the combination is opened, so the last wait can require it
        // to grow by exactly one; plays returns -1 when the combination is not in the top-5
        // answer.
        int plays = plays(1001);
        ElementPlayerActivity mixer = mixerOf(1001);
        assertEquals("雨夜钢琴", text(mixer, R.id.tv_title));
        // Playback starts asynchronously after the detail screen prepares its tracks, so the
        // two-player check is polled rather than asserted once.
        TestHelper.waitFor(() -> players().size() == 2 && players().get(0).isPlaying() && players().get(1).isPlaying());
        // The shadow reports a track's volume as its 0 to 100 setting divided by 100, the same
        // progress / 100f relation the bar check below uses, so these pin the combination's tracks
        // to settings of 90 and 70.
        assertEquals(0.9f, shadowOf(players().get(0)).getLeftVolume(), 0.001);
        assertEquals(0.7f, shadowOf(players().get(1)).getLeftVolume(), 0.001);
        TestHelper.waitFor(() -> plays(1001) == plays + 1);
    }

    @Test
    public void musicCollectionListsCollectedItemsAndPlaysOne() throws Exception {
        // The collection list belongs to the user, so a fresh user is registered before element 12
        // and combination 3001 are collected directly through the services.
        login();
        collectElement(12);
        CollectParam combination = new CollectParam();
        combination.combinationId = 3001L;
        ApiRetrofit.getInstance().create(CombinationService.class).collection(new BaseRequest<>(combination)).blockingFirst();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicCollectionActivity.class)
                .putExtra(MusicCollectionActivity.INTENT_TRANSMIT_MUSIC_TYPE, 1);
        MusicCollectionActivity activity = Robolectric.buildActivity(MusicCollectionActivity.class, intent).setup().get();
        // find returns only shown TextViews, so this waits until the list has loaded and laid out
        // the collected element's row.
        TestHelper.waitFor(() -> find(activity, "海浪") != null);
        click(find(activity, "海浪"));
        // Tapping the row must both start playback and mark that row selected; the selected audio
        // list then holds the element's audio first, with uuid audio-12.
        TestHelper.waitFor(() -> PlayerManager.getInstance().isPlaying() && find(activity, "海浪").isSelected());
        assertEquals("audio-12", App.getInstance().getSelectedAudioList().get(0).uuid);

        // Tapping tv_heart must bring 晨光漫步 into view on the same screen.
        click(activity.findViewById(R.id.tv_heart));
        TestHelper.waitFor(() -> find(activity, "晨光漫步") != null);
    }

    @Test
    public void twoTracksDrawTwoBallsAndAPickedThirdDrawsThree() throws Exception {
        login();
        collectElement(13);
        ElementPlayerActivity mixer = mixerOf(1001);
        // Opening 1001 leaves the app in model 3 and the view in playMode 2, matching the
        // combination's two tracks, with the third track's frame hidden.
        assertEquals(3, App.getInstance().getCurrentModel());
        CustomPlayerView view = mixer.findViewById(R.id.customPlayerView);
        assertEquals(2, (int) field(view, "playMode"));
        assertEquals(View.GONE, mixer.findViewById(R.id.ff_track03).getVisibility());

        TestHelper.waitFor(() -> find(mixer, "鸟鸣") != null);
        // Picking 鸟鸣 from the mixer's list adds a third player without replacing the combination:
        // the title stays the same and the view switches to playMode 3.
        click(find(mixer, "鸟鸣"));
        TestHelper.waitFor(() -> players().size() == 3);
        assertEquals(3, (int) field(view, "playMode"));
        assertEquals("雨夜钢琴", text(mixer, R.id.tv_title));
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.ff_track03).getVisibility());

        // 三轨模式下点球选中音轨，竖条随之调节它
        touch(view, MotionEvent.ACTION_DOWN, field(view, "sX3"), field(view, "sY3"));
        // sX3 and sY3 locate the third ball; a down and up at the same point with no move between
        // them selects it, and the seek bar then shows the volume at index 2 of the selected list.
        touch(view, MotionEvent.ACTION_UP, field(view, "sX3"), field(view, "sY3"));
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.iv_track03_selected).getVisibility());
        assertEquals(App.getInstance().getSelectedAudioList().get(2).volume, ((android.widget.SeekBar) mixer.findViewById(R.id.sb_volume)).getProgress());
    }

    @Test
    public void draggingABallOrTheBarSetsThatTracksVolume() throws Exception {
        ElementPlayerActivity mixer = mixerOf(1002);
        CustomPlayerView view = mixer.findViewById(R.id.customPlayerView);
        // The drag target sits 50.5% of the way along the span from x + 2·sR to x + bR, at height
        // y, and the test expects that point to set a volume of 50 on the dragged track.
        float x = field(view, "x"), sR = field(view, "sR"), bR = field(view, "bR");
        touch(view, MotionEvent.ACTION_DOWN, field(view, "sX2"), field(view, "sY2"));
        touch(view, MotionEvent.ACTION_MOVE, x + 2 * sR + (bR - 2 * sR) * 0.505f, field(view, "y"));
        touch(view, MotionEvent.ACTION_UP, x + 2 * sR + (bR - 2 * sR) * 0.505f, field(view, "y"));
        // Dragging the ball at sX2 and sY2 changes the track at index 1 of the selected list, and
        // its player's volume follows as 50 / 100 = 0.5.
        assertEquals(View.VISIBLE, mixer.findViewById(R.id.iv_track01_selected).getVisibility());
        assertEquals(50, App.getInstance().getSelectedAudioList().get(1).volume);
        assertEquals(0.5f, shadowOf(players().get(1)).getLeftVolume(), 0.001);

        View bar = mixer.findViewById(R.id.sb_volume);
        // A single down touch on the bar, a quarter of its height from the top, must move the
        // progress off 60; whatever value results has to reach the first track's stored volume
        // and, divided by 100, its player.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 4f);
        int progress = ((android.widget.SeekBar) bar).getProgress();
        assertNotEquals(60, progress);
        assertEquals(progress, App.getInstance().getSelectedAudioList().get(0).volume);
        assertEquals(progress / 100f, shadowOf(players().get(0)).getLeftVolume(), 0.001);
    }

    @Test
    public void playOrPausePausesAndResumesEveryTrack() throws Exception {
        ElementPlayerActivity mixer = mixerOf(1003);
        TestHelper.waitFor(() -> players().get(0).isPlaying() && players().get(1).isPlaying());
        View toggle = mixer.findViewById(R.id.iv_playorpause);
        // One click pauses every player and clears the toggle's selected state, and a second click
        // resumes them all and selects the toggle again; both are checked at once because click
        // idles the looper.
        click(toggle);
        assertFalse(PlayerManager.getInstance().isPlaying());
        assertFalse(toggle.isSelected());
        assertFalse(players().get(0).isPlaying() || players().get(1).isPlaying());
        click(toggle);
        assertTrue(toggle.isSelected());
        assertTrue(players().get(0).isPlaying() && players().get(1).isPlaying());
    }

    @Test
    public void aPrivatelyPublishedMixIsListedAsTheUsersOnly() throws Exception {
        login();
        ElementPlayerActivity mixer = mixerOf(1004);
        // Publishing privately takes three taps: ib_navmore, then ib_community and then
        // tv_private, each found in the latest dialog; the success toast appears once the request
        // returns.
        click(mixer.findViewById(R.id.ib_navmore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ib_community));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_private));
        TestHelper.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        ElementGroupParam param = new ElementGroupParam();
        param.source = "comb";
        CombinationService service = ApiRetrofit.getInstance().create(CombinationService.class);
        // The user's own list, filtered with source comb, must show the mix first with its two
        // audios, while no entry of the latest list may carry its oid.
        List<ElementGroupResult> mine = service.myList(new BaseRequest<>(param)).blockingFirst();
        assertEquals("林中鸟鸣", mine.get(0).title);
        assertEquals(2, mine.get(0).audios.size());
        for (ElementGroupResult shown : service.latestList(new BaseRequest<>(param)).blockingFirst()) {
            assertNotEquals(mine.get(0).oid, shown.oid);
        }
    }

    /** 打开组合详情（自动播放），点它的播放条打开混音页 */
    private static ElementPlayerActivity mixerOf(long combinationId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElementDetailActivity.class)
                .putExtra("intent_delivery_element_combination_id", combinationId);
        ElementDetailActivity detail = Robolectric.buildActivity(ElementDetailActivity.class, intent).setup().get();
        // The detail screen autoplays, so this wait covers both the start of playback and the
        // inflation of the player bar's name view.
        TestHelper.waitFor(() -> PlayerManager.getInstance().isPlaying() && detail.findViewById(R.id.tv_player_name) != null);
        // The tap goes to the name view's parent. Robolectric records the activity this starts
        // instead of launching it, and the recorded intent is then built into a real mixer
        // activity.
        click((View) detail.findViewById(R.id.tv_player_name).getParent());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ElementPlayerActivity.class.getName(), next.getComponent().getClassName());
        ElementPlayerActivity mixer = Robolectric.buildActivity(ElementPlayerActivity.class, next).setup().get();
        // Idling runs the mixer's posted setup work before callers read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return mixer;
    }

    private static void login() {
        UserService users = ApiRetrofit.getInstance().create(UserService.class);
        UserParam param = new UserParam();
        // The random suffix runs from 10000000 to 99999999, giving an 11-digit number such as
        // 13710000000, so each call registers a new user; validate makes the stub issue the code
        // that lastSmsCode reads back.
        param.phone = "137" + (10000000 + new Random().nextInt(90000000));
        users.validate(new BaseRequest<>(param)).blockingFirst();
        param.code = StubServer.lastSmsCode(param.phone);
        App.getInstance().setUser(users.reg(new BaseRequest<>(param)).blockingFirst());
    }

    /** 应用里没有收藏元素的入口，直接请求 */
    private static void collectElement(long elementId) {
        ApiRetrofit.getInstance().create(ElementService.class).collect(new BaseRequest<>(Collections.singletonMap("elementId", elementId))).blockingFirst();
    }

    private static int plays(long combinationId) {
        Top5Param param = new Top5Param();
        param.source = Collections.singletonList("comb");
        // Scans the comb entries of the top-5 answer for the id; -1 marks that the id is absent.
        for (Top5Result.Combination c : ApiRetrofit.getInstance().create(CombinationService.class).top5(new BaseRequest<>(param)).blockingFirst().comb) {
            if (c.oid == combinationId) return c.playCount;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static List<MediaPlayer> players() throws Exception {
        // Reads PlayerManager's private players field by reflection; the returned list is the
        // manager's own object, so sizes and states seen through it are live.
        Field players = PlayerManager.class.getDeclaredField("players");
        players.setAccessible(true);
        return (List<MediaPlayer>) players.get(PlayerManager.getInstance());
    }

    private static float field(CustomPlayerView view, String name) throws Exception {
        Field field = CustomPlayerView.class.getDeclaredField(name);
        field.setAccessible(true);
        // Any numeric field is widened to float, so an int field like playMode comes back as 2.0f
        // and callers cast it back to int.
        return ((Number) field.get(view)).floatValue();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both set to now and meta state to 0; each call dispatches a
        // single event, so a gesture is built from separate calls, and the looper is idled after
        // each one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 窗口里正显示着这段文字的 TextView */
    private static TextView find(android.app.Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // Searches depth-first: a TextView matches only when it is shown and its text has the same
        // characters, and contentEquals lets styled text compare too; the first match in child
        // order wins, and null means none.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
