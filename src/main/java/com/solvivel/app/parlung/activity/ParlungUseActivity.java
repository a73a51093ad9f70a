/*
 * Shows the help screen, whose two entries open ParlungUseWebActivity. use_wifi passes tag "1" in
 * the bundle and use_blue passes "2".
 */
package com.solvivel.app.parlung.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;

/**
 * 使用帮助：选 WiFi 或蓝牙的连接指南
 */
public class ParlungUseActivity extends ParlungBaseActivity {

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_use;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("使用帮助");
        findViewById(R.id.use_wifi).setOnClickListener(v -> open("1"));
        findViewById(R.id.use_blue).setOnClickListener(v -> open("2"));
    }

    @Override
    protected void initData() {
    }

    /**
     * tag "1" 为 WiFi 指南，其他为蓝牙指南
     */
    private void open(String tag) {
        // startActivity here is a two-argument helper that takes the activity class and the
        // bundle, not the platform Intent method.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        startActivity(ParlungUseWebActivity.class, bundle);
    }
}
