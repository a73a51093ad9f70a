/*
 * Shows element shares in a pager with two text tabs, published and secret, whose text colors
 * follow the selected page. Swiping the pager and tapping a tab both end in setTabColor. That
 * method recolors the tabs and sets the pager's current item, so the tabs and the pager stay in
 * step.
 */
package com.solvivel.app.mvp.activity.element;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity;
import com.solvivel.app.component.CustomViewPger;
import com.solvivel.app.mvp.adapter.element.ElementShareAdapter;

/**
 * 元素分享页面
 */
public class ElementShareListActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    CustomViewPger viewPager;
    @BindView(R.id.tv_published)
    TextView tv_published;
    @BindView(R.id.tv_secret)
    TextView tv_secret;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_element_share;
    }

    @Override
    public void initLoad() {
        setToolBarTitle("元素分享");
        setToolBarBg(R.color.colorWhite);
        // The tab code below handles only positions 0 and 1.
        viewPager.setAdapter(new ElementShareAdapter(getSupportFragmentManager(), 2, "comb"));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called after a swipe. setTabColor then sets the current item to the page that is
                // already showing.
                setTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_published, R.id.tv_secret})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_published:
                setTabColor(0);
                break;
            case R.id.tv_secret:
                setTabColor(1);
                break;
        }
    }

    /**
     * Position 0 darkens the published tab, and any other value darkens the secret tab. The pager
     * then moves to that position.
     */
    private void setTabColor(int position) {
        if (position == 0) {
            tv_published.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_secret.setTextColor(getResources().getColor(R.color.color_default_txt));
        } else {
            tv_secret.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_published.setTextColor(getResources().getColor(R.color.color_default_txt));
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void dialogCancel() {

    }

}
