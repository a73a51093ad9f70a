/*
 * Robolectric tests that run MainActivity's tabs against the server TestHelper sets up before each
 * test. Helpers fetch guest or registered tokens through the app's own Retrofit services and save
 * them in GlobalData as the app does. They also build the activity, find tab fragments, click
 * views, drain the main looper and read the next started intent. Server replies arrive
 * asynchronously, so most checks poll with TestHelper.waitFor instead of asserting at once.
 */
package com.solvivel.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvivel.app.application.App;
import com.solvivel.app.component.banner.Banner;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.mvp.activity.WebViewActivity;
import com.solvivel.app.mvp.activity.element.ElementCommunityActivity;
import com.solvivel.app.mvp.activity.element.ElementDetailActivity;
import com.solvivel.app.mvp.activity.element.ElementShareListActivity;
import com.solvivel.app.mvp.activity.element.MusicCollectionActivity;
import com.solvivel.app.mvp.activity.mine.AboutUsActivity;
import com.solvivel.app.mvp.activity.mine.BasicInformationActivity;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.activity.mine.vip.OpenVipMainActivity;
import com.solvivel.app.mvp.activity.order.MyOrderListActivity;
import com.solvivel.app.mvp.fragment.EmotionFragment;
import com.solvivel.app.mvp.fragment.HomeFragment;
import com.solvivel.app.mvp.fragment.MeFragment;
import com.solvivel.app.mvp.fragment.RelieveFragment;
import com.solvivel.app.parlung.activity.ParlungFlashActivity;
import com.solvivel.app.parlung.activity.ParlungMainActivity;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.TreeService;
import com.solvivel.app.retrofit.sevice.UserService;
import com.solvivel.app.utils.GlobalData;
import com.solvivel.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() {
        // Runs before each test, so every test starts with TestHelper's server in place.
        TestHelper.server();
    }

    /** A guest token from the server, stored as StartActivity stores it. */
    private static void guest() {
        // blockingFirst waits for the guest reply; the saved token is what ApiRetrofit's
        // interceptor sends on later calls.
        GlobalData.getInstance().saveToken(users().guest(new BaseRequest()).blockingFirst().token);
    }

    /** A new phone registered over a guest token, its token stored as login stores it; returns the phone. */
    private static String registered() {
        guest();
        // The number is 13 followed by nanoTime mod 10^9, zero-padded to nine digits, so 12345
        // gives 13000012345.
        String phone = "13" + String.format("%09d", System.nanoTime() % 1000000000L);
        // Registers under the guest token that was just saved.
        signIn(phone, true);
        return phone;
    }

    /** Sends the phone an sms code and signs in with it (user/reg or user/login), its token stored as login stores it. */
    private static void signIn(String phone, boolean reg) {
        UserParam p = new UserParam();
        p.phone = phone;
        users().validate(new BaseRequest<>(p)).blockingFirst();
        // validate has the server issue a code, and lastSmsCode reads that code back for the
        // phone.
        p.code = StubServer.lastSmsCode(p.phone);
        BaseRequest<UserParam> request = new BaseRequest<>(p);
        GlobalData.getInstance().saveToken((reg ? users().reg(request) : users().login(request)).blockingFirst().token);
    }

    private static UserService users() {
        return ApiRetrofit.getInstance().create(UserService.class);
    }

    private static void blessOnServer() {
        // Records one blessing for the current token directly through the service, without the UI.
        ApiRetrofit.getInstance().create(TreeService.class).blessing(new BaseRequest()).blockingFirst();
    }

    /** MainActivity with its four tabs created. */
    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() drives the activity to resumed; the wait lasts until the last tab's fragment
        // exists and has its view.
        TestHelper.waitFor(() -> tab(main, MeFragment.class) != null && tab(main, MeFragment.class).getView() != null);
        return main;
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first fragment of that type, or null before it is attached; the waitFor
        // conditions rely on that null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static void selectTab(MainActivity main, int index) {
        // Tabs are the RadioGroup's children by position; clicking one should move the pager,
        // which currentTab reads.
        click(((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(index));
    }

    private static int currentTab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private static <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the banner still on the given page and taps that page. */
    private static void clickBanner(Banner banner, int page) throws Exception {
        // Autoplay would move the pager between setting the page and clicking it.
        banner.stopAutoPlay();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(page, false);
        TestHelper.settle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge matches the scroll offset is the page on screen, so
            // only that child is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) click(pager.getChildAt(i));
        }
    }

    private static String next(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // start.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static int refreshState(SmartRefreshLayout layout) throws Exception {
        // Reads the private state field by reflection. The refresh test expects 1 right after
        // autoRefresh and 0 once the refresh is done.
        java.lang.reflect.Field state = SmartRefreshLayout.class.getDeclaredField("state");
        state.setAccessible(true);
        return state.getInt(layout);
    }

    @Test
    public void mainShowsFourTabsLoadsUserLoadsTabsOnSwitchAndCloses() throws Exception {
        registered();
        // Reset to 0 so the wait below shows that the main screen's startup set it to 1.
        ParlungURL.hima_backend = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // The labels appear in this order, and the tests select tabs 2 and 3 by the same indexes.
        String[] names = {"首页", "减压", "情绪", "我的"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        // Waits for both the app's registered flag and the flag reset above.
        TestHelper.waitFor(() -> App.getInstance().isReg() && ParlungURL.hima_backend == 1);

        selectTab(main, 2);
        assertEquals(2, currentTab(main));
        TextView seeds = view(tab(main, EmotionFragment.class), R.id.tv_seedCount);
        // A freshly registered user has no seeds yet.
        TestHelper.waitFor(() -> "已经获取 0 粒种子".equals(seeds.getText().toString()));
        selectTab(main, 3);
        View me = view(tab(main, MeFragment.class), R.id.scrollView);
        TestHelper.waitFor(() -> me.getVisibility() == View.VISIBLE);
        // 退出主页：各标签页的 onDestroy 仍能用到它们绑定的视图
        controller.pause().stop().destroy();
    }

    @Test
    public void homeTabLoadsBannersAndTop5OpensTilesRefreshesAndStartsParlung() throws Exception {
        guest();
        MainActivity main = main();
        HomeFragment home = tab(main, HomeFragment.class);
        Banner banner = view(home, R.id.bannerView);
        RecyclerView list = view(home, R.id.recyclerView);
        // Waits for the banner and for both rows: the combination row and the plan row.
        TestHelper.waitFor(() -> banner.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // 元素组合 shows the most played comb first (seeded: 颂钵冥想 1005)
        View comb = list.getChildAt(0), life = list.getChildAt(1);
        assertEquals("元素组合", text(comb, R.id.tv_theme_title));
        assertEquals("颂钵冥想", text(comb, R.id.tv_01));
        click(comb.findViewById(R.id.iv_01));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ElementDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id arrives as a Long serializable extra, so the expected value is written as 1005L.
        assertEquals(1005L, detail.getSerializableExtra("intent_delivery_element_combination_id"));
        assertEquals("减压方案", text(life, R.id.tv_theme_title));
        click(life.findViewById(R.id.iv_02));
        Intent program = shadowOf(main).getNextStartedActivity();
        assertEquals(ElementCommunityActivity.class.getName(), program.getComponent().getClassName());
        // The second tile of the plan row opens the community list with source program_2.
        assertEquals("program_2", program.getStringExtra("source"));

        SmartRefreshLayout refresh = view(home, R.id.mSmartRefreshLayout);
        // Hiding the banner first means its return to visible proves that the refresh reloaded the
        // banners.
        banner.setVisibility(View.GONE);
        refresh.autoRefresh();
        // The state is 1 at once, before any reply arrives.
        assertEquals(1, refreshState(refresh));
        TestHelper.waitFor(() -> refreshState(refresh) == 0 && banner.getVisibility() == View.VISIBLE);

        click(view(home, R.id.ll_emotion));
        // Without a stored uid, the emotion entry opens ParlungMainActivity; once uid is stored,
        // it opens ParlungFlashActivity.
        assertEquals(ParlungMainActivity.class.getName(), next(main));
        ParlungUtils.putString(main, "uid", "1");
        click(view(home, R.id.ll_emotion));
        assertEquals(ParlungFlashActivity.class.getName(), next(main));
    }

    @Test
    public void bannerSchemasOpenWebPageCommunityAndDetail() throws Exception {
        guest();
        MainActivity main = main();
        HomeFragment home = tab(main, HomeFragment.class);
        Banner banner = view(home, R.id.bannerView);
        TestHelper.waitFor(() -> banner.getVisibility() == View.VISIBLE);

        // seeded home banners: https://www.example.com/emotion, EleDetail://1005, AppPage://comb
        clickBanner(banner, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The banner's web address is passed unchanged as the url extra.
        assertEquals("https://www.example.com/emotion", web.getStringExtra("url"));
        clickBanner(banner, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ElementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1005L, detail.getSerializableExtra("intent_delivery_element_combination_id"));
        clickBanner(banner, 2);
        Intent community = shadowOf(main).getNextStartedActivity();
        assertEquals(ElementCommunityActivity.class.getName(), community.getComponent().getClassName());
        // An AppPage link opens the community list with its target, comb, as the source.
        assertEquals("comb", community.getStringExtra("source"));
    }

    @Test
    public void relieveTabOpensGroupVipAndEmotionTab() throws Exception {
        guest();
        MainActivity main = main();
        RelieveFragment relieve = tab(main, RelieveFragment.class);
        Banner banner = view(relieve, R.id.bannerView);
        RecyclerView list = view(relieve, R.id.mRecyclerView);
        TestHelper.waitFor(() -> banner.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        // This tab's banner has two pages, unlike the three on the home tab.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        View life = list.getChildAt(1);
        assertEquals("减压方案", text(life, R.id.tv_theme_title));
        // iv_05 on the plan row opens the full community list with source life.
        click(life.findViewById(R.id.iv_05));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(ElementCommunityActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("life", more.getStringExtra("source"));
        click(view(relieve, R.id.civ_vip));
        assertEquals(OpenVipMainActivity.class.getName(), next(main));
        click(view(relieve, R.id.ll_emotion));
        // The emotion entry here switches the pager to tab 2.
        assertEquals(2, currentTab(main));
    }

    @Test
    public void emotionTabShowsSeedsAndPrayingAddsOne() throws Exception {
        registered();
        MainActivity main = main();
        selectTab(main, 2);
        EmotionFragment emotion = tab(main, EmotionFragment.class);
        TextView seeds = view(emotion, R.id.tv_seedCount);
        TestHelper.waitFor(() -> "已经获取 0 粒种子".equals(seeds.getText().toString()));
        assertEquals("HIMA EMOTION_ME", text(emotion.getView(), R.id.toolbar_title));
        click(view(emotion, R.id.btn_sumbit));
        // One press by a registered user who hasn't blessed today adds a seed once the server
        // replies.
        TestHelper.waitFor(() -> "已经获取 1 粒种子".equals(seeds.getText().toString()));
    }

    @Test
    public void secondBlessingTheSameDayIsRefused() throws Exception {
        registered();
        // The day's blessing is already recorded before the main screen opens.
        blessOnServer();
        MainActivity main = main();
        EmotionFragment emotion = tab(main, EmotionFragment.class);
        TextView seeds = view(emotion, R.id.tv_seedCount);
        // not loaded yet: the press reaches the server, which refuses it
        click(view(emotion, R.id.btn_sumbit));
        TestHelper.waitFor(() -> "今天已经祈福过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        // loaded: the tab knows and refuses by itself
        selectTab(main, 2);
        TestHelper.waitFor(() -> "已经获取 1 粒种子".equals(seeds.getText().toString()));
        click(view(emotion, R.id.btn_sumbit));
        // Checked at once with no wait, because this toast appears synchronously on the click.
        assertEquals("每天只能祈福一次!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestPrayingIsSentToLoginAndTheTabReloadsAfter() throws Exception {
        guest();
        MainActivity main = main();
        selectTab(main, 2);
        EmotionFragment emotion = tab(main, EmotionFragment.class);
        TextView seeds = view(emotion, R.id.tv_seedCount);
        TestHelper.waitFor(() -> "已经获取 0 粒种子".equals(seeds.getText().toString()));
        click(view(emotion, R.id.btn_sumbit));
        // Polls, because the login screen may open after an asynchronous step.
        TestHelper.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), login.getComponent().getClassName());
        // Action code 17 marks a login started from praying, and the same code comes back below as
        // the request code.
        assertEquals(17, login.getIntExtra("intent_code_action", 0));

        // Registers a new user, replacing the guest token, and blesses once as that user.
        registered();
        blessOnServer();
        // Delivering the login result with request code 17 and no data makes the tab reload, now
        // showing the blessing made under the new user.
        shadowOf(main).receiveResult(login, 17, null);
        TestHelper.waitFor(() -> "已经获取 1 粒种子".equals(seeds.getText().toString()));
    }

    @Test
    public void paidOrderWhoseDaysHavePassedLeavesNoVip() throws Exception {
        signIn("13800000000", false); // the seeded user, whose one paid order is a month of VIP from 2024-05-01
        MainActivity main = main();
        selectTab(main, 3);
        MeFragment me = tab(main, MeFragment.class);
        // Waits for the signed-in profile to load before reading the VIP label.
        TestHelper.waitFor(() -> "小漫".equals(text(me.getView(), R.id.tv_nickName)));
        // The not-subscribed label shows because the order's VIP period has ended.
        assertEquals("去开通", text(me.getView(), R.id.tv_vip_stauts));
    }

    @Test
    public void meTabShowsProfileOpensEntriesAndReloadsOnBroadcast() throws Exception {
        String phone = registered();
        MainActivity main = main();
        selectTab(main, 3);
        MeFragment me = tab(main, MeFragment.class);
        TestHelper.waitFor(() -> view(me, R.id.scrollView).getVisibility() == View.VISIBLE);
        // The default nickname is 用户 plus the phone from index 7 on, which is its last four
        // digits, so 13000012345 gives 用户2345.
        assertEquals("用户" + phone.substring(7), text(me.getView(), R.id.tv_nickName));
        // An empty address hides its view.
        assertEquals(View.GONE, view(me, R.id.tv_address).getVisibility());
        assertEquals("0", text(me.getView(), R.id.tv_seedCount));
        assertEquals("0", text(me.getView(), R.id.tv_collectCount));
        assertEquals("去开通", text(me.getView(), R.id.tv_vip_stauts));

        int[] entries = {R.id.rr_music_collection, R.id.rr_havetobuy, R.id.tv_vip_stauts, R.id.ll_basininformation,
                R.id.ll_vip, R.id.ll_element_share, R.id.rl_myorder, R.id.rl_about};
        // Screens pair with entries by index, and two pairs of entries share a screen.
        Class<?>[] screens = {MusicCollectionActivity.class, MusicCollectionActivity.class, OpenVipMainActivity.class,
                BasicInformationActivity.class, BasicInformationActivity.class, ElementShareListActivity.class,
                MyOrderListActivity.class, AboutUsActivity.class};
        // Each click is followed by reading and removing the started intent, which keeps the pairs
        // aligned.
        for (int i = 0; i < entries.length; i++) {
            click(view(me, entries[i]));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The two collection entries pass music type 1 and 0 respectively.
            if (i < 2) assertEquals(1 - i, opened.getIntExtra("intent_transmit_music_type", -1));
        }
        click(view(me, R.id.rl_clearcache));
        assertEquals("清空成功!", ShadowToast.getTextOfLatestToast());
        click(view(me, R.id.rl_emotional));
        // The emotional entry on the me tab also switches the pager to tab 2.
        assertEquals(2, currentTab(main));

        UserParam p = new UserParam();
        p.nickName = "新名字";
        p.address = "杭州";
        // Changes the profile on the server directly; the broadcast below makes the tab reload it.
        users().updateProfile(new BaseRequest<>(p)).blockingFirst();
        main.sendBroadcast(new Intent("broadcast_filter_audio_update_user"));
        TestHelper.waitFor(() -> "新名字".equals(text(me.getView(), R.id.tv_nickName)));
        assertEquals("杭州", text(me.getView(), R.id.tv_address));

        // With a token the server doesn't know, the next reload sends the user to login with
        // action code 18.
        GlobalData.getInstance().saveToken("no-such-token");
        main.sendBroadcast(new Intent("broadcast_filter_audio_update_user"));
        TestHelper.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(18, login.getIntExtra("intent_code_action", 0));
    }
}
