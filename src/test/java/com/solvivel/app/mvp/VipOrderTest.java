/*
 * Robolectric tests of buying VIP products and paying orders, run against the stub server that is
 * started once for the class. PayService.paid decides whether the stubbed payment step reports
 * success; tests set it before paying, and the after-hook resets it to false. Users come from
 * signIn, which stores the server's answer as the app user. Orders are made either through the VIP
 * screen (buy) or directly through OrderService (newOrder), then paid from a row of the order list
 * (pay).
 */
package com.solvivel.app.mvp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.application.App;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.OrderParam;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.mvp.activity.mine.vip.OpenVipMainActivity;
import com.solvivel.app.mvp.activity.order.MyOrderListActivity;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.OrderService;
import com.solvivel.app.retrofit.sevice.UserService;
import com.solvivel.pay.PayService;
import com.solvivel.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {

    @BeforeClass
    public static void server() {
        TestHelper.server();
    }

    @After
    public void unpaid() {
        // Resetting here keeps a paid answer from one test out of the next, where the unpaid path
        // is the default.
        PayService.paid = false;
    }

    @Test
    public void vipProductIsOrderedAndPaid() throws Exception {
        register();
        PayService.paid = true;
        OpenVipMainActivity activity = buy(2, R.id.tv_alipay);
        TestHelper.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a paid purchase the screen shows its bannerView, and the last broadcast sent
        // carries the user-update action.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerView).getVisibility());
        assertEquals("broadcast_filter_audio_update_user", last(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()).getAction());
    }

    @Test
    public void ordersAreListedByStatusAndAnUnpaidOneIsPaid() throws Exception {
        signIn("13800000000", false); // the seeded user: its one paid order is the only completed one
        // newOrder adds a fresh unpaid month order, which the all page lists at index 0 above the
        // seeded order, with its pay button shown.
        newOrder();
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView all = page(activity, 0);
        TestHelper.waitFor(() -> all.getChildCount() >= 2);
        assertEquals("月度会员", text(all.getChildAt(0), R.id.tv_title));
        assertEquals("待付款", text(all.getChildAt(0), R.id.tv_status));
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.tv_pay).getVisibility());
        // Switching to the completed tab loads page 2, which must hold only the seeded order, with
        // no pay button.
        activity.findViewById(R.id.tv_complete).performClick();
        RecyclerView complete = page(activity, 2);
        TestHelper.waitFor(() -> complete.getChildCount() == 1);
        assertEquals("已完成", text(complete.getChildAt(0), R.id.tv_status));
        assertEquals(View.GONE, complete.getChildAt(0).findViewById(R.id.tv_pay).getVisibility());

        PayService.paid = true;
        // The pending row on the all page is paid with the wechat button, and this time it
        // succeeds because paid is now true.
        pay(all, R.id.tv_wechat);
        TestHelper.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidAnswerKeepsAnUnpaidOrderAndNoVip() throws Exception {
        register();
        buy(1, R.id.tv_wechat);
        // With paid left false the purchase reports 支付未完成, the loading dialog must be a
        // ProgressDialog that is already dismissed, and the profile still reports no VIP.
        TestHelper.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(ProgressDialog.class, loading.getClass());
        assertFalse(loading.isShowing());
        assertFalse(ApiRetrofit.getInstance().create(UserService.class).profile(new BaseRequest()).blockingFirst().isVIP);

        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // The payment tab is page 1 and must hold just the order that was left unpaid.
        orders.findViewById(R.id.tv_payment).performClick();
        RecyclerView unpaid = page(orders, 1);
        TestHelper.waitFor(() -> unpaid.getChildCount() == 1);
        assertEquals("月度会员", text(unpaid.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void payingAnotherUsersOrderIsRefused() throws Exception {
        register();
        newOrder();
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView all = page(activity, 0);
        TestHelper.waitFor(() -> all.getChildCount() == 1);
        // A second register replaces the app user, so the order still on screen belongs to someone
        // else and the server answers 订单不存在.
        register();
        pay(all, R.id.tv_alipay);
        TestHelper.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void register() {
        signIn("137" + (10000000 + new Random().nextInt(90000000)), true);
    }

    /** Through sms/validate and user/reg (a new phone) or user/login; the answer becomes the app's user. */
    private static void signIn(String phone, boolean reg) {
        UserService service = ApiRetrofit.getInstance().create(UserService.class);
        UserParam param = new UserParam();
        param.phone = phone;
        service.validate(new BaseRequest<>(param)).blockingFirst();
        // validate makes the stub issue an SMS code, which is read back here rather than from a
        // message.
        param.code = StubServer.lastSmsCode(phone);
        BaseRequest<UserParam> request = new BaseRequest<>(param);
        App.getInstance().setUser((reg ? service.reg(request) : service.login(request)).blockingFirst());
    }

    private static void newOrder() {
        OrderParam param = new OrderParam();
        param.productSn = "VIP_MONTH";
        param.payType = "alipay";
        ApiRetrofit.getInstance().create(OrderService.class).news(new BaseRequest<>(param)).blockingFirst();
    }

    /** Opens the VIP screen, waits for its products, chooses the row at index and pays with the given button. */
    private static OpenVipMainActivity buy(int row, int payButton) throws Exception {
        OpenVipMainActivity activity = Robolectric.buildActivity(OpenVipMainActivity.class).setup().get();
        ViewGroup groups = activity.findViewById(R.id.ll_groups);
        // Waits until the row index exists; row is zero-based, so buy(2, …) needs three product
        // rows.
        TestHelper.waitFor(() -> groups.getChildCount() > row);
        groups.getChildAt(row).performClick();
        // Idling lets the payment dialog show, so getLatestDialog returns it and not an older
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(payButton).performClick();
        return activity;
    }

    private static void pay(RecyclerView list, int payButton) {
        // Tapping the row at index 0 opens the payment dialog, and idling lets it show.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(payButton).performClick();
    }

    private static RecyclerView page(MyOrderListActivity activity, int position) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, which is how
        // pages 0, 1 and 2 are found; the page's fragment must already be created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position)
                .getView().findViewById(R.id.mRecyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list; its one caller uses it after a purchase that sends a broadcast.
        return list.get(list.size() - 1);
    }
}
