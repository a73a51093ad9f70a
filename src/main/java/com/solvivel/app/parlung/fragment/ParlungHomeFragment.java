/*
 * Two-tab home screen: a home pager and a "me" pager sit in a ParlungNoScrollView, and a
 * RadioGroup switches between them. initView builds the pager list and sizes the tab icons, and
 * initData attaches the adapter and the tab listener, so initView has to run before initData. Both
 * pagers are kept in fields so onResume can refresh them, and onDestroy forwards destruction to
 * every pager in the list.
 */
package com.solvivel.app.parlung.fragment;

import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.adapter.ParlungMyPagerView;
import com.solvivel.app.parlung.base.ParlungBaseFragment;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.pager.ParlungHomePager;
import com.solvivel.app.parlung.pager.ParlungMePager;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

import java.util.ArrayList;
import java.util.List;

import com.solvivel.app.utils.DeviceUtils;

public class ParlungHomeFragment extends ParlungBaseFragment {
    @BindView(R.id.home_vp)
    ParlungNoScrollView homeVp;
    @BindView(R.id.home_rb1)
    RadioButton homeRb1;
    @BindView(R.id.home_rb2)
    RadioButton homeRb2;
    @BindView(R.id.home_rg)
    RadioGroup homeRg;

    List<ParlungBasePager> pagers;
    ParlungHomePager homePager;
    ParlungMePager mePager;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_fragment_home;
    }

    @Override
    protected void initView() {
        pagers=new ArrayList<>();
        // The list order fixes the tab mapping: index 0 is the home pager and index 1 is the "me"
        // pager.
        homePager = new ParlungHomePager(mActivity);
        pagers.add(homePager);
        mePager = new ParlungMePager(mActivity);
        pagers.add(mePager);

        Drawable drawableFirst = getResources().getDrawable(R.drawable.parlung_home_rb_bg);
        int size= DeviceUtils.dip2px(mActivity,26f);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // be drawn at zero size.
        drawableFirst.setBounds(0, 0, size,size);
        homeRb1.setCompoundDrawables(null,drawableFirst, null, null);
        Drawable drawableSecond = getResources().getDrawable(R.drawable.parlung_home_rbm_bg);
        drawableSecond.setBounds(0, 0,size, size);
        homeRb2.setCompoundDrawables(null,drawableSecond, null, null);
    }

    @Override
    protected void initData() {
        homeVp.setAdapter(new ParlungMyPagerView(pagers));
        homeVp.setCurrentItem(0, false);
        pagers.get(0).initData();
        // The radio button is checked before the listener is registered, so this does not trigger
        // it; pager 0 is already shown and initialised just above.
        homeRg.check(R.id.home_rb1);
        homeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.home_rb1:
                        homeVp.setCurrentItem(0, false);
                        // Every tab switch re-runs the chosen pager's initData, so its content is
                        // reloaded each time the user returns to it.
                        pagers.get(0).initData();
                        break;
                    case R.id.home_rb2:
                        homeVp.setCurrentItem(1, false);
                        pagers.get(1).initData();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both pagers are refreshed on every resume, whichever tab is showing.
        homePager.initData();
        mePager.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destruction goes to every pager in the list, which needs initView to have created it.
        for (ParlungBasePager pager : pagers) {
            pager.onDestroy();
        }
    }
}
