/*
 * A centered TextView whose text SmartRefreshLayout switches between the pull, release and
 * refreshing prompts as a drag or refresh goes on.
 */
package com.solvivel.app.component.smartrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 经典刷新头：一行文字提示下拉、释放和刷新中
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Starts out showing the pull prompt.
        onPulling(false);
    }

    /**
     * over：已拉过刷新距离，松手即刷新
     */
    public void onPulling(boolean over) {
        setText(over ? "释放立即刷新" : "下拉可以刷新");
    }

    public void onRefreshing() {
        setText("正在刷新...");
    }
}
