/*
 * Supplies the three pages of the order screen. Each page is built by passing its position to
 * OrderListFragment.newInstance.
 */
package com.solvivel.app.mvp.adapter.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivel.app.mvp.fragment.order.OrderListFragment;

/**
 * 我的订单的三页：全部、待付款、已完成，页码即订单列表的状态 0、1、2
 */
public class MyOrderAdapter extends FragmentPagerAdapter {

    public MyOrderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OrderListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The page count is fixed, so only positions 0 through 2 are ever requested.
        return 3;
    }
}
