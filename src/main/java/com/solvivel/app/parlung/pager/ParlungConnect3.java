/*
 * Last page of the guide. Its done button opens the WiFi tip screen and then finishes the guide's
 * host activity through the shared page list.
 */
package com.solvivel.app.parlung.pager;

import android.app.Activity;

import com.solvivel.app.R;
import com.solvivel.app.parlung.activity.ParlungWifiTipActivity;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

/**
 * 连接指南第三步：完成后看 WiFi 提示
 */
public class ParlungConnect3 extends ParlungBasePager {

    public ParlungConnect3(Activity activity, ParlungNoScrollView vp) {
        super(activity);
    }

    @Override
    protected int getViewResId() {
        return R.layout.parlung_pager_connect3;
    }

    @Override
    protected void initView() {
        rootView.findViewById(R.id.connect3_done).setOnClickListener(v -> {
            // The tip screen is launched while the host activity is still alive. The host is then
            // removed from the list and finished, so going back does not return to the guide.
            startActivity(ParlungWifiTipActivity.class, null);
            ParlungAppManager.getAppManager().finishActivity(mActivity);
        });
    }
}
