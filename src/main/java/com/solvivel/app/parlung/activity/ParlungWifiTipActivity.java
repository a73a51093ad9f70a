/*
 * Shows a Wi-Fi tip article in a WebView. When the button is tapped, it stores the "wifi" flag as
 * true, opens ParlungHomeActivity and finishes itself through ParlungAppManager. Loading and
 * WebView settings are done in initData, and the button is styled in initView.
 */
package com.solvivel.app.parlung.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungUtils;

public class ParlungWifiTipActivity extends ParlungBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.wifi_wv)
    WebView wifiWv;
    @BindView(R.id.button)
    Button button;


    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_wifi_tip;
    }

    @Override
    protected void initView() {
        title.setText(R.string.wifi_tip);
        button.setText(R.string.i_know);
        button.setBackgroundResource(R.mipmap.parlung_btnchang);
    }

    @Override
    protected void initData() {
        // Same layout, encoding, fit-to-width and zoom settings as ParlungUseWebActivity: built-in
        // zoom controls are on, but zoom support is off.
        WebSettings webSettings = wifiWv.getSettings();
        wifiWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        // 设置字符集为utf-8
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setSupportZoom(false);
        wifiWv.getSettings().setJavaScriptEnabled(true);

        // Links inside the tip page open in this WebView instead of leaving the app.
        wifiWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });

        // Loads the same article address as the Wi-Fi tag in ParlungUseWebActivity.
        wifiWv.loadUrl("http://data.vendor.example/portal/article/index/id/1");

    }


    @OnClick({R.id.button})
    public void OnClick(View v) {
        // Records that the Wi-Fi tip has been acknowledged before the home screen is started and
        // this one is finished.
        ParlungUtils.setBoolean(mActivity, "wifi", true);
        startActivity(ParlungHomeActivity.class, null);
        ParlungAppManager.getAppManager().finishActivity(mActivity);
    }


}
