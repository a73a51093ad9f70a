/*
 * A plain WebView subclass that adds only the two-argument constructor used when inflating from a
 * layout.
 */
package com.solvivel.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 详情页内嵌网页，由页面在加载完后按内容重设高度
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
