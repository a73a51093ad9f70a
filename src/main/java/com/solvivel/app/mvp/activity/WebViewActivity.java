/*
 * Shows the page named by the intent extra "url" in a WebView. A bar's width tracks loading
 * progress, and the toolbar title follows each finished page. Settings and clients are set before
 * loadUrl so the first load already uses them.
 */
package com.solvivel.app.mvp.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity;
import com.solvivel.app.utils.DeviceUtils;
import com.solvivel.app.utils.CmLog;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_load_progress_view)
    View progressView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initLoad() {
        setWebViewSetting();//设置WebView属性
        bindListener();

        // A missing extra becomes an empty string, so loadUrl never receives null.
        String url = getIntent().getStringExtra("url");
        url = url == null ? "" : url;
        CmLog.e("webview", url);
        webView.loadUrl(url);
    }

    private void setWebViewSetting() {

        WebSettings webSettings = webView.getSettings();


        // Wide viewport with overview mode and initial scale 1 makes pages zoom out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.supportMultipleWindows();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小

        webSettings.setDefaultFixedFontSize(16);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置加载进来的页面自适应手机屏幕
        webView.setInitialScale(1);
        // Clearing the cache, including disk files, on every open makes each visit fetch fresh
        // content.
        webView.clearCache(true);
        webView.clearHistory();
        // Text zoom 100 keeps page text from following the system font scale.
        webView.getSettings().setTextZoom(100);
        // setMixedContentMode exists only from API 21. Compatibility mode lets HTTPS pages load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void bindListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Scales the bar to the share of screen width that has loaded. For example, at 40
                // progress on a 1080 px screen the width is 432.
                int w = (int) (DeviceUtils.getScreenWidth(WebViewActivity.this) * (newProgress / 100.0));
                progressView.getLayoutParams().width = w;
                progressView.requestLayout();
                // The bar is hidden at 100 and nothing here makes it visible again for later
                // pages.
                if (newProgress == 100) {
                    progressView.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this same WebView and returns true, so the system
                // does not open another app for it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Sets the toolbar to the title of each page that finishes loading, including
                // pages reached by links.
                setToolBarTitle(view.getTitle());
            }
        });
    }

    @Override
    protected void dialogCancel() {

    }
}
