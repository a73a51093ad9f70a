/*
 * Pages a fixed list of fragments, one per position, in the order given.
 */
package com.solvivel.app.mvp.fragment.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 收藏页的分页：每页一个给定的 Fragment
 */
public class CollectionAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is held as given, not copied, so changing it later changes what getCount
     * and getItem report.
     */
    private final List<Fragment> fragments;

    public CollectionAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
