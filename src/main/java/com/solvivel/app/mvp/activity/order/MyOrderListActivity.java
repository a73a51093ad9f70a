/*
 * Shows the user's orders as swipeable pages with three text tabs above them, and keeps the
 * highlighted tab and the shown page in step. Swiping reaches setTabColor through the page-change
 * listener, and tapping a tab reaches it through OnClick. setTabColor recolours the labels and
 * then moves the pager, so both paths end with the same tab and page.
 */
package com.solvivel.app.mvp.activity.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity;
import com.solvivel.app.component.CustomViewPger;
import com.solvivel.app.mvp.adapter.order.MyOrderAdapter;

/**
 * 我的订单
 */
public class MyOrderListActivity extends BaseActivity {


    /**
     * Tab labels for pager pages 0, 1 and 2, in that order; setTabColor relies on this mapping.
     */
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    @BindView(R.id.viewPager)
    CustomViewPger viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_orderlist;
    }

    @Override
    public void initLoad() {
        setToolBarTitle("我的订单");
        setToolBarBg(R.color.color_page_bg);

        // The adapter supplies the pages; the listener below keeps the tabs in step when the user
        // swipes.
        viewPager.setAdapter(new MyOrderAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setTabColor ends by asking the pager for this same page, which is already the
                // current one.
                setTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void dialogCancel() {

    }

    @OnClick({R.id.tv_all,R.id.tv_payment,R.id.tv_complete})
    public void OnClick(View view){
        // Each tab id maps to the fixed page index the pager uses for it.
        switch (view.getId()) {
            case R.id.tv_all:
                setTabColor(0);
                break;
            case R.id.tv_payment:
                setTabColor(1);
                break;
            case R.id.tv_complete:
                setTabColor(2);
                break;
        }
    }

    /**
     * Gives the selected label the dark colour and resets the other two to the default colour,
     * then switches the pager; a position outside 0 to 2 recolours nothing but is still passed to
     * setCurrentItem.
     */
    private void setTabColor(int position) {
        if (position == 0) {
            tv_all.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_payment.setTextColor(getResources().getColor(R.color.color_default_txt));
            tv_complete.setTextColor(getResources().getColor(R.color.color_default_txt));
        } else if (position == 1) {
            tv_payment.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_all.setTextColor(getResources().getColor(R.color.color_default_txt));
            tv_complete.setTextColor(getResources().getColor(R.color.color_default_txt));
        } else if (position == 2) {
            tv_complete.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_all.setTextColor(getResources().getColor(R.color.color_default_txt));
            tv_payment.setTextColor(getResources().getColor(R.color.color_default_txt));
        }
        viewPager.setCurrentItem(position);
    }
}
