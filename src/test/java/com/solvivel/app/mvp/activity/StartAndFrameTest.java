package com.solvivel.app.mvp.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvivel.app.MainActivity;
import com.solvivel.app.R;
import com.solvivel.app.TestHelper;
import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.TreeService;
import com.solvivel.app.retrofit.sevice.UserService;
import com.solvivel.app.utils.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndFrameTest {

    @Before
    public void server() {
        TestHelper.server();
    }

    @Test
    public void startWithoutTokenStoresGuestTokenAndOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestHelper.waitFor(() -> start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(GlobalData.getInstance().getToken().length() > 0);
        assertNotNull(GlobalData.getInstance().getProtocol("register"));
    }

    @Test
    public void deniedPermissionShowsToastAndStays() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(shadowOf(start).getLastRequestedPermission());
        start.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        TestHelper.settle(600);
        assertEquals("您已拒绝了相关权限 请开启权限后再使用!", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        assertEquals("", GlobalData.getInstance().getToken());
    }

    @Test
    public void webPageTitleBecomesToolbarTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://example.org/page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://example.org/page", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.org/page");
        // Robolectric's web view gives the page's url as its title
        assertEquals("https://example.org/page", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void listExampleShowsTenRowsAndStartsARefresh() throws Exception {
        ListExampleActivity activity = Robolectric.buildActivity(ListExampleActivity.class).setup().get();
        TestHelper.settle(400);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("消息", ((TextView) list.getChildAt(0)).getText().toString());
        // the refresh header is pulled into sight
        assertTrue(activity.findViewById(R.id.refreshLayout).getScrollY() < 0);
        assertEquals("下拉列表刷新", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Envelope code 0 hands on data; 17 (a guest where an account is needed) and 18 (unknown token) reach onErrorCode, then onError. */
    @Test
    public void envelopeCodesReachTheView() throws Exception {
        Recorder ok = call(ApiRetrofit.getInstance().create(UserService.class).guest(new BaseRequest()));
        assertTrue(((UserResult) ok.result).token.length() > 0);
        assertTrue(ok.codes.isEmpty());

        GlobalData.getInstance().saveToken(((UserResult) ok.result).token);
        Recorder guest = call(ApiRetrofit.getInstance().create(TreeService.class).blessing(new BaseRequest()));
        assertEquals(17, (int) guest.codes.get(0));
        assertNotNull(guest.error);

        GlobalData.getInstance().saveToken("no-such-token");
        Recorder unknown = call(ApiRetrofit.getInstance().create(UserService.class).profile(new BaseRequest()));
        assertEquals(18, (int) unknown.codes.get(0));
        assertNull(unknown.result);
    }

    private <T> Recorder call(Observable<T> observable) throws Exception {
        Recorder recorder = new Recorder();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(recorder) {
                    @Override
                    public void onSuccess(T result) {
                        recorder.result = result;
                        recorder.done = true;
                    }

                    @Override
                    public void onError(String msg) {
                        recorder.error = msg;
                        recorder.done = true;
                    }
                });
        TestHelper.waitFor(() -> recorder.done);
        return recorder;
    }

    static class Recorder implements BaseView {
        boolean done;
        Object result;
        String error;
        List<Integer> codes = new ArrayList<>();

        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void showError(String msg) {
        }

        public void onErrorCode(BaseResponse model) {
            codes.add(model.code);
        }

        public void refreshComplete() {
        }
    }
}
