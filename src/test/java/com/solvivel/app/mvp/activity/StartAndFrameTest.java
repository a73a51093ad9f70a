/*
 * Robolectric tests of the start screen's permission and token handling, the web view screen's
 * toolbar title, and the pull-to-refresh list example, each run against a stub server started
 * before every test. startWithPermissions grants both storage permissions, builds StartActivity,
 * waits for it to finish and returns the class it started. The tests then compare that class and
 * the token GlobalData holds afterwards.
 */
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
import com.solvivel.app.utils.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndFrameTest {

    @Before
    public void server() {
        TestHelper.server();
    }

    /** Starts the app with the storage permissions granted; returns the screen the start screen opened. */
    private static String startWithPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so its setup already sees
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen finishes itself after its startup work; the next started activity is
        // read only after that.
        TestHelper.waitFor(() -> start.isFinishing());
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startWithoutTokenStoresGuestTokenAndOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), startWithPermissions());
        // With no stored token, the start flow stores a non-empty guest token and fetches the
        // register protocol.
        assertTrue(GlobalData.getInstance().getToken().length() > 0);
        assertNotNull(GlobalData.getInstance().getProtocol("register"));
    }

    @Test
    public void startWithStoredTokenKeepsItAndOpensMain() throws Exception {
        GlobalData.getInstance().saveToken("stored-token");
        assertEquals(MainActivity.class.getName(), startWithPermissions());
        assertEquals("stored-token", GlobalData.getInstance().getToken());
    }

    @Test
    public void deniedPermissionShowsToastAndStays() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Without granted permissions, the screen requests some during setup; the denial is then
        // fed back by hand with request code 100.
        assertNotNull(shadowOf(start).getLastRequestedPermission());
        start.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // settle(600) runs the looper long enough for the denial toast to appear; the token stays
        // empty and the screen stays open.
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
        // Robolectric does not load pages, so onPageFinished is called directly to drive the title
        // update.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.org/page");
        // Robolectric's web view gives the page's url as its title
        assertEquals("https://example.org/page", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void listExampleRefreshesWithTheServersMessagesAndLoadsMore() throws Exception {
        ListExampleActivity activity = Robolectric.buildActivity(ListExampleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        View refresh = activity.findViewById(R.id.refreshLayout);
        assertEquals("下拉列表刷新", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // the refresh ends: its header goes back out of sight, the rows are the server's first page
        TestHelper.waitFor(() -> refresh.getScrollY() == 0 && "系统消息 1".equals(((TextView) list.getChildAt(0)).getText().toString()));
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(9);
        TestHelper.settle(100);
        // With the last of the 10 rows in view, a pull-up loads more, and the list must reach 12
        // rows with the footer back at scroll 0.
        TestHelper.pullUp(refresh);
        TestHelper.waitFor(() -> list.getAdapter().getItemCount() == 12 && refresh.getScrollY() == 0);
        // Row 11 is scrolled into view first, because findViewByPosition returns only rows that
        // are laid out.
        list.scrollToPosition(11);
        TestHelper.settle(100);
        assertEquals("系统消息 12", ((TextView) list.getLayoutManager().findViewByPosition(11)).getText().toString());
    }
}
