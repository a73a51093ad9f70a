/*
 * Acts as a splash screen that routes onward after a delay. With no uid it opens MainActivity.
 * With a uid it queries ParlungURL.isAll and opens ParlungPerfectActivity on code 0, or
 * ParlungTypeActivity on any other code or a request error. Every branch finishes this screen
 * through ParlungAppManager. onDestroy drops the delayed route if the screen goes away first.
 */
package com.solvivel.app.parlung.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solvivel.app.MainActivity;
import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungURL;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ParlungFlashActivity extends ParlungBaseActivity {
    /**
     * Shared by initData, which posts the delayed route, and onDestroy, which removes it.
     */
    private Handler handler;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_flash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats null and an empty string alike, so either one takes the
                // MainActivity branch without any request.
                if (TextUtils.isEmpty(uid)) {
                    startActivity(MainActivity.class, null);
                    ParlungAppManager.getAppManager().finishActivity(mActivity);
                } else {
                    GetData();
                }
            }
        };
        // Routing starts 1500 ms (1.5 s) after initData, unless the screen is destroyed before.
        handler.postDelayed(runnable, 1500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed route, so no new screen opens after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void GetData() {
        map = new HashMap<>();
        map.put("uid", uid);
        OKhttp(ParlungURL.isAll, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                startActivity(ParlungTypeActivity.class, null);
                ParlungAppManager.getAppManager().finishActivity(mActivity);

            }

            @Override
            public void onResponse(String response, int id) {
                // Only getCode from the parsed response decides the route; the message is not
                // shown.
                ParlungBaseBen baseBen = new Gson().fromJson(response, ParlungBaseBen.class);

                // Code 0 leads to ParlungPerfectActivity; any other code, e.g. 1, leads to
                // ParlungTypeActivity, the same screen as the error path.
                if (baseBen.getCode() == 0) {
                    startActivity(ParlungPerfectActivity.class, null);
                } else {
                    startActivity(ParlungTypeActivity.class, null);
                }
                ParlungAppManager.getAppManager().finishActivity(mActivity);

            }
        });
    }
}
