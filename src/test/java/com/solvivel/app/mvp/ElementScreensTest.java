/*
 * Exercises the element community, combination detail (playback, comments, likes, collections) and
 * share list screens against the stub server. The server starts once per class, and before and
 * after each test the shared player is cleared while every media source is given a fixed duration
 * so playback can start. Accounts are created straight through the user service, and data is
 * seeded or read back with blocking combination-service calls to compare with what the screens
 * show. Helpers click and drag with the main looper idled after each gesture, and find ViewPager
 * pages by the tag the pager adapter gives them.
 */
package com.solvivel.app.mvp;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseActivity;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CombinationParam;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.model.response.AudioResult;
import com.solvivel.app.model.response.CommentResult;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.mvp.activity.element.ElementCommunityActivity;
import com.solvivel.app.mvp.activity.element.ElementDetailActivity;
import com.solvivel.app.mvp.activity.element.ElementShareListActivity;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.dialog.DialogComments;
import com.solvivel.app.player.PlayerManager;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;
import com.solvivel.app.retrofit.sevice.UserService;
import com.solvivel.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 元素社区、组合详情（评论、点赞、收藏）与我的分享，经页面走到桩服务器
 */
@RunWith(RobolectricTestRunner.class)
public class ElementScreensTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own service; it seeds data
     * and supplies the expected values read beside the screens.
     */
    private final CombinationService combinations = ApiRetrofit.getInstance().create(CombinationService.class);

    @BeforeClass
    public static void server() {
        TestHelper.server();
    }

    @Before
    public void media() {
        // Every data source gets a 2000 ms duration and zero preparation delay, so the shadow
        // player can prepare any url the app plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // PlayerManager is a process-wide singleton, so playback left over from an earlier test
        // would make isPlaying true before any click.
        PlayerManager.getInstance().clearPlayer();
    }

    @After
    public void stop() {
        PlayerManager.getInstance().clearPlayer();
    }

    @Test
    public void communityShowsBannerTabsAndRowsThatOpenAndPlay() throws Exception {
        // The "source" extra selects the combination community; the last test shows an unknown
        // source toasts and finishes instead.
        ElementCommunityActivity activity = Robolectric.buildActivity(ElementCommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElementCommunityActivity.class).putExtra("source", "comb")).setup().get();
        assertEquals("元素社区", text(activity.findViewById(R.id.toolbar_title)));
        // The tab layout's first child holds one view per tab, so three children means three tabs.
        assertEquals(3, ((ViewGroup) ((SlidingTabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildCount());
        View banner = activity.findViewById(R.id.bannerView);
        // The banner stays hidden until its data arrives; the stub is expected to provide one
        // banner page.
        TestHelper.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(1, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());

        ElementGroupParam param = new ElementGroupParam();
        param.source = "comb";
        // The row expected first is taken directly from the latest-list endpoint with the same
        // source.
        ElementGroupResult newest = combinations.latestList(new BaseRequest<>(param)).blockingFirst().get(0);
        RecyclerView rows = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        TestHelper.waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals(newest.title, text(row.findViewById(R.id.tv_title)));
        openAndPlay(activity, row, newest.oid);
    }

    @Test
    public void detailShowsTheCombinationPlaysItAndTakesAComment() throws Exception {
        // A logged-in user is needed so that the comment button opens the comment dialog rather
        // than the login screen, as the guest test checks.
        register();
        // The count is read from the server before the screen opens so the displayed total can be
        // compared with it.
        int before = allComments(1005).size();
        ElementDetailActivity detail = detail(1005);
        assertEquals("颂钵冥想", text(detail.findViewById(R.id.toolbar_title)));
        assertTrue(text(detail.findViewById(R.id.tv_address)).length() > 0);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().contains("combination-1005"));
        // The detail screen is expected to start playback on its own and fill the player view,
        // with the shown combination as the current item.
        TestHelper.waitFor(() -> PlayerManager.getInstance().isPlaying() && ((ViewGroup) detail.findViewById(R.id.customPlayerView)).getChildCount() > 0);
        assertEquals(1005L, (long) PlayerManager.getInstance().getCurrent().oid);
        // The total is shown as "共(N)条"; with 3 comments beforehand the text must be "共(3)条".
        TestHelper.waitFor(() -> ("共(" + before + ")条").equals(text(detail.findViewById(R.id.tv_comment_count))));

        // A blank comment keeps the dialog open (checked inside comment) and only toasts.
        comment(detail, "  ");
        assertEquals("亲输入评论内容", ShadowToast.getTextOfLatestToast());
        comment(detail, "听着很放松");
        TestHelper.waitFor(() -> "发表成功!".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = detail.findViewById(R.id.mRecyclerView);
        // After posting, both the adapter and the total grow by one, and the new comment is
        // expected at the top of the list.
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == before + 1 && ("共(" + (before + 1) + ")条").equals(text(detail.findViewById(R.id.tv_comment_count))));
        TestHelper.waitFor(() -> list.getChildCount() > 0 && "听着很放松".equals(text(list.getChildAt(0).findViewById(R.id.tv_content))));
    }

    @Test
    public void mySharesListTheLatestAndTheUsersOwn() throws Exception {
        // Seeds a public mix with one audio for the new user, then reads the user's own list to
        // learn its oid.
        register();
        ElementGroupParam mix = new ElementGroupParam();
        mix.title = "我的雨声";
        mix.isPublic = true;
        AudioResult audio = new AudioResult();
        audio.uuid = "audio-11";
        mix.audios = Collections.singletonList(audio);
        combinations.news(new BaseRequest<>(mix)).blockingFirst();
        ElementGroupResult mine = combinations.myList(new BaseRequest<>(new ElementGroupParam())).blockingFirst().get(0);

        ElementShareListActivity activity = Robolectric.buildActivity(ElementShareListActivity.class).setup().get();
        // Clicking this tab is expected to move the pager to its second page.
        click(activity.findViewById(R.id.tv_secret));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The new mix is expected at the top of both pages, the latest list and the user's own
        // list.
        for (int page = 0; page < 2; page++) {
            RecyclerView rows = activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.mRecyclerView);
            TestHelper.waitFor(() -> rows.getChildCount() > 0 && "我的雨声".equals(text(rows.getChildAt(0).findViewById(R.id.tv_title))));
        }
        RecyclerView own = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerView);
        openAndPlay(activity, own.getChildAt(0), mine.oid);
    }

    @Test
    public void commentsLoadTenAtATimeNewestFirst() throws Exception {
        register();
        // Twelve comments are added so the list needs two pages; the last one, "评论11", is expected
        // first because comments come newest first.
        for (int i = 0; i < 12; i++) {
            CombinationParam param = new CombinationParam();
            param.combinationId = 1006L;
            param.content = "评论" + i;
            combinations.comment(new BaseRequest<>(param)).blockingFirst();
        }
        int total = allComments(1006).size();
        ElementDetailActivity detail = detail(1006);
        RecyclerView list = detail.findViewById(R.id.mRecyclerView);
        // The first load shows only ten comments even though more exist.
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestHelper.waitFor(() -> list.getChildCount() > 0 && "评论11".equals(text(list.getChildAt(0).findViewById(R.id.tv_content))));

        // The list sits inside a NestedScrollView two levels up; it is scrolled to the bottom
        // before the upward drag and to the top before the downward drag, matching the edge each
        // drag pulls from.
        NestedScrollView scroll = (NestedScrollView) list.getParent().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(detail.findViewById(R.id.mSmartRefreshLayout), -400);
        // The second page adds up to ten more: with 12 comments the count becomes 12, with 25 it
        // would stop at 20.
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == Math.min(total, 20));

        scroll.scrollTo(0, 0);
        drag(detail.findViewById(R.id.mSmartRefreshLayout), 400);
        // Pulling down reloads from the first page, bringing the count back to ten.
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void likeAndCollectToggleBothWays() throws Exception {
        register();
        ElementDetailActivity detail = detail(2003);
        // Each triple is the clickable row, its count text and its icon; like and collection are
        // toggled the same way.
        for (int[] ids : new int[][]{{R.id.ll_like, R.id.tv_likecount, R.id.iv_likecount}, {R.id.ll_collection, R.id.tv_collection, R.id.iv_collection}}) {
            View button = detail.findViewById(ids[0]);
            View icon = detail.findViewById(ids[2]);
            int count = Integer.parseInt(text(detail.findViewById(ids[1])));
            click(button);
            // Waiting for the button to be enabled again, besides the count and icon, lets the
            // first toggle finish before the second click; e.g. a count of 5 must read 6 and then
            // 5 again.
            TestHelper.waitFor(() -> text(detail.findViewById(ids[1])).equals("" + (count + 1)) && icon.isSelected() && button.isEnabled());
            click(button);
            TestHelper.waitFor(() -> text(detail.findViewById(ids[1])).equals("" + count) && !icon.isSelected() && button.isEnabled());
        }
    }

    @Test
    public void aGuestsCommentIsSentToLogin() throws Exception {
        // No user is registered in this test, so commenting must go to login with action 17 and
        // open no comment dialog.
        ElementDetailActivity detail = detail(1001);
        click(detail.findViewById(R.id.tv_comment));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(17, next.getIntExtra("intent_code_action", 0));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogComments);
    }

    @Test
    public void pullingTheHottestOrOwnListDownEndsTheRefresh() throws Exception {
        register();
        ElementCommunityActivity community = Robolectric.buildActivity(ElementCommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElementCommunityActivity.class).putExtra("source", "comb")).setup().get();
        // Pages 1 and 2 of the community and page 1 of the share list are each pulled down until
        // the refresh ends.
        refreshes(community, 1);
        refreshes(community, 2);
        refreshes(Robolectric.buildActivity(ElementShareListActivity.class).setup().get(), 1);
    }

    @Test
    public void rotatingTheCommunityOrShareListKeepsItsPages() throws Exception {
        ActivityController<?>[] screens = {Robolectric.buildActivity(ElementCommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElementCommunityActivity.class).putExtra("source", "comb")),
                Robolectric.buildActivity(ElementShareListActivity.class)};
        for (ActivityController<?> screen : screens) {
            // recreate destroys and rebuilds the set-up activity as a configuration change would;
            // the first page must still fill its list afterwards.
            BaseActivity activity = (BaseActivity) screen.setup().recreate().get();
            RecyclerView rows = page(activity, 0).findViewById(R.id.mRecyclerView);
            TestHelper.waitFor(() -> rows.getChildCount() > 0);
        }
    }

    @Test
    public void anUnknownSourceToastsAndFinishes() {
        ElementCommunityActivity activity = Robolectric.buildActivity(ElementCommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElementCommunityActivity.class).putExtra("source", "nothing")).setup().get();
        // The toast is the fixed prefix followed by the unknown source value.
        assertEquals("未知类型nothing", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** 点行打开该组合的详情；点行里的播放区播放它 */
    private static void openAndPlay(BaseActivity activity, View row, long oid) {
        click(row);
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElementDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(oid, next.getLongExtra("intent_delivery_element_combination_id", -1));
        // Clicking the row itself opens the detail without starting playback; only the row's play
        // area starts the player.
        assertFalse(PlayerManager.getInstance().isPlaying());
        click(row.findViewById(R.id.fl_play));
        assertTrue(PlayerManager.getInstance().isPlaying());
        assertEquals(oid, (long) PlayerManager.getInstance().getCurrent().oid);
    }

    /** 翻到某页下拉刷新，等刷新头收回 */
    private static void refreshes(BaseActivity activity, int index) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // The page's fragment is created lazily by the pager, so the test waits until it exists
        // and has been laid out before dragging.
        TestHelper.waitFor(() -> page(activity, index) != null && page(activity, index).getHeight() > 0);
        View layout = page(activity, index).findViewById(R.id.refreshLayout);
        drag(layout, 400);
        // The refresh layout scrolls its content to show the header; a scrollY back at 0 means the
        // refresh has finished and the header retracted.
        TestHelper.waitFor(() -> layout.getScrollY() == 0);
    }

    private static View page(BaseActivity activity, int index) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>";
        // null means that page has not been created yet.
        android.support.v4.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index);
        return page == null ? null : page.getView();
    }

    private static ElementDetailActivity detail(long combinationId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElementDetailActivity.class)
                .putExtra("intent_delivery_element_combination_id", combinationId);
        ElementDetailActivity detail = Robolectric.buildActivity(ElementDetailActivity.class, intent).setup().get();
        // The like count text stays empty until the detail has loaded, so this waits for the
        // combination's data before returning.
        TestHelper.waitFor(() -> text(detail.findViewById(R.id.tv_likecount)).length() > 0);
        return detail;
    }

    private static void comment(ElementDetailActivity detail, String content) {
        click(detail.findViewById(R.id.tv_comment));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.clear_edittext)).setText(content);
        click(dialog.findViewById(R.id.tv_published));
        // The dialog should stay open only for content that is blank after trimming, e.g. "  "
        // keeps it open while "听着很放松" closes it.
        assertEquals(content.trim().isEmpty(), dialog.isShowing());
    }

    private List<CommentResult> allComments(long combinationId) {
        CombinationParam param = new CombinationParam();
        param.combinationId = combinationId;
        // Reads the whole comment list in one blocking call, so the total is independent of the
        // screen's ten-at-a-time paging.
        return combinations.commentList(new BaseRequest<>(param)).blockingFirst();
    }

    private static void register() {
        UserService users = ApiRetrofit.getInstance().create(UserService.class);
        UserParam param = new UserParam();
        // "136" plus eight digits gives an 11-digit phone distinct from the "139" phones used by
        // the account tests.
        param.phone = "136" + (10000000 + new Random().nextInt(90000000));
        users.validate(new BaseRequest<>(param)).blockingFirst();
        // validate makes the stub server issue a code, read back here; reg returns the user, who
        // becomes App's current user.
        param.code = StubServer.lastSmsCode(param.phone);
        App.getInstance().setUser(users.reg(new BaseRequest<>(param)).blockingFirst());
    }

    /** 在刷新控件上竖直拖动 dy 像素：向下拉刷新，向上拉加载更多 */
    private static void drag(View view, float dy) {
        // The drag starts at the view's centre; all events share one timestamp and go down, move
        // half way, move the full dy, then lift.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], x, ys[i], 0));
        }
        // Idling the main looper lets the refresh layout run the refresh or load-more the drag
        // triggered before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Idling after each click lets queued work run, so the next click in a test is handled
        // after this one's effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
