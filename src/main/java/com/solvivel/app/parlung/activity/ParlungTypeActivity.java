/*
 * Lets the user choose a connection type. Tapping Wi-Fi only shows a toast saying the current
 * version does not support it. Tapping Bluetooth stores "type" = "1" through ParlungUtils, opens
 * ParlungHomeActivity and finishes this screen.
 */
package com.solvivel.app.parlung.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungUtils;

public class ParlungTypeActivity extends ParlungBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.type_wifi)
    RelativeLayout typeWifi;
    @BindView(R.id.type_blue)
    RelativeLayout typeBlue;


    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_type;
    }

    @Override
    protected void initView() {
        // The title is left blank on this screen.
        title.setText("");
    }

    @Override
    protected void initData() {

    }



    @OnClick(R.id.type_wifi)
    public void OnWifi(View v) {
        Toast.makeText(getApplicationContext(), "当前版本不支持WIFI", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.type_blue)
    public void OnBlue(View v) {
        // Records the Bluetooth choice as the string "1" under the key "type" before the home
        // screen opens.
        ParlungUtils.putString(mActivity,"type","1");
        startActivity(ParlungHomeActivity.class, null);
        // Finished through ParlungAppManager rather than finish() directly, after the home
        // activity has been started.
        ParlungAppManager.getAppManager().finishActivity(this);
    }


}
