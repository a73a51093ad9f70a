/*
 * Shows the about screen from its layout and sets the title text; it loads no data.
 */
package com.solvivel.app.parlung.activity;

import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;

/**
 * 关于我们
 */
public class ParlungAboutActivity extends ParlungBaseActivity {

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_about;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("关于我们");
    }

    /**
     * Left empty: nothing is loaded after the view is set up.
     */
    @Override
    protected void initData() {
    }
}
