/*
 * Three-step connection screen: three pagers placed in a ParlungNoScrollView, with three check
 * boxes marking how far the user has got. The views are bound with ButterKnife in onCreateView and
 * released in onDestroyView. initData builds the pager list and keeps the second pager in
 * connect2. onResume re-runs connect2's initData and onDestroy forwards destruction to it, so both
 * rely on initData having run first; otherwise connect2 is still null.
 */
package com.solvivel.app.parlung.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvivel.app.R;
import com.solvivel.app.parlung.adapter.ParlungMyPagerView;
import com.solvivel.app.parlung.base.ParlungBaseFragment;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.pager.ParlungConnect1;
import com.solvivel.app.parlung.pager.ParlungConnect2;
import com.solvivel.app.parlung.pager.ParlungConnect3;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

import java.util.ArrayList;
import java.util.List;

public class ParlungConectFragment extends ParlungBaseFragment {

    /**
     * Fields are package-private so ParlungConectFragment_ViewBinding in the same package can
     * assign and clear them.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.connect_vp)
    ParlungNoScrollView connectVp;
    @BindView(R.id.connect_cb1)
    CheckBox connectCb1;
    @BindView(R.id.connect_cb2)
    CheckBox connectCb2;
    @BindView(R.id.connect_cb3)
    CheckBox connectCb3;
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    Unbinder unbinder;

    List<ParlungBasePager> pagers;
    /**
     * Held apart from the list because its lifecycle is tied to the fragment's onResume and
     * onDestroy.
     */
    ParlungConnect2 connect2;
    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_fragment_connect;
    }

    @Override
    protected void initView() {
        // Toolbar is made transparent so the screen's background shows through behind the title.
        toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
        title.setText(R.string.connect);
    }


    @Override
    protected void initData() {
        pagers = new ArrayList<>();
        // Every pager receives connectVp, so a pager can itself move the pager to another step.
        pagers.add(new ParlungConnect1(mActivity,connectVp));
        connect2 = new ParlungConnect2(mActivity,connectVp);
        pagers.add(connect2);
        pagers.add(new ParlungConnect3(mActivity,connectVp));

        connectVp.setAdapter(new ParlungMyPagerView(pagers));
        // Starts on step 0 without animation, and only the first pager is initialised here; the
        // second is initialised from onResume.
        connectVp.setCurrentItem(0, false);
        pagers.get(0).initData();
        connectVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each position checks the boxes up to and including its own and clears the rest,
                // so the boxes read as progress: position 1 checks cb1 and cb2 and clears cb3. Any
                // position outside 0 to 2 leaves the boxes unchanged.
                switch (position){
                    case 0:
                        connectCb1.setChecked(true);
                        connectCb2.setChecked(false);
                        connectCb3.setChecked(false);
                        break;
                    case 1:
                        connectCb1.setChecked(true);
                        connectCb2.setChecked(true);
                        connectCb3.setChecked(false);
                        break;
                    case 2:
                        connectCb1.setChecked(true);
                        connectCb2.setChecked(true);
                        connectCb3.setChecked(true);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-initialises the second step on every resume, including the first one after initData.
        connect2.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connect2.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the same bindings.
        unbinder=ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
