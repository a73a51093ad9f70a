/*
 * First page of the connection guide. Its next button moves the shared pager to index 1 without
 * animation.
 */
package com.solvivel.app.parlung.pager;

import android.app.Activity;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

/**
 * 连接指南第一步：打开设备电源
 */
public class ParlungConnect1 extends ParlungBasePager {
    /**
     * The host pager, kept so this step can move the guide to the next page.
     */
    private final ParlungNoScrollView vp;

    public ParlungConnect1(Activity activity, ParlungNoScrollView vp) {
        super(activity);
        this.vp = vp;
    }

    @Override
    protected int getViewResId() {
        return R.layout.parlung_pager_connect1;
    }

    @Override
    protected void initView() {
        rootView.findViewById(R.id.connect1_next).setOnClickListener(v -> vp.setCurrentItem(1, false));
    }
}
