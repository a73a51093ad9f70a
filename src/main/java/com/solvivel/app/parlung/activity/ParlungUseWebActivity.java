/*
 * Shows a help article in a WebView. The "tag" extra chooses it: "1" selects the Wi-Fi title and
 * page, and any other value selects the Bluetooth ones. Links clicked inside the page also load in
 * the same WebView.
 */
package com.solvivel.app.parlung.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;

public class ParlungUseWebActivity extends ParlungBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.use_web)
    WebView useWeb;

    /**
     * Set in initView to wifiUrl or blueUrl before it is loaded.
     */
    String curUrl = "";

    String wifiUrl = "http://data.vendor.example/portal/article/index/id/1";
    String blueUrl = "http://data.vendor.example/portal/article/index/id/2";

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_use_web;
    }

    @Override
    protected void initView() {
        // Compares "1" against the extra; if there are no extras or no "tag", this line throws
        // NullPointerException.
        if (getIntent().getExtras().getString("tag").equals("1")) {
            title.setText(R.string.use_wifi);
            curUrl = wifiUrl;
        } else {
            title.setText(R.string.use_blu);
            curUrl = blueUrl;
        }
        WebSettings webSettings = useWeb.getSettings();
        useWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport together with overview mode makes the page fit the screen width at first.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        // Built-in zoom controls are enabled, but zoom support is turned off, so the page stays at
        // its fitted scale.
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        // Returning true after loading the url makes every link open inside this WebView instead
        // of an external browser.
        useWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Loading starts only after the client and settings are in place, so they apply to the
        // first page too.
        useWeb.loadUrl(curUrl);
    }

    @Override
    protected void initData() {

    }

}
