/*
 * Second page of the guide. One button opens the system WiFi settings and another moves the pager
 * to index 2. initData reports whether the phone's active network is WiFi.
 */
package com.solvivel.app.parlung.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

/**
 * 连接指南第二步：手机连上 WiFi（可去系统设置），回到本页时刷新 WiFi 状态
 */
public class ParlungConnect2 extends ParlungBasePager {
    private final ParlungNoScrollView vp;

    public ParlungConnect2(Activity activity, ParlungNoScrollView vp) {
        super(activity);
        this.vp = vp;
    }

    @Override
    protected int getViewResId() {
        return R.layout.parlung_pager_connect2;
    }

    @Override
    protected void initView() {
        // The WiFi settings open as a separate system screen; this pager reads the new WiFi state
        // only when initData runs again.
        rootView.findViewById(R.id.connect2_set).setOnClickListener(v -> mActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        rootView.findViewById(R.id.connect2_next).setOnClickListener(v -> vp.setCurrentItem(2, false));
    }

    @Override
    public void initData() {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Counts as WiFi only when a network is active, connected and of type TYPE_WIFI. With no
        // active network, info is null and the not-connected text is shown.
        boolean wifi = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        ((TextView) rootView.findViewById(R.id.connect2_state)).setText(wifi ? "手机已连接 WiFi" : "手机未连接 WiFi，请先连接");
    }
}
