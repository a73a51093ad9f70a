/*
 * Shows the connect screen by putting a new ParlungConectFragment into the layout's content
 * container when initView runs. initData and onDestroy add nothing to what the base class does.
 */
package com.solvivel.app.parlung.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity2;
import com.solvivel.app.parlung.fragment.ParlungConectFragment;

public class ParlungConnectActivity extends ParlungBaseActivity2 {

    ParlungConectFragment conectFragment;
    private static final String MAIN_TAG = "connect_tag";
    @BindView(R.id.content)
    FrameLayout content;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_connect;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        conectFragment = new ParlungConectFragment();
        // replace removes any fragment already in R.id.content before adding this one, so a
        // repeated initView still leaves a single connect fragment, which findFragmentByTag can
        // fetch under MAIN_TAG.
        ft.replace(R.id.content, conectFragment, MAIN_TAG);
        ft.commit();


    }
}
