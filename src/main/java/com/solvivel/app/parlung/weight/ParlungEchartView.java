/*
 * WebView that enables JavaScript and loads a bundled chart page when constructed;
 * refreshEchartsWithOption calls the page's setOption with the option's toString text.
 */
package com.solvivel.app.parlung.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.github.abel533.echarts.json.GsonOption;

/**
 * 图表页（assets/parlung_echart.html）的 WebView：页面加载完后用 refreshEchartsWithOption 交给它 ECharts 的 option
 */
public class ParlungEchartView extends WebView {

    public ParlungEchartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        loadUrl("file:///android_asset/parlung_echart.html");
    }

    public void refreshEchartsWithOption(GsonOption option) {
        // Runs asynchronously and has no result callback, so any return value is dropped.
        evaluateJavascript("setOption(" + option.toString() + ")", null);
    }
}
